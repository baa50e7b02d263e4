/*
 * Runs when a bottom-navigation item is reselected. Unless the NavController is restoring, it
 * looks in the fragment manager's d list for an entry whose route equals toString; if none
 * matches, it selects navDestination in the bottom bar. Then, if the LiveDataSource holds a
 * NavController with no saved state, that controller navigates to its start destination.
 */
package app.media4;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import app.navigation.NavBackStackEntry;
import app.navigation.NavController;
import app.navigation.NavDestination;
import app.navigation.ReselectListener;
import app.network.LiveDataSource;
import app.network.ObservableValue;

import kotlin.jvm.internal.Intrinsics;

public final class NavReselectListener implements ReselectListener {
    public final NavController navController;
    public final FragmentManager fragment;
    public final String toString;
    public final BottomNavigationView $this$setupWithNavController;
    public final NavDestination navDestination;
    public final LiveDataSource $navController;

    public NavReselectListener(NavController navController, FragmentManager fragment, String str, BottomNavigationView bottomNavigationView, NavDestination navDestination, LiveDataSource liveDataSource) {
        this.navController = navController;
        this.fragment = fragment;
        this.toString = str;
        this.$this$setupWithNavController = bottomNavigationView;
        this.navDestination = navDestination;
        this.$navController = liveDataSource;
    }

    @Override
    public void onReselect() {
        NavController navControllerHolder;
        NavController navController = this.navController;
        FragmentManager item = this.fragment;
        BottomNavigationView $this$setupWithNavController = this.$this$setupWithNavController;
        Intrinsics.checkNotNullParameter($this$setupWithNavController, "$this_setupWithNavController");
        NavDestination navDestination = this.navDestination;
        ObservableValue $navController = this.$navController;
        // While restoring, the route search and the selection are skipped, but the
        // start-destination step below still runs.
        if (!navController.isRestoring) {
            String str = this.toString;
            // toString must be non-null here, or checkNotNull throws. A null d list counts as
            // empty, so the item gets selected.
            Intrinsics.checkNotNull(str);
            ArrayList arrayList = item.d;
            int size = arrayList != null ? arrayList.size() : 0;
            int i = 0;
            while (true) {
                if (i >= size) {
                    $this$setupWithNavController.setSelectedItemId(navDestination.id);
                    break;
                }
                String str2 = ((NavBackStackEntry) item.d.get(i)).route;
                if (Intrinsics.areEqual(str2, str)) {
                    break;
                }
                i++;
            }
        }
        // This runs whether or not the search matched. An empty holder, or a controller that has
        // saved state, leaves navigation untouched.
        if ((navControllerHolder = (NavController) $navController.getValue()) != null) {
            if (navControllerHolder.getSavedState() == null) {
                navControllerHolder.navigate(navControllerHolder.getStartDestination().id, null, null);
            }
        }
    }
}
