package profile

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.media4.ResultCallback

/**
 * A request to the activity showing to start [intent]: kind 2 a calendar event for its one
 * calendar app, kind 3 a chooser among several.
 */
class IntentEvent(@JvmField val kind: Int, @JvmField val intent: Intent) : ResultCallback {
    override fun onResult(result: AppCompatActivity) = result.startActivity(intent)
}
