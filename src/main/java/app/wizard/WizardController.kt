package app.wizard

import android.view.View
import app.json3.JsonMaps
import app.network.MutableObservableValue
import app.navbar.NavBarStyle
import app.navbar.WizardNavBarConfig
import app.search2.RootContext
import app.state.ObservableFlag
import extensions.findActivity
import androidx.navigation.Navigation
import com.renmetix.tzorg.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

class WizardController(
    val name: String,
    val steps: ArrayList<WizardStep>,
    val preferences: Map<String, Any?>,
    @JvmField val session: RootContext
) {
    /**
     * Built once at construction, so skip visibility reflects only the steps visible then: shown
     * only with more than one.
     */
    val navigator = ObservableFlag(
        WizardNavBarConfig(
            !canBeDismissed(),
            MutableObservableValue(visibleSteps().size > 1),
            null, null, null, null, false, null,
            NavBarStyle(session),
            // the defaults of the forward-is-final flag, both callbacks and the titles
            252
        )
    )

    /** The wizard step currently presented. Starts at the first visible step. */
    var currentStep:WizardStep? = visibleSteps().firstOrNull()
    @JvmField
    val stepRouter = TopBarPage(session)
    /** Preferences to clear before the wizard starts, or `null` for none. */
    @JvmField
    val preferencesToClear = (JsonMaps.valueAtPath("preferencesToClearBeforeStart", preferences, true)
        .valueAs(List::class.java, true) as? List<String>)?.takeIf { it.isNotEmpty() }
    /** Checksum of the current profile; refreshed by [checkSteps]. */
    var checksum:String? = session.profile()?.calculateChecksum()
    /** Lets only one locked task run at a time. */
    private val mutex = Mutex()

    /**
     * Runs [task] while holding [mutex], so locked tasks never overlap.
     */
    suspend fun runLocked(task: suspend () -> Unit) {
        // Mutex is not reentrant: calling runLocked from inside task suspends forever.
        mutex.lock()
        try { task() } finally { mutex.unlock() }
    }

    /**
     * An explicit "canBeDismissed" preference wins; otherwise only the start wizard, before the
     * profile completes it, cannot be dismissed.
     */
    fun canBeDismissed():Boolean =
        JsonMaps.valueAtPath("canBeDismissed", preferences, true).asBoolean()
            ?:(name != session.appConfig.initialWizard || (session.profile()?.hasCompletedWizard(name) == true))

    /**
     * Re-filtered on every call, so indexes are meaningful only against a fresh list.
     */
    fun visibleSteps(): ArrayList<WizardStep> =
        ArrayList(steps.filter { it.isConditionMet() })

    fun navigateBack(view: View) {
        // -1 when currentStep is null or hidden, which falls through to the dismiss branch.
        val index = visibleSteps().indexOf(currentStep)
        when {
            index > 0 -> {
                Navigation.findNavController(view.findActivity(), R.id.wizard_nav_host_fragment).navigateUp()
                currentStep = visibleSteps()[index - 1]
            }
            // On the first step, back leaves the wizard only when it can be dismissed.
            canBeDismissed() -> Navigation.findNavController(view.findActivity(), R.id.nav_host_fragment).navigateUp()
            else -> Unit
        }
    }

    /** The bar's forward action: the next step, or out after the last ([showNextStep]). */
    fun handleForwardNavigation(view: Any?): Any? =
        (view as View).findViewTreeLifecycleOwner()?.lifecycleScope?.launch { showNextStep(this@WizardController, view) }

    /** The bar's up action ([navigateBack]). */
    fun handleBackNavigation(view: Any?): Any? = navigateBack(view as View)

    /**
     * The activity's back press while the wizard shows: a wizard that can't be dismissed keeps it
     * (Unit), else the default back handling (null) leaves it.
     */
    fun handleWizardFinish(): Any? = if (canBeDismissed()) null else Unit
}
