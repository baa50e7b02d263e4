package w2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext

/**
 * The lifecycle helpers under the second shrunk name that some of the code uses: each hands on to
 * app.network.g0_2 (j viewModelScope, k the liveData builder, l map, p switchMap, e
 * distinctUntilChanged).
 */
object g0_2 {
    @JvmStatic
    fun j(viewModel: ViewModel) = app.network.g0_2.j(viewModel)

    @JvmStatic
    fun k(context: CoroutineContext?, block: Function2<*, *, *>, mask: Int) = app.network.g0_2.k(context, block, mask)

    @JvmStatic
    fun l(source: LiveData<*>, transform: Function1<Any?, Any?>) = app.network.g0_2.l(source, transform)

    @JvmStatic
    fun p(source: LiveData<*>, switcher: Function1<Any?, Any?>) = app.network.g0_2.p(source, switcher)

    @JvmStatic
    fun e(source: LiveData<*>) = app.network.g0_2.e(source)
}
