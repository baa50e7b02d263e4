package J8

import app.analytics.AppPreferencesRepository
import app.shared.ActionHolder
import ready.ReadyHelper

/**
 * The content side of the login manager (LoginClient.contentLoader), which CoreApplication builds
 * beside the auth client from the same parts: the API client builder, the client's resources
 * (client provider, build and device info), the token store, the app's preferences and the data
 * layer that a logged-in session fills. No caller reaches through it yet; it holds them for the
 * login manager.
 */
class ContentLoader(
    val apiClientBuilder: ApiClientBuilder,
    val resourceProvider: Any,
    val authStorage: ActionHolder,
    val preferencesStore: AppPreferencesRepository,
    val dataLayer: ReadyHelper,
)
