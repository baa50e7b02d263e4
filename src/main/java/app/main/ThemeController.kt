package app.main

import androidx.appcompat.app.AppCompatActivity

/**
 * Applies the app's theme to an activity, on creation and on each configuration change: AppCompat's
 * day or night resources, as the system's night mode says. The configured colours follow it
 * through MainViewModel.isDarkMode.
 */
class ThemeController {
    fun applyTheme(activity: AppCompatActivity) {
        activity.delegate.applyDayNight()
    }
}
