/*
 * Checks the home screen's bottom navigation against its pager. Songs and Artists switch pages at
 * once, while Albums and Playlists wait behind a full-screen ad whose close moves to a pending
 * section. FakeAds shadows both ad SDKs, so a load fills at once and show closes at once. The
 * instrumentedPackages entry is needed because those SDK classes are outside the Android SDK, and
 * Robolectric applies shadows only to instrumented classes. Reflection reads and writes private
 * fields of the home activity such as adManager, interstitialAd and pendingSection.
 */
package musicplayer.mp3player.musicmedia.fest.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;

import musicplayer.mp3player.musicmedia.fest.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;

import unnamed.AdConfig;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {FakeAds.Google.class, FakeAds.Facebook.class},
        instrumentedPackages = {"com.google.android.gms.ads", "com.facebook.ads"})
public class BottomNavigationTest {

    // Two tests set the static adsEnabled to false; restoring it after each test keeps that value
    // from reaching later tests.
    @After
    public void enableAds() {
        AdConfig.adsEnabled = true;
    }

    @Test
    public void songsAndArtistsSwitchAtOnceAndTheCheckedItemFollowsThePage() throws Exception {
        AppFest_HomeActivity home = StartApp.start().get();
        BottomNavigationView nav = home.findViewById(R.id.nav_view);

        home.findViewById(R.id.navigation_songs).performClick();
        // Pages follow the bottom menu order Home, Songs, Albums, Artists, Playlists, so Songs is
        // page 1 and Artists is page 3.
        assertEquals(1, home.viewPager.getCurrentItem());
        home.findViewById(R.id.navigation_artists).performClick();
        assertEquals(3, home.viewPager.getCurrentItem());
        // These two entries never wait for an ad, so the loader stays hidden.
        assertEquals(View.GONE, home.findViewById(R.id.rvloader).getVisibility());

        // Moving the pager directly must also move the checked menu item, which is the other
        // direction of the link.
        home.viewPager.setCurrentItem(1);
        assertEquals(R.id.navigation_songs, nav.getSelectedItemId());
    }

    @Test
    public void gatedPageWaitsForTheAdAndSwitchesWhenItCloses() throws Exception {
        AppFest_HomeActivity home = StartApp.start().get();
        View loader = home.findViewById(R.id.rvloader);

        home.findViewById(R.id.navigation_albums).performClick();
        assertEquals(View.VISIBLE, loader.getVisibility());
        // At 1999 ms of looper time the switch is still held back: the pager stays on page 0 and
        // the loader still shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertEquals(0, home.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, loader.getVisibility());

        // The 2000th millisecond runs the delayed step, and the fake ad closes as soon as it is
        // shown. That moves the pager to pending page 2 (Albums) and hides the loader.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(2, home.viewPager.getCurrentItem());
        assertEquals(View.GONE, loader.getVisibility());
        // The fake's show clears loaded, so true here means loadAd ran again after the close.
        assertTrue("a new ad is requested", ((InterstitialAd) field("adManager").get(home)).isLoaded());
    }

    @Test
    public void gatedPageSwitchesAtOnceWithNoAdReady() throws Exception {
        // With ads disabled no ad is ready, so the gated Playlists entry switches without the 2000
        // ms wait.
        AdConfig.adsEnabled = false;
        AppFest_HomeActivity home = StartApp.start().get();

        home.findViewById(R.id.navigation_playlists).performClick();

        assertEquals(4, home.viewPager.getCurrentItem());
        assertEquals(View.GONE, home.findViewById(R.id.rvloader).getVisibility());
    }

    @Test
    public void eachAdCloseGoesToThePendingSectionAndRequestsTheNextAd() throws Exception {
        // Expected results by pendingSection: sections 0 to 2 go to pages 0, 2 and 4. Sections 3
        // to 5 start the splash (with the sync extra, finishing home), the equalizer and the
        // settings screen.
        int[] pages = {0, 2, 4};
        Class<?>[] screens = {AppFest_SplashActivity.class, AppFest_EqualizerActivity.class, AppFest_SettingsActivity.class};
        // Whichever SDK's ad the field holds, its close must route to the pending section in the
        // same way.
        for (String ad : new String[] {"adManager", "interstitialAd"}) {
            for (int section = 0; section < 6; section++) {
                String where = ad + " closed for section " + section;
                AppFest_HomeActivity home = StartApp.start().get();
                // The test starts on page 3 with the loader visible, so the later asserts show
                // that the close handler changed both.
                home.viewPager.setCurrentItem(3);
                home.findViewById(R.id.rvloader).setVisibility(View.VISIBLE);
                field("pendingSection").setInt(home, section);

                Object shown = field(ad).get(home);
                if (shown instanceof InterstitialAd) {
                    ((InterstitialAd) shown).show();
                    assertTrue(where, ((InterstitialAd) shown).isLoaded());
                } else {
                    ((com.facebook.ads.InterstitialAd) shown).show();
                    assertTrue(where, ((com.facebook.ads.InterstitialAd) shown).isAdLoaded());
                }

                assertEquals(where, View.GONE, home.findViewById(R.id.rvloader).getVisibility());
                // getNextStartedActivity removes and returns the oldest started intent. Page
                // sections start nothing, so it is null for them.
                Intent next = shadowOf(home).getNextStartedActivity();
                if (section < 3) {
                    assertEquals(where, pages[section], home.viewPager.getCurrentItem());
                    assertNull(where, next);
                } else {
                    assertEquals(where, screens[section - 3].getName(), next.getComponent().getClassName());
                    assertEquals(where, section == 3, next.getBooleanExtra("sync", false));
                    assertEquals(where, section == 3, home.isFinishing());
                }
            }
        }
    }

    // The home activity's fields are private, so setAccessible lifts the access check before get
    // and setInt.
    private static Field field(String name) throws Exception {
        Field field = AppFest_HomeActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
