package app.navbar;

/**
 * An item of a navigation bar: a menu button, an icon button, the welcome or conversation bar.
 */
public abstract class ToolbarItem {
}
