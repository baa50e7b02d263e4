/*
 * Icon channel card variant that reports CHANNEL_ICON_THUMB over CHANNEL_THUMB, with a larger
 * title font around 20. Its constant fields make preferFullSpan and isShadowEnabled return true
 * and getCornerRadius return 8. It ties the background to the text background colour and falls
 * back to a minimum width of 300.
 */
package app.channel.card;

import app.style.TypeScale;
import kotlin.jvm.internal.Intrinsics;

import app.style.StyleKey;
import app.style.SectionType;

import app.search2.ChannelContext;

import java.util.Map;

import app.media3.MediaHelpers;

import kotlin.Pair;

import app.collections.MapsKt;

public final class IconChannelCard extends ChannelCardBase {
    public final SectionType iconStyle = SectionType.CHANNEL_ICON_THUMB;
    public final SectionType thumbStyle2 = SectionType.CHANNEL_THUMB;
    public final boolean titleVisible = true;
    public final int maxLines = 8;
    public final boolean dateVisible = true;

    @Override
    public final SectionType getSectionType() {
        return this.iconStyle;
    }

    @Override
    public final SectionType getBaseSectionType() {
        return this.thumbStyle2;
    }

    @Override
    public final boolean preferFullSpan() {
        return this.dateVisible;
    }

    @Override
    public final int getCornerRadius() {
        return this.maxLines;
    }

    @Override
    public final Map<StyleKey, Object> getBaseProperties() {
        // Replaces the parent's map, so only TITLE_FONT has a base size here.
        return MapsKt.mapOf(new Pair(StyleKey.TITLE_FONT, TypeScale.createRangeAround(20.0f)));
    }

    @Override
    public final Map<StyleKey, Object> getOverrideProperties() {
        // Replaces the parent's overrides, so BACKGROUND_COLOR follows TEXT_BACKGROUND_COLOR
        // rather than THEME_COLOR. The title and body colours are not tied to LIGHT_TEXT_COLOR
        // here.
        return MapsKt.mapOf(new Pair(StyleKey.BACKGROUND_COLOR, StyleKey.TEXT_BACKGROUND_COLOR));
    }

    @Override
    public final Float getMinimumWidth() {
        Float floatProperty = getFloatProperty(StyleKey.MINIMUM_WIDTH);
        // A style width is returned as given. Without one, 300 is used.
        return floatProperty == null ? Float.valueOf(300.0f) : floatProperty;
    }

    @Override
    public final boolean isShadowEnabled() {
        return this.titleVisible;
    }

    public IconChannelCard(ChannelContext channelContext, Map map) {
        super(channelContext, map);
        Intrinsics.checkNotNullParameter(channelContext, "context");
    }
}
