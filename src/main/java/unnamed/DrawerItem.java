/*
 * Plain data for one drawer row; the adapter hides the image view when icon is 0.
 */
package unnamed;

/**
 * One row of the navigation drawer: an icon (0 for none) and a title.
 */
public class DrawerItem {

    public int icon;
    public String name;

    public DrawerItem(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }
}
