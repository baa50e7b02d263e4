package T7

import app.schedule.ScheduleLoader
import app.schedule.ScheduleRepository

/**
 * A value that CoreApplication makes on first use from another lazy one ([source]), told apart by
 * [kind]: 23 is the schedule loader over the schedule repository.
 */
class Mapper(private val source: Lazy<*>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        23 -> ScheduleLoader(source.value as ScheduleRepository)
        else -> throw IllegalArgumentException("No project file builds Mapper kind $kind")
    }
}
