package app.theme;

import app.comments.EmptyStateSupplier;
import app.decoration.EmptyStateIllustration;
import app.decoration.GridLayoutBase;
import app.search2.ChildContext;
import app.work.CursorColumns;

import java.util.Map;

import kotlin.Lazy;

/**
 * The conversation list's grid style (its rows' layout, which PagedRowsView.setStyle takes), which its empty view (messenger_empty_view, RowCardBinding) reads:
 * the empty-conversations picture with the empty conversations title and message, styled by the
 * screen's style; and the new-conversation button's icon and icon colour (ConversationListBinding).
 */
public final class DecorationStyle extends GridLayoutBase {
    public final Lazy title;
    public final Lazy subtitle;
    public final Lazy image;
    public final Lazy fabIcon;
    /** The new-conversation button's icon tint: the style's icon colour. */
    public final int fabIconColor;

    public DecorationStyle(ChildContext context, Map style) {
        super(context, style);
        this.title = CursorColumns.lazy(new EmptyStateSupplier(22, context));
        this.subtitle = CursorColumns.lazy(new EmptyStateSupplier(21, context));
        this.image = CursorColumns.lazy(EmptyStateIllustration.emptyConversations);
        this.fabIcon = CursorColumns.lazy(EmptyStateIllustration.newConversation);
        this.fabIconColor = getColorProperty(app.style.StyleKey.ICON_COLOR);
    }

    public final String getTitle() {
        return (String) title.getValue();
    }

    public final String getSubtitle() {
        return (String) subtitle.getValue();
    }
}
