/*
 * Drives the home screen's side menu with ads disabled, so entries gated by an ad act at once. The
 * tests cover opening the menu from the toolbar, keeping it open across recreation, and which
 * activity each entry starts. tap opens the drawer without animation, clicks an entry and lets the
 * closing slide finish through settle. It then returns the intent taken from the started-activity
 * queue. Robolectric draws no frames, so settle advances the looper and calls computeScroll by
 * hand to run the drawer's slide.
 */
package musicplayer.mp3player.musicmedia.fest.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;

import musicplayer.mp3player.musicmedia.fest.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import unnamed.AdConfig;

/** The side menu and its entries; with no ad ready, so the gated entries act at once. */
@RunWith(RobolectricTestRunner.class)
public class SideMenuTest {
    /**
     * The store page path without its scheme, shared by the rate fallback and the end of the share
     * text.
     */
    private static final String STORE = "play.google.com/store/apps/details?id=musicplayer.mp3player.musicmedia.fest";

    private ActivityController<AppFest_HomeActivity> controller;
    private AppFest_HomeActivity home;

    @Before
    public void startWithNoAdReady() throws Exception {
        // This is set before start so the home screen is created with ads disabled.
        AdConfig.adsEnabled = false;
        controller = StartApp.start();
        home = controller.get();
    }

    @After
    public void enableAds() {
        AdConfig.adsEnabled = true;
    }

    @Test
    public void menuStartsClosedOpensFromTheToolbarAndStaysOpenAfterRecreation() {
        DrawerLayout menu = StartApp.sideMenu(home);
        assertFalse(menu.isDrawerOpen(GravityCompat.START));

        Toolbar toolbar = home.findViewById(R.id.toolbar);
        // The navigation button has no id, so it is found as the toolbar's ImageButton child and
        // clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        settle(menu);
        assertTrue(menu.isDrawerOpen(GravityCompat.START));

        // Recreation goes through saved state, so the drawer must come back open from it.
        controller.recreate();
        assertTrue(StartApp.sideMenu(controller.get()).isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void timerOpensTheTimerScreen() {
        assertEquals(AppFest_TimerActivity.class.getName(), tap(R.id.lltimer).getComponent().getClassName());
    }

    @Test
    public void syncRestartsTheSplashScreenAndFinishes() {
        Intent next = tap(R.id.ll_syncmusic);
        assertEquals(AppFest_SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("sync", false));
        assertTrue(home.isFinishing());
    }

    @Test
    public void equalizerOpensOverTheHomeScreen() {
        assertEquals(AppFest_EqualizerActivity.class.getName(), tap(R.id.ll_equalizer).getComponent().getClassName());
        assertFalse(home.isFinishing());
    }

    @Test
    public void settingsOpenOverTheHomeScreen() {
        assertEquals(AppFest_SettingsActivity.class.getName(), tap(R.id.ll_sett).getComponent().getClassName());
        assertFalse(home.isFinishing());
    }

    @Test
    public void rateOpensTheStoreAppOrElseTheWebStore() {
        Intent store = tap(R.id.llrate);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The first choice is a market link carrying this app's package name.
        assertEquals("market://details?id=" + home.getPackageName(), store.getDataString());

        // Only a browser is installed: no app handles market links.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + STORE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Browser";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With checkActivities(true), startActivity throws for an intent no activity resolves. The
        // market intent now fails, and the rate entry falls back to the web link that the browser
        // resolves.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals("http://" + STORE, tap(R.id.llrate).getDataString());
    }

    @Test
    public void shareSendsTheStoreLinkThroughAChooser() {
        Intent chooser = tap(R.id.llshare);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Music Player", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the ending is checked, so any text or scheme in front of the store path passes.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));
    }

    /** Opens the menu, taps the entry, checks that the menu closed and returns what it started. */
    private Intent tap(int entry) {
        DrawerLayout menu = StartApp.sideMenu(home);
        menu.openDrawer(GravityCompat.START, false);
        home.findViewById(entry).performClick();
        settle(menu);
        // isDrawerVisible is false only once the drawer is fully off screen, so this also proves
        // the closing slide finished.
        assertFalse(menu.isDrawerVisible(GravityCompat.START));
        return shadowOf(home).getNextStartedActivity();
    }

    /** Nothing is drawn here, so the menu's slide is moved on by hand. */
    private static void settle(DrawerLayout menu) {
        // Sixty 16 ms steps give about a second of looper time, enough for the drawer's slide to
        // settle.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            menu.computeScroll();
        }
    }
}
