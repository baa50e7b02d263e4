package config

/**
 * What the web app is opened with: its [url], a hash of the configuration's evaluated conditions
 * ([settingsHash], null without a configuration) and the [language].
 */
data class WebAppConfig(val url: String?, val settingsHash: String?, val language: String)
