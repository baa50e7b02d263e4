/*
 * Composable wrappers, under fixed keys, for GroupImageActions kinds 3 and 4: the back arrow used
 * by EditGroupPropertiesContent and the edit icon.
 */
package app.conversation2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ProfileComposables {

    public static final ComposableLambda backButtonLambda =
            new ComposableLambdaImpl(-38534213, false, GroupImageActions.BackButtonWithTitleAction);

    public static final ComposableLambda editLambda =
            new ComposableLambdaImpl(-936262799, false, GroupImageActions.EditAction);
}
