package decoration;

import app.comments.EmptyStateSupplier;
import app.decoration.EmptyStateIllustration;
import app.search2.ChildContext;
import app.style.StyleResolver;
import app.style.TextStyle;
import app.work.CursorColumns;

import java.util.Map;

import kotlin.Lazy;

/**
 * What the notification centre shows while it holds no notification (its empty view,
 * ListItemBinding): the empty-notifications picture with the notification empty title and message,
 * styled by the screen's style.
 */
public final class DecorationNavBar extends StyleResolver {
    public final Lazy title;
    public final Lazy subtitle;
    public final Lazy image;

    public DecorationNavBar(ChildContext context, Map style) {
        super(context, style, null);
        this.title = CursorColumns.lazy(new EmptyStateSupplier(24, context));
        this.subtitle = CursorColumns.lazy(new EmptyStateSupplier(23, context));
        this.image = CursorColumns.lazy(EmptyStateIllustration.emptyNotifications);
    }

    public final String getTitle() {
        return (String) title.getValue();
    }

    public final String getSubtitle() {
        return (String) subtitle.getValue();
    }

    public final TextStyle getSubtitleStyle() {
        return getBodyStyle();
    }
}
