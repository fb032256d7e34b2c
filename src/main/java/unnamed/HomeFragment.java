package unnamed;

import android.support.v4.app.Fragment;

/**
 * The home page of the home screen.
 */
public class HomeFragment extends Fragment {
}
