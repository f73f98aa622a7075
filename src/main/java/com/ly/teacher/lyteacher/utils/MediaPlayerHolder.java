package com.ly.teacher.lyteacher.utils;

import android.media.MediaPlayer;

/**
 * One MediaPlayer shared by the screens that play recordings, so starting one stops the other.
 * release frees it; the next getPlayer creates a new one.
 */
public class MediaPlayerHolder {
    private static MediaPlayer sPlayer;

    public static synchronized MediaPlayer getPlayer() {
        if (sPlayer == null) {
            sPlayer = new MediaPlayer();
        }
        return sPlayer;
    }

    public static synchronized void release() {
        if (sPlayer != null) {
            sPlayer.release();
            sPlayer = null;
        }
    }
}
