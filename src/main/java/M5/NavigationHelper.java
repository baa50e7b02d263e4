package M5;

import android.os.Bundle;

import androidx.navigation.NavController;

/** {@link r_2}'s navigate under the name that some of the code uses. */
public final class NavigationHelper extends r_2 {
    private NavigationHelper() {
    }

    public static void navigate(NavController navController, int resId, Bundle args, int mask) {
        w(navController, resId, args, mask);
    }
}
