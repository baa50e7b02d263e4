/*
 * An abstract base for grid and rows layout styles. It answers layout questions such as columns,
 * rows, gaps, edge padding, scroll indicator and full width from the style properties, with fixed
 * or dimension defaults, and supplies the empty-state title, message and picture. Empty texts go
 * through GridEmptyTextProvider, which prefers a style-set text and otherwise calls the
 * overridable getDefaultEmptyTitle or getDefaultEmptyMessage. Many getters read the properties on
 * every call and can be overridden; ChannelsGridLayout and MagazineGridLayout store or fix some
 * values instead. getInserts builds the inserts configured for the grid and keeps those whose
 * condition holds.
 */
package app.decoration;

import app.comments.EmptyStateSupplier;
import app.gallery.LayoutType;
import app.json3.JsonMaps;
import app.json3.JsonValue;
import app.quiz.QuizItemsFactory;
import app.search2.ChildContext;
import app.style.DimensionKey;
import app.style.LocalImageResource;
import app.style.StyleKey;
import app.text.BaseTextUtils;
import app.wizard.TopBarPage;
import app.work.CursorColumns;

import insert.InsertBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public abstract class GridLayoutBase extends TopBarPage {
    public final Lazy emptyIllustration;
    public final Lazy emptyMessageText;
    public final Lazy emptyTitleText;
    public final Lazy progressDescription;
    public final Lazy messageText;
    public final Lazy sectionProvider;
    public final Lazy titleText;

    public GridLayoutBase(ChildContext context, Map map) {
        super(context, map, 4);
        Intrinsics.checkNotNullParameter(context, "context");
        this.titleText = CursorColumns.lazy(new EmptyStateSupplier(17, context));
        this.messageText = CursorColumns.lazy(new EmptyStateSupplier(16, context));
        this.emptyIllustration = CursorColumns.lazy(EmptyStateIllustration.emptyChannelGrid);
        // Title and message resolve through GridEmptyTextProvider rather than directly from the
        // suppliers above, so a style-set text overrides the default.
        this.emptyTitleText = CursorColumns.lazy(new GridEmptyTextProvider(this, context, 1));
        this.emptyMessageText = CursorColumns.lazy(new GridEmptyTextProvider(this, context, 0));
        this.sectionProvider = CursorColumns.lazy(new QuizItemsFactory(context, map));
        this.progressDescription = CursorColumns.lazy(new EmptyStateSupplier(18, context));
    }

    /** The picture shown while the grid is empty. */
    public LocalImageResource getEmptyIllustration() {
        return (LocalImageResource) this.emptyIllustration.getValue();
    }

    /**
     * Needs the subclass fully constructed, since the provider may call an overridden
     * getDefaultEmptyMessage that reads subclass fields; getEmptyTitle has the same requirement.
     */
    public final String getEmptyMessage() {
        return (String) this.emptyMessageText.getValue();
    }

    public final String getEmptyTitle() {
        return (String) this.emptyTitleText.getValue();
    }

    /**
     * Builds a new list on each call: every element of INSERTS is cast to a Map and passed to
     * BaseTextUtils.createInsert, null results are dropped, and the rest are filtered by their
     * condition. When INSERTS yields no list, the result is Kotlin's EmptyList.
     */
    public final List getInserts() {
        Iterable iterable = (List) getProperty(StyleKey.INSERTS).castTo(List.class, true);
        if (iterable != null) {
            ArrayList arrayList = new ArrayList();
            for (Map map : (Iterable<Map>) iterable) {
                InsertBase insertBaseD = BaseTextUtils.createInsert(this.context, map);
                if (insertBaseD != null) {
                    arrayList.add(insertBaseD);
                }
            }
            // Keep only inserts whose condition holds.
            ArrayList arrayList2 = new ArrayList();
            for (Object obj : arrayList) {
                InsertBase insert = (InsertBase) obj;
                // Each insert's condition is read from the path condition in its own data and
                // judged by its own context's evaluator, not this layout's.
                if (insert.context.getConditionEvaluator().evaluate(JsonMaps.valueAtPath("condition", insert.data, true))) {
                    arrayList2.add(obj);
                }
            }
            return arrayList2;
        }
        return EmptyList.INSTANCE;
    }

    public final float getLeftEdgePadding() {
        Float f = getFloatProperty(StyleKey.LEFT_EDGE_PADDING);
        // Falls back to getEdgePadding, a virtual call, so a subclass's edge padding (such as
        // ChannelsGridLayout's stored value) applies when no LEFT_EDGE_PADDING is set;
        // getRightEdgePadding does the same on the right.
        return f != null ? f.floatValue() : getEdgePadding();
    }

    public float getRightEdgePadding() {
        Float f = getFloatProperty(StyleKey.RIGHT_EDGE_PADDING);
        return f != null ? f.floatValue() : getEdgePadding();
    }

    public float getEdgePadding() {
        Float f = getFloatProperty(StyleKey.EDGE_PADDING);
        return f != null ? f.floatValue() : getDimensions().get(DimensionKey.GRID_MAGAZINE_EDGE_PADDING);
    }

    public float getHorizontalGap() {
        Float f = getFloatProperty(StyleKey.HORIZONTAL_GAP);
        return f != null ? f.floatValue() : getDimensions().get(DimensionKey.GRID_MAGAZINE_HORIZONTAL_GAP);
    }

    /** The gap between neighbouring items, in dp: the horizontal gap of the style's spacing. */
    public float getSpacing() {
        return getHorizontalGap();
    }

    public LayoutType getLayoutType() {
        return LayoutType.COLUMNS;
    }

    public int getMaximumNumberOfColumns() {
        Integer number = getIntegerProperty(StyleKey.MAXIMUM_NUMBER_OF_COLUMNS);
        // Defaults to 4 columns when MAXIMUM_NUMBER_OF_COLUMNS is unset; MagazineGridLayout fixes
        // it at 1.
        return number != null ? number.intValue() : 4;
    }

    public float getMinimumWidthForColumn() {
        Float f = getFloatProperty(StyleKey.MINIMUM_WIDTH_FOR_COLUMN);
        if (f != null) {
            return f.floatValue();
        }
        // Default 300 here; ChannelsGridLayout uses 150.
        return 300.0f;
    }

    // The compact variant's row count takes precedence over the general one.
    public final int getNumberOfRows() {
        // The lookup order, where the first non-null value wins: compact.portrait.numberOfRows,
        // then compact.numberOfRows, then portrait.numberOfRows at the top level, then the
        // NUMBER_OF_ROWS property. Example: with compact.numberOfRows 2 and portrait.numberOfRows
        // 3, the result is 2. A value that is found but can't be read as an int gives 1 and ends
        // the search.
        StyleKey PORTRAIT_PROPERTY_MAPPING = StyleKey.NUMBER_OF_ROWS;
        Lazy lazyValue = this.mergedProperties;
        Map map = (Map) lazyValue.getValue();
        int defaultValue = 1;
        JsonValue topLevelValue = null;
        Map m;
        if (map != null) {
            m = (Map) JsonMaps.valueAtPath("compact", map, true).castTo(Map.class, true);
        } else {
            m = null;
        }
        JsonValue jsonValue;
        if (m != null) {
            jsonValue = JsonMaps.valueAtPath("portrait.numberOfRows", m, true);
            // A JSON null counts as absent, so the search moves on to the next path.
            if (jsonValue.isNull()) {
                jsonValue = null;
            }
            if (jsonValue != null) {
                Integer number = jsonValue.asInt();
                return number != null ? number.intValue() : defaultValue;
            }
            jsonValue = JsonMaps.valueAtPath("numberOfRows", m, true);
            if (jsonValue.isNull()) {
                jsonValue = null;
            }
            if (jsonValue != null) {
                Integer number2 = jsonValue.asInt();
                return number2 != null ? number2.intValue() : defaultValue;
            }
        }
        Map map2 = (Map) lazyValue.getValue();
        if (map2 != null) {
            JsonValue portraitValue = JsonMaps.valueAtPath("portrait.numberOfRows", map2, true);
            if (!portraitValue.isNull()) {
                topLevelValue = portraitValue;
            }
        }
        if (topLevelValue != null) {
            jsonValue = topLevelValue;
        } else {
            jsonValue = getProperty(PORTRAIT_PROPERTY_MAPPING);
        }
        Integer number3 = jsonValue.asInt();
        return number3 != null ? number3.intValue() : defaultValue;
    }

    public final boolean omitsEdgePaddingForSingleColumn() {
        Boolean b = getBooleanProperty(StyleKey.OMIT_EDGE_PADDING_FOR_SINGLE_COLUMN);
        // Defaults to true when the style doesn't set it.
        return b != null ? b.booleanValue() : true;
    }

    public float getVerticalGap() {
        Float f = getFloatProperty(StyleKey.VERTICAL_GAP);
        return f != null ? f.floatValue() : getDimensions().get(DimensionKey.GRID_MAGAZINE_VERTICAL_GAP);
    }

    public boolean showsScrollIndicator() {
        Boolean b = getBooleanProperty(StyleKey.SHOW_SCROLL_INDICATOR);
        if (b != null) {
            return b.booleanValue();
        }
        // Defaults to false here; MagazineGridLayout defaults to true.
        return false;
    }

    public boolean isFullWidth() {
        // Not full width by default; MagazineGridLayout returns true, which also turns
        // isDecorationDisabled on.
        return false;
    }

    /** isFullWidth under the name the styled list reads it by: a full-width layout sets no spacing decoration. */
    public final boolean isDecorationDisabled() {
        return isFullWidth();
    }

    public String getDefaultEmptyMessage() {
        // The default empty texts come from EmptyStateSupplier kinds 16 and 17 and are used only
        // when the style sets no EMPTY_MESSAGE or EMPTY_TITLE.
        return (String) this.messageText.getValue();
    }

    public String getDefaultEmptyTitle() {
        return (String) this.titleText.getValue();
    }
}
