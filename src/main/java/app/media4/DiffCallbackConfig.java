package app.media4;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * What a binding list adapter is built from: the binder of a row (binding, item, previous item),
 * the key that picks a row's layout (item, position), and the two diff checks, which must be set
 * before DiffItemCallback runs; defaultKey starts as ZeroIntLambda. The fields stand under more
 * names at their callers (binder, key/inflater, itemComparator, contentComparator): those hand on
 * to the fields.
 */
public final class DiffCallbackConfig<T> {
    public Function2<? super T, ? super T, Boolean> areContentsTheSame;
    public Function2<? super T, ? super T, Boolean> areItemsTheSame;
    public Function3 keyFunction;
    public Function2 defaultKey = ZeroIntLambda.INSTANCE;

    public Function3 getBinder() {
        return keyFunction;
    }

    public void setBinder(Function3 binder) {
        keyFunction = binder;
    }

    public Function2 getKey() {
        return defaultKey;
    }

    public Function2 getInflater() {
        return defaultKey;
    }

    public void setInflater(Function2 inflater) {
        defaultKey = inflater;
    }

    public Function2<? super T, ? super T, Boolean> getItemComparator() {
        return areItemsTheSame;
    }

    public void setItemComparator(Function2<? super T, ? super T, Boolean> itemComparator) {
        areItemsTheSame = itemComparator;
    }

    public Function2<? super T, ? super T, Boolean> getContentComparator() {
        return areContentsTheSame;
    }

    public void setContentComparator(Function2<? super T, ? super T, Boolean> contentComparator) {
        areContentsTheSame = contentComparator;
    }
}
