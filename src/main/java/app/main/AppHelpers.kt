package app.main

import android.content.Context
import com.renmetix.androidcore.CoreApplication
import java.io.File

@JvmField
internal val serverNames = arrayOf(
    "sampletenant"
)

/** The app's own URL schemes ([serverNames]) under the name the deep-link handling reads them by. */
internal object TranslatorFactory {
    val schemes get() = serverNames
}

@JvmField
internal val hostNames = arrayOf(
    "portal.alpha.example",
    "portal.beta.example",
    "portal.gamma.example"
)

internal val emptyHosts = arrayOf<String>()

/**
 * Throws ClassCastException if the application context is not a CoreApplication.
 */
@get:JvmName("components")
internal val Context.components: AppComponent
    get() = (applicationContext as CoreApplication).component!!

internal fun Context.getComponents(): AppComponent = components

/** The same, for the callers that pass the context as an argument. */
@JvmName("componentsOf")
internal fun getComponents(context: Context): AppComponent = context.components

internal fun getApp(context: Context): CoreApplication = context.applicationContext as CoreApplication

internal fun getAppComponent(context: Context): AppComponent = context.components

internal val Context.resourcesDir: File
    get() = getDir("resources", Context.MODE_PRIVATE)
