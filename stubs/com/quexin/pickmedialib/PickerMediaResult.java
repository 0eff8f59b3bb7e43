/*
 * Stand-in for pickmedialib's picker result: the picked files.
 */
package com.quexin.pickmedialib;

import java.util.ArrayList;

public class PickerMediaResult {
    private final ArrayList<MediaModel> picked;

    PickerMediaResult(ArrayList<MediaModel> picked) {
        this.picked = picked;
    }

    /**
     * Whether something was picked.
     */
    public boolean isPicked() {
        return !picked.isEmpty();
    }

    public ArrayList<MediaModel> getResultData() {
        return picked;
    }
}
