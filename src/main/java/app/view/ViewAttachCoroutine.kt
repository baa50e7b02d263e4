/*
 * Creates a router from the child context and has it handle the view's content.
 */
package app.view

import android.view.View
import app.search2.ChildContext

suspend fun ViewAttachCoroutine(context: ChildContext, view: View): Unit {
  val router = context.createRouter()
  router.handleContent(context, view, true)
}
