/*
 * Selects the bottom navigation item at a given position in the activity, then resumes the
 * suspended caller with Unit. The item is found by resource name: Bits.concat combines the
 * position with the "content_navigation_" prefix, and the result is resolved as an id in the app's
 * package. The app context comes from the router's root component.
 */
package app.navigation;

import android.view.View;
import app.main.AppComponent;
import app.media3.MediaHelpers;
import app.media4.ResultCallback;
import app.ui.badge.Tab;
import app.widget.Bits;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renmetix.tzorg.R;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Selects the bottom navigation item at {@link #index}, if it exists,
 * and then resumes the waiting coroutine.
 */
public final class BottomNavSelector implements ResultCallback {
    public final int index;
    public final ActionRouter repository;
    /**
     * Resumed at the end of onResult whether or not an item was selected.
     */
    public final Continuation owner;
    public BottomNavSelector(int index, ActionRouter repository, Continuation owner) {
        this.index = index;
        this.repository = repository;
        this.owner = owner;
    }

    @Override
    public final void onResult(AppCompatActivity activity) {
        View navigationView = activity.findViewById(R.id.bottom_navigation);
        Intrinsics.checkNotNullExpressionValue(navigationView, "findViewById(...)");
        BottomNavigationView bottomNavigationView = (BottomNavigationView) navigationView;
        List<Tab> bottomNavTabs = MediaHelpers.getBottomNavTabs(bottomNavigationView);
        if (!bottomNavTabs.isEmpty()) {
            int size = bottomNavTabs.size();
            int i = this.index;
            // Only the upper bound is checked. Example: with 3 tabs, index 2 selects the third
            // item and index 3 skips selection.
            if (i < size) {
                ActionRouter actionRouter = this.repository;
                AppComponent appComponent = (AppComponent) actionRouter.app.root.component;
                // If no id resource has the built name, getIdentifier yields 0, and that value is
                // what gets passed to setSelectedItemId.
                bottomNavigationView.setSelectedItemId(appComponent.context.getResources().getIdentifier(Bits.concat(i, "content_navigation_"), "id", ((AppComponent) actionRouter.app.root.component).context.getPackageName()));
            }
        }
        Unit unit = Unit.INSTANCE;
        this.owner.resumeWith(unit);
    }
}
