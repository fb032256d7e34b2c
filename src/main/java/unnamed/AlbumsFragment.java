package unnamed;

import android.support.v4.app.Fragment;

/**
 * The albums page of the home screen.
 */
public class AlbumsFragment extends Fragment {
}
