/*
 * Declares a Retrofit POST to schedule.mpl whose response is read as a String.
 */
package app.schedule

import retrofit2.http.POST

interface ScheduleApi {
    @POST(value = "schedule.mpl")
    suspend fun fetchSchedule(): String
}
