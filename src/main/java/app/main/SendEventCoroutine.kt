/*
 * Builds a registration analytics event from the key and saves it with the flag set true.
 */
package app.main

import app.analytics.AnalyticsEventFactory

internal suspend fun MainViewModel.sendEvent(key: String) {
    val registrationEvent = AnalyticsEventFactory.createRegistrationEvent(key)
    analyticsEventRepository.saveEvent(registrationEvent, true)
}
