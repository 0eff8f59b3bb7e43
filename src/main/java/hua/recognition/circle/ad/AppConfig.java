/*
 * Fetches the backend config on a new thread and keeps only the status entry of the reply. The
 * value sits in a static field that other threads read through getStatus.
 */
package hua.recognition.circle.ad;

import android.content.Context;

import com.google.gson.Gson;

import hua.recognition.circle.entity.AdConfigModel;
import hua.recognition.circle.entity.ApiConfig;

import org.jsoup.Jsoup;

/**
 * The app's config from the backend, asked for by the package name.
 */
public final class AppConfig {
    public static boolean enabled;
    /**
     * volatile makes the worker thread's write visible to readers on other threads. The value is
     * null until a load ends with a status.
     */
    private static volatile String status;

    public static String getStatus() {
        return status;
    }

    /**
     * Loads off the main thread. A failed load leaves no status.
     */
    public static void load(Context context) {
        new Thread(() -> {
            // Because this starts at null, any failure, or a success reply with no obj, overwrites
            // the status of an earlier load with null.
            String loaded = null;
            try {
                String body = Jsoup.connect(ApiConfig.url(ApiConfig.queryConfigByKey)).data("key", context.getPackageName())
                        .ignoreContentType(true).execute().body();
                AdConfigModel model = new Gson().fromJson(body, AdConfigModel.class);
                // An empty body gives Gson a null model, and the resulting NullPointerException
                // ends in the catch.
                if (model.getCode() == AdConfigModel.SUCCESSCODE && model.getObj() != null) {
                    loaded = model.getObj().get("status");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            status = loaded;
        }).start();
    }
}
