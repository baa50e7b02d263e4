package app.actions

/** How a deferred preference key is read back when UserProfile.prepareUpdateSyncEvents builds its event. */
enum class ValueType {
    STRING,
    BOOLEAN,
    LIST
}
