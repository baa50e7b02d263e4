package app.ui.binding

import android.view.View
import app.ui.util.ViewUtils

/** ViewUtils' visibility adapters in the receiver form that the Kotlin bindings call them by. */
fun View.setVisibilityAnimated(visible: Boolean) = ViewUtils.setVisibilityAnimated(this, visible)

fun View.setVisible(value: Boolean) = ViewUtils.setVisible(this, value)
