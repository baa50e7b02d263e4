/*
 * Runs one of many unrelated single-argument callbacks, chosen by the integer kind fixed at
 * construction together with the captured object it works on. Each call of invoke casts both the
 * captured value and the argument to the types of the chosen branch, runs that branch, and returns
 * its result: Unit, a Float, a Boolean, or whatever the called helper returns. The two constructor
 * values are never changed, so a given instance always runs the same branch. A kind whose expected
 * types don't match what was passed fails with a ClassCastException at the first cast.
 */
package app.chat.ui2

import K.x0_2
import app.composables.DefaultKeyLambda
import actions.ViewActionModel
import actions.ViewActionTask
import app.media4.DiffCallbackConfig as AdapterSpec
import android.os.Bundle
import android.os.CancellationSignal
import android.view.View
import bookmarks.ArticleBookmarkModel
import cells.CellComparators
import cells.CellInflaters
import cells.CellItem
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.likes.PelveLinFragment
import com.renmetix.androidcore.content.masterdetail.MasterDetailFragment
import com.renmetix.androidcore.content.mediaviewer.MediaViewerFragment
import com.renmetix.androidcore.content.messenger.MessengerFragment
import com.renmetix.androidcore.grid.PagedGridView
import com.renmetix.androidcore.grid.StandardGridView
import com.renmetix.tzorg.R
import holders.ItemHolder
import items.ArticleItem
import app.conversation3.ConversationItem
import kotlin.jvm.internal.Lambda
import loaders.ItemLoadTask
import loaders.ItemLoader
import loaders.QueryLoadTask
import loaders.QueryLoader
import masterdetail.MasterDetailModel
import mediaviewer.MediaComparators
import mediaviewer.MediaInflaters
import sources.ArticleLikesSource
import steps.Step
import steps.StepFlow
import store.BookmarkStore
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger

/**
 * Branches of library lambdas that the recovered CaptureDispatcher carried beside the app's own,
 * moved here unchanged: Compose UI layout and drawing internals (0, 2, 5, 6, 8, 25, 26), a
 * scroll position (1), the text input session registry (7), focus and ripple callbacks (10, 13,
 * 18), kotlin-reflect descriptor checks (17, 24) and a text split (22); and the app's kinds whose
 * only builders are files that nothing reaches, or that nothing builds: a wizard's last-step check
 * (3), a layout-node counter (4), the likes refresh (9), the mention item loader (19), the mention query
 * loader (20, built only by MentionSearcher.settings, which nothing reads) and a cancellation on
 * failure (23). They reach library
 * internals under shrunk names (I0, K0, L0, Z0, Pb, Ob, Mb, R0, G, P) that the real libraries
 * keep private; no project file builds these kinds. This file does not compile and stays out of
 * the build (README).
 */
