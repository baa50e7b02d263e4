package app.gallery;

import runtime.LambdaBase;

import kotlin.jvm.functions.Function0;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Each invoke returns a new layout manager. The kind picks the type, and kinds outside 0–2 get the
 * linear manager.
 */
public final class LayoutManagerFactory extends LambdaBase implements Function0
{
    public static final LayoutManagerFactory STAGGERED;
    public final int kind;
    
    /**
     * The kind is always 0, whatever arity is passed.
     */
    public LayoutManagerFactory(final int arity) {
        super(arity);
        this.kind = 0;
    }
    
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return new StaggeredGridLayoutManager();
            }
            case 1: {
                return new GridLayoutManager(1, 0);
            }
            case 2: {
                return new GridLayoutManager(1, 1);
            }
            default: {
                final LinearLayoutManager $this$apply = new LinearLayoutManager(1, true);
                $this$apply.m1(true);
                return $this$apply;
            }
        }
    }
    
    static {
        STAGGERED = new LayoutManagerFactory(0);
    }
    
    /**
     * The context is not kept. Only the kind affects invoke.
     */
    public LayoutManagerFactory(final Context context, final int kind) {
        super(0);
        this.kind = kind;
    }
}
