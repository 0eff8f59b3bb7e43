/*
 * Stand-in for pickmedialib's picker request: what the album picker asks for.
 */
package com.quexin.pickmedialib;

public class PickerMediaParameter {
    String mimeType = "*/*";

    /**
     * Asks for a picture.
     */
    public PickerMediaParameter picture() {
        mimeType = "image/*";
        return this;
    }
}
