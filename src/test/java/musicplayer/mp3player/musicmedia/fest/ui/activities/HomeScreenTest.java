/*
 * Checks what the home screen shows right after launch, that its search action opens the search
 * screen, and how back behaves under AdConfig.showExitAd. Every test starts the app through
 * StartApp.start, which runs the launcher activity and follows it to the home screen. The exit-ad
 * test changes a static setting, so it is reset to "NO" after each test.
 */
package musicplayer.mp3player.musicmedia.fest.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;

import musicplayer.mp3player.musicmedia.fest.R;
import musicplayer.mp3player.musicmedia.fest.ads.AdActivityFirst;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import unnamed.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @After
    public void resetExitAd() {
        AdConfig.showExitAd = "NO";
    }

    @Test
    public void launcherStartsOnTheHomeScreen() throws Exception {
        AppFest_HomeActivity home = StartApp.start().get();

        Toolbar toolbar = home.findViewById(R.id.toolbar);
        assertEquals("Music Player", toolbar.getTitle());
        assertFalse(StartApp.sideMenu(home).isDrawerOpen(GravityCompat.START));
        // Five pages, matching the five bottom items checked below in the same order.
        assertEquals(5, home.viewPager.getAdapter().getCount());
        assertEquals(0, home.viewPager.getCurrentItem());
        BottomNavigationView nav = home.findViewById(R.id.nav_view);
        assertEquals(Arrays.asList("Home", "Songs", "Albums", "Artists", "Playlists"), StartApp.titles(nav.getMenu()));
        assertEquals(R.id.navigation_home, nav.getSelectedItemId());
    }

    @Test
    public void searchActionOpensTheSearchScreen() throws Exception {
        AppFest_HomeActivity home = StartApp.start().get();

        home.findViewById(R.id.action_searchBtn).performClick();

        assertEquals(AppFest_SearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backShowsTheExitAdOnlyForExactlyYes() throws Exception {
        // Exactly "YES" starts AdActivityFirst and finishes home.
        AdConfig.showExitAd = "YES";
        AppFest_HomeActivity home = pressBack();
        assertEquals(AdActivityFirst.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());

        // The match is case-sensitive, so "yes" takes the normal exit: the device home screen is
        // started with CLEAR_TOP, and the home activity finishes.
        AdConfig.showExitAd = "yes";
        home = pressBack();
        Intent launcher = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, launcher.getAction());
        assertTrue(launcher.hasCategory(Intent.CATEGORY_HOME));
        assertTrue((launcher.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(home.isFinishing());
    }

    /**
     * Each call starts a fresh app so the two cases share no activity. It sends both halves of a
     * back press, down then up.
     */
    private static AppFest_HomeActivity pressBack() throws Exception {
        AppFest_HomeActivity home = StartApp.start().get();
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return home;
    }
}
