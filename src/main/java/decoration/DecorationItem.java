package decoration;

import app.comments.EmptyStateSupplier;
import app.decoration.EmptyStateIllustration;
import app.search2.ChildContext;
import app.style.StyleResolver;
import app.style.TextStyle;
import app.work.CursorColumns;

import kotlin.Lazy;

/**
 * What the master-detail screen's detail pane shows while no item is picked (BaseCardBinding's
 * item): the channel-detail empty picture, the empty-channel title and message, styled by the
 * context's style.
 */
public final class DecorationItem extends StyleResolver {
    public final Lazy title;
    public final Lazy subtitle;
    public final Lazy image;

    public DecorationItem(ChildContext context) {
        super(context, null, null);
        this.title = CursorColumns.lazy(new EmptyStateSupplier(20, context));
        this.subtitle = CursorColumns.lazy(new EmptyStateSupplier(19, context));
        this.image = CursorColumns.lazy(EmptyStateIllustration.emptyChannelDetail);
    }

    public final TextStyle getSubtitleStyle() {
        return getBodyStyle();
    }
}
