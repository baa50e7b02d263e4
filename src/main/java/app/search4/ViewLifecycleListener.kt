package app.search4

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

/**
 * The block as an observer for data that the fragment watches while its view lives (the search
 * field's query, SearchFragmentInitializer).
 */
fun <T> Fragment.registerViewLifecycleListener(block: (T) -> Unit): Observer<T> = Observer { block(it) }
