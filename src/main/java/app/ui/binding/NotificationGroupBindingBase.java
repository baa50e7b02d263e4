package app.ui.binding;

import android.view.View;

/**
 * Binding base shared by three generated bindings that store their views and variables here and
 * cast them where they use them. AuthorBinding and ProductCardBinding hand in three views (under
 * AuthorBinding's names avatarView, extraView, authorView and ProductCardBinding's names
 * cardContainer, avatarImage, titleText, in that order) and set variables 1 and 6 (cell/metaCard,
 * gridItem/cardItem); NotificationGroupBinding hands in its root layout, grid, included group root
 * and separator, and sets variable 1 (item).
 */
public abstract class NotificationGroupBindingBase extends S1.GeneratedBindingBase {
    public final Object avatarView;
    public final Object extraView;
    public final Object authorView;
    public final Object cardContainer;
    public final Object avatarImage;
    public final Object titleText;
    public final Object rootLayout;
    public final Object grid;
    public final Object groupRoot;
    public final Object separator;
    public Object cell;
    public Object metaCard;
    public Object gridItem;
    public Object cardItem;
    public Object item;

    protected NotificationGroupBindingBase(Object bindingComponent, View root, View first, View second, View third) {
        // Neither card binding observes more than one value (slot 0).
        super(1, root, bindingComponent);
        avatarView = cardContainer = first;
        extraView = avatarImage = second;
        authorView = titleText = third;
        rootLayout = grid = groupRoot = separator = null;
    }

    protected NotificationGroupBindingBase(Object bindingComponent, View root, View rootLayout, View grid, S1.GeneratedBindingBase groupRoot, View separator) {
        // Observed: the body (0), the expanded flag (1) and the included group root (2).
        super(3, root, bindingComponent);
        this.rootLayout = rootLayout;
        this.grid = grid;
        this.groupRoot = groupRoot;
        this.separator = separator;
        avatarView = cardContainer = extraView = avatarImage = authorView = titleText = null;
    }
}
