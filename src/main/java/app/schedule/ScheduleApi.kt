package app.schedule

import Md.o_2

interface ScheduleApi {
    /**
     * Returns the schedule as plain text, not parsed data.
     */
    @o_2(value = "schedule.mpl")
    suspend fun fetchSchedule(): String
}
