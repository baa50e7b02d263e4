package u9

import app.json.JsonCodec
import com.renmetix.androidcore.engine.preferences.AppPreferences
import com.renmetix.androidcore.engine.preferences.AppPreferencesJsonAdapter
import com.squareup.moshi.Moshi

/** Builds the codec that the preferences store (NotificationHelper) reads and writes the app preferences with. */
object DefaultPreferencesProvider : () -> JsonCodec<AppPreferences> {
    override fun invoke() = JsonCodec(AppPreferencesJsonAdapter(Moshi.Builder().build()))
}
