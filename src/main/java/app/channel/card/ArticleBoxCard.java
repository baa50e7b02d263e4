/*
 * Resolves the display settings of a boxed list of articles from a style property map, on top of
 * the StyleResolver lookups. The constructor reads each setting once and stores it in a final
 * field that the overridden getters return. When the map lacks a setting, the constructor uses a
 * fixed default instead. getBaseProperties supplies three-step font sizes. getOverrideProperties
 * pairs each header and footer key with a title or text-background key.
 */
package app.channel.card;

import kotlin.jvm.internal.Intrinsics;

import app.style.StyleResolver;
import app.style.StyleKey;
import app.style.TypeScale;
import app.style.SectionType;
import app.style.TextAlign;
import app.style.TextStyle;

import app.search2.ChildContext;

import java.util.Map;

import app.icons.IconSourceLookup;

import app.helpers.TextAlignParser;

import app.media4.TextUtilsKt;

import kotlin.Pair;

import app.collections.MapUtils;

public class ArticleBoxCard extends StyleResolver {
    /**
     * Fixed section type that the map cannot change.
     */
    public final SectionType boxStyle = SectionType.NIKOS_BOX;
    /**
     * Set to 4 when NUMBER_OF_ARTICLES yields no integer.
     */
    public final int articleCount;
    /**
     * Set to 44 unless FOOTER_HEIGHT is present.
     */
    public final float footerHeight;
    /**
     * Resolved once in the constructor from FOOTER_BUTTON_FONT and FOOTER_BUTTON_TEXT_COLOR, so
     * later map changes do not reach it.
     */
    public final TextStyle footerButtonFont;
    public final int footerButtonBackground;
    public final float headerHeight;
    public final TextAlign headerTextAlign;
    /**
     * Set to 300 unless MINIMUM_WIDTH is present.
     */
    public final float minWidth;
    /**
     * This flag and the next two are false whenever their key is missing from the map.
     */
    public final boolean showDate;
    public final boolean showMeta;
    public final boolean useSocialRows;

    @Override
    public final SectionType getSectionType() {
        return this.boxStyle;
    }

    @Override
    public final boolean showDate() {
        return this.showDate;
    }

    @Override
    public boolean showMeta() {
        return this.showMeta;
    }

    @Override
    public final Float getMinimumWidth() {
        return this.minWidth;
    }

    @Override
    public final int getTextBackgroundColor() {
        // Always 0, whatever the map holds.
        return 0;
    }

    @Override
    public Map<StyleKey, Object> getBaseProperties() {
        // Each TypeScale holds three sizes, for example 16, 18 and 22 for the header and 10, 12
        // and 14 for meta. Body and footer button share 12, 14 and 16.
        return MapUtils.mapOf(new Pair(StyleKey.HEADER_FONT, new TypeScale(16.0f, 18.0f, 22.0f)), new Pair(StyleKey.FOOTER_BUTTON_FONT, new TypeScale(12.0f, 14.0f, 16.0f)), new Pair(StyleKey.TITLE_FONT, new TypeScale(16.0f, 18.0f, 20.0f)), new Pair(StyleKey.BODY_FONT, new TypeScale(12.0f, 14.0f, 16.0f)), new Pair(StyleKey.META_FONT, new TypeScale(10.0f, 12.0f, 14.0f)));
    }

    @Override
    public Map<StyleKey, Object> getOverrideProperties() {
        // Each pair ties a header or footer key to the title or text-background key beside it.
        // FOOTER_BUTTON_FONT appears here as well as among the base sizes.
        return MapUtils.mapOf(new Pair(StyleKey.HEADER_FONT, StyleKey.TITLE_FONT), new Pair(StyleKey.HEADER_TEXT_COLOR, StyleKey.TITLE_TEXT_COLOR), new Pair(StyleKey.FOOTER_BUTTON_FONT, StyleKey.TITLE_FONT), new Pair(StyleKey.FOOTER_BUTTON_TEXT_COLOR, StyleKey.TITLE_TEXT_COLOR), new Pair(StyleKey.FOOTER_BUTTON_BACKGROUND_COLOR, StyleKey.TEXT_BACKGROUND_COLOR));
    }

