package musicplayer.mp3player.musicmedia.fest.ui.activities;

import android.app.Activity;

/**
 * The equalizer screen, opened from the home screen.
 */
public class AppFest_EqualizerActivity extends Activity {
}
