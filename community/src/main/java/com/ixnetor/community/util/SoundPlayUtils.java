package com.ixnetor.community.util;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays short bundled sounds (the start-up music) once, releasing the player when done.
 */
public class SoundPlayUtils {

    public static void playStartupMusic(Context context, int rawResId) {
        MediaPlayer player;
        try {
            player = MediaPlayer.create(context, rawResId);
        } catch (Exception e) {
            return;
        }
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(MediaPlayer::release);
        player.setOnErrorListener((mp, what, extra) -> {
            mp.release();
            return true;
        });
        player.start();
    }
}
