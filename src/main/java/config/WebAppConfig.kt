package config

/**
 * The main view model's refresh result under the name it builds it by: the config's checksum, a
 * hash of its evaluated conditions and the language (the content screen compares them).
 */
typealias WebAppConfig = app.config.FullRefreshResult
