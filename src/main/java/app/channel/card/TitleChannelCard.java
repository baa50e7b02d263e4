/*
 * Channel card that shows the title. It reports CHANNEL_TITLE_THUMB over CHANNEL_THUMB and keeps
 * only a title font sized around 16.
 */
package app.channel.card;

import app.style.TypeScale;
import app.style.StyleKey;
import app.style.SectionType;

import app.search2.ChildContext;

import java.util.Map;

import app.media3.MediaHelpers;

import kotlin.Pair;

import app.collections.MapsKt;

public final class TitleChannelCard extends ChannelCardBase {
    @Override
    public final SectionType getSectionType() {
        return SectionType.CHANNEL_TITLE_THUMB;
    }

    @Override
    public final SectionType getBaseSectionType() {
        return SectionType.CHANNEL_THUMB;
    }

    @Override
    public final Map<StyleKey, Object> getBaseProperties() {
        return MapsKt.mapOf(new Pair(StyleKey.TITLE_FONT, TypeScale.createRangeAround(16.0f)));
    }

    @Override
    public final Map<StyleKey, Object> getOverrideProperties() {
        // Returns null rather than the parent's map, so no colour keys are tied to theme or light
        // text colours for this card. Callers of getOverrideProperties must handle null.
        return null;
    }

    public TitleChannelCard(ChildContext childContext, Map map) {
        super(childContext, map);
    }
}