class CaptureDispatcherLibraryParts(
    val captured: Any?,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Kinds with no branch (11, 12, 14 to 16, 21 and any value outside 0 to 26) fall through to
     * else and return Unit without reading captured or input.
     */
    override fun invoke(input: Any?): Any? {
        val unit = Unit
        return when (kind) {
            0 -> {
                val matrix = (input as s0.F_2).a
                val coordinates = captured as androidx.compose.ui.layout.LayoutCoordinates
                // The matrix is handed to the helper only when coordinates.J() returns true;
                // otherwise the branch just returns Unit.
                if (coordinates.J()) {
                    I0.Z_2.g(coordinates).a0(coordinates, matrix)
                }
                unit
            }
            1 -> {
                val delta = (input as Number).toFloat()
                val position = captured as x0_2
                val total = position.a.e() + delta
                // Clamps delta so that a.e() + newOffset stays within 0 to b.e(). For example,
                // with a.e()=80 and b.e()=100, a delta of 30 gives total 110, so newOffset is 20;
                // a delta of -100 gives total -20, so newOffset is -80.
                val newOffset = when {
                    total > position.b.e() -> position.b.e() - position.a.e()
                    total < 0.0f -> -position.a.e()
                    else -> delta
                }
                position.a.h(position.a.e() + newOffset)
                // Returns the clamped amount boxed as a Float, not the delta that was asked for.
                java.lang.Float.valueOf(newOffset)
            }
            2 -> {
                val owner = input as K0.a_2
                // When owner.F() is false the branch does nothing and returns Unit.
                if (owner.F()) {
                    if (owner.j().b) owner.E()
                    val transitionState = captured as K0.G_2
                    for (entry in owner.j().i.entries) {
                        K0.G_2.a(
                            transitionState,
                            entry.key as I0.n_2,
                            (entry.value as Number).toInt(),
                            owner.q(),
                        )
                    }
                    // The walk follows .v from owner.q() and stops at the q() of
                    // transitionState.a; if the chain ends first, the !! throws a
                    // NullPointerException.
                    var inner = owner.q().v!!
                    while (inner != (transitionState.a as K0.a_2).q()) {
                        for (key in transitionState.b(inner).keys) {
                            val line = key as I0.n_2
                            K0.G_2.a(transitionState, line, transitionState.c(inner, line), inner)
                        }
                        inner = inner.v!!
                    }
                    unit
                } else unit
            }
            5 -> {
                input as androidx.compose.runtime.DisposableEffectScope
                G.r_2(captured as L0.o0_2, 4)
            }
            6 -> {
                val scope = input as u0.d_2
                val canvas = scope.C().k()
                val handler = (captured as L0.u0_2).l
                if (handler != null) {
                    handler.l(canvas, scope.C().k as v0.b_2)
                }
                unit
            }
            7 -> {
                val request = input as Z0.p_2
                val pendingCommand = request.b
                // Passes the pending b to request.a once and then clears it, so a second call on
                // the same request skips this step.
                if (pendingCommand != null) {
                    request.a(pendingCommand)
                    request.b = null
                }
                val owner = captured as L0.w0_2
                val references = owner.d
                var index = -1
                val count = references.k
                // An empty list skips the search and leaves index at -1, so nothing is removed.
                if (count > 0) {
                    val entries = references.i
                    for (position in 0 until count) {
                        // References whose referent is gone yield null, which never equals the
                        // request. Only the first match is taken.
                        val reference: Any? = (entries[position] as WeakReference<*>?)?.get()
                        if (reference == request) {
                            index = position
                            break
                        }
                    }
                }
                val remaining = owner.d
                if (index >= 0) remaining.o(index)
                // owner.b is invoked whenever remaining.l() returns true, even if nothing was
                // removed in this call.
                if (remaining.l()) owner.b.invoke()
                unit
            }
            8 -> {
                (captured as C.x0_2).l(input as s0.q_2, null)
                unit
            }
            10 -> {
                (captured as M.B_2).a(input as Z0.i_2)
                unit
            }
            13 -> {
                input as r0.c_2
                (captured as O.v_2).invoke()
                unit
            }
            17 -> {
                val callable = input as Pb.c_2
                var matches = false
                // Returns true only when callable.l() is 1 and the name from qc.d_2.g is a key of
                // Ob.d_2.j_2; the cast on the captured value only checks its type.
                if (callable.l() == 1) {
                    captured as Ob.n_2
                    val declaration = callable.s_4() as Pb.e_2
                    val fqName = qc.d_2.g(declaration)
                    if (Ob.d_2.j_2.containsKey(fqName)) {
                        matches = true
                    }
                }
                matches
            }
            18 -> {
                (input as Number).toFloat()
                P.o0_2.a(captured as P.o0_2).x(P.n0_2.a)
            }
            22 -> Pc.j.j1(captured as CharSequence, input as IntRange)
            24 -> {
                val module = input as Pb.x_2
                module.p().h((captured as Mb.i_2).u())
            }
            25 -> {
                R0.t_2.e(input as R0.j, (captured as R0.g_2).a)
                unit
            }
            26 -> {
                (input as MutableList<Any?>).add((captured as G.F_2).invoke() as Float?)
                // The captured result may be null because it is cast to Float?. The branch returns
                // true after any add that doesn't throw.
                true
            }
            3 -> {
                input as Boolean
                val flow = captured as StepFlow
                val allSteps = flow.steps()
                val current = flow.current
                (allSteps.getOrNull(flow.steps().indexOf(current) + 1) as Step?) == null
            }
            4 -> {
                input as String
                ((captured as n3.d_2).k as AtomicInteger).getAndIncrement()
            }
            9 -> {
                input as Boolean?
                val viewModel = (captured as PelveLinFragment).viewModel
                val flag = viewModel.flag
                // The current source's m() is called only when the flag value differs from the
                // last recorded appliedFlag. Setting the same value again does nothing.
                if (flag.d() != viewModel.appliedFlag) {
                    viewModel.appliedFlag = flag.d() as Boolean?
                    val source: H2.k? = viewModel.pager.currentSource.d() as ArticleLikesSource?
                    source?.m()
                }
                unit
            }
            20 -> {
                val query = input as String
                val loader = captured as QueryLoader
                // c(null) is called on the old job before a new one replaces it. Because the new
                // job is added to the coroutine context, the QueryLoadTask runs as its child on
                // Dispatchers.IO.
                loader.job.c(null)
                loader.job = kotlinx.coroutines.Job()
                val scope = loader.scope
                val dispatcher = kotlinx.coroutines.Dispatchers.IO
                app.network.g0_2.k(
                    scope.coroutineContext.plus(dispatcher).plus(loader.job),
                    QueryLoadTask(loader, query, null),
                    2,
                )
            }
            19 -> {
                val entry = input as pa.a_2
                val loader = captured as ItemLoader
                loader.job.c(null)
                loader.job = kotlinx.coroutines.Job()
                // Follows the same job-replacing order as the query branch, but builds the context
                // from loader.scope.n() and starts an ItemLoadTask for the entry.
                app.network.g0_2.k(
                    loader.scope.n().plus(kotlinx.coroutines.Dispatchers.IO).plus(loader.job),
                    ItemLoadTask(loader, entry, null),
                    2,
                )
            }
            23 -> {
                // A null throwable leaves the signal untouched; any non-null one cancels it.
                if ((input as Throwable?) != null) {
                    (captured as CancellationSignal).cancel()
                }
                unit
            }
            else -> unit
        }
    }
}
