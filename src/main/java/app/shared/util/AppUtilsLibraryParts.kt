/*
 * Groups unrelated top-level helpers into the AppUtilsKt facade shared with other files. Most of
 * them stand alone. The shared pieces are the locale record file that loadLocales reads and
 * saveLocales writes, the argument bitmasks on the operations object that both push functions set,
 * the modifier-chain walk repeated in createSemanticsNode and findMatchingSemanticsNode, and the
 * view tag that getPoolingContainerHolder creates and releasePoolingContainer reads.
 */
@file:JvmMultifileClass
@file:JvmName("AppUtilsKt")

package app.shared.util

import B2.H_2
import B2.I_2
import H1.e0_2
import H1.k0_2
import K0.F_2
import K0.q0_2
import L0.S0_2
import M5.r_2
import Pb.C_2
import R0.o_2
import Z.D_2
import android.content.Context
import androidx.room.withTransaction
import android.content.res.ColorStateList
import android.util.Xml
import android.view.View
import android.view.ViewGroup
import app.alerts.AlertMenuParams
import app.channelfilter.ArticleAuthors
import app.channelfilter.ArticleBase
import app.feed.ui.ReadMoreWidget
import app.search2.AgendaDetail
import app.search2.ArticleAuthorDetail
import app.search2.LorvaTo
import app.search2.ArticleDetailContext
import app.search2.ArticleDetailContext2
import app.search2.AuthorMugshotDetail
import app.search2.AuthorPhotoDetail
import app.search2.AuthorPictureDetail
import app.search2.ChannelContext
import app.search2.ChildContext
import app.search2.TweetAvatarDetail
import app.sources.SourceType
import com.renmetix.androidcore.content.mentions.mentionable.ContentTextMetaEntityType
import com.renmetix.androidcore.content.mentions.mentionable.ContentTextMetaEntityTypeAdapter
import com.renmetix.androidcore.content.mentions.mentionable.UrlMetaEntity
import com.renmetix.androidcore.content.mentions.mentionable.UserMentionMetaEntity
import com.renmetix.androidcore.content.mentions.mentionable.UserRuidMentionMetaEntity
import com.renmetix.androidcore.engine.media.mediaItems.MediaItemTypeAdapter
import com.renmetix.androidcore.engine.plugin.BrowserTypeAdapter
import com.renmetix.androidcore.engine.plugin.HttpUrlJsonAdapter
import com.renmetix.androidcore.engine.timeline.ArticleDetail
import com.renmetix.tzorg.R
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import i18n.StringKey
import i18n.Translator
import java.io.Closeable
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Collections
import java.util.Date
import java.util.LinkedHashSet
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.RejectedExecutionException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.flow2.p_2
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

// The library code that the shrinker merged into AppUtils (Compose change-list and semantics internals,
// OkHttp task logging, the pooling-container and AppCompat locale helpers, kotlin-reflect and Glance
// internals ...), moved out verbatim: it reaches into the libraries' private classes.

fun filterEntries(list: ArrayList<xc.n_2?>): Nc.g_2 {
    // Keeps the list's order and drops nulls and xc.m_2.b; an empty or all-null list gives an
    // empty result.
    val result = Nc.g_2()
    for (entry in list) {
        if (entry != null && entry != xc.m_2.b) {
            result.add(entry)
        }
    }
    return result
}

/**
 * Runs block on a fresh I_2 and then copies its fields into H_2, with false and -1, -1 in fixed
 * slots and the two animation values taken from builder.a.
 */
fun buildOptions(block: Function1<Any?, Any?>): H_2 {
    val builder = I_2()
    block.invoke(builder)
    val anim = builder.a
    return H_2(builder.b, builder.c, builder.d, false, builder.e, anim.a, anim.b, -1, -1)
}

/**
 * Private file in the app's files directory that both locale functions use.
 */
private const val LOCALES_FILE = "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file"

/**
 * Returns the application_locales attribute of the first "locales" start tag, or "" when the file
 * is missing or parsing stops on an IO or XML error.
 */
