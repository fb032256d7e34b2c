package musicplayer.mp3player.musicmedia.fest.ui.activities;

import android.app.Activity;

/**
 * The timer screen, opened from the home screen.
 */
public class AppFest_TimerActivity extends Activity {
}
