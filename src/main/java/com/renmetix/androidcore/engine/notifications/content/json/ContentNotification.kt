package com.renmetix.androidcore.engine.notifications.content.json

/**
 * One notification as the notifications API sends it (GET notifications): its kind, whether it was
 * read, and the kind's data (ids, dates and texts, read by NotificationMapper).
 */
data class ContentNotification(
    @JvmField val id: Long,
    @JvmField val type: String?,
    @JvmField val read: Boolean?,
    @JvmField val data: Map<String, Any?>?,
    @JvmField val extra: Map<String, Any?>?,
)
