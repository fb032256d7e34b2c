/*
 * Robolectric shadows for the Google and Facebook interstitial classes, each keeping a loaded flag
 * and the registered listener per ad object. loadAd sets the flag, the load-state query returns
 * it, and show clears it and then calls the close callback synchronously. A listener that requests
 * the next ad on close therefore leaves the flag true again. setAdListener must run before show,
 * or show throws NullPointerException on the null listener.
 */
package musicplayer.mp3player.musicmedia.fest.ui.activities;

import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Test fakes for the two ad SDKs, which fill no ad here: a load fills at once, and showing the
 * loaded ad uses it up and closes it at once, so that the ad-gated paths run.
 */
public class FakeAds {

    @Implements(value = InterstitialAd.class, isInAndroidSdk = false)
    public static class Google {
        private AdListener listener;
        private boolean loaded;

        @Implementation
        protected void setAdListener(AdListener listener) {
            this.listener = listener;
        }

        @Implementation
        protected void loadAd(AdRequest request) {
            loaded = true;
        }

        @Implementation
        protected boolean isLoaded() {
            return loaded;
        }

        @Implementation
        protected void show() {
            loaded = false;
            listener.onAdClosed();
        }
    }

    @Implements(value = com.facebook.ads.InterstitialAd.class, isInAndroidSdk = false)
    public static class Facebook {
        /**
         * Robolectric injects the shadowed ad here so the Facebook callbacks, which take the ad as
         * argument, receive the real object.
         */
        @RealObject
        private com.facebook.ads.InterstitialAd ad;
        private InterstitialAdListener listener;
        private boolean loaded;

        @Implementation
        protected void setAdListener(InterstitialAdListener listener) {
            this.listener = listener;
        }

        @Implementation
        protected void loadAd() {
            loaded = true;
        }

        @Implementation
        protected boolean isAdLoaded() {
            return loaded;
        }

        @Implementation
        protected boolean show() {
            loaded = false;
            // Both callbacks fire inside show, displayed before dismissed, and show then reports
            // success.
            listener.onInterstitialDisplayed(ad);
            listener.onInterstitialDismissed(ad);
            return true;
        }
    }
}
