package app.main

import android.content.Context
import com.renmetix.androidcore.CoreApplication
import java.io.File

internal val serverNames = arrayOf(
    "sampletenant"
)

internal val hostNames = arrayOf(
    "portal.alpha.example",
    "portal.beta.example",
    "portal.gamma.example"
)

internal val emptyHosts = arrayOf<String>()

/**
 * Throws ClassCastException if the application context is not a CoreApplication.
 */
internal val Context.components: AppComponent
    get() = (applicationContext as CoreApplication)._components

internal fun Context.getResourcesDir(): File = getDir("resources", Context.MODE_PRIVATE)
