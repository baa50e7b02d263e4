package app.channel.card;

import app.style.StyleKey;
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

    /** Whether the title shows (showTitle), as the framed cell's binding asks it. */
    public final boolean isTitleVisible() {
        return showTitle();
    }

    /** Whether the card casts a shadow (isShadowEnabled), as the framed cell's binding asks it. */
    public final boolean hasShadow() {
        return isShadowEnabled();
    }

    /** A size in the style, or null when it sets none. */
    public final Integer getDimension(StyleKey property) {
        return getIntegerProperty(property);
    }

    /** Whether the title shows in capitals (isUpperCaseTitle), as the framed cell's binding asks it. */
    public final boolean isTitleAllCaps() {
        return isUpperCaseTitle();
    }
}
