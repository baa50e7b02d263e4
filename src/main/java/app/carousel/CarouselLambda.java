/*
 * Three shared function objects for the carousel, each picking its body by the variant fixed at
 * construction. exceedsLimit tests whether a WindowSize is wider than tall. viewTypeOf returns an
 * item's layout id. bindCell fills a DiffCallbackConfig with LorvaToBinder, a default key built
 * from viewTypeOf, and the two ItemDiffCallback comparators.
 */
package app.carousel;

import functions.ActionCallback;
import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaBase;
import app.composables.DefaultKeyLambda;
import app.media4.DiffCallbackConfig;
import app.media4.WindowSize;
import lorvato.LorvaTo;
import kotlin.Unit;

public final class CarouselLambda extends LambdaBase implements ActionCallback {
    /**
     * Each instance has arity 1, matching the single argument invoke takes.
     */
    public static final CarouselLambda exceedsLimit = new CarouselLambda(1, 0);
    public static final CarouselLambda viewTypeOf = new CarouselLambda(1, 1);
    public static final CarouselLambda bindCell = new CarouselLambda(1, 2);
    // Selects which of the lambda bodies below runs.
    public final int variant;

    public CarouselLambda(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override // functions.ActionCallback
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                WindowSize windowSize = (WindowSize) obj;
                Intrinsics.checkNotNullParameter(windowSize, "it");
                // True only when width exceeds height, so a square size gives false.
                return Boolean.valueOf(windowSize.width > windowSize.height);
            case 1:
                LorvaTo lorvaTo = (LorvaTo) obj;
                // A null item fails here instead of producing an id.
                Intrinsics.checkNotNull(lorvaTo);
                return Integer.valueOf(lorvaTo.getLayoutId());
            // Every variant other than 0 and 1 runs this body, including 2 for bindCell.
            default:
                DiffCallbackConfig diffCallbackConfig = (DiffCallbackConfig) obj;
                Intrinsics.checkNotNullParameter(diffCallbackConfig, "$this$bindingRecyclerAdapter");
                diffCallbackConfig.keyFunction = LorvaToBinder.binder;
                diffCallbackConfig.defaultKey = new DefaultKeyLambda(CarouselLambda.viewTypeOf, 2);
                // Items are matched by article id, and then counted as unchanged only when their
                // articles are equal.
                diffCallbackConfig.areItemsTheSame = ItemDiffCallback.byIdComparator;
                diffCallbackConfig.areContentsTheSame = ItemDiffCallback.byContentComparator;
                return Unit.INSTANCE;
        }
    }
}
