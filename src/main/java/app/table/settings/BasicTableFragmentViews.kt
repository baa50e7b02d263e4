package app.table.settings

import android.view.View
import com.renmetix.androidcore.content.settings.BasicTableFragment

/**
 * The root of the fragment's table binding (its view): null before onCreateView and after
 * onDestroyView, when the back handling (DispatchingInvoker kind 8) does nothing.
 */
val BasicTableFragment.binding: View? get() = view
