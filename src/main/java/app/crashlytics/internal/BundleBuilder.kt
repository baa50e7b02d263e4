package app.crashlytics.internal

import android.os.Bundle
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
}
