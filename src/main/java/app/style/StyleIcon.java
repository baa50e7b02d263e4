package app.style;

/**
 * An icon that a style names for a card whose item has none (FramedChannelCard.getFallbackIcon).
 * No style key names one, so a style gives null. Its members are those that its readers use.
 */
public final class StyleIcon {
}
