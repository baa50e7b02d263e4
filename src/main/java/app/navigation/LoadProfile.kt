/*
 * Resolves a profile from a context and opens it, or shows an error dialog. Lookup tries the uid
 * first, against the local database and then the repository by name. It then tries the ruid,
 * locally and then through the repository. A match is shown on the main dispatcher in a
 * ProfileContext2. runCatching turns any thrown exception, including a failed cast, into a failed
 * Result.
 */
package app.navigation

import android.view.View
import app.article2.findProfileByRuid
import app.main.AppComponent
import app.search2.ChildContext
import app.search2.ProfileContext
import app.search2.ProfileContext2
import app.alerts.AlertParams
import com.renmetix.androidcore.engine.database.entity.Profile
import i18n.StringKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ActionRouter.loadProfile (ctx: ProfileContext, anchorView: View) : Result<Unit> = runCatching {
    // This cast throws if the context is not a ChildContext, and runCatching reports that as a
    // failure.
    val parentContext = ctx as ChildContext
    val repo = (app.root.component as AppComponent).profileRepository
    var profile: Profile? = null

    //  Try to locate the profile record by its uid string...
    val uid = ctx.profile.uid
    if (uid != null)
    {
        profile = app.database.profileDao().findProfileById (uid)
        if (null == profile)
            profile = repo.fetchProfileByName (uid)
    }

    //  Otherwise fall back to searching by RUID
    if (null == profile)
    {
        val ruid = ctx.profile.ruid
        if (ruid != null)
        {
            profile = app.database.profileDao().findProfileByRuid (ruid)
            if (null == profile)
                profile = repo.fetchProfileByRuid (ruid)
        }
    }

    if (null != profile)
    {
        // The new context's parent is the child's parent, or its root context when that parent is
        // null.
        val profileContext = ProfileContext2 (profile, parentContext.parent ?: parentContext.rootContext)
        withContext (Dispatchers.Main) { CommentDataHost ( profileContext, anchorView) }
    }
    else
    {
        parentContext.scheduler.showDialog(AlertParams.factory.create (parentContext.settingsManager, StringKey.UNKNOWN_ERROR_TITLE, StringKey.UNKNOWN_ERROR_MESSAGE))
    }
}
