/*
 * Stand-in for pickmedialib's file reading: a file's bytes.
 */
package com.quexin.pickmedialib;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public final class FileUtils {
    /**
     * The bytes of the file at path, or null when it cannot be read.
     */
    public static byte[] readBytes(String path) {
        File file = new File(path);
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            byte[] bytes = new byte[(int) file.length()];
            in.readFully(bytes);
            return bytes;
        } catch (IOException e) {
            return null;
        }
    }
}
