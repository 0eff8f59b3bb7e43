/*
 * Stand-in for pickmedialib's picture saving: writes a bitmap as a JPEG file.
 */
package com.quexin.pickmedialib;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageUtils {
    /**
     * Saves the bitmap in the folder and returns the file's path, or null when it cannot be written.
     */
    public static String saveBitmap(Context context, Bitmap bitmap, String folder) {
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
