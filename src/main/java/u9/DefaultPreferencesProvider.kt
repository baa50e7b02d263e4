package u9

import com.renmetix.androidcore.engine.preferences.AppPreferences
import com.renmetix.androidcore.engine.preferences.AppPreferencesJsonAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/** Builds the JSON adapter that the preferences store (NotificationHelper) reads and writes the app preferences with. */
object DefaultPreferencesProvider : () -> JsonAdapter<AppPreferences> {
    override fun invoke(): JsonAdapter<AppPreferences> = AppPreferencesJsonAdapter(Moshi.Builder().build())
}
