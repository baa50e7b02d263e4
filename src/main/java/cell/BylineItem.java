package cell;

import kotlin.jvm.internal.Intrinsics;

import app.article.toolbar.ActionType;
import app.article3.ArticleMetaField;
import app.json3.JsonMaps;
import app.search2.ChildContext;
import app.search2.LorvaTo;
import app.style.StyleKey;
import app.style.TextStyle;

import kotlin.Pair;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Collections;

public class BylineItem extends CellBase {
    public final List sectionOrder;
    /** The icon laid over the media of a video article. */
    public final app.style.IconSource iconSource = app.style.IconSource.PLAY;

    public BylineItem(ChildContext childContext, Map map) {
        super(childContext, map);
        Intrinsics.checkNotNullParameter(childContext, "context");
        // The section order is fixed: byline, media, title, body.
        this.sectionOrder = CollectionsKt.listOf(new String[]{"byline", "media", "title", "body"});
    }

    /**
     * The cell article's meta rows that the style asks for, in this order: date, location, start
     * date, end date (ArticleMetaField's kinds 1 to 4). A style that asks for none, or a context
     * that is no article, gives no rows.
     */
    public final List<ArticleMetaField> getMetaFields() {
        return metaFields();
    }

    /** The meta rows under the name the compact article row reads them by. */
    public final List<ArticleMetaField> getItems() {
        return getMetaFields();
    }

    @Override // cell.CellBase
    public Map createStyleOverrides() {
        return MapsKt.mapOf(new Pair(StyleKey.TOOL_BAR_ICON_COLOR, StyleKey.TEXT_COLOR));
    }

    /**
     * SOURCE is used only when the style is unset. A configured list that is empty, or holds only
     * unknown keys, stays empty.
     */
    public List<ActionType> getBylineLeftItems() {
        List parseToolBarItems = parseToolBarItems(StyleKey.BYLINE_LEFT_ITEMS);
        if (parseToolBarItems == null) {
            parseToolBarItems = Collections.singletonList(ActionType.SOURCE);
        }
        return parseToolBarItems;
    }

    /**
     * When the style is unset, AUTHOR is used if SHOW_LARGE_DATE is true and DATE otherwise.
     */
    public List<ActionType> getBylineRightItems() {
        List parseToolBarItems = parseToolBarItems(StyleKey.BYLINE_RIGHT_ITEMS);
        if (parseToolBarItems == null) {
            Boolean booleanStyle = getBooleanProperty(StyleKey.SHOW_LARGE_DATE);
            parseToolBarItems = Collections.singletonList((booleanStyle != null ? booleanStyle.booleanValue() : false) ? ActionType.AUTHOR : ActionType.DATE);
        }
        return parseToolBarItems;
    }

