/*
 * Builds a new RecyclerView layout manager each time it is invoked. The kind chosen at
 * construction picks the manager's type and orientation, and the context is passed through to it.
 * Every manager it builds has a single span or column.
 */
package app.gallery;

import runtime.LambdaBase;

import kotlin.jvm.functions.Function0;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class LayoutManagerFactory extends LambdaBase implements Function0
{
    public static final LayoutManagerFactory STAGGERED;
    public final int kind;
    public final Context context;
    
    /**
     * This constructor always sets kind 0 and a null context. That is enough, because kind 0 is
     * the only branch that does not read the context.
     */
    public LayoutManagerFactory(final int arity) {
        super(arity);
        this.kind = 0;
        this.context = null;
    }
    
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // One span, vertical: a single column whose items keep their own heights.
                return new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
            }
            case 1: {
                return new GridLayoutManager(this.context, 1, GridLayoutManager.HORIZONTAL, false);
            }
            case 2: {
                return new GridLayoutManager(this.context, 1, GridLayoutManager.VERTICAL, false);
            }
            default: {
                // Kinds 3 and above: a vertical list with reversed layout, stacked from the end.
                final LinearLayoutManager $this$apply = new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, true);
                $this$apply.setStackFromEnd(true);
                return $this$apply;
            }
        }
    }
    
    static {
        // The shared instance of kind 0. It needs no context.
        STAGGERED = new LayoutManagerFactory(0);
    }
    
    /**
     * The kind picks the manager that invoke builds for the context.
     */
    public LayoutManagerFactory(final Context context, final int kind) {
        super(0);
        this.kind = kind;
        this.context = context;
    }
}
