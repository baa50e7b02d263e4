package app.forms

internal suspend fun DismissableForm.runDismiss() {
  // Without a current user profile the dismissal is skipped silently.
  val userProfile = this.context.userProfile ?: return
  userProfile.dismissForm(form, this.context)
}

/** The confirm button of a form's dismiss dialog (DialogClickHandler kind 6): runs [runDismiss]. */
internal class DismissFormCoroutine(
  private val form: DismissableForm,
  completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
  override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = form.runDismiss()
}
