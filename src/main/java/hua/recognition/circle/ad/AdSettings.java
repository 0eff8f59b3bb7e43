/*
 * Reads and writes one boolean in the private ad_settings preferences through App's static
 * context. It needs App.onCreate to have run first.
 */
package hua.recognition.circle.ad;

import android.content.Context;
import android.content.SharedPreferences;

import hua.recognition.circle.App;

/**
 * The personalised-recommendation setting, on until turned off.
 */
public final class AdSettings {
    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("ad_settings", Context.MODE_PRIVATE);
    }

    public static boolean isRecommendEnabled() {
        return prefs().getBoolean("recommend", true);
    }

    public static void setRecommendEnabled(boolean enabled) {
        // apply writes to disk in the background, but a following isRecommendEnabled already reads
        // the new value.
        prefs().edit().putBoolean("recommend", enabled).apply();
    }
}
