package app.routes

/** A request to open a destination, with the flags of the navigation and the action that returns. */
data class DestinationRequest(val destinationId: Int, val flags: Int, val returnActionId: Int)
