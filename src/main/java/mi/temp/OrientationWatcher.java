/*
 * Counts exact 90 or 270 degree sensor readings in MainActivity.orientationChanges and calls
 * showRotationWarning after each; MainActivity enables it in onCreate.
 */
package mi.temp;

import android.view.OrientationEventListener;

class OrientationWatcher extends OrientationEventListener {
    final MainActivity activity;

    OrientationWatcher(MainActivity activity, int rate) {
        super(activity, rate);
        this.activity = activity;
    }

        /*
         * (non-Javadoc)
         * @see android.view.OrientationEventListener#onOrientationChanged(int)
         */
    @Override
    public void onOrientationChanged(int orientation) {
        // The warning shows only when the count equals 1; sound clicks reset it to 0.
        if((orientation == 90) || (orientation == 270)) {
            activity.orientationChanges++;
            activity.showRotationWarning();
        }
    } // Fin onOrientationChanged
} // Fin class OrientationWatcher
