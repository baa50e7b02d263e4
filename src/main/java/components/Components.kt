package components

import android.content.Context
import app.main.AppComponent
import app.main.getComponents

/** The app's components (AppComponent) of a context, as the Compose screens reach them. */
object Components {
    @JvmStatic
    fun from(context: Context): AppComponent = context.getComponents()
}
