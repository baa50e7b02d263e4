/*
 * One zero-argument function class whose index picks among unrelated bodies, each of which first
 * casts the captured value to the type that body expects, so a mismatched pairing of index and
 * captured value fails with a ClassCastException at that cast. Most bodies compute and return a
 * value from the captured object. Indexes 1, 9, 17, 25 and 26 act for their side effects and
 * return true or Unit, and index 2 both registers and returns a file. Indexes with no branch
 * return Unit.
 */
package app.conversation2

import utils.DrawableUtils
import V.K0_2
import V1.F_2
import Y.K_2
import Y.L_2
import Y.a0_2
import Y.n0_2
import Yb.B_2
import actions.ActionHandler
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import blockfactory.BlockFactory
import blocklist.BlockListState
import blocks.BlockType
import com.renmetix.androidcore.CoreActivity
import com.renmetix.androidcore.content.plugin.PluginFragment
import com.renmetix.androidcore.engine.plugin.PluginWebView
import data.ProgressState
import detail.DetailViewModel
import di.AppContainer
import di.AppContainers
import fd.N_2
import fd.P_2
import fieldkeys.FieldKey
import fields.FieldSource
import info.InfoValues
import items.FooterItem
import items.ItemsSection
import items.ThumbHeaderItem
import items.ThumbItem
import java.io.File
import java.util.concurrent.CancellationException
import keys.InfoKey
import kotlin.jvm.internal.Lambda
import app.conversation.DispatchLambda
import plugin.PluginHost
import plugin.PluginViewModel
import resources.ResourcesWrapper
import screens.ScreenFragment
import screens.StateMapping
import toggles.ToggleState
import w.C_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.g0_2
import app.network.MutableObservableValue

/**
 * Branches of library lambdas that the recovered SwitchLambda carried beside the app's own, moved
 * here unchanged: Compose focus, runtime and text input internals (1, 8, 9, 11, 12, 21, 25, 26),
 * DataStore's single-file guard (2), kotlin-reflect metadata and annotation arguments (10, 14, 15,
 * 20) and kotlinx.serialization descriptors (16, 24, 27, 28); and the app's branches that no project
 * file builds (0, 5, 6, 13, 17, 19, 22, 23: a progress check, thumb icons, item sections, block
 * lists, the plugin back press, toggles, a detail action handler and a subtitle field). They reach library internals under
 * shrunk names (q0, F_2, Y, n0_2, Zb, Vb, cc, dd, fd, L0, d1) that the real libraries keep private,
 * and a screen's account state over a dependency container (7, built only by the carousel insert,
 * whose captured value is no screen),
 * DataStore's internal file lock among them; no project file builds these indexes. This file does
 * not compile and stays out of the build (README).
 */
class SwitchLambdaLibraryParts(val captured: Any?, val index: Int) : Lambda<Any?>(0), () -> Any? {

