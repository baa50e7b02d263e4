/*
 * Text-only channel card built on NavigationDestination rather than ChannelCardBase, using the
 * root context of the channel context. It sets a corner radius of 0 and title and body fonts
 * around 14 and 12. It ties the background to the text background colour and falls back to a
 * minimum width of 300 when the style has none.
 */
package app.channel.card;

import app.style.TypeScale;
import kotlin.jvm.internal.Intrinsics;

import app.style.StyleKey;

import app.search2.ChannelContext;

import app.settings.NavigationDestination;

import java.util.Map;

import app.media3.MediaHelpers;

import kotlin.Pair;

import app.collections.MapUtils;
import app.collections.MapsKt;

public final class ChannelTextCard extends NavigationDestination {
    public final boolean shadowEnabled = true;
    public final boolean dateVisible = true;

    @Override
    public final int getCornerRadius() {
        return 0;
    }

    @Override
    public final boolean preferFullSpan() {
        // Always true, from the constant field.
        return this.dateVisible;
    }

    // Always throws a NullPointerException.
    @Override
    public final boolean isShadowEnabled() {
        throw null;
    }

    @Override
    public final Map<StyleKey, Object> getBaseProperties() {
        return MapUtils.mapOf(new Pair(StyleKey.TITLE_FONT, TypeScale.createRangeAround(14.0f)), new Pair(StyleKey.BODY_FONT, TypeScale.createRangeAround(12.0f)));
    }

    @Override
    public final Map<StyleKey, Object> getOverrideProperties() {
        // BACKGROUND_COLOR follows TEXT_BACKGROUND_COLOR, so the card sits on the text background.
        return MapsKt.mapOf(new Pair(StyleKey.BACKGROUND_COLOR, StyleKey.TEXT_BACKGROUND_COLOR));
    }

    @Override
    public final Float getMinimumWidth() {
        Float floatProperty = getFloatProperty(StyleKey.MINIMUM_WIDTH);
        // Returns the style's value as given, so a width of 120 in the map yields 120 and no width
        // yields 300.
        return floatProperty == null ? Float.valueOf(300.0f) : floatProperty;
    }

    public ChannelTextCard(ChannelContext channelContext, Map map) {
        // The superclass gets the channel context's root context, not the channel context itself.
        super(channelContext.getRootContext(), map);
        Intrinsics.checkNotNullParameter(channelContext, "context");
    }
}
