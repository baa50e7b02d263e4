package e2;

import androidx.fragment.app.Fragment;

/** The fragment base that the filter screens extend: androidx's Fragment. */
public class k extends Fragment {
}
