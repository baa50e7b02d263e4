package navbar

import app.navbar.NavigationBarConfig
import app.style.StyleResolver
import app.wizard.TopBarPage

/**
 * The top bar of a tab's screen: its style's bar with the given title, the other settings at
 * their defaults (TopBarPage.buildNavigationBar with mask 26).
 */
fun createConfig(tabState: StyleResolver, title: String?): NavigationBarConfig =
    TopBarPage.buildNavigationBar(tabState, title, false, null, false, 26)

/** The bar's buttons, under the name the plugin screen reads them by. */
val NavigationBarConfig.actions: List<Any?>
    get() = buttons

/** The same bar with other buttons; everything else is kept. */
fun NavigationBarConfig.copy(actions: List<Any?>): NavigationBarConfig =
    NavigationBarConfig.copy(this, null, null, actions, false, 1 or 2 or 64)
