/*
 * Navigates to the article detail screen when an article source is given, and otherwise to the
 * magazine screen. It marks the chosen source as initialized and passes that source's parcelable
 * in a NavDestinationVariables bundle entry. It runs as a coroutine body with no suspension point,
 * so it finishes in one call to invokeSuspend.
 */
package app.navigation;

import android.os.Bundle;

import app.search2.LorvaTo;
import app.search2.ChannelContext;
import app.shared.util.MapConverter;
import com.renmetix.androidcore.android.NavDestinationVariables;
import com.renmetix.tzorg.R;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavController;

import java.util.List;
import java.util.Map;

public final class NavigateToArticleOrMagazine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LorvaTo articleSource;
    public final ChannelContext magazineSource;
    public final NavController navController;
    public final Map variables;

    public NavigateToArticleOrMagazine(LorvaTo lorvaTo, NavController navControllerHolder, ChannelContext channelContext, Map map, Continuation continuation) {
        super(2, continuation);
        this.articleSource = lorvaTo;
        this.navController = navControllerHolder;
        this.magazineSource = channelContext;
        this.variables = map;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NavigateToArticleOrMagazine(this.articleSource, this.navController, this.magazineSource, this.variables, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if the incoming value is a failed Result.
        ResultKt.throwOnFailure(obj);
        LorvaTo lorvaTo = this.articleSource;
        if (lorvaTo != null) {
            lorvaTo.initialized = true;
            Bundle bundle = new Bundle();
            bundle.putParcelable("navDestinationVariables", new NavDestinationVariables(this.articleSource.getParcelable(), null));
            this.navController.navigate(R.id.to_articleDetailFragment, bundle);
        } else {
            // With no article source the magazine source must be non-null, or setting initialized
            // throws NullPointerException.
            ChannelContext channelContext = this.magazineSource;
            channelContext.initialized = true;
            Bundle bundle = new Bundle();

            String convert = null;
            Map<String, String> map = this.variables;
            // A null map sends null as the second NavDestinationVariables argument; a non-null
            // map, even an empty one, is first turned into a string by MapConverter.
            if (map != null) {
                convert = MapConverter.convert(map);
            }

            bundle.putParcelable("navDestinationVariables", new NavDestinationVariables(channelContext.getParcelable(), convert));
            this.navController.navigate(R.id.to_magazineFragment, bundle);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance and runs it at once with Unit as the incoming result.
        return ((NavigateToArticleOrMagazine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
