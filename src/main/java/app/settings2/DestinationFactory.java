/*
 * Supplies settings view models to the AndroidX ViewModelProvider. create finds a child context
 * for the destination, decodes the destination's JSON params, and passes them with the stored name
 * and flag to the model that variant selects. The constructor only stores its arguments after
 * rejecting a null NavDestinationVariables.
 */
package app.settings2;

import app.search2.ChildContext;
import app.search2.RootContext;

import app.json3.JsonCodec;
import app.json3.JsonMaps;

import com.renmetix.androidcore.android.NavDestinationVariables;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.util.RoomStatementFactory;

/**
 * Builds the view model for a settings destination. variant 0 gives an EditProfileViewModel and
 * any other value a UserProfileViewModel; both get the same context, params, name and flag.
 */
public final class DestinationFactory implements ViewModelProvider.Factory {
    /**
     * Decides which model class create builds; the Class argument passed to create is never
     * consulted.
     */
    public final int variant;
    public final String name;
    public final boolean flag;
    public final NavDestinationVariables navDestinationVariables;
    public final RootContext rootContext;

    /**
     * The variant comes last in the argument list even though it is stored first.
     */
    public DestinationFactory(String str, boolean z, NavDestinationVariables navDestinationVariables, RootContext rootContext, int i) {
        this.variant = i;
        Intrinsics.checkNotNullParameter(navDestinationVariables, "navDestinationVariables");
        this.name = str;
        this.flag = z;
        this.navDestinationVariables = navDestinationVariables;
        this.rootContext = rootContext;
    }

    @Override
    public final ViewModel create(Class cls) {
        switch (this.variant) {
            case 0:
                NavDestinationVariables navDestinationVariables = this.navDestinationVariables;
                // Looks up the child context from the destination's context and the root context;
                // without a match, create throws IllegalStateException instead of building a
                // model.
                ChildContext childContext = RoomStatementFactory.findContext(navDestinationVariables.getContext(), this.rootContext);
                if (childContext == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                // A params string is parsed into a Map with the shared codec, and a null string
                // gives the model a null map.
                String params = navDestinationVariables.getParams();
                return new EditProfileViewModel(childContext, params != null ? (Map) JsonCodec.getInstance().adapter(JsonMaps.MAP_TYPE).parse(params) : null, this.name, this.flag);
            // Takes the same steps as case 0; only the constructed class differs.
            default:
                NavDestinationVariables navDestinationVariables2 = this.navDestinationVariables;
                ChildContext childContext2 = RoomStatementFactory.findContext(navDestinationVariables2.getContext(), this.rootContext);
                if (childContext2 == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                String params2 = navDestinationVariables2.getParams();
                return new UserProfileViewModel(childContext2, params2 != null ? (Map) JsonCodec.getInstance().adapter(JsonMaps.MAP_TYPE).parse(params2) : null, this.name, this.flag);
        }
    }
}
