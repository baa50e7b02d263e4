/*
 * Coroutine frame for RenderOwner.render. Its fields keep render's values across a suspension. On
 * resumption it stores the result, flags the resume and calls render again with itself as the
 * continuation.
 */
package app.article.media;

import app.search2.LorvaTo;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import markup.MarkupElement;
import app.forms.InsertForm;

public final class RenderContinuation extends ContinuationImpl {
    public LorvaTo context;
    public InsertForm pageFragment;
    public MarkupElement firstPart;
    public MarkupElement secondPart;
    public final RenderOwner owner;
    public Object value;
    public int state;

    public RenderContinuation(RenderOwner renderOwner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = renderOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // flag the resumption before re-entering the suspended call
        this.state |= Integer.MIN_VALUE;
        return this.owner.render(null, null, this);
    }
}
