package events

/**
 * An event that a screen posts to its host's event stream, told apart by its kind (SearchFragment
 * posts kind 7 when it stops, the channel settings' button kind 4 when clicked).
 */
data class UiEvent(@JvmField val kind: Int)