fun loadLocales(context: Context): String {
    var appLocales = ""
    val input = try {
        context.openFileInput(LOCALES_FILE)
    } catch (e: FileNotFoundException) {
        return appLocales
    }
    try {
        input.use { stream ->
            val parser = Xml.newPullParser()
            parser.setInput(stream, "UTF-8")
            // Reading the depth before any next() gives the starting depth, so the loop stops at
            // the end of the document or at an end tag back at that level.
            val depth = parser.depth
            while (true) {
                val event = parser.next()
                if (event == XmlPullParser.END_DOCUMENT || event == XmlPullParser.END_TAG && parser.depth <= depth) {
                    break
                }
                // Skipping end tags and text leaves only start tags for the name check.
                if (event == XmlPullParser.END_TAG || event == XmlPullParser.TEXT) {
                    continue
                }
                if (parser.name == "locales") {
                    appLocales = parser.getAttributeValue(null, "application_locales")
                    break
                }
            }
        }
    } catch (e: IOException) {
    } catch (e: XmlPullParserException) {
    }
    // An empty result deletes the file, so an unreadable or empty record is not parsed again; a
    // missing file already returned above.
    if (appLocales.isEmpty()) {
        context.deleteFile(LOCALES_FILE)
    }
    return appLocales
}

/**
 * An empty string deletes the record instead of writing one; otherwise a single locales element is
 * written, and every write or close failure is ignored.
 */
fun saveLocales(context: Context, appLocales: String) {
    if (appLocales == "") {
        context.deleteFile(LOCALES_FILE)
        return
    }
    try {
        val fos = context.openFileOutput(LOCALES_FILE, Context.MODE_PRIVATE)
        try {
            val serializer = Xml.newSerializer()
            serializer.setOutput(fos, null)
            serializer.startDocument("UTF-8", true)
            serializer.startTag(null, "locales")
            serializer.attribute(null, "application_locales", appLocales)
            serializer.endTag(null, "locales")
            serializer.endDocument()
        } catch (e: Exception) {
        } finally {
            try {
                fos.close()
            } catch (e: IOException) {
            }
        }
    } catch (e: FileNotFoundException) {
    }
}

/**
 * Calls b() on the scope owner's m and on name; from is not read, and scopeOwner must be an
 * Sb.C_2.
 */
fun Xb.a_2.recordLookup(from: Xb.b_2, scopeOwner: C_2, name: nc.f_2) {
    (scopeOwner as Sb.C_2).m.b()
    name.b()
}

/**
 * Each index has a bit in o, and pushing the same index twice reports an error. For example, index
 * 2 gives mask 4; if o is 1 it becomes 5, and the value is stored in k at l − W().a + 2.
 */
fun pushIntArgument(operations: D_2, index: Int, value: Int) {
    val mask = 1 shl index
    val pushed = operations.o
    if (pushed and mask != 0) {
        app.lambdas.ComposerKt.composeRuntimeError("Already pushed argument " + operations.W().b(index))
        throw NullPointerException()
    }
    operations.o = mask or pushed
    operations.k[operations.l - operations.W().a + index] = value
}

/**
 * Same rule as pushIntArgument, but with bitmask p, array m and base n − W().b.
 */
fun pushObjectArgument(
    operations: D_2,
    index: Int, value: Any?
) {
    val mask = 1 shl index
    val pushed = operations.p
    if (pushed and mask != 0) {
        app.lambdas.ComposerKt.composeRuntimeError("Already pushed argument " + operations.W().c(index))
        throw NullPointerException()
    }

    operations.p = mask or pushed
    val position: Int = operations.n - operations.W().b + index
    operations.m[position] = value
}

/**
 * Only IllegalArgumentException is wrapped; the new message names the ViewGroup class and the
 * style resource, and the original stays as the cause. Other exceptions pass through unchanged.
 */
fun checkStyleAttributes(group: ViewGroup, styleResId: Int, block: Function0<Any?>) {
    try {
        block.invoke()
    } catch (e: IllegalArgumentException) {
        throw IllegalArgumentException(
            "This " + group.javaClass.simpleName +
                " is missing an attribute. Add it to its style, or make the style inherit from " +
                group.resources.getResourceName(styleResId) + ".",
            e
        )
    }
}

/**
 * A null glanceId throws IllegalArgumentException before s2.f_2.a.d is called, even though the
 * update object is already built.
 */
suspend fun updateGlanceState(
    context: Context,
    glanceId: i2.d_2?,
    stateReporter: Function2<Any?, Any?, Any?>
) {
    val definition = s2.h_2.a
    val update = m2.a_2(stateReporter, null)
    requireNotNull(glanceId) {
        "The glance ID is not the one of an App Widget"
    }
    s2.f_2.a.d(context, definition, r_2.h(glanceId.a), update)
}

