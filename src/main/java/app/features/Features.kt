package app.features

import app.channel.AppConfig

/** The app's features as a conversation's context hands them out, read from the current configuration. */
class Features(private val appConfig: AppConfig) {
    /** The messenger's configuration. */
    fun messaging(): MessagingFeature = appConfig.messengerConfig
}
