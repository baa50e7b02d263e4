package app.channel.card;

import app.style.SectionType;

import app.search2.ChildContext;

import java.util.Map;

/**
 * Keeps the base fonts and colour overrides; only the two section types differ from
 * ChannelCardBase.
 */
public final class FramedChannelCard extends ChannelCardBase {
    @Override
    public final SectionType getSectionType() {
        return SectionType.CHANNEL_FRAMED_TITLE_THUMB;
    }

    @Override
    public final SectionType getBaseSectionType() {
        return SectionType.CHANNEL_THUMB;
    }

    public FramedChannelCard(ChildContext childContext, Map map) {
        super(childContext, map);
    }
}
