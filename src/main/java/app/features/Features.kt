package app.features

import app.channel.AppConfig

/** The app's features as a conversation's context hands them out, read from the current configuration. */
class Features(private val appConfig: AppConfig) {
    /** The messenger's configuration. */
    fun messaging(): MessagingFeature = appConfig.messengerConfig

    /** The messenger's "attachments" section, whose "enabled" says whether messages carry attachments (off unless set). */
    @Suppress("UNCHECKED_CAST")
    fun attachments() = MessagingFeature(
        (app.json3.JsonMaps.valueAtPath("attachments", (messaging() as app.search2.ActionConfig).data as Map<String, Any?>, true).getAs(Map::class.java, true) as Map<String, Any?>?).orEmpty()
    )
}
