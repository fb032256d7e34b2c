package musicplayer.mp3player.musicmedia.fest.ui.activities;

import android.app.Activity;

/**
 * The search screen, opened from the home screen.
 */
public class AppFest_SearchActivity extends Activity {
}
