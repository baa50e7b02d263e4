package app.actions

/**
 * The part of the profile's "app" preferences that an app preference is kept in: its key is the
 * path segment between "app" and the preference's key, none for GENERAL.
 */
enum class ProfileSection(val key: String?) {
    GENERAL(null),
    CONVERSATIONS("conversations"),
    INSERTS("inserts")
}
