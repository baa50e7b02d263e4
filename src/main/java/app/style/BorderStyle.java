package app.style;

/**
 * How a style draws a card's border (FramedChannelCard.getBorderStyle). No style key names one, so
 * a style gives null. Its members are those that its readers use.
 */
public final class BorderStyle {
}
