/*
 * Each kind casts target to a different type, so the kind given to the constructor must match the
 * target's class, or run fails with a ClassCastException. Kind 2 chains to kind 1 by posting a new
 * TaskRunner whose target is the kind-2 runner, and kind 1 then reaches the ArticleDataHost
 * through that runner's target. The second constructor fixes kind 3 for a t_2. The kinds cover
 * closing and draining a data host, collecting a future's result, settling a bottom sheet,
 * draining a task queue, and several view and LiveData updates.
 */
package net.rentarex;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.component.ComponentHolder;
import app.concurrent.AppExecutor;
import app.lambda2.ExceptionHandlerTask;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.renmetix.tzorg.R;
import com.reddit.indicatorfastscroll.FastScrollerView;

import app.work.q_2;
import app.work.s_2;

import f3.t_2;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;
import java.util.logging.Logger;

import o.q0_2;

import s.D_2;

import androidx.lifecycle.LiveData;

// Runs one of several small tasks, selected by kind, on its target.
public final class TaskRunner implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    // Target is an ExceptionHandlerTask whose host is an ArticleDataHost. The
                    // state is set to 3 before close is dispatched.
                    ArticleDataHost articleDataHost = (ArticleDataHost) ((ExceptionHandlerTask) this.target).host;
                    Logger logger = ArticleDataHost.LOGGER;
                    articleDataHost.state = 3;
                    articleDataHost.dispatch("close");
                    return;
                }
            case 1:
                {
                    // Target is another TaskRunner, as created by kind 2, whose own target is the
                    // ArticleDataHost. draining is set before the drain event goes out.
                    ArticleDataHost articleDataHost = (ArticleDataHost) ((TaskRunner) this.target).target;
                    articleDataHost.draining = true;
                    articleDataHost.dispatch("drain");
                    return;
                }
            case 2:
                // Defers kind 1 to the executor instead of running it on the calling thread.
                AppExecutor.postToExecutor(new TaskRunner(this, 1));
                return;
            case 3:
                {
                    t_2 taskAction = (t_2) this.target;
                    try {
                        // get blocks until the future completes. A null result leaves taskAction.n
                        // unchanged; a non-null one is stored in n.
                        q_2 result = (q_2) taskAction.x.get();
                        if (result == null) {
                            s_2 logger = s_2.a();
                            int id = t_2.z;
                            String label = taskAction.k.c;
                            logger.getClass();
                        } else {
                            s_2 logger = s_2.a();
                            int id = t_2.z;
                            String label = taskAction.k.c;
                            result.toString();
                            logger.getClass();
                            taskAction.n = result;
                        }
                    } catch (CancellationException e) {
                        s_2 logger = s_2.a();
                        int id = t_2.z;
                        logger.getClass();
                    } catch (InterruptedException | ExecutionException e) {
                        s_2 logger = s_2.a();
                        int id = t_2.z;
                        logger.getClass();
                    } finally {
                        // b runs whatever the outcome, including after a cancellation, an
                        // interruption or an execution failure.
                        taskAction.b();
                    }
                    return;
                }
            case 4:
                {
                    C5.f_2 sheetController = (C5.f_2) this.target;
                    // c is cleared first. When the drag helper exists and f() returns true, a is
                    // called with b. Failing that, when the behavior's L equals 2, D is called
                    // with b. Otherwise nothing further happens.
                    sheetController.c = false;
                    BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) sheetController.e;
                    R1.c_2 dragHelper = bottomSheetBehavior.M;
                    if (dragHelper != null && dragHelper.f()) {
                        sheetController.a(sheetController.b);
                    } else if (bottomSheetBehavior.L == 2) {
                        bottomSheetBehavior.D(sheetController.b);
                    }
                    return;
                }
            // Sets the holder's thread-local flag only for the thread that runs this task.
            case 5:
                ((ThreadLocal) ((ComponentHolder) this.target).flag).set(Boolean.TRUE);
                return;
            case 6:
                // Keeps taking tasks until the queue has none; on failure this runnable is resubmitted before rethrowing.
                while (true) {
                    nd.d_2 queue = (nd.d_2) this.target;
                    nd.a_2 task;
                    synchronized (queue) {
                        // The queue is locked only while a task is taken, so the task itself runs
                        // without holding that lock.
                        task = queue.c();
                    }
                    if (task == null) {
                        return;
                    }
                    nd.c_2 taskInfo = task.c;
                    Intrinsics.checkNotNull(taskInfo);
                    nd.d_2 runner = (nd.d_2) this.target;
                    boolean loggable = nd.d_2.i.isLoggable(Level.FINE);
                    long nanoTime;
                    // The start time is read only when FINE logging is on; -1 marks it as unused.
                    if (loggable) {
                        kc.g_2 owner = taskInfo.a.a;
                        nanoTime = System.nanoTime();
                        sd.l_2.f(task, taskInfo, "starting");
                    } else {
                        nanoTime = -1L;
                    }
                    try {
                        nd.d_2.a(runner, task);
                    } catch (Throwable e) {
                        // Resubmitting this runnable to the pool lets the remaining queued tasks
                        // keep draining on another thread while the exception propagates out of
                        // this one.
                        try {
                            ((ThreadPoolExecutor) runner.a.j_2).execute(this);
                            throw e;
                        } finally {
                            // The failed run is logged with its elapsed time before the exception
                            // leaves the loop.
                            if (loggable) {
                                kc.g_2 owner = taskInfo.a.a;
                                sd.l_2.f(task, taskInfo, "failed a run in ".concat(sd.l_2.s(System.nanoTime() - nanoTime)));
                            }
                        }
                    }
                    if (loggable) {
                        kc.g_2 owner = taskInfo.a.a;
                        sd.l_2.f(task, taskInfo, "finished run in ".concat(sd.l_2.s(System.nanoTime() - nanoTime)));
                    }
                }
            case 7:
                {
                    q0_2 clearableView = (q0_2) this.target;
                    // t is cleared, then drawableStateChanged is called so the view recomputes its
                    // drawable state.
                    clearableView.t = null;
                    clearableView.drawableStateChanged();
                    return;
                }
            case 8:
                {
                    // Nothing happens when the toolbar has no menu view or the menu view has no
                    // presenter; otherwise o is called on the presenter.
                    ActionMenuView actionMenuView = ((Toolbar) this.target).i;
                    if (actionMenuView != null) {
                        androidx.appcompat.widget.b_2 presenter = actionMenuView.B;
                        if (presenter != null) {
                            presenter.o();
                        }
                    }
                    return;
                }
            case 9:
                {
                    D_2 d2 = (D_2) this.target;
                    Context context = d2.k();
                    // When k returns null nothing changes; otherwise x0 receives 1 and the
                    // touch-sensor prompt string.
                    if (context != null) {
                        d2.x0.i(1);
                        d2.x0.h(context.getString(R.string.fingerprint_dialog_touch_sensor));
                    }
                    return;
                }
            case 10:
                {
                    FastScrollerView fastScrollerView = (FastScrollerView) this.target;
                    RecyclerView recyclerView = fastScrollerView.getRecyclerView();
                    // A missing RecyclerView throws a NullPointerException instead of being
                    // skipped.
                    if (recyclerView == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (recyclerView.isAttachedToWindow() && recyclerView.getAdapter() != null) {
                        fastScrollerView.updateItemIndicators();
                    }
                    // The posted flag is cleared even when the indicators were not updated because
                    // the view was detached or had no adapter.
                    fastScrollerView.setUpdatePosted(false);
                    return;
                }
            default:
                {
                    Object value;
                    // The pending value f is swapped for the marker k while lock a is held, and
                    // setValue is called only after the lock is released.
                    synchronized (((LiveData) this.target).a) {
                        LiveData observableValue = (LiveData) this.target;
                        value = observableValue.f;
                        observableValue.f = LiveData.k;
                    }
                    ((LiveData) this.target).setValue(value);
                    return;
                }
        }
    }

    /**
     * Always kind 3; the label is not stored.
     */
    public TaskRunner(t_2 taskAction, String label) {
        this.kind = 3;
        this.target = taskAction;
    }
}
