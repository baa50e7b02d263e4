/*
 * Keeps two slots, value and extra, plus a kind number set by whichever constructor ran, and each
 * method reads the slots by casting them to the types its own role expects. A caller may only use
 * the methods that match the constructor it used: hashHex expects value to hold what the kind-8
 * constructor builds, toString lists fields only for the single-object constructor (kind 4),
 * getInputMethodManager needs the View constructor, and enqueueWork needs the processor
 * constructor. All three properties are vals, so an instance keeps one role for life. Only get()
 * and toString() branch on kind.
 */
package app.shared

import H1.H0
import Jd.S
import Jd.Z_2
import android.animation.Animator
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.MutableLiveData
import app.prefs.PreferenceStore
import utils.DrawableUtils
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * The library code that the shrinker merged into ActionHolder (Glide's key hashing, OkHttp callbacks,
 * WorkManager's stop-work runnable, the data transport and dynamic-feature install internals, an
 * objects-to-string helper ...), moved out verbatim: it reaches into the libraries' private classes.
 */
class ActionHolderLibraryParts : b5.c_2, kd.e_2, V3.p_2, Yb.A_2, i0.l_2, t4.b_2, H1.r_2 {
    /**
     * Constructors give 0, 4, 10, 11 and 12, and the Int constructor gives any other number; get()
     * only tells 16 from the rest, and toString() only tells 4 from the rest.
     */
    val kind: Int
    /**
     * What value holds depends on the constructor; the casts in each method fail at runtime when
     * the instance was built for another role.
     */
    val value: Any?
    val extra: Any?

