package app.features

/**
 * The messenger feature: its configuration (AppConfig's "messenger" section, which
 * AppConfig.getMessengerConfig builds) with the attachment upload limits that the config sync sets.
 */
typealias MessagingFeature = app.article.metadata.ProfileCollectionLoader
