package app.status

/**
 * Whether this app is switched off: it then opens on the app-disabled screen and logs the user out
 * (LaunchInitialNavigation). A setting of the build, com.renmetix.tzorg.appDisabled; off unless set.
 */
object AppStatus {
    @JvmStatic
    fun isAppDisabled(): Boolean = java.lang.Boolean.getBoolean("com.renmetix.tzorg.appDisabled")
}