// Walks the modifier chain for the first semantics modifier node (kind bit 8).
fun createSemanticsNode(layoutNode: F_2, mergingEnabled: Boolean): o_2 {
    val head = layoutNode.D.f as p_2
    var found: p_2? = null
    // If head.l lacks bit 8, the walk is skipped entirely; otherwise the outer loop moves along n
    // and stops at the first node whose l lacks the bit.
    if ((head.l and 8) != 0) {
        var node: p_2? = head
        search@ while (node != null) {
            if ((node.k_2 and 8) != 0) {
                var current: p_2? = node
                var stack: a0.d_2? = null
                // A node with exactly one child carrying bit 8 continues straight into that child.
                // With several, the current node and every matching child are pushed onto a stack
                // (created with room for 16), and the next node comes from K0.f_2.f(stack).
                while (current != null) {
                    if (current is q0_2) {
                        found = current
                        break@search
                    }
                    if ((current.k_2 and 8) != 0 && current is K0.n_2) {
                        var child = current.w
                        var count = 0
                        while (child != null) {
                            if ((child.k_2 and 8) != 0) {
                                count++
                                if (count == 1) {
                                    current = child
                                } else {
                                    if (stack == null) {
                                        stack = a0.d_2(arrayOfNulls<p_2>(16))
                                    }
                                    if (current != null) {
                                        stack.b(current)
                                        current = null
                                    }
                                    stack.b(child)
                                }
                            }
                            child = child.n
                        }
                        if (count == 1) {
                            continue
                        }
                    }
                    current = K0.f_2.f(stack)
                }
            }
            if ((node.l and 8) == 0) {
                break
            }
            node = node.n
        }
    }
    // Precondition: the chain holds a q0_2 node and layoutNode.o() is non-null; otherwise the !!
    // throws NullPointerException.
    val modifierNode = found!!.i
    val config = layoutNode.o()!!
    return o_2(modifierNode, mergingEnabled, layoutNode, config)
}

/**
 * first's raw bits fill the upper 32 bits and second's the lower 32. For example, (1f, 2f) gives
 * 0x3F800000_40000000. The mask keeps a negative second's sign bits out of the upper half.
 */
fun packFloats(first: Float, second: Float): Long {
    val high = first.toRawBits().toLong()
    return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

fun logTaskEvent(task: nd.a_2, queue: nd.c_2, message: String) {
    // The message is padded on the right to 22 characters, so "scheduled" gains 13 spaces; the
    // line is logged at FINE and stays hidden unless that level is enabled.
    nd.d_2.i.fine(queue.b + " " + String.format("%-22s", message) + ": " + task.a)
}

suspend fun awaitTask(task: b5.o_2): Any? {
    // When task.i() is true, answers at once: it rethrows the task's exception, throws
    // CancellationException if d is set, and otherwise returns h(). Otherwise it suspends until
    // the listener registered through b resumes the continuation.
    if (task.i()) {
        val exception = task.g()
        if (exception != null) {
            throw exception
        }
        if (task.d) {
            throw CancellationException("Task $task was cancelled normally.")
        }
        return task.h()
    }
    return suspendCancellableCoroutine<Any?> { continuation ->
        task.b(ad.a_2.i, Jd.s_2(continuation))
    }
}

suspend fun awaitChannelClose(scope: Tc.p_2, block: Function0<Any?>) {
    // Only the coroutine whose Job is scope itself may call this.
    check(coroutineContext[Job] === scope) {
        "awaitClose() can only be invoked from the producer context"
    }
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            (scope as Tc.o_2).m0(S7.p_2(continuation, 9))
        }
    } finally {
        // block runs in finally, so it runs both when the suspension is resumed and when the
        // coroutine is cancelled.
        block.invoke()
    }
}

