/*
 * A variant of MagazineGridLayout that keeps its single-column rows layout but replaces the empty
 * state. Its title and message come from ChannelLabelLambda kinds 5 and 4, and its picture from
 * emptySessions. GridLayoutBase's empty-text providers use these texts only when the style gives
 * no EMPTY_TITLE or EMPTY_MESSAGE.
 */
package app.decoration;

import app.search2.ChannelContext;
import app.search2.ChannelLabelLambda;
import app.style.LocalImageResource;
import app.work.CursorColumns;

import java.util.Map;

import kotlin.Lazy;

public final class FlexibleMagazineLayout extends MagazineGridLayout {
    public final Lazy emptyIllustration2;
    public final Lazy messageLabel;
    public final Lazy titleLabel;

    public FlexibleMagazineLayout(ChannelContext context, Map map) {
        super(context, map);
        this.titleLabel = CursorColumns.lazy(new ChannelLabelLambda(context, 5));
        this.messageLabel = CursorColumns.lazy(new ChannelLabelLambda(context, 4));
        this.emptyIllustration2 = CursorColumns.lazy(EmptyStateIllustration.emptySessions);
    }

    @Override
    public final String getDefaultEmptyMessage() {
        return (String) this.messageLabel.getValue();
    }

    @Override
    public final String getDefaultEmptyTitle() {
        return (String) this.titleLabel.getValue();
    }

    @Override
    public final LocalImageResource getEmptyIllustration() {
        return (LocalImageResource) this.emptyIllustration2.getValue();
    }
}
