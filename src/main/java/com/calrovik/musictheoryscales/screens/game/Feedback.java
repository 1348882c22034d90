/*
 * Gives answer feedback on the device: a sound for a correct answer and a short vibration for a
 * wrong one. It holds at most one MediaPlayer at a time, and release() frees it once the screen is
 * done.
 */
package com.calrovik.musictheoryscales.screens.game;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.calrovik.musictheoryscales.R;

class Feedback {

    private final Context context;
    private MediaPlayer player;


    public Feedback(Context context) {
        this.context = context;
        this.player = null;
    }


    /**
     * Each call ends with a newly created player for resourceId, which is then started; an
     * existing player is stopped if it is still playing, then released. Any exception is printed
     * and swallowed, so a failed sound does not interrupt the quiz.
     */
    private void playSound(int resourceId) {

        if (this.player == null) {
            this.player = MediaPlayer.create(this.context, resourceId);
        }

        try {
            if (this.player.isPlaying()) {
                this.player.stop();
                this.player.release();
                this.player = MediaPlayer.create(this.context, resourceId);
            } else {
                this.player.release();
                this.player = MediaPlayer.create(this.context, resourceId);
            }

            this.player.start();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void playCorrectSound() {
        playSound(R.raw.correct);
    }

    public void release() {
        if (this.player != null) {
            this.player.release();
            this.player = null;
        }
    }

    public void vibrate() {
        Vibrator v = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
        if (v != null) {
            if (v.hasVibrator()) {

                // VibrationEffect exists from API 26; older devices use the plain duration
                // overload, and both paths vibrate for 100 ms.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    v.vibrate(100);
                }

            }

        }
    }

}
