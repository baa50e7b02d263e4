package app.navigation

import android.os.Bundle
import android.view.View
import kotlinx.coroutines.CoroutineScope

/** Navigates from [view] to the people finder with [args] (the NavigateToPeopleFinder job), in the calling scope. */
@Suppress("UNCHECKED_CAST")
suspend fun CoroutineScope.navigateToPeopleFinder(view: View, args: Bundle) =
    (NavigateToPeopleFinder(view, args, null) as suspend CoroutineScope.() -> Unit).invoke(this)
