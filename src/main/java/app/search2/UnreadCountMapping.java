package app.search2;

import kotlin.jvm.functions.Function1;

/** An unread SUM(count) as a number: no unread rows give a null sum, which counts 0. */
public final class UnreadCountMapping implements Function1<Object, Integer> {
    public static final UnreadCountMapping INSTANCE = new UnreadCountMapping();

    @Override
    public Integer invoke(Object sum) {
        return sum == null ? 0 : ((Number) sum).intValue();
    }
}
