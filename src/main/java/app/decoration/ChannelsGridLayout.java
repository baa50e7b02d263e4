/*
 * A grid layout style for a channels grid, built on GridLayoutBase. It resolves the layout type
 * and its three spacings once at construction, each from the style properties with a CHANNELS_GRID
 * dimension as fallback, and its overrides return these stored values. It supplies its own
 * empty-state title and message, which the base's empty-text providers fall back to when the style
 * sets no text, and allows narrower columns than the base (150 instead of 300).
 */
package app.decoration;

import app.comments.EmptyStateSupplier;
import app.gallery.LayoutType;
import app.search2.ChildContext;
import app.style.DimensionKey;
import app.style.SectionType;
import app.style.StyleKey;
import app.work.CursorColumns;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public class ChannelsGridLayout extends GridLayoutBase {
    public final float edgePadding;
    public final float horizontalGap;
    public final SectionType sectionStyle;
    public final float verticalGap;
    public final Lazy titleText3;
    public final Lazy messageText2;
    public final Lazy emptyIllustration;
    public final LayoutType gridLayout;

    public ChannelsGridLayout(ChildContext context, Map map) {
        super(context, map);
        Intrinsics.checkNotNullParameter(context, "context");
        this.sectionStyle = SectionType.CHANNELS_GRID;
        this.titleText3 = CursorColumns.lazy(new EmptyStateSupplier(15, context));
        this.messageText2 = CursorColumns.lazy(new EmptyStateSupplier(14, context));
        this.emptyIllustration = CursorColumns.lazy(EmptyStateIllustration.emptyChannelList);
        LayoutType grid;
        // A missing GRID_LAYOUT_TYPE and a value that LayoutType.fromValue doesn't recognise both
        // give COLUMNS.
        String string = getStringProperty(StyleKey.GRID_LAYOUT_TYPE);
        if (string != null) {
            LayoutType.Companion.getClass();
            grid = LayoutType.fromValue(string);
            if (grid == null) {
                grid = LayoutType.COLUMNS;
            }
        } else {
            grid = LayoutType.COLUMNS;
        }
        this.gridLayout = grid;
        Float f = getFloatProperty(StyleKey.EDGE_PADDING);
        // Stored once here, whereas GridLayoutBase's own spacing getters read the property on each
        // call.
        this.edgePadding = f != null ? f.floatValue() : getDimensions().get(DimensionKey.CHANNELS_GRID_EDGE_PADDING);
        Float f2 = getFloatProperty(StyleKey.VERTICAL_GAP);
        this.verticalGap = f2 != null ? f2.floatValue() : getDimensions().get(DimensionKey.CHANNELS_GRID_VERTICAL_GAP);
        Float f3 = getFloatProperty(StyleKey.HORIZONTAL_GAP);
        this.horizontalGap = f3 != null ? f3.floatValue() : getDimensions().get(DimensionKey.CHANNELS_GRID_HORIZONTAL_GAP);
    }

    @Override
    public final SectionType getSectionType() {
        return this.sectionStyle;
    }

    @Override
    public final float getEdgePadding() {
        return this.edgePadding;
    }

    @Override
    public final float getHorizontalGap() {
        return this.horizontalGap;
    }

    @Override
    public LayoutType getLayoutType() {
        return this.gridLayout;
    }

    /**
     * Still read from the style on each call; 150 is used when MINIMUM_WIDTH_FOR_COLUMN is unset.
     */
    @Override
    public final float getMinimumWidthForColumn() {
        Float f = getFloatProperty(StyleKey.MINIMUM_WIDTH_FOR_COLUMN);
        return f != null ? f.floatValue() : 150.0f;
    }

    @Override
    public final float getVerticalGap() {
        return this.verticalGap;
    }

    @Override
    public final String getDefaultEmptyMessage() {
        // Fallback for GridLayoutBase's empty message when the style sets no EMPTY_MESSAGE;
        // getDefaultEmptyTitle below plays the same part for EMPTY_TITLE.
        return (String) this.messageText2.getValue();
    }

    @Override
    public final String getDefaultEmptyTitle() {
        return (String) this.titleText3.getValue();
    }

    /** Whether the grid's items can be edited (reordered, removed); a plain channel grid's can't. */
    public boolean isEditable() {
        return false;
    }
}
