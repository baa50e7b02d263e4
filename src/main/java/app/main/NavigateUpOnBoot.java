package app.main;

import app.media4.ResultCallback;
import app.routing.NavigationHelper;
import com.renmetix.tzorg.R;

public final class NavigateUpOnBoot implements ResultCallback {
    public final boolean isTablet;

    public NavigateUpOnBoot(boolean isTablet) {
        this.isTablet = isTablet;
    }

    @Override
    public final void onResult(androidx.appcompat.app.AppCompatActivity activity) {
        B2.s_2 navController = com.bumptech.glide.e_2.o(activity, R.id.nav_host_fragment);
        B2.A_2 currentDestination;
        // Loops while a current destination exists and p returns true. The flag is true with more
        // than one back-stack entry, or on tablets.
        do {
            currentDestination = navController.f();
        } while (currentDestination != null && navController.p(currentDestination.p, NavigationHelper.backStackSize(navController) > 1 || this.isTablet));
    }
}
