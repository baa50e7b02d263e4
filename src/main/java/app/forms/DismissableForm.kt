package app.forms

import android.view.View
import app.alerts.AlertParams
import i18n.StringKey
import insert.InsertItem
import app.json3.valueAtPath
import app.main.AppComponent
import app.search2.ChildContext
import app.search2.DialogClickHandler
import app.style.StyleResolver
import com.renmetix.tzorg.R

internal abstract class DismissableForm(
  val form: InsertForm,
  context: ChildContext
) : InsertItem(form, context, null) {
  val dismissLabel: String

  init {
    // The view state (createViewState below) must be a FormCellStyle, or this cast throws.
    val cellStyle = getViewState() as FormCellStyle
    val translator = context.settingsManager
    val r = StringKey.OK
    // A configured translation wins; the bundled string resource is used only when the lookup
    // returns null.
    dismissLabel = translator.lookup("contentDescriptions.dismissButton")
      ?: (context.rootContext.root.component as AppComponent).context.getString(R.string.dismiss_button)
  }

  open fun onDismissClicked(view: View) {
    val scheduler = context.scheduler
    val translator = context.settingsManager
    // Nothing is dismissed here; the confirm action is handed to DialogClickHandler with this
    // item.
    scheduler.showDialog(
      AlertParams(
        translator.translateKey(StringKey.QUIZ_DISMISS_TITLE),
        translator.translateKey(StringKey.QUIZ_DISMISS_MESSAGE),
        translator.translateKey(StringKey.QUIZ_DISMISS_BUTTON),
        translator.translateKey(StringKey.CANCEL),
        false
      ),
      listener = DialogClickHandler(this, 6)
    )
  }

  /**
   * Dismissal is opt-in: a missing config, an absent flag or a non-boolean value all give false.
   */
  fun isDismissAllowed(): Boolean {
    val config = form.config()
    return config != null && valueAtPath("allowUserToDismissForm", config, true).asType(
      Boolean::class.javaObjectType,
      false
    ) == true
  }

  override fun createViewState(): StyleResolver = FormCellStyle(context)
}
