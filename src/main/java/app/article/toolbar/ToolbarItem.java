package app.article.toolbar;

/**
 * An item of the article toolbar: an icon button, a toggle or a label.
 */
public abstract class ToolbarItem {
}
