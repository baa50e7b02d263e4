/*
 * Opens the plugin fragment from a view, passing the plugin as JSON along with optional URL
 * parameters. The body creates a ComponentContext for the app and serializes the plugin to JSON
 * under "plugin" through the shared JsonCodec. When params exist it adds them under
 * "pluginUrlParams". MapConverter then converts the map, which goes into the bundle's
 * NavDestinationVariables together with the context's parcelable. Navigation happens only when a
 * view is set, and the body does not suspend.
 */
package app.navigation;

import androidx.navigation.Navigation;
import app.navhelper.NavigationHelper;
import android.os.Bundle;
import android.view.View;
import kotlinx.coroutines.CoroutineScope;
import app.json3.JsonCodec;
import app.search2.ComponentContext;
import app.shared.util.MapConverter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.renmetix.androidcore.android.NavDestinationVariables;
import com.renmetix.androidcore.engine.plugin.Plugin;
import com.renmetix.tzorg.R;

import java.util.Map;

/**
 * Coroutine body that opens the plugin fragment for {@link #plugin}.
 */
public final class NavigateToPluginFragment extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Supplies the app from which the ComponentContext is built.
     */
    public final ActionRouter owner;
    /** The view to navigate from; nothing happens when it is null. */
    public final View view;
    /** The dynamic plugin descriptor to serialize. */
    public final Plugin plugin;
    /** URL parameters passed on to the plugin, may be null. */
    public final Map params;

    public NavigateToPluginFragment(View view, Plugin plugin, Map map, Continuation continuation, ActionRouter actionRouter) {
        super(2, continuation);
        this.view = view;
        this.plugin = plugin;
        this.params = map;
        this.owner = actionRouter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NavigateToPluginFragment(this.view, this.plugin, this.params, continuation, this.owner);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        ComponentContext componentContext = new ComponentContext(this.owner.app);
        // initialized is set before getParcelable is called below, so the variables are read from an
        // enabled context.
        componentContext.initialized = true;
        Plugin plugin = this.plugin;
        Map map = this.params;
        Map map2 = null;
        // Example: params of {"id": "7"} give a two-entry map with plugin and pluginUrlParams,
        // while null params give only the plugin entry.
        if (map != null) {
            Pair[] pairs = new Pair[2];
            pairs[0] = new Pair("plugin", JsonCodec.getInstance().adapter(Plugin.class, Util.NO_ANNOTATIONS, null).toJson(plugin));
            pairs[1] = new Pair("pluginUrlParams", map);
            map2 = MapsKt.mapOf(pairs);
        } else {
            Moshi moshi = JsonCodec.getInstance().moshi;
            map2 = MapsKt.mapOf(new Pair("plugin", moshi.adapter(Plugin.class, Util.NO_ANNOTATIONS, null).toJson(plugin)));
        }
        Bundle bundle = new Bundle();
        // The bundle is built before the view is checked, so serialization runs, and can fail,
        // even when no navigation follows.
        bundle.putParcelable("navDestinationVariables", new NavDestinationVariables(componentContext.getParcelable(), MapConverter.convert(map2)));
        View view = this.view;
        if (view != null) {
            NavigationHelper.navigate(Navigation.findNavController(view), R.id.to_pluginFragment, bundle);
            return Unit.INSTANCE;
        }
        // Returns null instead of Unit when there is no view to navigate from.
        return null;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast to CoroutineScope only checks the type; the scope is not used afterwards.
        return ((NavigateToPluginFragment) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
