/*
 * Declares the Retrofit endpoints for conversations: listing, creating and updating them, adding
 * members, paging and sending messages, uploading media and fetching member profiles. Each suspend
 * function becomes an HTTP request against the service's base URL. The {conversationId}
 * placeholder is filled from the @Path argument, and bodies are serialized by whatever converter
 * Retrofit is configured with.
 */
package app.sync3

import com.renmetix.androidcore.engine.messenger.json.ConversationMembersBody
import com.renmetix.androidcore.engine.messenger.json.ConversationProfilesRequestBody
import com.renmetix.androidcore.engine.messenger.json.ConversationProperties
import com.renmetix.androidcore.engine.messenger.json.ConversationPropertiesBody
import com.renmetix.androidcore.engine.messenger.json.ConversationResponse
import com.renmetix.androidcore.engine.messenger.json.ConversationUpdateResponse
import com.renmetix.androidcore.engine.messenger.json.ConversationsResponse
import com.renmetix.androidcore.engine.messenger.json.MessagesResponse
import com.renmetix.androidcore.engine.messenger.json.NewMessageBody
import com.renmetix.androidcore.engine.messenger.json.NewMessageResponse
import com.renmetix.androidcore.engine.profiles.json.ProfilesResponse
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ConversationApi {
  @GET("conversations")
  suspend fun getConversations(
    @Query("sinceDate") sinceDate: Long?
  ): ConversationsResponse

  @POST("conversations")
  suspend fun createConversation(
    @Body properties: ConversationPropertiesBody
  ): ConversationResponse

  @PUT("conversations/{conversationId}")
  suspend fun updateConversation(
    @Path("conversationId") conversationId: String,
    @Body properties: ConversationProperties
  ): ConversationUpdateResponse

  /**
   * The reply comes back as a raw String, left to the caller to interpret.
   */
  @POST("conversations/{conversationId}/members")
  suspend fun addMembers(
    @Path("conversationId") conversationId: String,
    @Body members: ConversationMembersBody
  ): String

  /**
   * since and before are omitted when null; max is always sent.
   */
  @GET("conversations/{conversationId}/messages")
  suspend fun getMessages(
    @Path("conversationId") conversationId: String,
    @Query("since") sinceDate: Long?,
    @Query("before") before: Long?,
    @Query("max") max: Int
  ): MessagesResponse

  @POST("conversations/{conversationId}/message")
  suspend fun sendMessage(
    @Path("conversationId") conversationId: String,
    @Body message: NewMessageBody
  ): NewMessageResponse

  @Multipart
  @POST("conversations/{conversationId}/media")
  suspend fun uploadMedia(
    @Path("conversationId") conversationId: String,
    @Part file: MultipartBody.Part
  ): String?

  @POST("conversations/profiles")
  suspend fun getProfiles(
    @Body body: ConversationProfilesRequestBody
  ): ProfilesResponse
}
