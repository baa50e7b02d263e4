package app.channel.insert;

import app.decoration.ChannelsGridLayout;
import app.gallery.LayoutType;
import app.media3.MediaHelpers;
import app.search2.ChannelContext;
import app.search2.ChildContext;
import channel.ChannelItemType;
import app.style.StyleKey;
import app.style.TextStyle;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Grid section whose layout type is read from the {@code StyleKey.GRID_LAYOUT_TYPE} style property,
 * falling back to {@code LayoutType.BAR} when it is missing or unknown.
 */
public final class GridPageSection extends ChannelsGridLayout {

    public final LayoutType layoutType;

    public GridPageSection(ChildContext context, Map style) {
        super(context, style);
        String layoutTypeVal = getStringProperty(StyleKey.GRID_LAYOUT_TYPE);
        if (layoutTypeVal != null) {
            LayoutType found = LayoutType.fromValue(layoutTypeVal);
            // A name that LayoutType does not recognise falls back to BAR, just as a missing
            // property does. The field is therefore never null.
            layoutType = found != null ? found : LayoutType.BAR;
        } else {
            layoutType = LayoutType.BAR;
        }
    }

    /**
     * The insert's channels (the repository's channel contexts) as their cells, each of the type
     * that its channel context gives.
     */
    public final List changeList(List channels) {
        List cells = new ArrayList(channels.size());
        for (Object channel : channels) {
            cells.add(((ChannelContext) channel).createChannelItem(ChannelItemType.NORMAL, null));
        }
        return cells;
    }

    /**
     * The insert's two text lines as its binding reads them: the header line is the item's
     * intro (shown unless SHOW_INTRO is false, cased by the body flags, in the header font), the
     * title line its heading. Each line's two case flags fill setTextWithCase's upper- and
     * lower-case slots.
     */
    public final boolean isHeaderVisible() {
        Boolean value = getBooleanProperty(StyleKey.SHOW_INTRO);
        return value != null ? value : true;
    }

    public final boolean isHeaderAllCaps() {
        return isUpperCaseBody();
    }

    public final boolean isHeaderCapitalized() {
        return isLowerCaseBody();
    }

    public final TextStyle getHeaderStyle() {
        return getTextStyle(StyleKey.HEADER_FONT, StyleKey.HEADER_TEXT_COLOR);
    }

    public final boolean isTitleVisible() {
        return showTitle();
    }

    public final boolean isTitleAllCaps() {
        return isUpperCaseTitle();
    }

    public final boolean isTitleCapitalized() {
        return isLowerCaseTitle();
    }

    @Override
    public final boolean preferFullSpan() {
        Boolean res = getBooleanProperty(StyleKey.PREFER_FULL_SPAN);
        // PREFER_FULL_SPAN defaults to true when the style leaves it unset.
        return res != null ? res : true;
    }

    @Override
    public final boolean omitEdgePadding() {
        return true;
    }

    @Override
    public final Map getBaseProperties() {
        // Base values hold a single entry. Only the title font has one here.
        return MapsKt.mapOf(
            new Pair(
                StyleKey.TITLE_FONT,
                app.style.TypeScale.createRangeAround(14.0f)
            )
        );
    }

    @Override
    public final LayoutType getLayoutType() {
        return layoutType;
    }
}
