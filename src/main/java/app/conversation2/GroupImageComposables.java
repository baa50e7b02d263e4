/*
 * Holds composable wrappers, each under a fixed key, for the first three GroupImageActions
 * singletons: the kind 0 back arrow, the kind 1 save icon and the kind 2 set-group-image icon.
 */
package app.conversation2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class GroupImageComposables {

    /**
     * Used as the back icon by EditGroupNameImageContent kind 1.
     */
    public static final ComposableLambda backButtonLambda =
            new ComposableLambdaImpl(942770064, false, GroupImageActions.BackButtonAction);

    public static final ComposableLambda saveLambda =
            new ComposableLambdaImpl(1606547738, false, GroupImageActions.SaveAction);

    public static final ComposableLambda setGroupImageLambda =
            new ComposableLambdaImpl(-1164450353, false, GroupImageActions.SetGroupImageAction);
}
