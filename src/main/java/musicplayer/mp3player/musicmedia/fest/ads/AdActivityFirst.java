package musicplayer.mp3player.musicmedia.fest.ads;

import android.app.Activity;

/**
 * The exit-ad screen, opened by the back key on the home screen when AdConfig.showExitAd is "YES".
 */
public class AdActivityFirst extends Activity {
}
