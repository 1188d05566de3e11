package mi.temp;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

/** Muestra un toast al hacer click en la imagen de perfil. */
class MikeToastListener implements View.OnClickListener {
    final MainActivity activity;

    MikeToastListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows a short toast each time the header image is clicked.
     */
    @Override
    public void onClick(View view) {
        Context context = activity.getApplicationContext();
        CharSequence text = "Mike Crack";
        int duration = Toast.LENGTH_SHORT;

        Toast toast = Toast.makeText(context, text, duration);
        toast.show();
    } // Fin onClick
} // Fin class MikeToastListener
