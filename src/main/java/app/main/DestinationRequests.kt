package app.main

import app.routes.DestinationRequest
import app.service.ServiceConfig

/**
 * Leaves the screen that asked for [request] through its return action, which pops that screen and
 * shows [DestinationRequest.destinationId] (the local-auth check's way back to the content).
 */
internal fun ServiceConfig.navigate(request: DestinationRequest) = navigateTo(request.returnActionId)
