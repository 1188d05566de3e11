/*
 * Holds one drawer row's title and int icon, both set by the constructor and only read back
 * through the getters.
 */
package mi.temp;

/* Elemento del menu desplegable: titulo e imagen de una sección */
public class DrawerItem {
    private String title;
    private int icon;

    public DrawerItem(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
} // Fin class DrawerItem
