package app.profiles2

/**
 * A person's availability, stored under the profile field AVAILABILITY_STATUS.
 */
enum class AvailabilityStatus(val value: String) {
    AVAILABLE("available"),
    AWAY("away");

    companion object {
        @JvmStatic
        fun fromValue(value: String): AvailabilityStatus? = entries.firstOrNull { it.value == value }
    }
}
