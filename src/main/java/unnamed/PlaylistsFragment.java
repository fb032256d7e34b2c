package unnamed;

import android.support.v4.app.Fragment;

/**
 * The playlists page of the home screen.
 */
public class PlaylistsFragment extends Fragment {
}
