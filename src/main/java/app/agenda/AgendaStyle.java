/*
 * Supplies layout and empty-state settings for an agenda section built on the grid base. The
 * layout has one column and a scroll indicator that is on by default. The vertical gap and
 * right-edge padding come from properties, with fallbacks. The section type is AGENDA over the
 * base type LIST. The empty-state title, message and illustration are each computed lazily on
 * first request.
 */
package app.agenda;

import app.style.StyleKey;
import app.style.SectionType;

import app.search2.ChannelLabelLambda;
import app.search2.ChannelContext;

import kotlin.LazyKt;

import app.decoration.GridEmptyTextProvider;
import app.decoration.EmptyStateIllustration;
import app.decoration.GridLayoutBase;

import app.style.LocalImageResource;

import java.util.Map;

import kotlin.Lazy;

public final class AgendaStyle extends GridLayoutBase {
    /**
     * Each Lazy runs its initializer once, on the first getValue call. The two text values come
     * from ChannelLabelLambda built with the channel context.
     */
    public final Lazy primaryFormat;
    public final Lazy secondaryFormat;
    public final boolean showScrollIndicator;
    public final Lazy tertiaryFormat;

    public AgendaStyle(ChannelContext channelContext, Map map) {
        super(channelContext, map);
        this.primaryFormat = LazyKt.lazy(new ChannelLabelLambda(channelContext, 12));
        this.secondaryFormat = LazyKt.lazy(new ChannelLabelLambda(channelContext, 11));
        this.tertiaryFormat = LazyKt.lazy(EmptyStateIllustration.emptyChannelFeed);
        Boolean showIndicator = getBooleanProperty(StyleKey.SHOW_SCROLL_INDICATOR);
        // Read once at construction. A missing SHOW_SCROLL_INDICATOR means true, and the final
        // field keeps that value afterwards.
        this.showScrollIndicator = showIndicator != null ? showIndicator.booleanValue() : true;
        LazyKt.lazy(new GridEmptyTextProvider(this, channelContext, 0));
        LazyKt.lazy(new GridEmptyTextProvider(this, channelContext, 1));
    }

    @Override
    public final boolean showsScrollIndicator() {
        return this.showScrollIndicator;
    }

    @Override
    public final float getVerticalGap() {
        Float f = getFloatProperty(StyleKey.VERTICAL_GAP);
        // Example: with no VERTICAL_GAP property set, the gap is 1.0.
        return f != null ? f.floatValue() : 1.0f;
    }

    @Override
    public final float getRightEdgePadding() {
        Float f = getFloatProperty(StyleKey.RIGHT_EDGE_PADDING);
        // When RIGHT_EDGE_PADDING is unset, the padding falls back to 8.0.
        return f != null ? f.floatValue() : 8.0f;
    }

    @Override
    public final int getMaximumNumberOfColumns() {
        // Fixed at one column, whatever the properties say.
        return 1;
    }

    @Override
    public final SectionType getBaseSectionType() {
        return SectionType.LIST;
    }

    @Override
    public final String getDefaultEmptyTitle() {
        return (String) this.primaryFormat.getValue();
    }

    @Override
    public final String getDefaultEmptyMessage() {
        return (String) this.secondaryFormat.getValue();
    }

    @Override
    public final LocalImageResource getEmptyIllustration() {
        return (LocalImageResource) this.tertiaryFormat.getValue();
    }

    @Override
    public final SectionType getSectionType() {
        return SectionType.AGENDA;
    }
}
