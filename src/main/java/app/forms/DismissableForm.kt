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
import app.forms.CloseInsertStyle as FormCellStyle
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

  fun onDismissClicked(view: View) {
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

  /** The card's text: the form, whose resolve() gives its translated title. */
  @JvmField val text: InsertForm = form

  /** The context whose strings label the card's show button. */
  @JvmField val coreData: ChildContext = context

  /** The close icon's content description. */
  @JvmField val closeDescription: String = dismissLabel

  /**
   * Opens the form: the show button of the quiz and survey cards. A poll shows inline and has
   * none.
   */
  open fun onShowButtonClick(view: View) {}

  /** The close icon's click (the survey card's listener calls it so). */
  fun onClick(view: View) = onDismissClicked(view)

  /** Whether the close icon shows: [isDismissAllowed]. */
  fun isClosable(): Boolean = isDismissAllowed()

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
