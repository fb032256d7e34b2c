package com.facebook.ads;

/**
 * Plain stand-in for the Facebook ad service's interstitial listener.
 */
public interface l {
    /** Loaded. */
    void a(a ad);

    /** Failed to load. */
    void a(a ad, c error);

    /** Clicked. */
    void b(a ad);

    /** Impression logged. */
    void c(a ad);

    /** Displayed. */
    void d(a ad);

    /** Dismissed. */
    void e(a ad);
}
