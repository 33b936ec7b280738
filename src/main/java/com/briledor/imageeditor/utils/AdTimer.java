package com.briledor.imageeditor.utils;

import android.content.Context;

/**
 * Remembers when the last interstitial was shown, in milliseconds since the epoch.
 */
public class AdTimer {
    private static final String PREFS = "ad_timer";
    private static final String KEY_LAST_AD_TIME = "last_ad_time";

    public static long getLastAdTime(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong(KEY_LAST_AD_TIME, 0);
    }

    public static void setLastAdTime(Context context, long time) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putLong(KEY_LAST_AD_TIME, time).apply();
    }
}
