/*
 * Holds the state of the suspend function ReadMoreWidget.loadAndRender between suspensions: the
 * owning widget, the saved locals, the last result and the step label. When the awaited value
 * arrives, invokeSuspend stores it, flags the label and calls loadAndRender again with itself, so
 * that function picks up where it stopped.
 */
package app.feed.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RenderSuspendContinuation extends ContinuationImpl {
    public ReadMoreWidget savedWidget;
    public Object savedValue;
    public ObjectRef savedRef;
    public Object result;
    /**
     * Step counter read by loadAndRender; invokeSuspend sets its sign bit before each re-entry.
     */
    public int label;
    public final ReadMoreWidget owner;

    public RenderSuspendContinuation(ReadMoreWidget readMoreWidget, Continuation continuation) {
        super(continuation);
        this.owner = readMoreWidget;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // The null arguments are placeholders; on re-entry the values come back from the saved
        // fields of this continuation.
        return ReadMoreWidget.loadAndRender(this.owner, null, null, this);
    }
}
