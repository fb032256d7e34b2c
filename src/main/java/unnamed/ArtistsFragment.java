package unnamed;

import android.support.v4.app.Fragment;

/**
 * The artists page of the home screen.
 */
public class ArtistsFragment extends Fragment {
}
