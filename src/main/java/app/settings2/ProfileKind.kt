package app.settings2

/**
 * The kind of a module in the "main" settings configuration, by its "type" value ([key]); the router
 * opens the user's profile screens from the USER_PROFILE module. The key is an own choice.
 */
enum class ProfileKind(@JvmField val key: String) {
    USER_PROFILE("userProfile");

    companion object {
        /** The kind whose key is [name], or null for any other module type. */
        @JvmStatic
        fun fromName(name: String): ProfileKind? = entries.firstOrNull { it.key == name }
    }
}
