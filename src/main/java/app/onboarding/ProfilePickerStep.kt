/*
 * A wizard step for picking a profile, whose execute saves channel preferences through a
 * ChannelPreferenceSync. While the save runs, Next is disabled and loading is shown, and both are
 * restored on success, on error and on cancellation.
 */
package app.onboarding

import app.alerts.AlertParams
import app.search2.RootContext
import app.settings2.ChannelPreferenceSync
import app.table.items.ThemedTextStyle
import app.wizard.WizardStepType
import app.wizard.WizardStep
import com.renmetix.tzorg.R
import wizard.StepConfig
import i18n.StringKey
import kotlin.coroutines.cancellation.CancellationException

class ProfilePickerStep(context: RootContext, params: Map<String, Any?>) : WizardStep(context, params) {
  /** The step's look (its layout's background), in the text style of its context. */
  @JvmField val config = StepConfig(ThemedTextStyle(context))
  override fun getStepType(): Int = R.layout.wizard_profile_picker_step
  override fun getItems(): List<WizardStepType> = listOf(WizardStepType.PROFILE)
  /**
   * Built on the first execute, so the sync is only created from this step's params when it is
   * needed.
   */
  @JvmField val preferenceSync = lazy { ChannelPreferenceSync(params, this, context) }
  override suspend fun execute() {
    // Only an exact false starts a run, so a run already in progress, or a null loading value,
    // skips it.
    if(loading.value == false) {
      with(this) {
        nextEnabled.value = false
        loading.value = true
        try {
          preferenceSync.value.syncPreferences()
        } catch (e: CancellationException) {
          loading.value = false
          nextEnabled.value = true
          throw e
        } catch (e: Throwable) {
          try {
            // The message uses the cause's text first, then the error's own text, then the
            // translated fallback.
            context.scheduler.showDialog(AlertParams(
              context.settingsManager.translateKey(StringKey.UNKNOWN_ERROR_TITLE),
              e.cause?.localizedMessage ?: e.localizedMessage ?: context.settingsManager.translateKey(StringKey.UNKNOWN_ERROR_MESSAGE),
              context.settingsManager.translateKey(StringKey.OK)
            ))
          } finally {
            // These resets are in finally, so the step is unblocked even if showing the dialog
            // throws.
            loading.value = false
            nextEnabled.value = true
          }
          return
        }
        loading.value = false
        nextEnabled.value = true
      }
    }
  }
}
