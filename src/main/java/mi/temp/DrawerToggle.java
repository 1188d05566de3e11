package mi.temp;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

class DrawerToggle extends android.support.v4.app.a {
    final MainActivity activity;

    /**
     * Keeps MainActivity to read drawerTitle and currentTitle. onCreate passes the same activity
     * for both activity arguments.
     */
    DrawerToggle(MainActivity activity, Activity hostActivity, DrawerLayout layout, int drawerImageRes, int openDescRes, int closeDescRes) {
        super(hostActivity, layout, drawerImageRes, openDescRes, closeDescRes);
        this.activity = activity;
    }

    // Muestra el titulo general del menu desplegable
    @Override
    public void a(View drawerView) {
        activity.h().a(activity.drawerTitle);
        android.support.v4.app.m.a(activity);
    }

    // Muestra el titulo del elemento seleccionado
    @Override
    public void b(View view) {
        activity.h().a(activity.currentTitle);
        android.support.v4.app.m.a(activity);
    }
}
