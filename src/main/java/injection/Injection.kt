package injection

import android.content.Context
import app.main.AppComponent
import app.main.getAppComponent

/** The app's component, reached from any context of the running application. */
fun component(context: Context): AppComponent = getAppComponent(context)
