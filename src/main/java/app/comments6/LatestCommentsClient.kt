package app.comments6

import android.content.Context
import app.main.AppComponent
import app.search2.ChildContext
import com.renmetix.androidcore.engine.database.entity.ProfileCollection

/**
 * What LatestCommentsLoader works with, taken from the app component of [host]'s chain: the
 * service factory for the recent-comments API, the database, the channel, article and profile
 * syncs, and the main profile collection once the loader has created it.
 */
class LatestCommentsClient(host: ChildContext) {
    private val component: AppComponent = host.rootContext.root.component
    val context: Context = component.context
    val serviceFactory = component.serviceFactory
    val database = host.database
    val channelSync = component.channelSync
    val timelineRepository = component.timelineRepository
    val profileRepository = component.profileRepository
    var profilesMainCollection: ProfileCollection? = null
}
