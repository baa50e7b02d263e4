/*
 * Coroutine body that loads the stored analytics events through the owner's database and pretty
 * prints each event's JSON. When at least one event exists, it opens the basic table screen
 * showing them as raw text. DebugMenuScreen launches it in its host scope on the IO dispatcher,
 * passing the menu row and the view that row was bound to. create copies the owner, row and view
 * into each fresh instance, and invoke runs invokeSuspend once, which never suspends. The row's
 * warnings text becomes the screen title, and the view is used only to find the navigation
 * controller.
 */
package app.debug;

import kotlinx.coroutines.CoroutineScope;

import app.analytics.AnalyticsEventData;
import app.settings.TableItem;

import android.os.Bundle;
import android.view.View;

import kotlin.ResultKt;

import app.navhelper.NavigationHelper;
import androidx.navigation.Navigation;
import app.settings2.NavigationItemType;
import app.search2.RootContext;
import app.media4.TextUtilsKt;
import app.shared.util.MapConverter;

import com.renmetix.androidcore.android.NavDestinationVariables;
import com.renmetix.androidcore.content.settings.BasicTableParcelable;
import com.renmetix.tzorg.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class NavigateToUnsyncedEventsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View anchorView;

    public final TableItem item;

    public final DebugMenuScreen owner;

    public NavigateToUnsyncedEventsTask(DebugMenuScreen _this, TableItem _item, View _anchor, Continuation _continuation) {
        super(2, _continuation);

        this.owner = _this;
        this.item = _item;
        this.anchorView = _anchor;
    }

    @Override
    public final Continuation create(Object _value, Continuation _continuation) {
        return new NavigateToUnsyncedEventsTask(this.owner, this.item, this.anchorView, _continuation);
    }

    @Override
    public final Object invoke(Object _value, Object _arg_1) {
        return ((NavigateToUnsyncedEventsTask)create((CoroutineScope)_value, (Continuation)_arg_1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object _arg) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(_arg);

        ArrayList events = this.owner.context.getDatabase().analyticsEventDao().loadAnalyticsEvents();

        // The list is presized to the event count; collectionSizeOrDefault falls back to 10 only
        // when its argument is not a Collection.
        ArrayList variableList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(events, 10));

        Iterator it = events.iterator();

        while (it.hasNext()) {
            // Each event's jsonValue is cast to String and pretty printed, keeping the order in
            // which the DAO returned the events.
            variableList.add(TextUtilsKt.prettyPrint((String)((AnalyticsEventData)it.next()).jsonValue));
        }

        // With no stored events, the coroutine ends without navigating and without showing any
        // message.
        if (!variableList.isEmpty()) {
            RootContext context = this.owner.context;

            Intrinsics.checkNotNullParameter((Object)context, "context");

            Bundle bundle = new Bundle();

            bundle.putParcelable("navDestinationVariables", new NavDestinationVariables(context.getParcelable(), null));

            NavigationItemType tableFormat = NavigationItemType.VIEW_RAW_TEXT;
            // The title is the caption stored in the menu row's warnings field.
            String value = (String)this.item.warnings.get();
            // Example: two events give a map of fields to [pretty1, pretty2], which is serialised
            // into one JSON string for the table parcel.
            String json = MapConverter.toJson(MapsKt.mapOf(new Pair("fields", (List)variableList)));

            bundle.putParcelable("BASIC_TABLE_PARCELABLE", new BasicTableParcelable(tableFormat, value, json, false));

            NavigationHelper.navigate(
                    Navigation.findNavController(this.anchorView),
                    R.id.to_basicTableFragment,
                    bundle);
        }

        return Unit.INSTANCE;
    }
}
