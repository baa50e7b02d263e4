/*
 * Fetches an article's comments and like profiles through Retrofit services built against the
 * magazine base URL taken from the account preferences. Comments are requested with a JSON map of
 * the article id and the "comments" type, and the raw string reply is decoded into a map. Likes
 * are turned into BasicProfile objects, keeping only users who have a name.
 */
package app.articleinfo

import app.analytics.AppPreferencesRepository
import app.config.ServiceFactory
import app.database.ChannelChannelRepository
import app.json3.JsonCodec
import app.json3.JsonMaps
import app.shared.util.MapConverter
import app.text.BaseTextUtils
import com.renmetix.androidcore.engine.articleinfo.comments.json.ArticleInfoCommentsRequestBody
import com.renmetix.androidcore.engine.database.entity.Article
import com.renmetix.androidcore.engine.database.models.BasicProfile
import java.io.Serializable

class ArticleInfoRepository(
    account: AppPreferencesRepository,
    serviceFactory: ServiceFactory
) {
    private val account = account
    /**
     * Decodes comment replies into generic maps.
     */
    private val json = JsonCodec.instance().forType(JsonMaps.mapType)
    /**
     * A new ArticleInfoApi service is built from this factory on every fetch.
     */
    private val apiFactory = ChannelChannelRepository(serviceFactory)

    suspend fun fetchComments(article: Article): Map<out Any?, Any?>? {
        val mapJson = MapConverter.toJson(
            mapOf(
                Pair("ids", listOf(article.id)),
                Pair("types", listOf("comments"))
            )
        )
        // Throws if no API base url is set. Request failures propagate, because only the decoding
        // below is caught.
        val responseJson = apiFactory.createService(
            ArticleInfoApi::class.java,
            account.preferencesOrDefault.magazineConfiguration.baseUrl!!
        ).postArticleInfoComments(ArticleInfoCommentsRequestBody(mapJson!!))
        return runCatching {
            // If the reply decodes to something other than a map, the cast throws and the caller
            // gets null, just as it does when decoding fails.
            json.fromJson(responseJson) as Map<Any?, Any?>?
        }.getOrNull()
    }

    /**
     * A null likes response gives an empty list, while request errors propagate to the caller.
     */
    suspend fun fetchLikeProfiles(article: Article, limit: Int): List<BasicProfile> {
        return run {
            apiFactory.createService(
                ArticleInfoApi::class.java,
                account.preferencesOrDefault.magazineConfiguration.baseUrl!!
            ).fetchPelveLin(
                article.id.toString(),
                true,
                limit
            )
        }?.let { likesResponse ->
            likesResponse.users.mapNotNullTo(ArrayList<BasicProfile>()) {
                // Null name parts are dropped, so firstName "Ana" with lastName null gives "Ana",
                // and two nulls give "". Two empty strings still give " ", which is kept.
                val fullName = listOfNotNull(it.value.firstName, it.value.lastName).joinToString(" ")
                // Profiles without any name are left out
                if (fullName.isNotEmpty()) {
                    // The map key of each user entry becomes the first argument, and the last name
                    // is passed again on its own.
                    BasicProfile(
                        it.key,
                        null,
                        fullName,
                        it.value.lastName,
                        null,
                        it.value.image
                    )
                } else {
                    null
                }
            }
        } ?: emptyList<BasicProfile>()
    }
}
