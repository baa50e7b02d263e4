package types;

/**
 * Companion of app.article.toolbar.ActionType; callers only touch it before reading a constant.
 */
public final class ActionTypeCompanion {
}
