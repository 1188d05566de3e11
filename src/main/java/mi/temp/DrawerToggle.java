package mi.temp;

import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

class DrawerToggle extends ActionBarDrawerToggle {
    final MainActivity activity;

    /**
     * Keeps MainActivity to read drawerTitle and currentTitle.
     */
    DrawerToggle(MainActivity activity, DrawerLayout layout, int drawerImageRes, int openDescRes, int closeDescRes) {
        super(activity, layout, drawerImageRes, openDescRes, closeDescRes);
        this.activity = activity;
    }

    // Muestra el titulo general del menu desplegable
    @Override
    public void onDrawerOpened(View drawerView) {
        activity.getSupportActionBar().setTitle(activity.drawerTitle);
        ActivityCompat.invalidateOptionsMenu(activity);
    }

    // Muestra el titulo del elemento seleccionado
    @Override
    public void onDrawerClosed(View view) {
        activity.getSupportActionBar().setTitle(activity.currentTitle);
        ActivityCompat.invalidateOptionsMenu(activity);
    }
}
