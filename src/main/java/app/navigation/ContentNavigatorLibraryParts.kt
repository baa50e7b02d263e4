package app.navigation

import android.view.View
import app.search2.ChildContext
import app.search2.SectionContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The section branch of ActionRouter.handleContent, moved here unchanged: no file holds
 * SectionContext or OpenSection, no caller hands the router a section (its callers pass channels,
 * articles, ads and profiles), and no context type names one. This file does not compile and stays
 * out of the build (README); handleContent passes any other context over.
 */
suspend fun ActionRouter.handleSection(context: ChildContext, view: View) {
    when (context) {
            is SectionContext -> withContext(Dispatchers.IO, OpenSection(context, this, view))
    }
}
