/*
 * Runs the main music screen: a five-page ViewPager kept in step with a bottom navigation bar,
 * plus a side drawer whose rows open a timer, a music resync, an equalizer, settings, a store page
 * and a share sheet. Some navigations are gated by two interstitials. The handler stores a target
 * in pendingSection, shows a loader, and after 2000 ms shows whichever ad is loaded; that ad's
 * close callback then reads pendingSection and navigates. If no ad is ready at click time the
 * target opens at once, and if both lose readiness during the wait, the delayed runnable navigates
 * itself.
 */
package musicplayer.mp3player.musicmedia.fest.ui.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;

import musicplayer.mp3player.musicmedia.fest.R;
import musicplayer.mp3player.musicmedia.fest.ads.AdActivityFirst;

import unnamed.SideMenu;
import unnamed.SideMenuBuilder;
import unnamed.AdConfig;
import unnamed.AdUnitIds;
import unnamed.SectionsPagerAdapter;
import unnamed.AlbumsFragment;
import unnamed.SongsFragment;
import unnamed.ArtistsFragment;
import unnamed.HomeFragment;
import unnamed.PlaylistsFragment;

public class AppFest_HomeActivity extends AppCompatActivity {
    /**
     * Shared by the page listener, the bottom-nav handlers and both ad close callbacks; it is
     * assigned in onCreate before any of them can run.
     */
    ViewPager viewPager;
    /**
     * Side drawer built in onCreate. Every drawer row handler calls closeMenu on it, and so do the
     * pendingSection 3 and 5 branches of the Google close callback.
     */
    private SideMenu drawer;
    private ImageView timerImage;
    private TextView timerText;
    private LinearLayout timerLayout, syncLayout, equalizerLayout, settingsLayout, shareLayout, rateLayout;
    private RelativeLayout loaderView;
    /**
     * Index of the page whose bottom-nav item is currently checked. onPageSelected unchecks this
     * item, checks the new one and then stores the new index. It starts at 0 to match the pager's
     * first page.
     */
    int currentPage = 0;
    int pageCount = 0;
    // Section to open once the shown ad has been closed
    private int pendingSection;
    /**
     * Google Mobile Ads interstitial. It is created in onCreate even when ads are disabled, but it
     * gets an ad unit, a listener and a load request only when AdConfig.adsEnabled is true.
     */
    private InterstitialAd adManager;
    /**
     * Facebook interstitial, written fully qualified because the imported Google class already
     * owns the InterstitialAd name here.
     */
    private com.facebook.ads.InterstitialAd interstitialAd;

