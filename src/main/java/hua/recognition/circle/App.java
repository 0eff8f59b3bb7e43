/*
 * Stores the running Application in a static field during onCreate, so getContext returns null
 * before then, and sets up LitePal there. getImagePath returns an images folder under the app's
 * private files and makes it when it is missing.
 */
package hua.recognition.circle;

import android.app.Application;

import java.io.File;

import org.litepal.LitePal;

public class App extends Application {
    private static App context;

    public static App getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        LitePal.initialize(this);
    }

    /**
     * The folder that taken photos are saved in, created on first use.
     */
    public String getImagePath() {
        File dir = new File(getFilesDir(), "images");
        dir.mkdirs();
        return dir.getPath();
    }
}
