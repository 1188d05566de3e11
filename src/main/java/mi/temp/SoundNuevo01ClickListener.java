/*
 * Plays the fourth button's raw sound on click unless MainActivity.soundLocked is set, sharing the
 * player and play count with the other sound buttons.
 */
package mi.temp;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;

/** Reproduce el cuarto sonido al hacer click en su boton. */
class SoundNuevo01ClickListener implements View.OnClickListener {
    final MainActivity activity;

    SoundNuevo01ClickListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        if (activity.soundLocked) {
            activity.soundLocked = true;
        } else {
            activity.releaseSound();
            activity.player = MediaPlayer.create(activity, R.raw.mike_nuevo_01);
            activity.player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            activity.player.start();
            activity.soundCount++;
            // Back at 0, the rotation counter makes the next exact 90 or 270 degree reading show
            // the warning again.
            activity.orientationChanges = 0;
            // Counts 1 to 11 play normally; the 12th releases the player and resets the count.
            if(activity.soundCount > 11) {
                activity.showInsultDialog();
            }
        }
    }
}
