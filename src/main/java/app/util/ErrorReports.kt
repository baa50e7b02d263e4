package app.util

import androidx.lifecycle.Lifecycle

/** A failure is shown only while the app is on screen. */
fun shouldReportErrors(state: Lifecycle.State) = state.isAtLeast(Lifecycle.State.STARTED)
