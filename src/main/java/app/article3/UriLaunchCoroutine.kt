package app.article3

import android.net.Uri
import app.navigation.ActionRouter
import app.navigation.addEventToCalendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Action 0 hands the uri over as a numeric id; any other action opens it as a uri.
internal suspend fun ActionRouter.launchUri(action: Int, uri: String) {
    when (action) {
        // A non-numeric uri makes toLong throw before the calendar call runs on IO.
        0 ->
            withContext(Dispatchers.IO) { this@launchUri.addEventToCalendar(uri.toLong()) }
        else -> open(Uri.parse(uri))
    }
}
