/*
 * Coroutine frame for RenderOwner.resolveUrlAsync. Resuming stores the result in `value`, flags
 * the resume in `state` and calls resolveUrlAsync again with this frame.
 */
package app.article.media;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public final RenderOwner owner;
    public Object value;
    public int state;

    public ResumeContinuation(RenderOwner renderOwner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = renderOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // flag the resumption before re-entering the suspended call
        this.state |= Integer.MIN_VALUE;
        return this.owner.resolveUrlAsync(null, this);
    }
}
