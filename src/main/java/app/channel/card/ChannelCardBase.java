/*
 * Base style resolver for channel cards. It keeps the channel when its context is a ChannelContext
 * and exposes flags, colours, corner settings and caption settings from the style map. Most
 * getters read a property on each call and fall back to a fixed default when it is absent. The
 * background colour prefers the channel's own COLOR info property over the style. Subclasses swap
 * the section types, font maps and override maps.
 */
package app.channel.card;

import app.style.TypeScale;
import kotlin.jvm.internal.Intrinsics;

import app.style.StyleResolver;
import app.style.StyleKey;
import app.style.TextStyle;
import app.style.SectionType;
import app.style.CornerPosition;
import app.style.LocalImageResource;

import app.search2.ChildContext;
import app.search2.ChannelContext;

import app.json3.JsonValue;

import content.PropertyKey;

import android.graphics.Color;

import com.renmetix.androidcore.engine.database.entity.Channel;

import java.util.Map;

import app.media3.MediaHelpers;

import kotlin.Pair;

import app.collections.MapUtils;

public class ChannelCardBase extends StyleResolver {
    /**
     * Null when the card is built from a context other than ChannelContext. getBackgroundColor
     * then uses only the style colour.
     */
    public final Channel channel;
    public final SectionType listStyle;
    public final SectionType thumbStyle;

    @Override
    public SectionType getSectionType() {
        return this.thumbStyle;
    }

    @Override
    public Map<StyleKey, Object> getBaseProperties() {
        return MapUtils.mapOf(new Pair(StyleKey.TITLE_FONT, TypeScale.createRangeAround(16.0f)), new Pair(StyleKey.BODY_FONT, TypeScale.createRangeAround(12.0f)));
    }

    public boolean shouldUseArticleImage() {
        Boolean booleanProperty = getBooleanProperty(StyleKey.USE_ARTICLE_IMAGE);
        // True unless the style sets USE_ARTICLE_IMAGE to false.
        return booleanProperty != null ? booleanProperty.booleanValue() : true;
    }

    public final CornerPosition getCornerPosition() {
        String stringProperty = getStringProperty(StyleKey.CORNER);
        if (stringProperty != null) {
            // Scans every CornerPosition for one whose key equals the string exactly. When CORNER
            // is absent or matches no key, the method returns TOP_LEFT.
            CornerPosition[] values = CornerPosition.values();
            int length = values.length;
            int i = 0;
            CornerPosition match;
            while (true) {
                if (i >= length) {
                    match = null;
                    break;
                }
                match = values[i];
                if (Intrinsics.areEqual(match.key, stringProperty)) {
                    break;
                }
                i++;
            }
            if (match != null) {
                return match;
            }
        }
        return CornerPosition.TOP_LEFT;
    }

    @Override
    public SectionType getBaseSectionType() {
        return this.listStyle;
    }

    @Override
    public Map<StyleKey, Object> getOverrideProperties() {
        return MapUtils.mapOf(new Pair(StyleKey.BACKGROUND_COLOR, StyleKey.THEME_COLOR), new Pair(StyleKey.TEXT_BACKGROUND_COLOR, StyleKey.THEME_COLOR), new Pair(StyleKey.TITLE_TEXT_COLOR, StyleKey.LIGHT_TEXT_COLOR), new Pair(StyleKey.BODY_TEXT_COLOR, StyleKey.LIGHT_TEXT_COLOR));
    }

    public final LocalImageResource getCornerImage() {
        String stringProperty = getStringProperty(StyleKey.CORNER_IMAGE);
        // Passes the router's dark-mode flag with the image name, so the result follows the mode
        // at the time of the call. Returns null when CORNER_IMAGE is unset.
        return stringProperty != null ? this.context.getAppConfig().getImageResource(stringProperty, this.context.getRouter().isDarkMode()) : null;
    }

    public final float getHeightRatio() {
        Float floatProperty = getFloatProperty(StyleKey.HEIGHT_RATIO);
        // A missing HEIGHT_RATIO gives 1.0.
        return floatProperty != null ? floatProperty.floatValue() : 1.0f;
    }

    public final boolean shouldShowGradient() {
        Boolean booleanProperty = getBooleanProperty(StyleKey.SHOW_GRADIENT);
        return booleanProperty != null ? booleanProperty.booleanValue() : false;
    }

    @Override
    public final int getBackgroundColor() {
        String colorValue;
        JsonValue infoProperty;
        Integer parsedColor = null;
        Channel channel = this.channel;
        // A missing channel and a missing COLOR entry both leave colorValue null.
        if (channel == null || (infoProperty = channel.getInfoProperty(PropertyKey.COLOR)) == null) {
            colorValue = null;
        } else {
            colorValue = (String) infoProperty.castTo(String.class, true);
        }
        if (colorValue != null) {
            // Color.parseColor throws for a string it cannot read. The catch swallows that, so a
            // bad channel colour falls back to BACKGROUND_COLOR instead of failing.
            try {
                parsedColor = Integer.valueOf(Color.parseColor(colorValue));
            } catch (Throwable unused) {
            }
        }
        return parsedColor != null ? parsedColor.intValue() : getColorProperty(StyleKey.BACKGROUND_COLOR);
    }

    public final boolean shouldShowShroud() {
        Boolean booleanProperty = getBooleanProperty(StyleKey.SHOW_SHROUD);
        // True unless the style sets SHOW_SHROUD to false.
        return booleanProperty != null ? booleanProperty.booleanValue() : true;
    }

    public final int getShroudColor() {
        Integer parsedColorProperty = getParsedColorProperty(StyleKey.SHROUD_COLOR);
        // In Android's #AARRGGBB form this is black with alpha 0x33, roughly 20% opacity.
        return parsedColorProperty != null ? parsedColorProperty.intValue() : Color.parseColor("#33000000");
    }

    public ChannelCardBase(ChildContext childContext, Map map) {
        super(childContext, map, null);
        Intrinsics.checkNotNullParameter(childContext, "context");
        ChannelContext channelContext;
        // Only a ChannelContext carries a channel, so any other ChildContext leaves the field
        // null.
        if (childContext instanceof ChannelContext) {
            channelContext = (ChannelContext) childContext;
        } else {
            channelContext = null;
        }
        this.channel = channelContext != null ? channelContext.channel : null;
        // Both section types are fixed here; subclasses report their own through overridden
        // getters.
        this.thumbStyle = SectionType.CHANNEL_THUMB;
        this.listStyle = SectionType.CHANNELS_GRID;
    }

    /** Whether the card shows its caption (the channel's footer); shown when unset, as the other show flags. */
    public final boolean isShowCaption() {
        Boolean value = getBooleanProperty(StyleKey.SHOW_CAPTION);
        return value != null ? value.booleanValue() : true;
    }

    /** The caption's text style, from its font and text colour properties. */
    public final TextStyle getCaptionStyle() {
        return getTextStyle(StyleKey.CAPTION_FONT, StyleKey.CAPTION_TEXT_COLOR);
    }

    public final boolean isLowerCaseCaption() {
        Boolean value = getBooleanProperty(StyleKey.LOWER_CASE_CAPTION);
        // Both caption case flags default to false and are read independently.
        return value != null ? value.booleanValue() : false;
    }

    public final boolean isUpperCaseCaption() {
        Boolean value = getBooleanProperty(StyleKey.UPPER_CASE_CAPTION);
        return value != null ? value.booleanValue() : false;
    }
}
