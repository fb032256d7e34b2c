package unnamed;

import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

/**
 * An activity that shows its own Toolbar as the action bar.
 */
public class ToolbarActivity extends AppCompatActivity {

    protected void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    protected FragmentManager getFragmentManagerCompat() {
        return getSupportFragmentManager();
    }
}
