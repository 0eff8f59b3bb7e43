/*
 * Stand-in for NiceVideoPlayer's player manager: knows the player that plays now.
 */
package com.xiao.nicevideoplayer;

public final class f_2 {
    private static final f_2 manager = new f_2();
    private NiceVideoPlayer current;

    public static f_2 a() {
        return manager;
    }

    void setCurrent(NiceVideoPlayer player) {
        if (current != null && current != player) {
            current.release();
        }
        current = player;
    }

    /**
     * Releases the current player.
     */
    public void b() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
