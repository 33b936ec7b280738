/*
 * Stand-in for the ads SDK's ad event callbacks; the ads service is not rebuilt here.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdOpened() {
    }
}
