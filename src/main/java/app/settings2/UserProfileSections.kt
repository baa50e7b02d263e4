package app.settings2

/**
 * The style of the profile edit table (ChannelPreferenceSync) over its sections map: the
 * navigation-destination style that PollDestination already is, under the name that table uses.
 */
typealias UserProfileSections = app.poll.PollDestination
