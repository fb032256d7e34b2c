/*
 * Starts the app as the system would. It resolves the manifest's launcher intent and runs that
 * activity through Robolectric's full lifecycle. It then takes the intent the launcher started and
 * runs that activity too, returning its controller cast to the home activity. printHomeScreen uses
 * this to print the toolbar title, bottom items, current page and side-menu entries. The other
 * tests share start, sideMenu and titles.
 */
package musicplayer.mp3player.musicmedia.fest.ui.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.TextView;

import musicplayer.mp3player.musicmedia.fest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The README's start: starts the manifest's launcher activity as Android would, follows it to the
 * home screen and prints what that screen shows. The tests start the app through start() too.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void printHomeScreen() throws Exception {
        AppFest_HomeActivity home = start().get();
        System.out.println("Screen: " + home.getClass().getSimpleName());
        System.out.println("Toolbar title: " + ((Toolbar) home.findViewById(R.id.toolbar)).getTitle());
        System.out.println("Bottom navigation: " + titles(((BottomNavigationView) home.findViewById(R.id.nav_view)).getMenu()));
        System.out.println("Page: " + home.viewPager.getCurrentItem() + " of " + home.viewPager.getAdapter().getCount());
        // The side-menu entries are the siblings of lltimer, and each entry's label is read from
        // its last child as a TextView.
        ViewGroup menu = (ViewGroup) home.findViewById(R.id.lltimer).getParent();
        List<CharSequence> entries = new ArrayList<>();
        for (int i = 0; i < menu.getChildCount(); i++) {
            ViewGroup entry = (ViewGroup) menu.getChildAt(i);
            entries.add(((TextView) entry.getChildAt(entry.getChildCount() - 1)).getText());
        }
        System.out.println("Side menu (" + (sideMenu(home).isDrawerOpen(GravityCompat.START) ? "open" : "closed") + "): " + entries);
    }

    /** Starts the launcher activity, then the activity it opens, which is the home screen. */
    @SuppressWarnings("unchecked")
    static ActivityController<AppFest_HomeActivity> start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // setup() runs the whole start-up lifecycle, so the splash's onCreate has already started
        // the home intent by the time get returns.
        Activity launcher = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).get();
        // The cast is unchecked, so a different next activity shows up only where the controller's
        // activity is used as the home screen.
        return (ActivityController<AppFest_HomeActivity>) open(shadowOf(launcher).getNextStartedActivity());
    }

    private static ActivityController<? extends Activity> open(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component name, so one helper opens whatever the
        // manifest or the previous activity named.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup();
    }

    static DrawerLayout sideMenu(Activity activity) {
        // SideMenuBuilder moves the content into its drawer layout and puts that layout back as
        // the content frame's first child, so the menu is found there.
        return (DrawerLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    static List<CharSequence> titles(Menu menu) {
        List<CharSequence> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            titles.add(menu.getItem(i).getTitle());
        }
        return titles;
    }
}
