package com.facebook.ads;

import android.content.Context;

/**
 * Plain stand-in for the Facebook ad service's interstitial: no network and no ad screen. A load
 * fills at once; showing uses the loaded ad up and reports it displayed, seen and dismissed.
 */
public class i implements a {
    private l listener;
    private boolean loaded;

    public i(Context context, String placementId) {
    }

    /** Loads an ad. */
    public void a() {
        loaded = true;
        if (listener != null) {
            listener.a(this);
        }
    }

    /** Whether an ad is loaded. */
    public boolean b() {
        return loaded;
    }

    /** Shows the loaded ad. */
    public void c() {
        if (loaded) {
            loaded = false;
            listener.d(this);
            listener.c(this);
            listener.e(this);
        }
    }

    public void a(l listener) {
        this.listener = listener;
    }
}
