package source

/**
 * The style of a settings table over the style map that the table hands in (UserProfileTable's
 * rows): the navigation-destination style that PollDestination already is, under the name the
 * profile table uses.
 */
typealias TableSource = app.poll.PollDestination
