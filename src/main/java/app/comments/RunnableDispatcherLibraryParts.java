/*
 * Runs one of a fixed set of small jobs, chosen by mode, on the two objects held in target and
 * argument. Each case casts them to the types that mode expects, so a mismatched pair fails at run
 * time with a ClassCastException. Several modes complete a holder or future with a computed value
 * or with the exception thrown (1, 2, 10). Two run a command and then schedule the transaction's
 * next one (3, 12). Others hand a value provider over once, notify listeners under a lock, or pass
 * a cancellation from one future to another. The three fields are final, so an instance repeats
 * the same job each time it is run.
 */
package app.comments;

/*
 * Library copies split out of RunnableDispatcher (Firebase messaging and datatransport, WorkManager,
 * components/futures internals): the modes that no project file builds, moved here verbatim.
 * It stays out of the build (left-out.txt); README names it.
 */

import android.app.job.JobParameters;
import android.database.SQLException;
import android.graphics.Typeface;
import android.os.StrictMode;
import android.text.Layout;
import android.text.Spannable;
import android.util.LongSparseArray;
import android.widget.TextView;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.connectivity.BaseNetworkMonitor;
import app.lambda2.ExceptionHandlerTask;
import app.message.compose.MessageRow;
import app.shared.ActionHolder;
import app.transaction.Transaction;
import app.ui.binding.ArticleBindingBase;
import app.work.RetryResult;

import callbacks.LayoutCallback;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.renmetix.androidcore.grid.PagedGridView;

import components.DeferredProvider;
import components.ProviderSet;

import concurrent.ResolvableFuture;

import constraints.StateListener;

import crashreports.UploadWorker;

import utils.DrawableUtils;

import fonts.FontCallback;

import futures.BaseFuture;
import futures.CancelledState;
import futures.MutableFuture;

import inject.ProviderHandler;
import inject.ValueProvider;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Intrinsics;

import lifecycle.RunnableQueue;

import listenable.PendingResult;

import paging.CellData;

import runnables.ViewRunnable;

import scheduling.TokenScheduler;

import sparse.SparseArrayHolder;
import sparse.SparseArrayLoader;

import suppliers.ResultSupplier;

import tasks.DataCollectionHolder;

import threading.PriorityThreadFactory;
import threading.TaskFuture;

import tokenstore.RefreshListener;

import transport.TransportRuntimeHolder;
import transport.TransportTarget;

import transportcore.PriorityLevel;

import workconstraints.ConstraintDefaults;

import workimpl.ExecutionListener;
import workimpl.ExecutionTracker;
import workimpl.TaskHolder;
import workimpl.WorkToken;

import workmodel.WorkKey;

import workutils.ForegroundRunnable;

/**
 * No case handles mode 4, so it goes to the default branch, as does any mode that is not listed,
 * and finishes a job-scheduler job.
 */
public final class RunnableDispatcherLibraryParts implements Runnable {
    public final int mode;
    public final Object target;
    public final Object argument;