    constructor(extra: Any) {
        // In the field-listing role, extra's simple class name heads toString, and value collects
        // the "name=value" entries that add() appends.
        kind = 4
        this.extra = extra
        value = ArrayList<String>()
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            8 -> {
                // value is the object that hashHex locks on and looks keys up in, built here with
                // 1000L.
                value = N5.q_2(1000L)
                extra = j4.d_2.a(10, B6.f_2())
            }
            14 -> {
                // Two separate AtomicInteger counters, both starting at zero.
                value = AtomicInteger()
                extra = AtomicInteger()
            }
            else -> {
                // Any other kind gets two empty string lists, so add() also works on instances
                // made this way.
                value = ArrayList<String>()
                extra = ArrayList<String>()
            }
        }
    }

    /**
     * enqueueWork passes value into the stop-work runnable and posts that runnable to the executor
     * in extra.
     */
    constructor(processor: f3.f_2, workTaskExecutor: q3.a_2) {
        kind = 12
        value = processor
        extra = workTaskExecutor
    }

    constructor(view: View) {
        kind = 0
        value = view
        // Because of LazyThreadSafetyMode.NONE, the value is computed on the first
        // getInputMethodManager call, and concurrent first calls from several threads are not
        // guarded.
        extra = lazy(LazyThreadSafetyMode.NONE, K9.g_2(this, 7))
    }

    constructor(k: Map<*, *>) {
        kind = 10
        // extra is assigned before value, so it is already set if the object built with this reads
        // it during construction.
        extra = k
        value = Dc.l_2("Java nullability annotation states").c(S7.p_2(this, 26))
    }

    constructor(animation: Animation) {
        // Animation and Animator share kind 11, and exactly one of value and extra is non-null.
        kind = 11
        value = animation
        extra = null
    }

    constructor(animator: Animator) {
        kind = 11
        value = null
        extra = animator
    }

    /**
     * Copies the four fields of extra's padding into a fresh object before passing it on, so
     * whatever the callee in value changes leaves the saved padding in extra untouched for the
     * next inset dispatch.
     */
    override fun I(view: View, insets: H0): H0 {
        val padding = u5.m_2()
        val initialPadding = extra as u5.m_2
        padding.a = initialPadding.a
        padding.b = initialPadding.b
        padding.c = initialPadding.c
        padding.d = initialPadding.d
        return (value as u5.l_2).b(view, insets, padding)
    }

    override fun a(target: i0.b_2, input: Any?): Any? {
        // value must be a two-argument function; target and input are simply forwarded to it.
        return (value as (i0.b_2, Any?) -> Any?).invoke(target, input)
    }

    /**
     * For example, add(3, "size") stores "size=3", which toString later joins.
     */
    fun add(fieldValue: Any?, name: String) {
        (value as ArrayList<String>).add(name + "=" + fieldValue)
    }

    /**
     * Does nothing unless extra's j holds an exception; in that case a non-null newValue goes to
     * input.h first, and then the exception is rethrown.
     */
    override fun c(input: P3.a_2, newValue: Bitmap?) {
        val e: IOException? = (extra as i4.e_2).j
        if (e != null) {
            if (newValue != null) {
                input.h(newValue)
            }
            throw e
        }
    }

    /**
     * Calls c on the call in extra to get a response, and only a successful response reaches the
     * callback's J. A throw from c goes to p instead. Exceptions thrown by either callback method
     * are passed to Z_2.o and printed, never propagated.
     */
    override fun d(ex: od.i_2, iOException: kd.C_2) {
        val callback = value as Jd.f_2
        val call = extra as Jd.x_2
        val response: S
        try {
            response = call.c(iOException)
        } catch (error: Throwable) {
            Z_2.o(error)
            try {
                callback.p(call, error)
            } catch (callbackError: Throwable) {
                Z_2.o(callbackError)
                callbackError.printStackTrace()
            }
            // Returning here keeps a failed call from also reaching the success callback below.
            return
        }
        try {
            callback.J(call, response)
        } catch (callbackError: Throwable) {
            Z_2.o(callbackError)
            callbackError.printStackTrace()
        }
    }

    override fun e() {
        val stream = value as V3.z_2
        // Holds the stream's lock so that reading i's size and writing k happen as one step for
        // others that synchronize on it.
        synchronized(stream) {
            stream.k = stream.i.size
        }
    }

    /**
     * Removes the entry keyed by value from extra's map k; events is not read.
     */
    override fun g(events: b5.o_2) {
        ((extra as n3.b_2).k as MutableMap<Any?, Any?>).remove(value)
    }

    override fun get(): Any {
        when (kind) {
            16 -> {
                val context = (value as O0.a_2).i as Context
                val creationContextFactory = (extra as s4.e_2).get()
                return s4.f_2(context, creationContextFactory as s4.d_2)
            }
            else -> {
                // Every kind other than 16 builds the result from B6.f_2(), B5.e_2(), y4.a_2.f,
                // the object that value supplies, and extra.
                val wallClock = B6.f_2()
                val uptimeClock = B5.e_2()
                val config = y4.a_2.f
                val schemaManager = (value as s4.e_2).get()
                return y4.h_2(wallClock, uptimeClock, config, schemaManager as y4.j, extra as mb.a_2)
            }
        }
    }

    /**
     * Valid only for the View constructor; the first call evaluates the lazy value.
     */
    fun getInputMethodManager(): InputMethodManager {
        return (extra as Lazy<InputMethodManager>).value
    }

    /**
     * On a miss in value, feeds key into a container borrowed from extra's pool and writes each
     * digest byte as two characters, high nibble then low nibble, taken from i4.m_2.a. For
     * example, byte 0xA7 (toInt −89) gives index (167 ushr 4) = 10 and then index 7.
     */
    fun hashHex(key: M3.e_2): String? {
        val cache = value as N5.q_2
        var string: String?
        synchronized(cache) {
            string = cache.e(key) as String?
        }
        if (string == null) {
            val pool = extra as K8.b_2
            val container = pool.i() as Q3.h_2
            try {
                key.b(container.i)
                val digestBytes: ByteArray = container.i.digest()
                val chars = i4.m_2.b
                // chars is one shared buffer, so filling it and copying it into the String must
                // both happen under its lock, before another thread overwrites it.
                synchronized(chars) {
                    for (index in digestBytes.indices) {
                        val byteValue = digestBytes[index].toInt()
                        val offset = index * 2
                        val hexChars = i4.m_2.a
                        chars[offset] = hexChars[(byteValue and 0xff) ushr 4]
                        chars[offset + 1] = hexChars[byteValue and 0xf]
                    }
                    string = String(chars)
                }
            } finally {
                // The container goes back to the pool even when hashing throws.
                pool.r(container)
            }
        }
        synchronized(cache) {
            cache.k(key, string)
            return string
        }
    }

    fun isAllowed(value: String): Boolean {
        // True when value is absent from the collection that extra's b() returns.
        return !(extra as M5.b_2).b().contains(value)
    }

    fun deliverResult(result: E1.f_2) {
        val code = result.b
        val handler = extra as Handler
        val callback = value as kc.g_2
        // Code 0 posts a runnable carrying result.a, and any other code posts one built from that
        // code; either way the callback runs on the handler's thread, never inline.
        if (code == 0) {
            handler.post(D4.h_2(callback, 2, result.a))
        } else {
            handler.post(E1.a_2(code, 0, callback))
        }
    }

    /**
     * With a monitor in descriptor, starts an install request for module str and reports through
     * the monitor's status. Without one, it navigates to the graph's progress destination, passing
     * the target's id and arguments in a bundle.
     */
    fun navigateDynamic(navigationCompatComponent: B2.j, descriptor: Ad.b_2?, str: String) {
        val monitor = descriptor?.j_2 as D2.i_2?
        if (monitor != null) {
            // The flags are set just below, so passing the same monitor again throws.
            if (monitor.c) {
                throw IllegalStateException("You must pass in a fresh DynamicInstallMonitor in DynamicExtras every time you call navigate().")
            }
            val status = monitor.e as MutableLiveData<*>
            monitor.b = true
            monitor.c = true
            val requestBuilder = ActionHolder(7)
            (requestBuilder.value as ArrayList<String>).add(str)
            val request = n3.b_2(requestBuilder)
            val task = (extra as M5.b_2).e(request)
            val installListener = B2.q_2(monitor, this, status, str, 2)
            val successListener = B6.b_2(installListener, 2)
            val executor = b5.h_2.a
            task.d(executor, successListener)
            task.c(executor, D2.g_2(str, monitor, status))
            return
        }
        val bundle = Bundle()
        bundle.putInt("dfn:destinationId", navigationCompatComponent.j.p)
        bundle.putBundle("dfn:destinationArgs", navigationCompatComponent.c())
        val destination = navigationCompatComponent.j
        val graph = destination.j_2 as? D2.c_2
            ?: throw IllegalStateException("Dynamic destinations must be part of a RalleTecGraph.\nYou can use RalleTecHostFragment, which will take care of setting up the NavController for Dynamic destinations.\nIf you're not using Fragments, you must set up the NavigatorProvider manually.")
        val navigator = graph.x.b(graph.i)
        if (navigator !is D2.d_2) {
            throw IllegalStateException("You must use a RalleTecGraph to perform a module installation.")
        }
        var progressId = graph.z
        // A progress id of 0 means there is none yet: it is created once from the navigator's
        // factory, added to the graph, and cached in graph.z so later calls skip this step.
        if (progressId == 0) {
            val progressFactory = navigator.f
                ?: throw IllegalStateException("You must set a default progress destination using RalleTecGraphNavigator.installDefaultProgressDestination or pass in an DynamicInstallMonitor in the DynamicExtras.\nAlternatively, when using NavHostFragment make sure to swap it with RalleTecHostFragment. This will take care of setting the default progress destination for you.")
            val progress = progressFactory.invoke() as B2.A_2
            graph.w(progress)
            progressId = progress.p
            graph.z = progressId
        }
        val progressDestination = graph.x(progressId, true)
            ?: throw IllegalStateException("The progress destination id must be set and accessible to the module of this navigator.")
        navigator.d.b(progressDestination.i).d(listOf(navigator.b().b(progressDestination, bundle)), null, null)
    }

    /**
     * Needs the processor constructor: builds the runnable with false and reason, then hands it to
     * the executor in extra.
     */
    fun enqueueWork(workSpecId: f3.l_2, reason: Int) {
        val stopWork = o3.p_2(value as f3.f_2, workSpecId, false, reason)
        (extra as q3.a_2).a(stopWork)
    }

    /**
     * Failure path: forwards nio to the callback's p, and anything the callback throws is passed
     * to Z_2.o and printed.
     */
    override fun t(iOException: od.i_2, nio: IOException) {
        try {
            (value as Jd.f_2).p(extra as Jd.x_2, nio)
        } catch (callbackError: Throwable) {
            Z_2.o(callbackError)
            callbackError.printStackTrace()
        }
    }

    /**
     * For kind 4, an extra of class Foo with entries "a=1" and "b=2" gives "Foo{a=1, b=2}"; other
     * kinds use Object.toString.
     */
    override fun toString(): String {
        when (kind) {
            4 -> {
                val stringBuilder = StringBuilder(100)
                stringBuilder.append(extra!!.javaClass.simpleName)
                stringBuilder.append('{')
                val fields = value as ArrayList<*>
                val size = fields.size
                for (i in 0 until size) {
                    stringBuilder.append(fields[i] as String)
                    if (i < size - 1) {
                        stringBuilder.append(", ")
                    }
                }
                return stringBuilder.append('}').toString()
            }
            else -> return super.toString()
        }
    }
}
