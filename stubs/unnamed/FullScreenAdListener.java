package unnamed;

/**
 * Plain stand-in for the full-screen ad service's listener: each callback does nothing unless
 * overridden.
 */
public class FullScreenAdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