fun View.releasePoolingContainer() {
    val views = Hb.H_2.C(e0_2(this, null))
    while (views.hasNext()) {
        val listeners = getPoolingContainerHolder(views.next() as View).a
        // For each view the iterator yields, the holder's listeners are called from last to first.
        for (index in listeners.lastIndex downTo 0) {
            (listeners[index] as S0_2).a.c()
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun <T> mergeCollections(existing: Collection<T>?, collection: Collection<T>): Collection<T>? {
    // An empty collection returns existing unchanged, even when it is null. For example, existing
    // [1, 2] plus [2, 3] gives a new LinkedHashSet [1, 2, 3], while an existing LinkedHashSet is
    // extended in place and returned.
    if (collection.isEmpty()) {
        return existing
    }
    if (existing == null) {
        return collection
    }
    if (existing is LinkedHashSet<*>) {
        (existing as LinkedHashSet<T>).addAll(collection)
        return existing
    }
    val merged = LinkedHashSet<T>(existing)
    merged.addAll(collection)
    return merged
}

fun createMoshi(): Ba.UncheckedMoshi {
    // Registers the adapters, then builds a label-to-subtype list in the order user mention, user
    // RUID mention, URL. Each label must be non-null and not already present, or construction
    // throws.
    val builder = Ba.F_2(0)
    builder.a(ia.h_2.a)
    builder.b(l8.c_2::class.java, l8.c_2.k)
    builder.b(Date::class.java, ia.a_2().d())
    builder.c(ContentTextMetaEntityTypeAdapter())
    builder.c(MediaItemTypeAdapter())
    builder.c(BrowserTypeAdapter())
    builder.c(HttpUrlJsonAdapter())
    val labels = Collections.emptyList<String>()
    val subtypes = Collections.emptyList<Class<*>>()
    val mentionLabel = ContentTextMetaEntityType.USER_MENTION.label
        ?: throw NullPointerException("label == null")
    if (labels.contains(mentionLabel)) {
        throw IllegalArgumentException("Labels must be unique.")
    }
    val mentionLabels = ArrayList<String>(labels)
    mentionLabels.add(mentionLabel)
    val mentionSubtypes = ArrayList<Class<*>>(subtypes)
    mentionSubtypes.add(UserMentionMetaEntity::class.java)
    val ruidLabel = ContentTextMetaEntityType.USER_RUID_MENTION.label
        ?: throw NullPointerException("label == null")
    if (mentionLabels.contains(ruidLabel)) {
        throw IllegalArgumentException("Labels must be unique.")
    }
    val ruidLabels = ArrayList<String>(mentionLabels)
    ruidLabels.add(ruidLabel)
    val ruidSubtypes = ArrayList<Class<*>>(mentionSubtypes)
    ruidSubtypes.add(UserRuidMentionMetaEntity::class.java)
    val mentions = Ba.e_2(ruidLabels, 2, ruidSubtypes)
    val urlLabel = ContentTextMetaEntityType.URL.label
        ?: throw NullPointerException("label == null")
    val mentionFactoryLabels = mentions.b as List<*>
    if (mentionFactoryLabels.contains(urlLabel)) {
        throw IllegalArgumentException("Labels must be unique.")
    }
    val urlLabels = ArrayList<Any?>(mentionFactoryLabels)
    urlLabels.add(urlLabel)
    val urlSubtypes = ArrayList<Any?>(mentions.c as List<*>)
    urlSubtypes.add(UrlMetaEntity::class.java)
    builder.a(Ba.e_2(urlLabels, 2, urlSubtypes))
    builder.a(Ba.f_2(6))
    return Ba.UncheckedMoshi(builder)
}

// True when both are equal, or when current is wrapped in one pair of parentheses around the other.
fun equalsIgnoringSurroundingParentheses(current: String, other: String?): Boolean {
    if (current == other) {
        return true
    }
    // The first character must be '('. If the count returns to 0 before the last character, the
    // result is false. For example, "(a)(b)" fails at index 2, "((a))" matches "(a)", and "( a )"
    // matches "a" because the inner text is trimmed.
    if (current.length != 0) {
        var openCount = 0
        var index = 0
        while (index < current.length) {
            val charAt = current[index]
            if (index == 0 && charAt != '(') {
                return false
            }
            if (charAt == '(') {
                openCount++
            } else if (charAt == ')') {
                openCount--
                if (openCount == 0 && index != current.length - 1) {
                    return false
                }
            }
            index++
        }
        // An unbalanced string such as "(a" ends with a count of 1 and gives false.
        if (openCount == 0) {
            val inner = current.substring(1, current.length - 1)
            return inner.trim() == other
        }
        return false
    }
    return false
}

fun addDefaultModifier(modifier: g2.o_2): g2.o_2 {
    // Chains p2.r_2(u2.e_2.a) onto modifier through d.
    return modifier.d(p2.r_2(u2.e_2.a))
}

fun formatDuration(nanos: Long): String {
    // Rounds half away from zero into seconds, milliseconds or microseconds and right-aligns the
    // result to width 6. For example, 999_499 ns gives (999_499 + 500) / 1000 = 999 with " µs",
    // 1_500_000 gives 2 with " ms", and −1_500_000 gives −2 with " ms".
    val text = if (nanos <= -999500000L) {
        L2.p_2.h((nanos - 500000000) / 1000000000, " s ", StringBuilder())
    } else if (nanos <= -999500L) {
        L2.p_2.h((nanos - 500000) / 1000000, " ms", StringBuilder())
    } else if (nanos <= 0L) {
        L2.p_2.h((nanos - 500) / 1000, " \u00b5s", StringBuilder())
    } else if (nanos < 999500L) {
        L2.p_2.h((nanos + 500) / 1000, " \u00b5s", StringBuilder())
    } else if (nanos < 999500000L) {
        L2.p_2.h((nanos + 500000) / 1000000, " ms", StringBuilder())
    } else {
        L2.p_2.h((nanos + 500000000) / 1000000000, " s ", StringBuilder())
    }
    return String.format("%6s", text)
}

suspend fun updateWidgetState(
    glanceStateDefinition: ReadMoreWidget,
    context: Context,
    glanceId: i2.d_2?
): Any? {
    // The missing state definition is checked first (IllegalStateException), then the null
    // glanceId (IllegalArgumentException).
    val definition = checkNotNull(glanceStateDefinition.stateDefinition) {
        "No state defined in this provider"
    }
    requireNotNull(glanceId) {
        "The glance ID is not the one of an App Widget"
    }
    return s2.f_2.a.c(context, definition, r_2.h(glanceId.a))
}

fun colorForStateOrNull(list: ColorStateList, states: IntArray): Int? {
    val colorForState = list.getColorForState(states, list.defaultColor)
    // Also returns null when states match a color that happens to equal the default.
    return if (colorForState == list.defaultColor) null else colorForState
}

fun KSerializer<Any>.toNullableSerializer(): KSerializer<*> {
    // Wrapped by nullable only when descriptor.isNullable is false. Otherwise the serializer is
    // returned as it is.
    return if (!descriptor.isNullable) nullable else this
}

// Same walk as createSemanticsNode, but only accepts semantics nodes whose h0() holds.
fun findMatchingSemanticsNode(layoutNode: F_2): q0_2? {
    val head = layoutNode.D.f as p_2
    var found: p_2? = null
    if ((head.l and 8) != 0) {
        var node: p_2? = head
        search@ while (node != null) {
            if ((node.k_2 and 8) != 0) {
                var current: p_2? = node
                var stack: a0.d_2? = null
                while (current != null) {
                    if (current is q0_2) {
                        // A semantics node that fails h0() doesn't end the walk, and because of
                        // the else-if its delegates are not searched.
                        if (current.h0()) {
                            found = current
                            break@search
                        }
                    } else if ((current.k_2 and 8) != 0 && current is K0.n_2) {
                        var child = current.w
                        var count = 0
                        while (child != null) {
                            if ((child.k_2 and 8) != 0) {
                                count++
                                if (count == 1) {
                                    current = child
                                } else {
                                    if (stack == null) {
                                        stack = a0.d_2(arrayOfNulls<p_2>(16))
                                    }
                                    if (current != null) {
                                        stack.b(current)
                                        current = null
                                    }
                                    stack.b(child)
                                }
                            }
                            child = child.n
                        }
                        if (count == 1) {
                            continue
                        }
                    }
                    current = K0.f_2.f(stack)
                }
            }
            if ((node.l and 8) == 0) {
                break
            }
            node = node.n
        }
    }
    // Returns null when nothing matches, where createSemanticsNode would throw.
    return found as q0_2?
}

fun getPoolingContainerHolder(view: View): P1.a_2 {
    // The holder is created on first use and kept in the view's tag, so every later call for that
    // view returns the same one.
    var holder = view.getTag(R.id.pooling_container_listener_holder_tag) as P1.a_2?
    if (holder == null) {
        holder = P1.a_2()
        view.setTag(R.id.pooling_container_listener_holder_tag, holder)
    }
    return holder
}

// An empty adapter over a shrunk library interface (H1.k0_2) that the recovered AppUtils.kt
// declared; no project file extends or builds it.
abstract class AppUtils : k0_2 {
    override fun b() {}

    override fun c() {}
}
