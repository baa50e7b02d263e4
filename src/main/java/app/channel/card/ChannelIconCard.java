/*
 * Channel card in icon form. It reports CHANNEL_ICON_THUMB over a CHANNEL_THUMB base and keeps
 * only a title font sized around 14. It leaves out the article image unless the style asks for it.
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

public final class ChannelIconCard extends ChannelCardBase {
    public final SectionType iconStyle = SectionType.CHANNEL_ICON_THUMB;
    public final SectionType thumbStyle3 = SectionType.CHANNEL_THUMB;

    @Override
    public final SectionType getSectionType() {
        return this.iconStyle;
    }

    @Override
    public final SectionType getBaseSectionType() {
        return this.thumbStyle3;
    }

    @Override
    public final Map<StyleKey, Object> getBaseProperties() {
        // Replaces the parent's map, so no BODY_FONT size is given here.
        return MapsKt.mapOf(new Pair(StyleKey.TITLE_FONT, TypeScale.createRangeAround(14.0f)));
    }

    @Override
    public final boolean shouldUseArticleImage() {
        Boolean booleanProperty = getBooleanProperty(StyleKey.USE_ARTICLE_IMAGE);
        // Defaults to false, unlike the base's true, so this card reports true only when
        // USE_ARTICLE_IMAGE is set to true.
        return booleanProperty != null ? booleanProperty.booleanValue() : false;
    }

    public ChannelIconCard(ChannelContext channelContext, Map map) {
        super(channelContext, map);
        Intrinsics.checkNotNullParameter(channelContext, "context");
    }
}