    /**
     * The when expression's result is the function's result. Indexes 3, 4 and 18 fall to the else
     * branch and return Unit.
     */
    override fun invoke(): Any? {
        return when (index) {
            1 -> {
                (captured as q0.n_2).b()
                true
            }
            2 -> {
                // The file comes from the captured object's function a, so it is produced afresh
                // on each call before the check.
                val file = (captured as F_2).a.invoke() as File
                val absolutePath = file.absolutePath
                // The check and the add run under one lock on F_2.k, so two callers with the same
                // path cannot both pass the contains test. The second caller gets the
                // IllegalStateException, and its path is not added again.
                synchronized(F_2.k) {
                    val activeFiles = F_2.j
                    if (activeFiles.contains(absolutePath)) {
                        throw IllegalStateException(
                            "There are multiple DataStores active for the same file: " + file + ". You " +
                                "should either maintain your DataStore as a singleton or confirm that " +
                                "there is no two DataStore's active on the same file (by confirming that " +
                                "the scope is cancelled).")
                    }
                    activeFiles.add(absolutePath)
                }
                file
            }
            // The container's accountState is passed with StateMapping.INSTANCE to g0_2.l, and
            // whatever that returns is the result.
            7 -> g0_2.l(
                ((captured as ScreenFragment).C_4().getGraph().holder.instance as AppContainer).accountState,
                StateMapping.INSTANCE)
            8 -> {
                val pending = captured as a0_2
                val keyMap = C_2(pending.a.size)
                val keyInfos = pending.a
                // Entries that share a key are grouped under it. The first stays a single value,
                // the second turns it into a two-element list, and each later one is appended. For
                // example, three key infos with the same a and a null b leave one slot holding a
                // list of all three.
                for (position in 0 until keyInfos.size) {
                    val keyInfo = keyInfos[position] as L_2
                    var value: Any = keyInfo
                    // The key is the pair of a and b only when b is set, so infos with equal a but
                    // different b values go to different slots.
                    val key: Any = if (keyInfo.b != null) K_2(keyInfo.a, keyInfo.b) else keyInfo.a
                    val slot = keyMap.d(key)
                    val isNew = slot < 0
                    val current: Any? = if (isNew) null else keyMap.c[slot]
                    if (current != null) {
                        if (current is MutableList<*>) {
                            val list = current as MutableList<Any>
                            list.add(value)
                            value = list
                        } else {
                            value = arrayListOf(current, value)
                        }
                    }
                    if (isNew) {
                        // a negative slot encodes the insertion index as its complement
                        val insertIndex = slot.inv()
                        keyMap.b[insertIndex] = key
                        keyMap.c[insertIndex] = value
                    } else {
                        keyMap.c[slot] = value
                    }
                }
                Y.U_2(keyMap)
            }
            9 -> {
                val recomposer = captured as n0_2
                // The continuation is taken and the state is checked under recomposer.c's lock,
                // but it is resumed after the lock is released.
                val continuation: Rc.k?
                synchronized(recomposer.c) {
                    continuation = recomposer.t()
                    // State.ShutDown and State.ShuttingDown are the only states at or below
                    // ShuttingDown. In either of them the waiter gets a CancellationException
                    // whose cause is the stored e.
                    if ((recomposer.t.value as androidx.compose.runtime.Recomposer.State) <= androidx.compose.runtime.Recomposer.State.ShuttingDown) {
                        val cause = recomposer.e
                        val th: Throwable = CancellationException(
                            "Recomposer shutdown; frame clock awaiter will never resume")
                        th.initCause(cause)
                        throw th
                    }
                }
                if (continuation != null) {
                    (continuation as Rc.l_2).o(Unit)
                }
                Unit
            }
            10 -> {
                val settings = captured as Yb.v_2
                // The array always starts with a.i. An "under-migration:" entry is added only when
                // b is set, followed by one "@key:value" entry per map entry. For example, no
                // migration level and one entry under "x" give two strings.
                buildList<String> {
                    add(settings.a.i)
                    val migrationLevel = settings.b
                    if (migrationLevel != null) {
                        add("under-migration:" + migrationLevel.i)
                    }
                    for (entry in settings.c.entries) {
                        add("@" + entry.key + ":" + (entry.value as B_2).i)
                    }
                }.toTypedArray()
            }
            11 -> {
                ((captured as K8.b_2).i as View)
                    .context.getSystemService("input_method") as InputMethodManager
            }
            // Passing false for fullEditor makes a connection with no editable text of its own.
            12 -> BaseInputConnection((captured as Z0.B_2).a, false)
            14 -> {
                val argument = (captured as Zb.i_2).d
                val enumArgument = argument as? Vb.s_2
                // Only an enum argument can give a target. Any other argument, or an enum name
                // missing from the map, leads to the empty map.
                val target = if (enumArgument != null) {
                    (Zb.e_2.b as Map<*, *>)[nc.f_2.e(enumArgument.b.name).b()] as Qb.m_2?
                } else {
                    null
                }
                val value = if (target != null) {
                    sc.i_2(nc.b_2.j(Mb.n_2.v), nc.f_2.e(target.name))
                } else {
                    null
                }
                val result = if (value != null) mapOf(Zb.c_2.c to value) else null
                // Branches 14 and 15 never return null: a missing value gives an empty map, and
                // otherwise the map has exactly one entry.
                result ?: emptyMap<Any?, Any?>()
            }
            15 -> {
                val argument = (captured as Zb.j).d
                val value = when (argument) {
                    is Vb.g_2 -> Zb.e_2.a(argument.a())
                    is Vb.s_2 -> Zb.e_2.a(listOf(argument))
                    else -> null
                }
                val result = if (value != null) mapOf(Zb.c_2.b to value) else null
                result ?: emptyMap<Any?, Any?>()
            }
            16 -> {
                N4.a_2.o("com.appmattus.certificatetransparency.internal.loglist.model.v3." +
                    "State", dd.b_2.l, emptyArray<dd.e_2>(), bd.b_2(captured as bd.c_2, 1))
            }
            20 -> {
                val scope = captured as cc.d_2
                val values = (sd.d_2.w(scope.c.q, cc.p_2.u[0]) as Map<*, *>).values
                val list = ArrayList<Any>()
                // Values that the factory maps to null are skipped, so the array can be shorter
                // than the map's values.
                for (value in values) {
                    val factory = scope.b.i as bc.a_2
                    val member = factory.d.a(scope.c, value as Ub.b_2)
                    if (member != null) {
                        list.add(member)
                    }
                }
                (sd.l_2.B(list) as Collection<xc.n_2>).toTypedArray()
            }
            21 -> {
                val state = captured as d1.b_2
                var result: Any? = null
                // the packed value 9205357640488583168L marks an unspecified size
                if ((state.k.value as r0.f_2).a != 9205357640488583168L) {
                    val sizeState = state.k
                    if (!r0.f_2.e((sizeState.value as r0.f_2).a)) {
                        result = state.i.K((sizeState.value as r0.f_2).a)
                    }
                }
                result
            }
            24 -> {
                val descriptor = captured as dd.f_2
                N_2.d(descriptor, descriptor.j)
            }
            25 -> {
                (captured as L0.m_2).invoke()
                Unit
            }
            26 -> {
                (captured as L0.m_2).invoke()
                Unit
            }
            27 -> {
                val serializer = captured as fd.u_2
                // An existing descriptor b is reused. Otherwise a new one is built with one
                // element per value, named by that value's name and passed false. It is not stored
                // back into b, so the next call without b builds another.
                var descriptor: P_2? = serializer.b
                if (descriptor == null) {
                    val values = serializer.a
                    descriptor = fd.t_2(values.size)
                    for (value in values) {
                        descriptor.k(value.name, false)
                    }
                }
                descriptor
            }
            28 -> {
                N4.a_2.o("kotlin.Unit", dd.i_2.o, emptyArray<dd.e_2>(), bc.e_2(captured as w3.a_2, 13))
            }
            // The check is strict: a progress of exactly 0.7 gives false, and 0.71 gives true.
            0 -> ((captured as ProgressState).progress as K0_2).a() > 0.7
            // The thumb icon info property is read as a String. A missing property gives null.
            5 -> (captured as ThumbHeaderItem).content.entity.getInfoProperty(InfoKey.THUMB_ICON)
                ?.valueAs(String::class.java, true) as String?
            6 -> {
                val section = captured as ItemsSection
                val u = g0_2.l(section.source, DispatchLambda(section, 17))
                // The returned value is given an empty list before it is handed out, so it holds a
                // value from the start.
                DrawableUtils.setValue(u, emptyList<Any>())
                u
            }
            13 -> {
                val state = captured as BlockListState
                val list = state.currentBlocks()
                // All four conditions must hold for true: a current block list exists, the loaded
                // block count equals its size, block data exists, and every data map yields a
                // block.
                if (list != null && state.loadedBlocks().size == list.size) {
                    val list1 = state.blockData()
                    if (list1 != null) {
                        val blocks = state.blockData()?.mapNotNull { map ->
                            val typeValue = InfoValues.read("type", map, true).asDouble()
                            if (typeValue != null) {
                                val type = BlockType.fromValue(typeValue.toInt())
                                if (type != null && (type.ordinal == 0 || type.ordinal == 3)) {
                                    BlockFactory.create(map, type, state.config, null, null)
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                        } ?: emptyList()
                        blocks.size == list1.size
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
            17 -> {
                val fragment = captured as PluginFragment
                // Without a view, the press is ignored and the branch returns Unit.
                if (fragment.view != null) {
                    val webView: WebView? = fragment.viewModel.getWebView().d() as PluginWebView?
                    if (webView != null && webView.canGoBack()) {
                        webView.goBack()
                    } else {
                        val activity: CoreActivity = N4.a_2.P(fragment)
                        // The activity's backPressInterceptor is cleared before onBackPressed is
                        // called, so this press goes through without an interceptor in place.
                        activity.backPressInterceptor = null
                        activity.onBackPressed()
                    }
                }
                Unit
            }
            19 -> {
                ((captured as ToggleState).stateProducer?.invoke() as LiveData?) ?: MutableObservableValue(false)
            }
            22 -> {
                val viewModel = captured as DetailViewModel
                // The store and the context both come from the application graph's container,
                // while the client, storage, preferences and tracker come from AppContainers for
                // that context.
                val store = (viewModel.application.getGraph().holder.instance as AppContainer).store
                val context = (viewModel.application.getGraph().holder.instance as AppContainer).context
                val container = AppContainers.get(context)
                ActionHandler(store, container.client, container.storage, container.preferences, container.tracker, context)
            }
            23 -> {
                val source = captured as FieldSource
                // The branch returns the source's subtitle field, looked up by
                // FieldKey.SUBTITLE_FIELD.
                source.field(FieldKey.SUBTITLE_FIELD)
            }
            else -> Unit
        }
    }
}
