package app.conversation2;

import app.composition.ComposableContent;

/**
 * Content for the group properties screen. EditGroupPropertiesContent kind 0 uses
 * backButtonLambda.
 */
public abstract class ProfileComposables {

    public static final ComposableContent backButtonLambda =
            new ComposableContent(GroupImageActions.BackButtonWithTitleAction, -38534213, false);

    public static final ComposableContent editLambda =
            new ComposableContent(GroupImageActions.EditAction, -936262799, false);
}
