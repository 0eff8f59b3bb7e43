/*
 * Stand-in for pickmedialib's picker result: the picked files.
 */
package com.quexin.pickmedialib;

import java.util.ArrayList;

public class y {
    private final ArrayList<MediaModel> picked;

    y(ArrayList<MediaModel> picked) {
        this.picked = picked;
    }

    /**
     * Whether something was picked.
     */
    public boolean d() {
        return !picked.isEmpty();
    }

    public ArrayList<MediaModel> c() {
        return picked;
    }
}
