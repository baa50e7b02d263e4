package u9

import com.renmetix.androidcore.engine.preferences.AppPreferences
import com.renmetix.androidcore.engine.preferences.AppPreferencesJsonAdapter
import app.json.JsonCodec
import com.squareup.moshi.Moshi

/** Builds the JSON codec that the preferences store (AppPreferencesRepository) reads and writes the app preferences with. */
object DefaultPreferencesProvider : () -> JsonCodec<AppPreferences> {
    override fun invoke(): JsonCodec<AppPreferences> = JsonCodec(AppPreferencesJsonAdapter(Moshi.Builder().build()))
}
