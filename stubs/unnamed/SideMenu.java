package unnamed;

import android.content.Context;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

/**
 * Stand-in for the side-menu library's menu (not served here): the support library's DrawerLayout
 * that SideMenuBuilder builds, with the menu as its start drawer.
 */
public class SideMenu extends DrawerLayout {

    SideMenu(Context context) {
        super(context);
    }

    public void closeMenu() {
        closeDrawer(GravityCompat.START);
    }
}
