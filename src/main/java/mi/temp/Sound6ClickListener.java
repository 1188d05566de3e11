/*
 * Plays the sixth raw sound on click unless MainActivity.soundLocked is set, sharing one player
 * and play count with the other sound buttons.
 */
package mi.temp;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;

/** Reproduce el sexto sonido al hacer click en su boton. */
class Sound6ClickListener implements View.OnClickListener {
    final MainActivity activity;

    Sound6ClickListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        if (activity.soundLocked) {
            activity.soundLocked = true;
        } else {
            // The previous player is freed before being replaced, so sounds never overlap.
            activity.releaseSound();
            activity.player = MediaPlayer.create(activity, R.raw.mikesound6);
            activity.player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            activity.player.start();
            activity.soundCount++;
            // From 11 earlier plays, this 12th one opens the dialog, which stops this sound and
            // resets the count.
            if(activity.soundCount > 11) {
                activity.showInsultDialog();
            }
            activity.orientationChanges = 0;
        }

    }
}
