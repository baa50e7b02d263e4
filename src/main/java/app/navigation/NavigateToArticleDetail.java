/*
 * Navigates from a view to an article screen for a given article cell, choosing between the
 * magazine view and the regular detail fragment. The cell's parcelable is packed into
 * NavDestinationVariables under "navDestinationVariables". The article's sort value and the cell's
 * parent context then pick the destination. invoke builds a fresh copy with create and runs its
 * body at once, and the body returns without suspending.
 */
package app.navigation;

import androidx.navigation.Navigation;
import app.navhelper.NavigationHelper;
import android.os.Bundle;
import android.view.View;
import kotlinx.coroutines.CoroutineScope;
import app.search2.LorvaTo;
import app.search2.ChannelContext;
import app.search2.ChildContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.renmetix.androidcore.android.NavDestinationVariables;
import com.renmetix.androidcore.engine.database.entity.Channel;
import com.renmetix.tzorg.R;

/**
 * Opens the article detail screen, or the magazine view when the article
 * belongs to the channel of the current context.
 */
public final class NavigateToArticleDetail extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LorvaTo context;
    public final View view;

    public NavigateToArticleDetail(LorvaTo lorvaTo, View view, Continuation continuation) {
        super(2, continuation);
        this.context = lorvaTo;
        this.view = view;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NavigateToArticleDetail(this.context, this.view, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        LorvaTo subject = this.context;
        Intrinsics.checkNotNullParameter(subject, "context");
        Bundle bundle = new Bundle();
        // Only the context's parcelable is passed; the second constructor argument is null here.
        bundle.putParcelable("navDestinationVariables", new NavDestinationVariables(subject.getParcelable(), null));
        Integer sort = subject.articleDetail.getArticle().getSort();
        View view = this.view;
        if (sort != null) {
            Integer sort2 = subject.articleDetail.getArticle().getSort();
            // The magazine view needs all of these: a non-null sort other than -1, a
            // ChannelContext parent with a channel, and an article channelId equal to that
            // channel's id. Example: sort 5, parent channel id 12 and article channelId 12 open
            // the magazine view. Sort -1, a missing sort, another parent type or a different
            // channel each open the regular detail fragment.
            if (sort2 == null || sort2.intValue() != -1) {
                ChildContext childContext = subject.parent;
                if (childContext instanceof ChannelContext) {
                    ChannelContext channelContext = childContext instanceof ChannelContext ? (ChannelContext) childContext : null;
                    Channel channel = channelContext != null ? channelContext.channel : null;
                    if (channel != null && subject.articleDetail.getArticle().getChannelId() == channel.getId()) {
                        NavigationHelper.navigate(Navigation.findNavController(view), R.id.to_articleDetailMagazine, bundle);
                    } else {
                        NavigationHelper.navigate(Navigation.findNavController(view), R.id.to_articleDetailFragment, bundle);
                    }
                } else {
                    NavigationHelper.navigate(Navigation.findNavController(view), R.id.to_articleDetailFragment, bundle);
                }
            } else {
                NavigationHelper.navigate(Navigation.findNavController(view), R.id.to_articleDetailFragment, bundle);
            }
        } else {
            NavigationHelper.navigate(Navigation.findNavController(view), R.id.to_articleDetailFragment, bundle);
        }
        // Returns Unit directly, so a caller gets the finished result rather than
        // COROUTINE_SUSPENDED.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is cast to CoroutineScope, but the body never reads the scope.
        return ((NavigateToArticleDetail) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
