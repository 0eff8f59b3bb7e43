/*
 * Stand-in for pickmedialib's picker request: what the album picker asks for.
 */
package com.quexin.pickmedialib;

public class x {
    String mimeType = "*/*";

    /**
     * Asks for a picture.
     */
    public x j() {
        mimeType = "image/*";
        return this;
    }
}
