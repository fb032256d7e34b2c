package com.facebook.ads;

/**
 * Plain stand-in for the Facebook ad service's ad, as the listener's callbacks receive it.
 */
public interface a {
}
