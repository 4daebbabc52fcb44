package co.pellevo.pacore.View;

import android.support.v4.app.Fragment;

/** Base of the library's screens. */
public class FragmentPattern extends Fragment {
}
