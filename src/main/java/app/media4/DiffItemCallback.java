/*
 * Answers the list differ's two questions by calling the comparators stored in a shared
 * DiffCallbackConfig. It reads them on each call, so a comparator set after construction still
 * takes effect. Both values of variant take the same path.
 */
package app.media4;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DiffItemCallback<T> extends LayoutType<T> {
    public final int variant;
    public final DiffCallbackConfig $config;

    public DiffItemCallback(DiffCallbackConfig<T> config, int i) {
        super();
        variant = i;
        $config = config;
    }

    /**
     * An unset comparator throws Kotlin's UninitializedPropertyAccessException naming the
     * property. The throw null after it is never reached and only closes the branch for the
     * compiler.
     */
    @Override public boolean areContentsTheSame(T oldItem, T newItem) {
        switch (variant) {
            case 0:
                Function2<T, T, Boolean> function2 = $config.areContentsTheSame;
                if (function2 != null) {
                    return function2.invoke(oldItem, newItem).booleanValue();
                }
                Intrinsics.throwUninitializedPropertyAccessException("areContentsTheSame");
                throw null;
            default:
                Function2<T, T, Boolean> function22 = $config.areContentsTheSame;
                if (function22 != null) {
                    return function22.invoke(oldItem, newItem).booleanValue();
                }
                Intrinsics.throwUninitializedPropertyAccessException("areContentsTheSame");
                throw null;
        }
    }

    /**
     * Same rule as areContentsTheSame: areItemsTheSame must be set in the config before the first
     * diff, or this call throws.
     */
    @Override public boolean areItemsTheSame(T oldItem, T newItem) {
        switch (variant) {
            case 0:
                Function2<T, T, Boolean> function2 = $config.areItemsTheSame;
                if (function2 != null) {
                    return function2.invoke(oldItem, newItem).booleanValue();
                }
                Intrinsics.throwUninitializedPropertyAccessException("areItemsTheSame");
                throw null;
            default:
                Function2<T, T, Boolean> function22 = $config.areItemsTheSame;
                if (function22 != null) {
                    return function22.invoke(oldItem, newItem).booleanValue();
                }
                Intrinsics.throwUninitializedPropertyAccessException("areItemsTheSame");
                throw null;
        }
    }
}