    /**
     * Requests a fresh Google interstitial. It is called once at setup and again from onAdClosed,
     * so that a later gated navigation can show another ad after one has been dismissed.
     */
    private void loadFullScreenAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        adManager.loadAd(adRequest);
    }

    /**
     * Builds the views and drawer handlers, then the pager, then both ads. The click handlers read
     * loaderView and the ad fields, which are assigned further down. That works because these
     * handlers only run after onCreate has returned.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appfest_demo_home);

        // Installed as the action bar so onCreateOptionsMenu can inflate the search item into it;
        // the same toolbar is then handed to the drawer builder.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Music Player");
        toolbar.setTitleTextColor(getResources().getColor(R.color.themepink));
        setSupportActionBar(toolbar);

        drawer = new SideMenuBuilder(this)
                .withToolbar(toolbar)
                .withMenuOpened(false)
                .withContentClickable(false)
                .withSavedState(savedInstanceState)
                .withMenuLayout(R.layout.menu_left_drawer)
                .build();
        // The six drawer rows each get a click listener below. Timer, rate and share act at once,
        // while sync, equalizer and settings may go through an interstitial first.
        timerLayout = (LinearLayout) findViewById(R.id.lltimer);
        syncLayout = (LinearLayout) findViewById(R.id.ll_syncmusic);
        equalizerLayout = (LinearLayout) findViewById(R.id.ll_equalizer);
        settingsLayout = (LinearLayout) findViewById(R.id.ll_sett);
        shareLayout = (LinearLayout) findViewById(R.id.llshare);
        rateLayout = (LinearLayout) findViewById(R.id.llrate);
        timerImage = (ImageView) findViewById(R.id.imageView_timer);
        timerText = (TextView) findViewById(R.id.tv_timer);
        // Opens the timer screen directly, without an ad and without touching pendingSection.
        timerLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                drawer.closeMenu();
                startActivity(new Intent(AppFest_HomeActivity.this, AppFest_TimerActivity.class));
            }
        });
        // Resync restarts the splash screen with the sync extra and finishes this activity, after
        // an interstitial when one is loaded. The same three-way pattern recurs in every ad-gated
        // handler below.
        syncLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Set before any ad is shown, so that whichever close callback fires later knows
                // to open the resync flow (value 3).
                pendingSection = 3;
                drawer.closeMenu();
                // Chooses among three paths: Facebook ad loaded, Google ad loaded, or neither.
                // Only the first two show the loader and wait; with neither ready the target opens
                // immediately.
                if (interstitialAd.isAdLoaded()){
                    loaderView.setVisibility(View.VISIBLE);
                    // The no-argument Handler posts to the looper of the calling thread, here the
                    // main thread. The runnable can therefore touch views after the 2000 ms pause,
                    // during which the loader covers the screen.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Readiness is checked again because it may have changed during the
                            // delay; this handler prefers the Facebook ad, then the Google one.
                            // Showing an ad defers the navigation to that ad's dismiss callback.
                            if (interstitialAd != null && interstitialAd.isAdLoaded()){
                                interstitialAd.show();
                                loaderView.setVisibility(View.GONE);
                            }else if (adManager != null && adManager.isLoaded()){
                                adManager.show();
                                loaderView.setVisibility(View.GONE);
                            }else {
                                // Neither ad is ready any more, so the runnable navigates itself;
                                // no close callback will run for this click.
                                loaderView.setVisibility(View.GONE);
                                startActivity(new Intent(AppFest_HomeActivity.this, AppFest_SplashActivity.class).putExtra("sync", true));
                                // finish() removes this screen, so the relaunched splash flow
                                // replaces it rather than stacking on top of it.
                                finish();
                                // A StartApp ad is offered only when a StartApp id is configured,
                                // and here it is requested after the navigation has already been
                                // started.
                                if (!AdConfig.startAppId.equalsIgnoreCase("")){
                                    StartAppAd.showAd(AppFest_HomeActivity.this);
                                }
                            }
                        }
                    }, 2000);
                }else if (adManager.isLoaded()){
                    // Entered when only the Google ad was ready at click time. The runnable still
                    // tests the Facebook ad first, so a Facebook ad that finished loading during
                    // the delay is shown instead.
                    loaderView.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (interstitialAd != null && interstitialAd.isAdLoaded()){
                                interstitialAd.show();
                                loaderView.setVisibility(View.GONE);
                            }else if (adManager != null && adManager.isLoaded()){
                                adManager.show();
                                loaderView.setVisibility(View.GONE);
                            }else {
                                loaderView.setVisibility(View.GONE);
                                startActivity(new Intent(AppFest_HomeActivity.this, AppFest_SplashActivity.class).putExtra("sync", true));
                                finish();
                                if (!AdConfig.startAppId.equalsIgnoreCase("")){
                                    StartAppAd.showAd(AppFest_HomeActivity.this);
                                }
                            }
                        }
                    }, 2000);
                }else {
                    // No ad is ready, so the resync starts without the loader or any delay.
                    startActivity(new Intent(AppFest_HomeActivity.this, AppFest_SplashActivity.class).putExtra("sync", true));
                    finish();
                }
            }
        });
        // The equalizer row follows the same flow with pendingSection 4. It does not finish the
        // activity, so returning from the equalizer lands back on this screen.
        equalizerLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                drawer.closeMenu();
                pendingSection = 4;
                if (interstitialAd.isAdLoaded()){
                    loaderView.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // In both equalizer runnables the Google ad is tried before the
                            // Facebook one, the reverse of the sync and settings handlers.
                            if (adManager != null && adManager.isLoaded()){
                                adManager.show();
                                loaderView.setVisibility(View.GONE);
                            }else if (interstitialAd != null && interstitialAd.isAdLoaded()){
                                interstitialAd.show();
                                loaderView.setVisibility(View.GONE);
                            }else {
                                loaderView.setVisibility(View.GONE);
                                // Started without finish(), so this activity stays on the back
                                // stack under the equalizer.
                                startActivity(new Intent(AppFest_HomeActivity.this, AppFest_EqualizerActivity.class));
                                if (!AdConfig.startAppId.equalsIgnoreCase("")){
                                    StartAppAd.showAd(AppFest_HomeActivity.this);
                                }
                            }
                        }
                    }, 2000);
                }else if (adManager.isLoaded()){
                    // Same as the first equalizer branch, and this copy of the runnable keeps the
                    // Google-first order too.
                    loaderView.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (adManager != null && adManager.isLoaded()){
                                adManager.show();
                                loaderView.setVisibility(View.GONE);
                            }else if (interstitialAd != null && interstitialAd.isAdLoaded()){
                                interstitialAd.show();
                                loaderView.setVisibility(View.GONE);
                            }else {
                                loaderView.setVisibility(View.GONE);
                                startActivity(new Intent(AppFest_HomeActivity.this, AppFest_EqualizerActivity.class));
                                if (!AdConfig.startAppId.equalsIgnoreCase("")){
                                    StartAppAd.showAd(AppFest_HomeActivity.this);
                                }
                            }
                        }
                    }, 2000);
                }else
                    startActivity(new Intent(AppFest_HomeActivity.this, AppFest_EqualizerActivity.class));
            }
        });
        // The settings row is recorded as pendingSection 5; like the equalizer, it leaves this
        // activity running underneath.
        settingsLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                pendingSection = 5;
                drawer.closeMenu();
                if (interstitialAd.isAdLoaded()){
                    loaderView.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (interstitialAd != null && interstitialAd.isAdLoaded()){
                                interstitialAd.show();
                                loaderView.setVisibility(View.GONE);
                            }else if (adManager != null && adManager.isLoaded()){
                                adManager.show();
                                loaderView.setVisibility(View.GONE);
                            }else {
                                loaderView.setVisibility(View.GONE);
                                // The fallback opens settings directly and keeps this activity
                                // alive.
                                startActivity(new Intent(AppFest_HomeActivity.this, AppFest_SettingsActivity.class));
                                if (!AdConfig.startAppId.equalsIgnoreCase("")){
                                    StartAppAd.showAd(AppFest_HomeActivity.this);
                                }
                            }
                        }
                    }, 2000);
                }else if (adManager.isLoaded()){
                    loaderView.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Both settings runnables prefer the Facebook ad, whichever ad was
                            // ready at click time.
                            if (interstitialAd != null && interstitialAd.isAdLoaded()){
                                interstitialAd.show();
                                loaderView.setVisibility(View.GONE);
                            }else if (adManager != null && adManager.isLoaded()){
                                adManager.show();
                                loaderView.setVisibility(View.GONE);
                            }else {
                                loaderView.setVisibility(View.GONE);
                                startActivity(new Intent(AppFest_HomeActivity.this, AppFest_SettingsActivity.class));
                                if (!AdConfig.startAppId.equalsIgnoreCase("")){
                                    StartAppAd.showAd(AppFest_HomeActivity.this);
                                }
                            }
                        }
                    }, 2000);
                }else
                    startActivity(new Intent(AppFest_HomeActivity.this, AppFest_SettingsActivity.class));
            }
        });
        // Opens this app's store page. The market: scheme is tried first; if no installed app
        // handles it, startActivity throws ActivityNotFoundException and the web URL is opened
        // instead.
        rateLayout.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // getPackageName gives the application id used as the id query parameter, so the
                // link is built as details?id= followed by this app's package.
                final String app_name = getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("market://details?id=" + app_name)));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("http://play.google.com/store/apps/details?id="
                                    + app_name)));
                }
                // The drawer closes only after a launch has been attempted; if the web fallback
                // also throws, this line is not reached.
                drawer.closeMenu();
            }

        });
        // Shares a plain-text invitation through the system chooser, which lists the apps that
        // accept ACTION_SEND with text/plain.
        shareLayout.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // The store link is built from getPackageName, so it points at whatever package
                // this build is installed as.
                String shareBody = "Listen your favourite Song " +
                        "using this app." +
                        "Would you like to try?...." +
                        "\n\nDownload From :\nplay.google.com/store/apps/details?id="
                        + getPackageName();
                // The subject comes from the app_name string resource, and the invitation text
                // goes in EXTRA_TEXT.
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
                drawer.closeMenu();
            }

        });
        // The bottom nav and the pager are kept in sync both ways: taps go through
        // navigationListener, swipes through the page listener below.
        final BottomNavigationView bottomNav = (BottomNavigationView) findViewById(R.id.nav_view);
        bottomNav.setOnNavigationItemSelectedListener(navigationListener);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // The adapter must be set before setCurrentItem, otherwise there are no pages to select.
        setupViewPager(viewPager);
        viewPager.setCurrentItem(0);
        // Mirrors page changes onto the bottom bar and assumes menu item i stands for page i. For
        // example, moving from page 1 to page 2 unchecks item 1, checks item 2 and stores 2.
        // setCurrentItem calls from the nav handlers pass through here as well.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                bottomNav.getMenu().getItem(currentPage).setChecked(false);
                bottomNav.getMenu().getItem(position).setChecked(true);
                currentPage = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The full-screen loader is shown during the 2000 ms waits. It is hidden when an ad is
        // shown, when a fallback runs, or in the close callbacks.
        loaderView = (RelativeLayout) findViewById(R.id.rvloader);

        // Created unconditionally because the handlers call adManager.isLoaded() without a null
        // check.
        adManager = new InterstitialAd(this);
        if (AdConfig.adsEnabled){
            try {
                // Unit id setup, listener registration and the first load share one try block, so
                // an exception in any step skips the steps after it.
                adManager.setAdUnitId(AdUnitIds.fullScreenAdUnitId());
                // The close callback completes the navigation recorded in pendingSection and then
                // requests the next Google ad.
                adManager.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Maps pendingSection to its destination: 0, 1 and 2 select pages 0, 2 and
                        // 4; 3 restarts the splash with sync and finishes; 4 opens the equalizer;
                        // 5 opens settings. The field starts at 0, which selects page 0.
                        if (pendingSection == 0) {
                            loaderView.setVisibility(View.GONE);
                            viewPager.setCurrentItem(0);
                        }else if (pendingSection == 1) {
                            loaderView.setVisibility(View.GONE);
                            viewPager.setCurrentItem(2);
                        } else if (pendingSection == 2) {
                            loaderView.setVisibility(View.GONE);
                            viewPager.setCurrentItem(4);
                        } else if (pendingSection == 3) {
                            loaderView.setVisibility(View.GONE);
                            drawer.closeMenu();
                            startActivity(new Intent(AppFest_HomeActivity.this, AppFest_SplashActivity.class).putExtra("sync", true));
                            finish();
                        }else if (pendingSection == 4) {
                            loaderView.setVisibility(View.GONE);
                            startActivity(new Intent(AppFest_HomeActivity.this, AppFest_EqualizerActivity.class));
                        } else if (pendingSection == 5) {
                            loaderView.setVisibility(View.GONE);
                            drawer.closeMenu();
                            startActivity(new Intent(AppFest_HomeActivity.this, AppFest_SettingsActivity.class));
                        }
                        // Runs after every close, whatever the section, so a later gated
                        // navigation can show a new Google ad.
                        loadFullScreenAd();
                    }

                    // Failure is passed to the superclass only. While nothing is loaded, the
                    // handlers use the Facebook ad or navigate directly.
                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                    }

                    @Override
                    public void onAdLoaded() {
                    }
                });
                // First load request. Until it completes, gated navigations use the Facebook ad or
                // go straight through.
                loadFullScreenAd();
            }catch (Exception ex){
            }
        }

        // Constructed regardless of AdConfig.adsEnabled, so the gated listeners never see it null.
        // The loadAd() call and the listener are only applied when ads are enabled.
        interstitialAd = new com.facebook.ads.InterstitialAd(this, AdUnitIds.facebookPlacementId());
        // The load is requested before the listener is attached. Dismissal only follows a show,
        // and the handlers that show it run only after onCreate has returned.
        if (AdConfig.adsEnabled){
            interstitialAd.loadAd();
            try {
                // Only the dismiss callback acts; the load, error, click, impression and display
                // callbacks are empty.
                interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onAdLoaded(com.facebook.ads.Ad ad) {

                    }

                    @Override
                    public void onError(com.facebook.ads.Ad ad, AdError adError) {

                    }

                    @Override
                    public void onAdClicked(com.facebook.ads.Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(com.facebook.ads.Ad ad) {

                    }

                    @Override
                    public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

                    }

                    // Uses the same pendingSection mapping as the Google close callback, except
                    // that sections 3 and 5 do not close the drawer here; the row handlers already
                    // did that.
                    @Override
                    public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                        if (pendingSection == 0) {
                            loaderView.setVisibility(View.GONE);
                            viewPager.setCurrentItem(0);
                        }else if (pendingSection == 1) {
                            loaderView.setVisibility(View.GONE);
                            viewPager.setCurrentItem(2);
                        } else if (pendingSection == 2) {
                            loaderView.setVisibility(View.GONE);
                            viewPager.setCurrentItem(4);
                        } else if (pendingSection == 3) {
                            loaderView.setVisibility(View.GONE);
                            startActivity(new Intent(AppFest_HomeActivity.this, AppFest_SplashActivity.class).putExtra("sync", true));
                            finish();
                        }else if (pendingSection == 4) {
                            loaderView.setVisibility(View.GONE);
                            startActivity(new Intent(AppFest_HomeActivity.this, AppFest_EqualizerActivity.class));
                        } else if (pendingSection == 5) {
                            loaderView.setVisibility(View.GONE);
                            startActivity(new Intent(AppFest_HomeActivity.this, AppFest_SettingsActivity.class));
                        }
                        // Repeats the loadAd() call made at setup once the destination has been
                        // handled.
                        interstitialAd.loadAd();
                    }
                });
            }catch (Exception ex){
            }
        }
    }

    /**
     * The order of the addFragment calls fixes the page indices used throughout: 0 HomeFragment, 1
     * SongsFragment, 2 AlbumsFragment, 3 ArtistsFragment, 4 PlaylistsFragment. Reordering them
     * changes what every setCurrentItem call and pendingSection value opens.
     */
    private void setupViewPager(ViewPager viewPager) {
        // Built on the activity's support fragment manager, so the five page fragments belong to
        // this activity.
        SectionsPagerAdapter adapter = new SectionsPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new HomeFragment());
        adapter.addFragment(new SongsFragment());
        adapter.addFragment(new AlbumsFragment());
        adapter.addFragment(new ArtistsFragment());
        adapter.addFragment(new PlaylistsFragment());
        viewPager.setAdapter(adapter);
    }


    /**
     * Returning true shows the menu inflated from R.menu.main, which holds the search item handled
     * below.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the search item is acted on here, by starting the search screen.
        if (item.getItemId() == R.id.action_searchBtn) {

            startActivity(new Intent(AppFest_HomeActivity.this, AppFest_SearchActivity.class));
        }
        // Every item, search included, is also passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Maps bottom-nav items to pages. Home, albums and playlists are gated by an interstitial with
     * pendingSection 0, 1 and 2; songs and artists switch pages immediately. Returning true lets
     * the bar mark the tapped item as selected.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    // Home uses pendingSection 0, which both close callbacks map to page 0.
                    pendingSection = 0;
                    // When an ad is shown, the page changes only on dismissal. Because this method
                    // returns true at once, the bar already marks home as selected before that.
                    if (interstitialAd.isAdLoaded()){
                        loaderView.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (interstitialAd != null && interstitialAd.isAdLoaded()){
                                    interstitialAd.show();
                                    loaderView.setVisibility(View.GONE);
                                }else if (adManager != null && adManager.isLoaded()){
                                    adManager.show();
                                    loaderView.setVisibility(View.GONE);
                                }else {
                                    loaderView.setVisibility(View.GONE);
                                    // Fallback when both ads lost readiness during the delay: page
                                    // 0 is selected directly.
                                    viewPager.setCurrentItem(0);
                                    if (!AdConfig.startAppId.equalsIgnoreCase("")){
                                        StartAppAd.showAd(AppFest_HomeActivity.this);
                                    }
                                }
                            }
                        }, 2000);

                    }else if (adManager.isLoaded()){
                        loaderView.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (interstitialAd != null && interstitialAd.isAdLoaded()){
                                    interstitialAd.show();
                                    loaderView.setVisibility(View.GONE);
                                }else if (adManager != null && adManager.isLoaded()){
                                    adManager.show();
                                    loaderView.setVisibility(View.GONE);
                                }else {
                                    loaderView.setVisibility(View.GONE);
                                    viewPager.setCurrentItem(0);
                                    if (!AdConfig.startAppId.equalsIgnoreCase("")){
                                        StartAppAd.showAd(AppFest_HomeActivity.this);
                                    }
                                }
                            }
                        }, 2000);
                    }else
                        viewPager.setCurrentItem(0);
                    return true;
                case R.id.navigation_albums:
                    // Albums reaches page 2 through pendingSection 1, and its runnables try the
                    // Google ad before the Facebook one.
                    pendingSection = 1;
                    if (interstitialAd.isAdLoaded()){
                        loaderView.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (adManager != null && adManager.isLoaded()){
                                    adManager.show();
                                    loaderView.setVisibility(View.GONE);
                                }else if (interstitialAd != null && interstitialAd.isAdLoaded()){
                                    interstitialAd.show();
                                    loaderView.setVisibility(View.GONE);
                                }else {
                                    loaderView.setVisibility(View.GONE);
                                    viewPager.setCurrentItem(2);
                                    if (!AdConfig.startAppId.equalsIgnoreCase("")){
                                        StartAppAd.showAd(AppFest_HomeActivity.this);
                                    }
                                }
                            }
                        }, 2000);
                    }else if (adManager.isLoaded()){
                        loaderView.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (adManager != null && adManager.isLoaded()){
                                    adManager.show();
                                    loaderView.setVisibility(View.GONE);
                                }else if (interstitialAd != null && interstitialAd.isAdLoaded()){
                                    interstitialAd.show();
                                    loaderView.setVisibility(View.GONE);
                                }else {
                                    loaderView.setVisibility(View.GONE);
                                    viewPager.setCurrentItem(2);
                                    if (!AdConfig.startAppId.equalsIgnoreCase("")){
                                        StartAppAd.showAd(AppFest_HomeActivity.this);
                                    }
                                }
                            }
                        }, 2000);
                    }else
                        viewPager.setCurrentItem(2);
                    return true;
                case R.id.navigation_songs:
                    // Songs is page 1 and is switched without any ad.
                    viewPager.setCurrentItem(1);
                    return true;
                // Artists is page 3, also switched without an ad.
                case R.id.navigation_artists:
                    viewPager.setCurrentItem(3);
                    return true;
                case R.id.navigation_playlists:
                    // Playlists is page 4, recorded as pendingSection 2; its runnables prefer the
                    // Facebook ad.
                    pendingSection = 2;
                    if (interstitialAd.isAdLoaded()){
                        loaderView.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (interstitialAd != null && interstitialAd.isAdLoaded()){
                                    interstitialAd.show();
                                    loaderView.setVisibility(View.GONE);
                                }else if (adManager != null && adManager.isLoaded()){
                                    adManager.show();
                                    loaderView.setVisibility(View.GONE);
                                }else {
                                    loaderView.setVisibility(View.GONE);
                                    viewPager.setCurrentItem(4);
                                    if (!AdConfig.startAppId.equalsIgnoreCase("")){
                                        StartAppAd.showAd(AppFest_HomeActivity.this);
                                    }
                                }
                            }
                        }, 2000);
                    }else if (adManager.isLoaded()){
                        loaderView.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (interstitialAd != null && interstitialAd.isAdLoaded()){
                                    interstitialAd.show();
                                    loaderView.setVisibility(View.GONE);
                                }else if (adManager != null && adManager.isLoaded()){
                                    adManager.show();
                                    loaderView.setVisibility(View.GONE);
                                }else {
                                    loaderView.setVisibility(View.GONE);
                                    viewPager.setCurrentItem(4);
                                    if (!AdConfig.startAppId.equalsIgnoreCase("")){
                                        StartAppAd.showAd(AppFest_HomeActivity.this);
                                    }
                                }
                            }
                        }, 2000);
                    }else
                        viewPager.setCurrentItem(4);
                    return true;
            }
            // An id not handled above returns false, so the bar does not select that item.
            return false;
        }
    };



    /**
     * Back leaves the app from this screen instead of returning to an earlier one.
     */
    @Override
    public void onBackPressed() {

        // The flag must equal "YES" exactly, case included; then the exit ad screen opens and this
        // activity finishes.
        if (AdConfig.showExitAd.equals("YES")) {
            startActivity(new Intent(AppFest_HomeActivity.this,
                    AdActivityFirst.class));
            finish();
        } else {

            // Otherwise a MAIN intent with the HOME category brings up the launcher.
            // finishAffinity then finishes this activity and the activities below it in the task
            // that share its affinity.
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startActivity(startMain);
            finishAffinity();
        }
    }
}
