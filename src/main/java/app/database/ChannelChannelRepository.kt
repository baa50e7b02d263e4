package app.database

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import app.actions.UserProfile
import app.actions.UserProvider
import app.analytics.AppPreferencesRepository
import app.article2.ChannelSourceDao
import app.article2.EntityAdapterProvider
import app.article2.StateManager
import app.article2.QueryStatementProvider
import app.channel.model.ChannelLink
import app.config.ServiceFactory
import app.customtabs.CustomTabsConnection
import app.json3.JsonMaps
import app.params.RequestParams
import app.transaction.SqlQuery

/**
 * Two jobs under one name, as the code uses it. Built with no arguments, it is the DAO of the
 * ChannelChannel table (a channel's link to its parent), whose members CoreDatabase_Impl sets.
 * Built with a ServiceFactory, it creates the Retrofit services of the app's APIs. CoreApplication
 * also builds the two channel repositories of AppComponent with it, holding what it sets.
 */
open class ChannelChannelRepository() {
    @JvmField
    var database: RoomDatabase? = null

    /** Inserts links (EntityAdapterProvider kind 15). */
    @JvmField
    var insertAdapter: EntityAdapterProvider? = null

    /** Clears every link (QueryStatementProvider kind 20). */
    @JvmField
    var queryStatement: QueryStatementProvider? = null

    private var services: ServiceFactory? = null

    constructor(services: ServiceFactory) : this() {
        this.services = services
    }

    /**
     * The repository CoreApplication hands AppComponent as its second channel repository, made over
     * the activity events, the custom-tabs connection and the request parameters.
     */
    constructor(events: ChannelSourceDao, customTabs: CustomTabsConnection, requestParams: RequestParams) : this() {
        this.events = events
        this.customTabs = customTabs
        this.requestParams = requestParams
    }

    @JvmField var events: ChannelSourceDao? = null
    @JvmField var customTabs: CustomTabsConnection? = null
    @JvmField var requestParams: RequestParams? = null

    /** Set by CoreApplication on the repository it hands AppComponent as channelRepository. */
    @JvmField var preferencesStore: AppPreferencesRepository? = null
    @JvmField var repository: StateManager? = null
    @JvmField var binding: ChannelChannelRepository? = null

    /**
     * The user-profile role (the repository that MainViewModel refreshes with): fetches the signed-in
     * user (GET user at the stored configuration's base URL, through [binding]'s services) and
     * stores it as the user profile in [repository]. A reply without a user keeps the stored one.
     */
    suspend fun load() {
        val baseUrl = preferencesStore!!.getPreferencesOrDefault().magazineConfiguration.baseUrl!!
        val body = binding!!.createService(UserProvider::class.java, baseUrl).getUser() ?: return
        @Suppress("UNCHECKED_CAST")
        val map = JsonMaps.shared().adapter(JsonMaps.mapType).fromJson(body) as Map<String, Any>? ?: return
        repository!!.saveUserProfile(UserProfile(map))
    }

    /** The Retrofit service of type under baseUrl. */
    fun <T> createService(type: Class<T>, baseUrl: String): T = type.cast(services!!.createService(type, baseUrl))

    suspend fun insert(links: List<ChannelLink>) {
        CoroutinesRoom.execute(database!!, true) { insertAdapter!!.insert(links) }
    }

    /** Removes these links, each matched by its whole key. */
    suspend fun delete(links: List<ChannelLink>) {
        CoroutinesRoom.execute(database!!, true) {
            database!!.compileStatement(
                "DELETE FROM `ChannelChannel` WHERE `parentId` = ? AND `parentChannelCategory` = ? AND `childId` = ? AND `childChannelCategory` = ?"
            ).use { statement ->
                for (link in links) {
                    statement.bindLong(1, link.parentId)
                    statement.bindString(2, link.parentChannelCategory)
                    statement.bindLong(3, link.childId)
                    statement.bindString(4, link.childChannelCategory)
                    statement.executeUpdateDelete()
                }
            }
        }
    }

    /** Every stored link. */
    @Suppress("UNCHECKED_CAST")
    suspend fun queryChannelChannels(): List<ChannelLink> =
        CoroutinesRoom.execute(
            database!!, false, CancellationSignal(),
            DatabaseQueryCallable(this, SqlQuery.acquire("SELECT * FROM channelchannel", 0), 0)
        ) as List<ChannelLink>
}
