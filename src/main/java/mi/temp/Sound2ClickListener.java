package mi.temp;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;

/** Reproduce el segundo sonido al hacer click en su boton. */
class Sound2ClickListener implements View.OnClickListener {
    final MainActivity activity;

    Sound2ClickListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        // While locked, the click plays nothing. The lock is not cleared here, so it stays until
        // section 1 is chosen.
        if (activity.soundLocked) {
            activity.soundLocked = true;
        } else {
            activity.releaseSound();
            activity.player = MediaPlayer.create(activity, R.raw.mikesound2);
            activity.player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            activity.player.start();
            activity.soundCount++;
            activity.orientationChanges = 0;
            // The counter was zeroed just above, so the rotation warning can show again. A count
            // of 12 opens the play warning.
            if(activity.soundCount > 11) {
                activity.showInsultDialog();
            }
        }

    }
}
