/*
 * Stand-in for pickmedialib's media entry: one file.
 */
package com.quexin.pickmedialib;

public class MediaModel {
    private final String path;

    public MediaModel(String path) {
        this.path = path;
    }

    /**
     * The file's path.
     */
    public String getPath() {
        return path;
    }
}
