package app.features

import com.renmetix.androidcore.engine.feature.MessengerFileUploadConfiguration

/** The messenger feature: the attachment upload limits that the config sync reads from the "chat" section. */
class MessagingFeature {
    companion object {
        /** The chat section's file-upload configuration; null until a config is applied, which means no size limit. */
        @JvmStatic
        var uploadConfiguration: MessengerFileUploadConfiguration? = null

        /** [uploadConfiguration] under the name that the config sync sets it by. */
        @JvmStatic
        var fileUploadConfiguration: MessengerFileUploadConfiguration?
            get() = uploadConfiguration
            set(value) {
                uploadConfiguration = value
            }
    }
}
