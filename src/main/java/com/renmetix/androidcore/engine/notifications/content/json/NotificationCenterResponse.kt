package com.renmetix.androidcore.engine.notifications.content.json

/** The answer of GET notifications: the user's notifications. */
data class NotificationCenterResponse(
    @JvmField val notifications: List<ContentNotification>,
)
