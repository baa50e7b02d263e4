package app.comments2

import android.view.View
import app.search2.ProfileContext
import com.renmetix.androidcore.engine.database.entity.Profile
import com.renmetix.androidcore.engine.database.models.BasicProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * What a tap on a comment's author does: opens the author's profile card, as a tap on a mentioned
 * profile does. The card looks the profile up by its uid.
 */
suspend fun ProfileActionCoroutine(profile: Profile, cell: CommentCell, view: View) = withContext(Dispatchers.Main) {
    val basicProfile = BasicProfile(profile.uid, profile.ruid, profile.fullName, profile.lastName, profile.jobTitle, profile.picture)
    cell.context.createRouter().openProfileCard(view, ProfileContext(basicProfile, cell.context))
}
