package com.briledor.imageeditor.utils;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads banners and shows the interstitial. When no interstitial is loaded, the closed listener
 * is called at once, so the caller goes on without an ad.
 */
public class AdManager {
    private static AdManager instance;

    private InterstitialAd interstitialAd;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void loadBanner(Activity activity, AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void showInterstitial(Activity activity, final AdShownListener shownListener, AdClosedListener closedListener) {
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(activity.getApplicationContext());
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
        if (interstitialAd.isLoaded()) {
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdOpened() {
                    shownListener.onAdShown();
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
            interstitialAd.show();
        } else {
            closedListener.onAdClosed();
        }
    }

    public interface AdShownListener {
        void onAdShown();
    }

    public interface AdClosedListener {
        void onAdClosed();
    }
}
