package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the side-menu library's builder (not served here): build() moves the activity's
 * content into a SideMenu, the support library's DrawerLayout, whose start drawer is the given
 * menu layout.
 */
public class SideMenuBuilder {
    private final Activity activity;
    private Toolbar toolbar;
    private boolean menuOpened;
    private Bundle savedState;
    private int menuLayout;

    public SideMenuBuilder(Activity activity) {
        this.activity = activity;
    }

    /** The toolbar gets the button that opens and closes the menu. */
    public SideMenuBuilder withToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
        return this;
    }

    public SideMenuBuilder withMenuOpened(boolean menuOpened) {
        this.menuOpened = menuOpened;
        return this;
    }

    /** False is DrawerLayout's own behaviour: its scrim takes the content's clicks while open. */
    public SideMenuBuilder withContentClickable(boolean contentClickable) {
        return this;
    }

    /** With a saved state, the menu comes back as it was rather than as withMenuOpened says. */
    public SideMenuBuilder withSavedState(Bundle savedState) {
        this.savedState = savedState;
        return this;
    }

    public SideMenuBuilder withMenuLayout(int menuLayout) {
        this.menuLayout = menuLayout;
        return this;
    }

    public SideMenu build() {
        ViewGroup root = activity.findViewById(android.R.id.content);
        View content = root.getChildAt(0);
        root.removeView(content);
        SideMenu menu = new SideMenu(activity);
        // An id that is the same after recreation lets DrawerLayout save and restore an open menu.
        menu.setId(menuLayout);
        menu.addView(content);
        View drawer = LayoutInflater.from(activity).inflate(menuLayout, menu, false);
        ((DrawerLayout.LayoutParams) drawer.getLayoutParams()).gravity = GravityCompat.START;
        menu.addView(drawer);
        root.addView(menu);
        if (toolbar != null) {
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(activity, menu, toolbar, 0, 0);
            menu.addDrawerListener(toggle);
            toggle.syncState();
        }
        if (menuOpened && savedState == null) {
            menu.openDrawer(GravityCompat.START, false);
        }
        return menu;
    }
}
