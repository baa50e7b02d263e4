package taxonomy;

import tb.c_2;

public final class TaxonomyContinuation extends c_2 {
    public String name;
    public final LayoutType owner;
    public Object result;
    public int label;
    public LayoutType delegate;

    public TaxonomyContinuation(LayoutType owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        // The sign bit in label marks that load is being re-entered with the stored result, as in
        // the Kotlin coroutine state-machine pattern.
        label = label | Integer.MIN_VALUE;
        return owner.load(this);
    }
}
