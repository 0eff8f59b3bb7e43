/*
 * Stand-in for pickmedialib's media listing: the pictures and videos in the device's shared
 * storage folders, newest first.
 */
package com.quexin.pickmedialib;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class MediaLoader {
    public interface Callback {
        void onResult(ArrayList<MediaModel> list);
    }

    private static final String[] FOLDERS = {Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_MOVIES};

    /**
     * Lists off the main thread and calls back on the main thread.
     */
    public static void load(Context context, Callback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<File> files = new ArrayList<>();
            for (String folder : FOLDERS) {
                collect(Environment.getExternalStoragePublicDirectory(folder), files);
            }
            files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            ArrayList<MediaModel> list = new ArrayList<>();
            for (File file : files) {
                list.add(new MediaModel(file.getPath()));
            }
            main.post(() -> callback.onResult(list));
        }).start();
    }

    private static void collect(File dir, List<File> files) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, files);
            } else if (child.getName().toLowerCase().matches(".*\\.(jpe?g|png|gif|webp|bmp|mp4|3gp|mkv|webm)")) {
                files.add(child);
            }
        }
    }
}
