package app.main;

import app.media4.ResultCallback;
import app.navhelper.NavStackUtils;
import com.renmetix.tzorg.R;

public final class NavigateUpOnBoot implements ResultCallback {
    public final boolean isTablet;

    public NavigateUpOnBoot(boolean isTablet) {
        this.isTablet = isTablet;
    }

    @Override
    public final void onResult(androidx.appcompat.app.AppCompatActivity activity) {
        androidx.navigation.NavController navController = androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment);
        androidx.navigation.NavDestination currentDestination;
        // Loops while a current destination exists and popBackStack returns true. The flag is true with more
        // than one back-stack entry, or on tablets.
        do {
            currentDestination = navController.getCurrentDestination();
        } while (currentDestination != null && navController.popBackStack(currentDestination.getId(), NavStackUtils.backStackCount(navController) > 1 || this.isTablet));
    }
}
