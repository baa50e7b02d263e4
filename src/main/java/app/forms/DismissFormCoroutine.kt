package app.forms

internal suspend fun DismissableForm.runDismiss() {
  // Without a current user profile the dismissal is skipped silently.
  val userProfile = this.context.userProfile ?: return
  userProfile.dismissForm(form, this.context)
}
