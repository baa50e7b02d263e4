package app.gallery;

import runtime.LambdaBase;

import kotlin.jvm.functions.Function0;

import android.content.Context;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;

import layout.LayoutSpec;
import layout.SpecLayoutManager;

import urls.UrlParser;

/**
 * Each invoke builds a new manager for the captured context. Kind 0 gives a flexbox manager, and
 * any other kind gives a spec-based one.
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
            default: {
                final LayoutSpec spec = UrlParser.forContext((Context)this.$context);
                return new SpecLayoutManager(spec);
            }
        }
    }
}
