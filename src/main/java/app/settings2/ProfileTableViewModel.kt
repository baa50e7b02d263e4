package app.settings2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.search2.ChildContext
import app.settings.SettingsTable
import app.table.settings.DispatchingInvoker
import com.renmetix.androidcore.content.settings.BasicTableParcelable

/**
 * The view model of the basic table screen. The table that the parcelable's type names is built by
 * DispatchingInvoker kind 9 when the screen publishes it, and built again when its data reloads.
 */
class ProfileTableViewModel(
    @JvmField val rootContext: ChildContext,
    @JvmField val params: Map<*, *>?,
    @JvmField val parcelable: BasicTableParcelable,
) : ViewModel() {
    /** The table shown; null until it is published, or when the type builds none. */
    @JvmField val table = MutableLiveData<SettingsTable?>()

    val profile: SettingsTable?
        @JvmName("profileTable") get() = table.value

    /** The table shown (profile), in the call form the screen's stop reads it by. */
    fun getProfile(): SettingsTable? = table.value

    fun currentTable(): SettingsTable? = table.value

    /** Builds the table once; a screen started again keeps the table it has. */
    fun publishTable() {
        if (table.value == null) reloadData()
    }

    fun reloadData() {
        table.value = DispatchingInvoker(this, 9).invoke() as? SettingsTable
    }
}
