/*
 * Shows no ad, unlike the StartApp SDK's showAd.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

/**
 * Plain stand-in for the StartApp ad service: there is no ad service here, so no ad is shown.
 */
public class StartAppAd {

    public static void showAd(Context context) {
    }
}
