package musicplayer.mp3player.musicmedia.fest.ui.activities;

import android.app.Activity;

/**
 * The settings screen, opened from the home screen.
 */
public class AppFest_SettingsActivity extends Activity {
}
