package events

/**
 * A request to the activity showing, told apart by its kind, as a screen posts it to its host's
 * events (SearchFragment posts kind 7, hide the keyboard, when it stops): the app's
 * PermissionRequester.
 */
typealias UiEvent = app.conversations.PermissionRequester
