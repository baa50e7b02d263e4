package app.conversation2;

import app.composition.ComposableContent;

/**
 * Shared content built once at class load. Each entry wraps one GroupImageActions kind under a
 * fixed key.
 */
public abstract class GroupImageComposables {

    public static final ComposableContent backButtonLambda =
            new ComposableContent(GroupImageActions.BackButtonAction, 942770064, false);

    public static final ComposableContent saveLambda =
            new ComposableContent(GroupImageActions.SaveAction, 1606547738, false);

    public static final ComposableContent setGroupImageLambda =
            new ComposableContent(GroupImageActions.SetGroupImageAction, -1164450353, false);
}
