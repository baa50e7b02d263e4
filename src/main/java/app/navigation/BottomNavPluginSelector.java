/*
 * Scans the activity's bottom navigation tabs for a plugin tab whose plugin has the same unique
 * identifier as the sought plugin. It writes that tab's position into the shared ref, then resumes
 * the suspended caller with Unit. Each plugin-type tab that has parameters gets a plugin built
 * from its "url" parameter when that parses as an HTTP URL, and from the whole parameter map
 * otherwise. When no tab matches, the ref keeps whatever value it held before.
 */
package app.navigation;

import android.view.View;
import app.media3.MediaHelpers;
import app.media4.ResultCallback;
import app.plugin.PluginHelper;
import app.json3.JsonMaps;
import app.ui.badge.Tab;
import tablayout.LayoutType;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renmetix.androidcore.engine.plugin.Plugin;
import com.renmetix.tzorg.R;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;

import java.util.List;
import java.util.Map;

/**
 * Finds the bottom navigation index of the tab that shows {@link #plugin}
 * and then resumes the waiting coroutine.
 */
public final class BottomNavPluginSelector implements ResultCallback {
    /**
     * Resumed once at the end of onResult, whether or not a tab matched.
     */
    public final Continuation repository;
    /** The plugin instance being sought. */
    public final Plugin plugin;
    /** State shared with the coroutine to store the found index. */
    public final Ref.ObjectRef state;
    /**
     * Supplies the activity context used to build plugins from tab parameters.
     */
    public final ActionRouter owner;

    public BottomNavPluginSelector(Continuation suspension, Plugin plugin, Ref.ObjectRef objectRef, ActionRouter actionRouter) {
        this.repository = suspension;
        this.plugin = plugin;
        this.state = objectRef;
        this.owner = actionRouter;
    }

    @Override
    public final void onResult(AppCompatActivity activity) {
        View navigationView = activity.findViewById(R.id.bottom_navigation);
        Intrinsics.checkNotNullExpressionValue(navigationView, "findViewById(...)");
        List<Tab> bottomNavTabs = MediaHelpers.getBottomNavTabs((BottomNavigationView) navigationView);
        // An empty tab list skips the scan and leaves the ref untouched.
        if (!bottomNavTabs.isEmpty()) {
            int index = 0;
            for (Tab tab : bottomNavTabs) {
                int nextIndex = index + 1;
                // The position counter turns negative only after it overflows, and the call then
                // throws instead of reporting a wrong index.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Tab tab2 = tab;
                Plugin tabPlugin = null;
                if (tab2.type == LayoutType.PLUGIN) {
                    Map<String, Object> map = tab2.params;
                    if (map != null) {
                        // url may be null here, and the plugin is then built from the parameter
                        // map instead.
                        String url = (String) JsonMaps.valueAtPath("url", map, true).castTo(String.class, false);
                        ActionRouter actionRouter = this.owner;
                        if (url != null) {
                            okhttp3.HttpUrl parsedUrl = okhttp3.HttpUrl.parse(url);
                            if (parsedUrl != null) {
                                tabPlugin = PluginHelper.createPluginForUrl(parsedUrl, actionRouter.app.getActivityContext(), null);
                            } else {
                                tabPlugin = PluginHelper.createPluginFromData(map, actionRouter.app.getActivityContext(), null);
                            }
                        } else {
                            tabPlugin = PluginHelper.createPluginFromData(map, actionRouter.app.getActivityContext(), null);
                        }
                    }
                    if (tabPlugin != null) {
                        String targetId = this.plugin.uniqueIdentifier;
                        // The match compares uniqueIdentifier only. The loop does not stop at a
                        // match, so when several tabs match, the last matching index is the one
                        // kept.
                        if (Intrinsics.areEqual(tabPlugin.uniqueIdentifier, targetId)) {
                            this.state.element = Integer.valueOf(index);
                        }
                    }
                }
                index = nextIndex;
            }
        }
        Unit unit = Unit.INSTANCE;
        // Resumes with Unit, not with the index; the found position reaches the caller through
        // state.
        this.repository.resumeWith(unit);
    }
}
