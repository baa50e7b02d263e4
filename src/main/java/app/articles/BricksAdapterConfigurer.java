/*
 * Fills in a DiffCallbackConfig for the bricks adapter. It sets the item binder, the layout
 * chooser and the two diff checks that BricksDiffCallbacks provides.
 */
package app.articles;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.media4.DiffCallbackConfig;

public final class BricksAdapterConfigurer extends Lambda implements Function1 {
    /**
     * A single shared instance. The argument 1 is the lambda's arity.
     */
    public static final BricksAdapterConfigurer INSTANCE = new BricksAdapterConfigurer(1);

    public BricksAdapterConfigurer(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        DiffCallbackConfig bindingRecyclerAdapter = (DiffCallbackConfig) obj;
        Intrinsics.checkNotNullParameter(bindingRecyclerAdapter, "$this$bindingRecyclerAdapter");
        bindingRecyclerAdapter.keyFunction = BricksItemBinder.INSTANCE;
        // The layout chooser picks a layout from the item's position.
        bindingRecyclerAdapter.defaultKey = BricksDiffCallbacks.layoutChooser;
        bindingRecyclerAdapter.areItemsTheSame = BricksDiffCallbacks.itemsSameChecker;
        bindingRecyclerAdapter.areContentsTheSame = BricksDiffCallbacks.contentsSameChecker;
        // Returns Unit, because the configuration is done by changing fields on the receiver.
        return Unit.INSTANCE;
    }
}
