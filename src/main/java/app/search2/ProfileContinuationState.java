/*
 * Resuming stores the incoming result, sets the sign bit of label so replaceMediaPlaceholders
 * treats the call as a resume rather than a fresh call, and re-enters that method on the owning
 * cell with this state.
 */
package app.search2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref.ObjectRef;
import markup.MarkupElement;
import text.HtmlBuilder;

import java.util.Iterator;

/**
 * Holds the locals of LorvaTo.replaceMediaPlaceholders between suspensions so it can continue
 * where it stopped.
 */
public final class ProfileContinuationState extends ContinuationImpl {
    public LorvaTo cell;
    public MarkupElement element;
    public ObjectRef ref;
    public Iterator iterator;
    public HtmlBuilder html;
    public Object result;
    public int label;
    /**
     * The cell whose replaceMediaPlaceholders is resumed; it is fixed at construction.
     */
    public final LorvaTo owner;

    public ProfileContinuationState(LorvaTo lorvaTo, ContinuationImpl continuation) {
        super(continuation);
        this.owner = lorvaTo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.replaceMediaPlaceholders(this);
    }
}
