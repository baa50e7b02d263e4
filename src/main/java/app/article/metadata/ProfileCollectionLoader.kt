package app.article.metadata

import app.article2.CollectionFetcher
import app.survey.QuestionProperties
import app.search2.ActionConfig
import app.search2.ChildContext
import app.search2.ProfileCollectionContext2
import app.shared.util.runInTransaction
import com.renmetix.androidcore.engine.feature.MessengerFileUploadConfiguration

class ProfileCollectionLoader(
    private val data: Map<String, Any?>
) : ActionConfig(1, data) {

    private val lazyValues = lazy(QuestionProperties(7, data))

    /**
     * Fetches the collection in one transaction and wraps it for navigation in the given context.
     */
    suspend fun loadProfileCollection(context: ChildContext): ProfileCollectionContext2 {
        val dao = context.database.profileCollectionDao()
        val collection = runInTransaction(
            dao.database,
            CollectionFetcher(dao, 4)
        ) as com.renmetix.androidcore.engine.database.entity.ProfileCollection
        return ProfileCollectionContext2(collection, context)
    }

    /**
     * Whether the conversation screens follow the detected activities: the messenger's
     * "blockWhileDriving" setting, since posting is blocked only while the user is in a vehicle.
     */
    fun isActivityDetectionEnabled() = isBlockWhileDriving()

    companion object {
        /**
         * Shared by every instance; null until something assigns it.
         */
        var messengerUploadConfig: MessengerFileUploadConfiguration? = null

        /** [messengerUploadConfig] under the name that the conversation screen reads it by. */
        var uploadConfiguration: MessengerFileUploadConfiguration?
            get() = messengerUploadConfig
            set(value) {
                messengerUploadConfig = value
            }

        /** [messengerUploadConfig] under the name that the config sync sets it by. */
        var fileUploadConfiguration: MessengerFileUploadConfiguration?
            get() = messengerUploadConfig
            set(value) {
                messengerUploadConfig = value
            }
    }
}
