package app.channel.card;

import app.style.BorderStyle;
import app.style.ImageStyle;
import app.style.StyleIcon;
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

    /**
     * The picture's overlay is the card's shroud, as the other channel cells show it
     * (ChannelItemBinding): on unless the style turns it off, shown over an article picture, in the
     * shroud colour.
     */
    public final boolean isOverlayEnabled() {
        return shouldShowShroud();
    }

    public final boolean isOverlayVisible() {
        return shouldUseArticleImage();
    }

    public final int getOverlayStyle() {
        return getShroudColor();
    }

    /** The card's colour: the cell's background colour (the channel's own colour, else the style's). */
    public final int getCardBackgroundColor() {
        return getBackgroundColor();
    }

    /**
     * The frame's border is the card's separator, as the row bindings read it (AuthorBinding): shown
     * unless SHOW_SEPARATOR is false, in SEPARATOR_COLOR, 1 dp wide. No style key names a border
     * style, an image style or a fallback icon, so a card has none of them.
     */
    public final boolean isBorderVisible() {
        return showSeparator();
    }

    public final Integer getBorderColor() {
        return getSeparatorColor();
    }

    public final Integer getBorderWidth() {
        return 1;
    }

    public final BorderStyle getBorderStyle() {
        return null;
    }

    public final ImageStyle getImageStyle() {
        return null;
    }

    public final StyleIcon getFallbackIcon() {
        return null;
    }

    /** The title's lower-case flag, which the binding hands to ViewUtils.setTitle beside the upper-case one. */
    public final boolean isTitleSingleLine() {
        return isLowerCaseTitle();
    }
}
