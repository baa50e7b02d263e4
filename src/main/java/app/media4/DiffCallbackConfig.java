package app.media4;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * areContentsTheSame and areItemsTheSame must be set before DiffItemCallback runs; defaultKey
 * starts as ZeroIntLambda.
 */
public final class DiffCallbackConfig<T> {
    public Function2<? super T, ? super T, Boolean> areContentsTheSame;
    public Function2<? super T, ? super T, Boolean> areItemsTheSame;
    public Lambda keyFunction;
    public Lambda defaultKey = ZeroIntLambda.INSTANCE;

}
