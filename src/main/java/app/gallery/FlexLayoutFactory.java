package app.gallery;

import runtime.LambdaBase;

import kotlin.jvm.functions.Function0;

import android.content.Context;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;

/**
 * Each invoke builds a new manager for the captured context. Kind 0 gives a flexbox manager; no
 * caller builds another kind.
 */
public final class FlexLayoutFactory extends LambdaBase implements Function0
{
    public final int kind;
    public final Context $context;
    
    public FlexLayoutFactory(final Context context, final int kind) {
        super(0);
        this.kind = kind;
        this.$context = context;
    }
    
    public final Object invoke() {
        switch (kind) {
            case 0: {
                final FlexboxLayoutManager $this$apply = new FlexboxLayoutManager((Context)this.$context);
                $this$apply.setFlexDirection(FlexDirection.ROW);
                return $this$apply;
            }
            default:
                // No caller builds another kind: the spec-based manager of the shrunk class stands
                // in FlexLayoutFactoryLibraryParts.
                throw new IllegalStateException("No layout manager of kind " + kind);
        }
    }
}
