package app.network

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The lifecycle helpers under their shrunk name: j is viewModelScope, k the liveData builder, l
 * map, p switchMap, e distinctUntilChanged and r a launch in the owner's lifecycleScope. k and r
 * take a suspending block from Kotlin, or a coroutine class that implements Function2 as Java
 * code builds it.
 */
object g0_2 {
    @JvmStatic
    fun j(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** Bit 1 of mask leaves context at its default, and bit 2 the timeout (5 seconds). */
    @JvmStatic
    @JvmName("kSuspend")
    fun k(context: CoroutineContext?, block: suspend LiveDataScope<Any?>.() -> Unit, mask: Int): ObservableList<Any?> {
        val source = liveData(if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context, 5000L, block)
        val result = ObservableList<Any?>()
        result.addSource(source, Observer { result.value = it })
        return result
    }

    @JvmStatic
    @JvmName("k")
    @Suppress("UNCHECKED_CAST")
    fun k(context: CoroutineContext?, block: Function2<*, *, *>, mask: Int): ObservableList<Any?> =
        k(context, block as suspend LiveDataScope<Any?>.() -> Unit, mask)

    @JvmStatic
    fun l(source: LiveData<*>, transform: Function1<Any?, Any?>): ObservableList<Any?> {
        val result = ObservableList<Any?>()
        result.addSource(source, Observer { result.value = transform(it) })
        return result
    }

    @JvmStatic
    fun p(source: LiveData<*>, switcher: Function1<Any?, Any?>): ObservableList<Any?> {
        val result = ObservableList<Any?>()
        var current: LiveData<Any?>? = null
        result.addSource(source, Observer { value ->
            @Suppress("UNCHECKED_CAST")
            val next = switcher(value) as LiveData<Any?>?
            if (current !== next) {
                current?.let { result.removeSource(it) }
                current = next
                next?.let { result.addSource(it, Observer { v -> result.value = v }) }
            }
        })
        return result
    }

    @JvmStatic
    fun e(source: LiveData<*>): ObservableList<Any?> {
        val result = ObservableList<Any?>()
        var first = true
        result.addSource(source, Observer { value ->
            if (first || result.value != value) {
                first = false
                result.value = value
            }
        })
        return result
    }

    @JvmStatic
    @JvmName("rSuspend")
    fun r(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job = owner.lifecycleScope.launch(block = block)

    @JvmStatic
    @JvmName("r")
    @Suppress("UNCHECKED_CAST")
    fun r(owner: LifecycleOwner, block: Function2<*, *, *>): Job =
        r(owner, block as suspend CoroutineScope.() -> Unit)
}