    /**
     * The mode sits between the two objects in the argument list: obj becomes target and obj2
     * becomes argument.
     */
    public RunnableDispatcherLibraryParts(Object obj, int mode, Object obj2) {
        this.mode = mode;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 1:
                DataCollectionHolder dataCollectionHolder = (DataCollectionHolder) this.argument;
                RefreshListener refreshListener = FirebaseMessaging.k;
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                // getClass() is called only for its side effect: it throws a NullPointerException
                // when target is null, before the work starts.
                firebaseMessaging.getClass();
                try {
                    dataCollectionHolder.setResult(firebaseMessaging.a());
                    return;
                } catch (Exception e) {
                    // Any exception from a() is stored in the holder instead of being thrown, so
                    // whoever waits on the holder sees the failure.
                    dataCollectionHolder.setException(e);
                    return;
                }
            case 2:
                DataCollectionHolder dataCollectionHolder2 = (DataCollectionHolder) this.argument;
                ResultSupplier resultSupplier = (ResultSupplier) this.target;
                try {
                    dataCollectionHolder2.setResult(resultSupplier.compute());
                    return;
                } catch (Exception e) {
                    dataCollectionHolder2.setException(e);
                    return;
                }
            case 3:
                Runnable runnable = (Runnable) this.target;
                // Each checkNotNullParameter call throws at once when its value is null, and the
                // message names the value.
                Intrinsics.checkNotNullParameter(runnable, "$command");
                Transaction commandTransaction = (Transaction) this.argument;
                Intrinsics.checkNotNullParameter(commandTransaction, "this$0");
                try {
                    runnable.run();
                    return;
                } finally {
                    commandTransaction.scheduleNext();
                }
            case 5:
                DeferredProvider deferredProvider = (DeferredProvider) this.target;
                ValueProvider valueProvider = (ValueProvider) this.argument;
                // provide() may be called only once: the delegate must still be the EMPTY_PROVIDER
                // placeholder.
                if (deferredProvider.delegate != DeferredProvider.EMPTY_PROVIDER) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                ProviderHandler providerHandler;
                // The handler is taken and cleared in the same locked block that installs the
                // delegate, so it is read once. It is then called outside the lock.
                synchronized (deferredProvider) {
                    providerHandler = deferredProvider.handler;
                    deferredProvider.handler = null;
                    deferredProvider.delegate = valueProvider;
                }
                providerHandler.handle(valueProvider);
                return;
            case 6:
                ProviderSet providerSet = (ProviderSet) this.target;
                ValueProvider valueProvider2 = (ValueProvider) this.argument;
                synchronized (providerSet) {
                    // A null values list means the set is not resolved yet, so the provider is
                    // queued in pending. Otherwise its value is fetched and added at once.
                    if (providerSet.values == null) {
                        providerSet.pending.add(valueProvider2);
                    } else {
                        providerSet.values.add(valueProvider2.get());
                    }
                }
                return;
            case 7:
                ExecutionTracker executionTracker = (ExecutionTracker) this.target;
                WorkKey workKey = (WorkKey) this.argument;
                // The listeners are walked while holding the tracker's lock. Each one is told that
                // the key ran, with false as the flag.
                synchronized (executionTracker.lock) {
                    Iterator it = executionTracker.listeners.iterator();
                    while (it.hasNext()) {
                        ((ExecutionListener) it.next()).onExecuted(workKey, false);
                    }
                }
                return;
            case 8:
                TaskHolder taskHolder = (TaskHolder) this.target;
                BaseFuture baseFuture = (MutableFuture) this.argument;
                // The cancellation passes on only when the work future is already cancelled, and
                // the other future is then cancelled with interruption. In any other state nothing
                // happens.
                if (taskHolder.workFuture.value instanceof CancelledState) {
                    baseFuture.cancel(true);
                    return;
                }
                return;
            case 9:
                PriorityThreadFactory threadFactory = (PriorityThreadFactory) this.target;
                // The factory's priority, and its StrictMode policy when one is set, apply to the
                // current thread before the wrapped runnable runs. A null policy leaves the
                // thread's existing policy unchanged.
                android.os.Process.setThreadPriority(threadFactory.priority);
                StrictMode.ThreadPolicy threadPolicy = threadFactory.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) this.argument).run();
                return;
            case 10:
                Callable callable = (Callable) this.target;
                ExceptionHandlerTask exceptionHandlerTask = (ExceptionHandlerTask) this.argument;
                try {
                    Object call = callable.call();
                    TaskFuture taskFuture = (TaskFuture) exceptionHandlerTask.future;
                    taskFuture.getClass();
                    // A null result is replaced by NULL_VALUE, because null in the future's value
                    // slot means "not completed yet".
                    if (call == null) {
                        call = ResolvableFuture.NULL_VALUE;
                    }
                    // The compare-and-set succeeds only while the value is still null, so only the
                    // first completion takes effect. If the future is already done, this result is
                    // dropped.
                    if (ResolvableFuture.ATOMIC_HELPER.compareAndSetValue(taskFuture, null, call)) {
                        ResolvableFuture.complete(taskFuture);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    exceptionHandlerTask.setException(e);
                    return;
                }
            case 11:
                TokenScheduler tokenScheduler = (TokenScheduler) this.target;
                Intrinsics.checkNotNullParameter(tokenScheduler, "this$0");
                WorkToken workToken = (WorkToken) this.argument;
                Intrinsics.checkNotNullParameter(workToken, "$token");
                ((ActionHolder) tokenScheduler.launcher).stopWork(workToken, 3);
                return;
            case 12:
                Runnable runnable3 = (Runnable) this.argument;
                Transaction transaction = (Transaction) this.target;
                transaction.getClass();
                try {
                    runnable3.run();
                    return;
                } finally {
                    transaction.scheduleNext();
                }
            case 13:
                List list = (List) this.target;
                Intrinsics.checkNotNullParameter(list, "$listenersList");
                BaseNetworkMonitor baseNetworkMonitor = (BaseNetworkMonitor) this.argument;
                Intrinsics.checkNotNullParameter(baseNetworkMonitor, "this$0");
                // Each listener receives the monitor's state as it is when this runs, not as it
                // was when the runnable was posted.
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    ((StateListener) it2.next()).onStateChanged(baseNetworkMonitor.currentState);
                }
                return;
            case 14:
                TextView textView = (TextView) this.target;
                Intrinsics.checkNotNullParameter(textView, "$view");
                LayoutCallback layoutCallback = (LayoutCallback) this.argument;
                Intrinsics.checkNotNullParameter(layoutCallback, "$cb");
                Layout layout = textView.getLayout();
                // getLayout() returns null before the view has been laid out; in that case nothing
                // is recorded.
                if (layout != null) {
                    CharSequence layoutText = layout.getText();
                    MessageRow messageRow = (MessageRow) layoutCallback.target;
                    // The row's truncatedState becomes true when the laid-out text differs from
                    // the row's body text, and false when the two are equal.
                    boolean textChanged = !Intrinsics.areEqual(layoutText, messageRow.bodyText);
                    DrawableUtils.setValue(messageRow.truncatedState, textChanged);
                    return;
                }
                return;
            case 15:
                SparseArrayLoader.deliver((SparseArrayHolder) this.target, (LongSparseArray) this.argument);
                return;
            case 16:
                ForegroundRunnable foregroundRunnable = (ForegroundRunnable) this.target;
                MutableFuture mutableFuture = (MutableFuture) this.argument;
                // This works like mode 8, but when the work is not cancelled the future is chained
                // to the worker's foreground-info request.
                if (foregroundRunnable.future.value instanceof CancelledState) {
                    mutableFuture.cancel(true);
                    return;
                } else {
                    mutableFuture.setFuture(foregroundRunnable.worker.requestForegroundInfo());
                    return;
                }
            case 17:
                UploadWorker uploadWorker = (UploadWorker) this.target;
                uploadWorker.getClass();
                try {
                    // The upload runs at the HIGHEST priority on the transport's context. Only an
                    // SQLException is caught and ignored.
                    TransportTarget transportTarget = ((TransportTarget) uploadWorker.transport.transportContext).withPriority(PriorityLevel.HIGHEST);
                    TransportRuntimeHolder.getInstance().uploader.upload(transportTarget, 1);
                } catch (SQLException ignored) {
                }
                ((CountDownLatch) this.argument).countDown();
                return;
            case 18:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
                PendingResult pendingResult = (PendingResult) this.argument;
                Intrinsics.checkNotNullParameter(constraintTrackingWorker, "this$0");
                // Reading the flag o and setting the future p happen together under the worker's
                // lock n. When o is set, p gets a RetryResult; otherwise p follows pendingResult.
                synchronized (constraintTrackingWorker.n) {
                    if (constraintTrackingWorker.o) {
                        MutableFuture future = constraintTrackingWorker.p;
                        Intrinsics.checkNotNullExpressionValue(future, "future");
                        int defaultValue = ConstraintDefaults.DEFAULT_VALUE;
                        future.set(new RetryResult());
                    } else {
                        constraintTrackingWorker.p.setFuture(pendingResult);
                    }
                }
                return;
            case 19:
                RunnableQueue runnableQueue = (RunnableQueue) this.target;
                Intrinsics.checkNotNullParameter(runnableQueue, "this$0");
                Runnable runnable4 = (Runnable) this.argument;
                Intrinsics.checkNotNullParameter(runnable4, "$runnable");
                // offer returns false when the queue cannot take the runnable, and that ends in
                // the exception below. On success the queue is drained at once.
                if (runnableQueue.queue.offer(runnable4)) {
                    runnableQueue.drain();
                    return;
                }
                throw new IllegalStateException("cannot enqueue any more runnables");
            case 20:
                ((FontCallback) this.target).onFontLoaded((Typeface) this.argument);
                return;
            default:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.argument;
                int jobInfoIndex = JobInfoSchedulerService.i;
                // Passing false to jobFinished tells the platform the job is done and should not
                // be rescheduled.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
        }
    }
}
