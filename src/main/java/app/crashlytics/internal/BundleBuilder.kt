package app.crashlytics.internal

import android.os.Bundle
import app.repository.continuation.AppModule
import app.search2.ChildContext
import app.shared.util.MapConverter
import com.renmetix.androidcore.android.NavDestinationVariables

/** Builds the arguments with which a screen is opened for a context. */
object BundleBuilder {
    /**
     * A bundle holding "navDestinationVariables": the context as its parcelable and [params] as
     * JSON, both null when not given. The screen that opens restores its context from it.
     */
    @JvmStatic
    fun build(context: ChildContext?, params: Map<*, *>?): Bundle {
        val args = Bundle()
        args.putParcelable(
            "navDestinationVariables",
            NavDestinationVariables(context?.parcelable, params?.let { MapConverter.convert(it) })
        )
        return args
    }

    /**
     * The modules that MODULE tabs can open, by the module id that a tab's JSON names; a module
     * registers itself here. One instance a module, as tabs compare modules by identity.
     */
    @JvmField val modules = mutableMapOf<String, AppModule>()

    /** The module with this id, or null when none is registered (the tab is then left out). */
    @JvmStatic
    fun findModule(id: String): AppModule? = modules[id]
}
