/*
 * Retrofit service for the profile endpoints, with paths resolved against the base URL that
 * ProfileRepository passes when it creates the service.
 */
package app.profiles2

import com.renmetix.androidcore.engine.profiles.json.BirthdaysRequestBody
import com.renmetix.androidcore.engine.profiles.json.ProfilesRequestBody
import com.renmetix.androidcore.engine.profiles.json.ProfilesResponse
import com.renmetix.androidcore.engine.profiles.json.ProfilesSearchBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * A null response body yields null, so callers handle a missing response.
 */
interface ProfilesApi {

    /**
     * The repository uses this path for lookups by uid and name.
     */
    @POST("profiles")
    suspend fun fetchProfiles(
        @Body body: ProfilesRequestBody,
    ): ProfilesResponse?

    @POST("v2/profiles/ruid")
    suspend fun fetchProfilesByRuid(
        @Body body: ProfilesRequestBody,
    ): ProfilesResponse?

    @POST("v2/profiles")
    suspend fun searchProfiles(
        @Body body: ProfilesSearchBody,
    ): ProfilesResponse?

    @GET("profiles")
    suspend fun fetchUpdatedProfiles(
        @Query("sinceDate") sinceDate: Long?,
    ): ProfilesResponse?

    @POST("v2/profiles/birthdays")
    suspend fun fetchBirthdays(
        @Body body: BirthdaysRequestBody,
    ): ProfilesResponse?
}
