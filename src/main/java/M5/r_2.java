package M5;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

/**
 * The navigation library's navigate under its shrunk name. The mask marks the options and the
 * navigator extras (4 and 8) as left at their defaults; the code gives neither.
 */
public class r_2 {
    public static void w(NavController navController, int resId, Bundle args, int mask) {
        navController.navigate(resId, args, (NavOptions) null);
    }
}
