package mi.temp;

import android.view.View;
import android.widget.AdapterView;

/** Listens for clicks on the drawer. */
class DrawerItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    DrawerItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

        /*
         * (non-Javadoc)
         * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
         */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The header counts as position 0, so drawer items arrive as 1 to 3 and a header click
        // falls back to section 1.
        activity.selectItem(position); // Selecciono el elemento del menu desplegable en el que se hizo click
    } // Fin onItemClick
} // Fin class DrawerItemClickListener
