package unnamed;

import android.support.v4.app.Fragment;

/**
 * The songs page of the home screen.
 */
public class SongsFragment extends Fragment {
}
