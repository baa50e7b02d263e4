package lorvato

import android.view.View
import app.search2.ProfileContext
import com.renmetix.androidcore.engine.database.entity.Profile
import com.renmetix.androidcore.engine.database.models.BasicProfile

/**
 * Wraps the profile as routable content and hands it, with the tapped view, to the router.
 * A tap on a reporter post's author (ArticleClickListener kind 2) runs it.
 */
internal suspend fun ReporterPostCell.profileClick(profile: Profile, view: View) {
    val content = ProfileContext(BasicProfile(profile.uid, profile.ruid, profile.fullName, profile.lastName, profile.jobTitle, profile.picture), context2)
    context2.createRouter().handleContent(content, view, true)
}
