package app.search2;

import kotlin.jvm.functions.Function1;

/**
 * An unread SUM(count) as the channel badge's text, as the other contexts' badges map their
 * counts (TextTransformer.BADGE_COUNT): no unread rows (a null sum) show no badge.
 */
public final class UnreadCountMapping implements Function1<Object, String> {
    public static final UnreadCountMapping INSTANCE = new UnreadCountMapping();

    @Override
    public String invoke(Object sum) {
        return (String) TextTransformer.BADGE_COUNT.apply(sum);
    }
}
