/*
 * Opens the home screen and finishes at once, so back from home never lands here; tests start the
 * app through this launcher entry.
 */
package musicplayer.mp3player.musicmedia.fest.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The app's start (the launcher activity): opens the home screen and finishes.
 */
public class AppFest_SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, AppFest_HomeActivity.class));
        finish();
    }
}
