package app.settings2

import com.renmetix.androidcore.content.settings.SettingsFragment
import kotlinx.coroutines.CoroutineScope

/** The settings fragment's start job (FragmentInitCoroutine) in the form that whenStarted runs. */
@Suppress("UNCHECKED_CAST")
fun FragmentInitCoroutine(fragment: SettingsFragment): suspend CoroutineScope.() -> Unit =
    FragmentInitCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit
