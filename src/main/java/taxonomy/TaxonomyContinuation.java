/*
 * Kotlin coroutine state for LayoutType.load: name and delegate keep values across suspension, and
 * invokeSuspend stores the resumed result, sets the top bit of label, then re-enters load with
 * this object.
 */
package taxonomy;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TaxonomyContinuation extends ContinuationImpl {
    public String name;
    public final LayoutType owner;
    public Object result;
    public int label;
    public LayoutType delegate;

    public TaxonomyContinuation(LayoutType owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label = label | Integer.MIN_VALUE;
        return owner.load(this);
    }
}
