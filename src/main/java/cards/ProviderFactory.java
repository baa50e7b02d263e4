/*
 * Three no-argument factories that CarouselItem wraps in lazies. Kind 0 returns the binding
 * adapter configured by ItemAdapterSetup, kind 1 a new ArticleSpacingDecoration and kind 2 a new
 * EmptyMarker.
 */
package cards;

import binding.ArgumentBinder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProviderFactory extends Lambda<Object> implements Function0<Object> {
    public static final ProviderFactory carouselProvider;
    public static final ProviderFactory decorationProvider;
    public static final ProviderFactory insertProvider;

    public final int kind;

    static {
        carouselProvider = new ProviderFactory(0, 0);
        insertProvider = new ProviderFactory(0, 1);
        decorationProvider = new ProviderFactory(0, 2);
    }

    public ProviderFactory(final int arity, final int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke()
    {
        // Each invoke creates a new object; only the lazy wrapping in CarouselItem limits this to
        // one per item.
        switch (this.kind) {
        case 2: {
            return new EmptyMarker();
        }
        case 1: {
            return new ArticleSpacingDecoration();
        }
        default: {
            return ArgumentBinder.bindingRecyclerAdapter(ItemAdapterSetup.adapterConfigurer);
        }
        }
    }
}
