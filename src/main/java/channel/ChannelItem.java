/*
 * Base for a cell that shows one channel. It keeps the ChannelContext and returns it as the item's
 * context. The footer is the channel's localized title, and the badge is built lazily. Against
 * another item, isSameItem asks the channels' isEqual and isContentSame compares channel ids; any
 * item that is not a ChannelItem never matches.
 */
package channel;

import app.ui.badge.Badge;
import app.search2.ChannelContext;
import app.search2.ChildContext;
import kotlin.LazyKt;
import app.gallery.ContentItem;
import java.util.Map;
import app.conversation2.SwitchLambda;
import kotlin.Lazy;

public abstract class ChannelItem extends ContentItem {

    public final ChannelContext context6;
    public final Lazy entityLazy;

    public ChannelItem(final ChannelContext context6, final Map map) {
        super(context6, map, 4);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context6, "context");
        this.context6 = context6;
        // SwitchLambda with code 3 produces the badge, once, on the first getEntity call.
        entityLazy = LazyKt.lazy(new SwitchLambda(this, 3));
    }

    public final Badge getEntity() {
        return (Badge)entityLazy.getValue();
    }

    @Override
    public final ChildContext getContext() {
        return this.context6;
    }

    @Override
    public String getFooter() {
        return context6.channel.localizedTitle(context6.getSettingsManager());
    }

    @Override
    public final boolean isContentSame(final ContentItem contentItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentItem, "other");
        final boolean b = contentItem instanceof ChannelItem;
        boolean b2 = false;
        if (!b) {
            return false;
        }
        // Contents match only by channel id: ids 12 and 12 give true, ids 12 and 13 give false.
        if (context6.channel.getId() == ((ChannelItem)contentItem).context6.channel.getId()) {
            b2 = true;
        }
        return b2;
    }

    @Override
    public final boolean isSameItem(final ContentItem contentItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentItem, "other");
        if (!(contentItem instanceof ChannelItem)) {
            return false;
        }
        // Identity uses the channel's own isEqual rather than the id comparison in isContentSame.
        return context6.channel.isEqual(((ChannelItem)contentItem).context6.channel);
    }
}
