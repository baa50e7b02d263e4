package app.navbar

import android.view.View
import android.widget.PopupMenu
import app.search2.ChannelContext
import app.search2.ChildContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * The blocks that the top bar's buttons (MenuActionHandler kinds 0, 1 and 9) launch, each running
 * its suspend function of this package, and the one that NavItemFactory runs to decide on the
 * source filter. The last argument is the continuation of the compiled call, always null: every
 * launch starts a block of its own.
 */

/** Kind 0: the channel's source menu ([SourcePopupMenuLoader]). */
class SourcePopupMenuLoader(
    private val channel: ChannelContext,
    private val menu: PopupMenu,
    private val context: ChildContext,
    private val navigateTo: View,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = channel.SourcePopupMenuLoader(menu, context, navigateTo)
}

/** Kind 1: the context's tab ([ViewTransitionLauncher]). */
class ViewTransitionLauncher(
    private val context: ChildContext,
    private val view: View,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = context.ViewTransitionLauncher(view)
}

/** Kind 9: the context's tab ([ViewRenderLauncher]). */
class ViewRenderLauncher(
    private val context: ChildContext,
    private val view: View,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = context.ViewRenderLauncher(view)
}

/**
 * The number of sources of the channel (NavItemFactory offers the source filter only for more
 * than one), the sources that the filter's menu ([SourcePopupMenuLoader]) lists.
 */
class SourceCountLoader(
    private val context: ChannelContext,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int =
        context.database().channelSourceDao().getChannelSourceSummaries(context.channel.id, context.channel.category).size
}