    @Override
    public final Integer getGradientEndColor() {
        // The specific GRADIENT_END_COLOR wins. BACKGROUND_GRADIENT_END_COLOR is read only when
        // the first lookup gives null, and the method returns null when neither parses.
        Integer parsedColorProperty = getParsedColorProperty(StyleKey.GRADIENT_END_COLOR);
        if (parsedColorProperty == null) {
            return getParsedColorProperty(StyleKey.BACKGROUND_GRADIENT_END_COLOR);
        }
        return parsedColorProperty;
    }

    @Override
    public final Integer getGradientStartColor() {
        // Same fallback as the end colour: GRADIENT_START_COLOR first, then
        // BACKGROUND_GRADIENT_START_COLOR, else null.
        Integer parsedColorProperty = getParsedColorProperty(StyleKey.GRADIENT_START_COLOR);
        if (parsedColorProperty == null) {
            return getParsedColorProperty(StyleKey.BACKGROUND_GRADIENT_START_COLOR);
        }
        return parsedColorProperty;
    }

    public ArticleBoxCard(ChildContext childContext, Map map) {
        // The map goes to the superclass first, because every property getter in the rest of the
        // constructor reads through it.
        super(childContext, map, null);
        Intrinsics.checkNotNullParameter(childContext, "context");
        Float floatProperty = getFloatProperty(StyleKey.MINIMUM_WIDTH);
        float footerHeightValue = 44.0f;
        this.minWidth = floatProperty != null ? floatProperty.floatValue() : 300.0f;
        Boolean booleanProperty = getBooleanProperty(StyleKey.SHOW_DATE);
        this.showDate = booleanProperty != null ? booleanProperty.booleanValue() : false;
        Boolean booleanProperty2 = getBooleanProperty(StyleKey.SHOW_META);
        this.showMeta = booleanProperty2 != null ? booleanProperty2.booleanValue() : false;
        Boolean booleanProperty3 = getBooleanProperty(StyleKey.USE_SOCIAL_ROWS);
        this.useSocialRows = booleanProperty3 != null ? booleanProperty3.booleanValue() : false;
        Integer asInt = getProperty(StyleKey.NUMBER_OF_ARTICLES).asInt();
        this.articleCount = asInt != null ? asInt.intValue() : 4;
        Float floatProperty2 = getFloatProperty(StyleKey.ROW_HEIGHT);
        // nullIfEmpty makes an empty icon string count as absent, so the lookup below runs only
        // for a non-empty value.
        String nullIfEmpty = TextUtilsKt.nullIfEmpty(getStringProperty(StyleKey.RIGHT_BUTTON_ICON));
        if (nullIfEmpty != null) {
            // The resolved icon is not stored.
            IconSourceLookup.fromValue(nullIfEmpty);
        }
        Float floatProperty3 = getFloatProperty(StyleKey.HEADER_HEIGHT);
        this.headerHeight = floatProperty3 != null ? floatProperty3.floatValue() : 44.0f;
        // LEFT stays when HEADER_TEXT_ALIGN is absent or when TextAlignParser returns null for its
        // text.
        TextAlign textAlign = TextAlign.LEFT;
        String stringProperty = getStringProperty(StyleKey.HEADER_TEXT_ALIGN);
        if (stringProperty != null) {
            TextAlign parsedAlign = TextAlignParser.parse(stringProperty);
            if (parsedAlign != null) {
                textAlign = parsedAlign;
            }
        }
        this.headerTextAlign = textAlign;
        Float floatProperty4 = getFloatProperty(StyleKey.FOOTER_HEIGHT);
        if (floatProperty4 != null) {
            footerHeightValue = floatProperty4.floatValue();
        }
        this.footerHeight = footerHeightValue;
        // The footer button style and background are resolved from the map once, here, like the
        // other fields.
        this.footerButtonFont = getTextStyle(StyleKey.FOOTER_BUTTON_FONT, StyleKey.FOOTER_BUTTON_TEXT_COLOR);
        this.footerButtonBackground = getColorProperty(StyleKey.FOOTER_BUTTON_BACKGROUND_COLOR);
    }
}
