package unnamed;

import android.content.Context;

/**
 * Plain stand-in for the full-screen ad service's ad: no network and no ad screen. A load fills at
 * once; show() uses the loaded ad up and reports it closed.
 */
public class FullScreenAd {
    private FullScreenAdListener listener = new FullScreenAdListener();
    private boolean loaded;

    public FullScreenAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(FullScreenAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdLoadRequest request) {
        loaded = true;
        listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            listener.onAdClosed();
        }
    }
}
