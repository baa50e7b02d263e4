package J8

import app.analytics.AppPreferencesRepository
import app.network.ConstantState
import app.shared.ActionHolder
import ready.ReadyHelper

/**
 * The content loader that CoreApplication builds for the login manager (client.LoginClient's
 * contentLoader): the API client builder, the kind-14 resource provider, the token store, the
 * preferences and the data layer that loading content after a login goes through. No project
 * code calls a member of it yet.
 */
class ContentLoader(
    private val apiClientBuilder: ApiClientBuilder,
    private val resourceProvider: ConstantState<*>,
    private val tokens: ActionHolder,
    private val preferencesStore: AppPreferencesRepository,
    private val dataLayer: ReadyHelper,
)
