package lorvato

import android.view.View
import app.search2.ProfileContext
import com.renmetix.androidcore.engine.database.entity.Profile

/**
 * Wraps the profile as routable content and hands it, with the tapped view, to the router.
 */
internal suspend fun ReporterPostCell.profileClick(profile: Profile, view: View) {
    val content = ProfileContext(profile, context2)
    context2.createRouter().handleContent(content, view, true)
}
