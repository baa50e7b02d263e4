package contextlookup

import app.search2.ChildContext
import app.search2.RootContext
import app.util.RoomStatementFactory
import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable

/** Finds the context that a parcel describes under the app's root context (RoomStatementFactory.findContext). */
object Contexts {
    /** None without a root. */
    @JvmStatic
    fun find(parcelable: ContextParcelable?, root: RootContext?): ChildContext? =
        root?.let { RoomStatementFactory.findContext(parcelable, it) }
}