    // Reads the items as a list of keys, falling back to a list of objects with a "type" key.
    public final ArrayList<ActionType> parseToolBarItems(StyleKey styleKey) {
        ArrayList arrayList = null;
        try {
            // Unknown keys are dropped, so a list of only unknown keys yields an empty list rather
            // than null.
            Iterable stringList = getListProperty(styleKey);
            if (stringList != null) {
                ArrayList arrayList2 = new ArrayList();
                Iterator it = stringList.iterator();
                while (it.hasNext()) {
                    ActionType.Companion.getClass();
                    ActionType fromKey = ActionType.fromKey((String) it.next());
                    if (fromKey != null) {
                        arrayList2.add(fromKey);
                    }
                }
                return arrayList2;
            }
            return null;
        } catch (Throwable unused) {
            List list = (List) getProperty(styleKey).castTo(List.class, true);
            if (list != null) {
                arrayList = new ArrayList();
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    ActionType actionType = null;
                    String str = (String) JsonMaps.valueAtPath("type", (Map) it2.next(), true).castTo(String.class, true);
                    if (str != null) {
                        ActionType.Companion.getClass();
                        actionType = ActionType.fromKey(str);
                    }
                    if (actionType != null) {
                        arrayList.add(actionType);
                    }
                }
            }
            return arrayList;
        }
    }

    /**
     * Matching uses ordinals 5, 6 and 7, which here read the author, source and date styles.
     * Reordering ActionType constants changes which items match. Other types, or an unset style,
     * give false.
     */
    public final boolean isLowerCaseEnabled(ActionType actionType) {
        Boolean booleanStyle;
        Boolean bool;
        Intrinsics.checkNotNullParameter(actionType, "toolBarItemType");
        int ordinal = actionType.ordinal();
        if (ordinal == 5) {
            booleanStyle = getBooleanProperty(StyleKey.LOWER_CASE_AUTHOR);
        } else if (ordinal == 6) {
            booleanStyle = getBooleanProperty(StyleKey.LOWER_CASE_SOURCE);
        } else if (ordinal != 7) {
            bool = Boolean.FALSE;
            if (bool != null) {
                return bool.booleanValue();
            }
            return false;
        } else {
            booleanStyle = getBooleanProperty(StyleKey.LOWER_CASE_DATE);
        }
        bool = booleanStyle;
        if (bool != null) {
            return bool.booleanValue();
        }
        return false;
    }

    /**
     * Uses the same ordinal mapping as the case checks. Types other than 5, 6 and 7 get a null
     * font.
     */
    public final TextStyle getToolBarItemFont(ActionType actionType) {
        Intrinsics.checkNotNullParameter(actionType, "toolBarItemType");
        int ordinal = actionType.ordinal();
        if (ordinal == 5) {
            return getAuthorTextStyle();
        }
        if (ordinal == 6) {
            return getTextStyle(StyleKey.SOURCE_FONT, StyleKey.SOURCE_TEXT_COLOR);
        }
        if (ordinal != 7) {
            return null;
        }
        return getDateTextStyle();
    }

    /**
     * Uses the same ordinal mapping and defaults as isLowerCaseEnabled.
     */
    public final boolean isUpperCaseEnabled(ActionType actionType) {
        Boolean booleanStyle;
        Boolean bool;
        Intrinsics.checkNotNullParameter(actionType, "toolBarItemType");
        int ordinal = actionType.ordinal();
        if (ordinal == 5) {
            booleanStyle = getBooleanProperty(StyleKey.UPPER_CASE_AUTHOR);
        } else if (ordinal == 6) {
            booleanStyle = getBooleanProperty(StyleKey.UPPER_CASE_SOURCE);
        } else if (ordinal != 7) {
            bool = Boolean.FALSE;
            if (bool != null) {
                return bool.booleanValue();
            }
            return false;
        } else {
            booleanStyle = getBooleanProperty(StyleKey.UPPER_CASE_DATE);
        }
        bool = booleanStyle;
        if (bool != null) {
            return bool.booleanValue();
        }
        return false;
    }

    /** The byline's title line: the item binding shows the badge text in its title view. */
    public final TextStyle getBadgeStyle() {
        return getTitleTextStyle();
    }

    public final boolean isBadgeUpperCase() {
        return isUpperCaseTitle();
    }

    /** Handed to ViewUtils.setTextWithCase as its lower-case flag. */
    public final boolean isBadgeCapitalized() {
        return isLowerCaseTitle();
    }

    /** The subtitle is the date line (the DATE item's label is the cell's subtitle). */
    public final TextStyle getSubtitleStyle() {
        return getDateTextStyle();
    }

    public final TextStyle getDateStyle() {
        return getDateTextStyle();
    }

    public final boolean isSubtitleUpperCase() {
        return isUpperCaseDate();
    }

    /** Handed to ViewUtils.setTextWithCase as its lower-case flag. */
    public final boolean isSubtitleCapitalized() {
        return isLowerCaseDate();
    }

    /** Whether an unread article shows its marker in the theme colour (showUnreadIndicator, on unless set off). */
    public final boolean isLoadingIndicatorEnabled() {
        Boolean value = getBooleanProperty(StyleKey.SHOW_UNREAD_INDICATOR);
        return value != null ? value.booleanValue() : true;
    }

    public final boolean isSeparatorEnabled() {
        return showSeparator();
    }

    /** The bindings lift the cell by 6 px when its shadow is enabled. */
    public final boolean hasElevation() {
        return isShadowEnabled();
    }

    /** The media image is rounded like the cell (ViewUtils.bindImage's corner radius). */
    public final int getImageCornerRadius() {
        return getCornerRadius();
    }
}
