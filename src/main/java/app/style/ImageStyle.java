package app.style;

/**
 * How a style shows an image: a bar's header image (NavBarStyle.getHeaderImage), a card's
 * thumbnail. A style that sets none gives null. Its members are those that its readers use.
 */
public final class ImageStyle {
}
