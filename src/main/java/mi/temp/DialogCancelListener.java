/*
 * Cancels the dialog whose neutral button was pressed; MainActivity attaches it to the rotation
 * warning.
 */
package mi.temp;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    DialogCancelListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
