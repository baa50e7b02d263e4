/*
 * A multi-role holder whose behaviour depends on which constructor filled its two untyped slots,
 * primary and secondary; most methods cast those slots to the types they expect, so calling a
 * method on a holder built for another role fails with a ClassCastException. The roles cover a
 * depth-sorted node set, nested-scroll and fling forwarding, task-completion cleanup, messaging
 * continuations, socket packet decoding, a per-class id cache, work-database preference access,
 * constraint XML loading, card padding and list child range checks. decode and addBinaryData share
 * state through primary: decode leaves a PairHolder there for a binary packet, and addBinaryData
 * fills it until the attachment count is met, then emits the packet.
 */
package app.component

import app.availability.AvailabilityChecker
import app.callback.PacketCallback
import app.channel.ActionDispatcher
import app.chat.ui2.CaptureDispatcher
import app.config.ConfigSource
import app.constraint.ConstraintEntry
import app.constraint.ConstraintGroup
import app.constraint.CustomAttributes
import app.article2.ProfileDao
import app.dao.ScopedName
import app.emitter.EventEmitter
import app.fling.FlingHandler
import app.geometry.Offsets
import app.messaging.DialogHost
import app.messaging.MessagingClient
import app.messaging.MessagingExecutors
import app.messaging.ResultContinuations
import app.module.ModuleContext
import app.names.Identifier
import app.naming.NameKey
import app.node.ChannelStore
import app.node.CommentDataHost
import app.node.NodeTreeSet
import app.query.QueryPool
import app.recycler.ListLayout
import app.recycler.ViewArgs
import app.reflect.TypeRef
import app.scroll.ScrollConnection
import app.settings.SettingsStore
import app.socket.BinaryUtil
import app.socket.Packet
import app.socket.PacketParser
import app.task.CompletionListener
import app.task.TaskContinuation
import app.task.TaskListener
import app.task.TaskResult
import app.tasks.TaskRegistry
import app.util.Helpers
import app.values.BindUtil
import app.vectors.Vectors
import app.velocity.VelocityValue
import app.wrapper.SettingsWrapper
import android.app.AlertDialog
import android.content.Context
import android.content.res.XmlResourceParser
import android.graphics.Rect
import android.os.Bundle
import android.util.SparseArray
import android.util.SparseIntArray
import android.util.Xml
import android.view.View
import androidx.cardview.widget.CardView
import androidx.work.impl.WorkDatabase_Impl
import io.socket.parser.DecodingException
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.logging.Level
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import org.xmlpull.v1.XmlPullParserException

/**
 * Implements three unrelated callback interfaces so one object can be handed to a task chain, a
 * completion source or a nested-scroll owner, depending on how it was built.
 */
class ViewNodeHolder : TaskContinuation, CompletionListener, ScrollConnection{
    /**
     * Fixed per constructor; only toString branches on it, while every other method relies on what
     * the slots happen to contain.
     */
    val kind:Int
    var primary:Any?=null
    var secondary:Any?=null
    /**
     * Database-backed role: getLongPreference and insertPreference expect the database in primary
     * and the ProfileDao built on it in secondary.
     */
    constructor(database:WorkDatabase_Impl) {
        this.kind = 0
        this.primary = database
        this.secondary = ProfileDao(database, 20)
    }

    constructor(context: ModuleContext, store: SettingsStore)  {
        this.kind = 16
        this@ViewNodeHolder.primary = context
        this.secondary = SettingsWrapper(store)
    }

    /**
     * Leaves both slots null, so a caller must assign primary and secondary before using any
     * method that casts them.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * For kind 5, primary holds a Lazy wrapping the map rather than the map itself, and secondary
     * holds the NodeTreeSet that addNode, removeNode and toString use. Any kind not listed gets
     * the ConcurrentHashMap and counter that getCachedIdForClass requires.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> {
                val checker = AvailabilityChecker.INSTANCE
                this.primary = SparseIntArray()
                this.secondary = checker
            }
            5 -> {
                this.primary = lazy(LazyThreadSafetyMode.NONE) { mutableMapOf<CommentDataHost, Int>() }
                val comparator = ChannelStore(1)
                this.secondary = NodeTreeSet(comparator)
            }
            11 -> {
                this.primary = Rect()
                this.secondary = Rect()
            }
            14 -> {
                this.primary = ArrayList<Any>()
                this.secondary = ArrayList<Any>()
            }
            else -> {
                this.primary = ConcurrentHashMap<String, Int>()
                this.secondary = AtomicInteger(0)
            }
        }
    }

    /**
     * Card role: only secondary is set, so setCardPadding works but any method that reads primary
     * would see null.
     */
    constructor(card: CardView) {
        this.kind = 17
        this.secondary = card
    }

    /**
     * An unattached node is rejected before the set is touched; the explicit throw after the
     * helper means control can never reach add, even if the helper returns normally.
     */
    fun addNode(node: CommentDataHost) {
        if (!node.isAttached()) {
            AppUtils.throwIllegalStateError("DepthSortedSet.add called on an unattached node")
            throw java.lang.NullPointerException()
        }
        (this@ViewNodeHolder.secondary as NodeTreeSet).add(node)
    }


    /**
     * Handles only the case where registrar is 1 and the remaining vertical offset is positive.
     * The y value goes to the dispatcher, and the number it returns becomes the consumed y with x
     * fixed at 0. Any other case returns 0L, which is the packed form of a zero Offset because
     * both floats are 0.0f.
     */
    override fun afterScroll(code: Long, offset: Long, registrar: Int): Long {
        return if (registrar == 1 && Offsets.y(offset) > 0.0f) {
            androidx.compose.ui.geometry.Offset(0.0f, ((this@ViewNodeHolder.primary as ActionDispatcher).invoke2(Offsets.y(offset)) as Number).toFloat()).packedValue
        } else 0L
    }

    /**
     * Passes only the vertical velocity to the fling handler and reports the returned amount as
     * the consumed velocity, with x fixed at 0.
     */
    override suspend fun beforeFling(available: Long): VelocityValue {
        val call: Float = ((secondary as FlingHandler).onFling(VelocityValue.vertical(available)) as Number).toFloat()
        val f = Vectors.pack(0.0f, call)
        return VelocityValue(f)
    }

    /**
     * Removes the listener under the registry's own lock, so any other code that touches that
     * listener list must take the same lock to stay consistent.
     */
    override fun onComplete(task: TaskResult) {
        val registry = primary as TaskRegistry
        val listener = secondary as TaskListener
        synchronized(registry.lock) {
            registry.listeners.remove(listener)
        }
    }

    /**
     * The mirror of afterScroll for the pre-scroll phase. It acts only when simple is 1 and y is
     * negative; for example, y = -12 is passed to the dispatcher. Otherwise it reports nothing
     * consumed.
     */
    override fun beforeScroll(simple:Int, ruleRequest:Long): Long {
        return if (simple == 1 && Offsets.y(ruleRequest) < 0.0f) {
            androidx.compose.ui.geometry.Offset(0.0f, ((primary as ActionDispatcher).invoke2(Offsets.y(ruleRequest)) as Number).toFloat()).packedValue
        } else 0L
    }

    /**
     * Acts as a continuation: a failed task, or a successful one without the marker key, is
     * returned unchanged. Only the marked reply triggers a resend of the Bundle stored in
     * secondary.
     */
    override fun then(task: TaskResult):Any {
        val holder = (primary as MessagingClient)
        if (task.isSuccessful()) {
            val fingerprint = task.getResult() as Bundle?
            // A reply from the messenger is sent on through the client again
            if (fingerprint != null && fingerprint.containsKey("google.messenger")) {
                return holder.send(secondary as Bundle).continueWith(MessagingExecutors.DIRECT, ResultContinuations.DEFAULT)
            }
        }
        return task
    }

    // Decodes a packet string; packets with binary parts wait for their attachments.
    fun decode(s: String) {
        val length = s.length
        var valid = false
        // The first character gives the packet type. An empty string fails here on s[0], and a
        // non-digit yields a negative value that the range check below rejects.
        val numericValue = Character.getNumericValue(s[0])
        val packet = Packet(numericValue)
        if (numericValue < 0 || numericValue > 6) {
            throw DecodingException("unknown packet type " + packet.type)
        }
        var cursor: Int
        // Binary types carry an attachment count before '-'. For "51-[...]", the scan starts at
        // index 1, collects "1", and stops with cursor on the dash at index 2. The dash cannot be
        // at index 0 because that position holds the type digit.
        if (5 == numericValue || 6 == numericValue) {
            if (!s.contains("-") || length <= 1) {
                throw DecodingException("illegal attachments")
            }
            val builder = StringBuilder()
            cursor = 0
            while (true) {
                cursor++
                if (s[cursor] == '-') {
                    break
                }
                builder.append(s[cursor])
            }
            packet.attachments = Integer.parseInt(builder.toString())
        } else {
            cursor = 0
        }
        // A namespace starts right after cursor with '/' and runs up to a comma or the end of the
        // string. For "2/chat,[...]", nsp becomes "/chat" and cursor rests on the comma, so the
        // comma is skipped. Without a '/', the namespace defaults to "/".
        if (length > cursor + 1 && '/' == s[cursor + 1]) {
            val builder = StringBuilder()
            while (true) {
                cursor++
                val charAt = s[cursor]
                if (',' == charAt) {
                    break
                }
                builder.append(charAt)
                if (cursor + 1 == length) {
                    break
                }
            }
            packet.nsp = builder.toString()
        } else {
            packet.nsp = "/"
        }
        // Consecutive digits after the cursor form the ack id. For "21[\"a\"]", the id is 1 and
        // cursor ends on that digit, so the JSON starts at the next index.
        if (length > cursor + 1 && Character.getNumericValue(s[cursor + 1]) > -1) {
            val builder = StringBuilder()
            while (true) {
                val charAt = s[cursor + 1]
                if (Character.getNumericValue(charAt) < 0) {
                    break
                }
                builder.append(charAt)
                cursor++
                if (cursor + 1 == length) {
                    break
                }
            }
            try {
                packet.id = Integer.parseInt(builder.toString())
            } catch (e: NumberFormatException) {
                throw DecodingException("invalid payload")
            }
        }
        // Whatever follows the cursor is parsed as one JSON value and checked against the type.
        // Types 0 and 4 need an object, and type 1 passes only when the tokener yields null. Types
        // 2 and 5 need a non-empty array whose first element is not null, while types 3 and 6
        // accept any array. A packet with no payload skips this check entirely.
        val dataStart = cursor + 1
        if (length > dataStart) {
            val data: Any? = try {
                s[dataStart]
                JSONTokener(s.substring(dataStart)).nextValue()
            } catch (e: JSONException) {
                PacketParser.logger.log(Level.WARNING, "An error occured while retrieving data from JSONTokener", e)
                throw DecodingException("invalid payload")
            }
            packet.data = data
            when (packet.type) {
                0, 4 -> valid = data is JSONObject
                1 -> if (data == null) {
                    valid = true
                }
                2, 5 -> if (data is JSONArray && data.length() > 0 && !data.isNull(0)) {
                    valid = true
                }
                3, 6 -> valid = data is JSONArray
                else -> {}
            }
            if (!valid) {
                throw DecodingException("invalid payload")
            }
        }
        val logger = PacketParser.logger
        if (logger.isLoggable(Level.FINE)) {
            logger.fine("decoded " + s + " as " + packet)
        }
        // Non-binary packets are emitted at once. A binary packet instead becomes the pending
        // reconstruction in primary, replacing any earlier one. It is emitted here only when it
        // declares zero attachments; otherwise it waits for addBinaryData.
        val type = packet.type
        if (5 != type && 6 != type) {
            val callback = secondary as PacketCallback?
            if (callback != null) {
                (callback.emitter as EventEmitter).emit("packet", packet)
            }
        } else {
            val reconstructor = PairHolder(13, false)
            reconstructor.first = packet
            reconstructor.second = ArrayList<Any>()
            primary = reconstructor
            if ((reconstructor.first as Packet).attachments == 0) {
                val callback = secondary as PacketCallback?
                if (callback != null) {
                    (callback.emitter as EventEmitter).emit("packet", packet)
                }
            }
        }
    }

    /**
     * Each call appends one buffer to the pending reconstruction. For a packet with 2 attachments,
     * the first call only stores its buffer, and the second rebuilds the data, marks attachments
     * as -1, clears primary and emits the packet. Binary data with no pending packet throws,
     * including extra buffers that arrive after completion.
     */
    fun addBinaryData(bytes: ByteArray) {
        val reconstructor = primary as PairHolder?
            ?: throw RuntimeException("got binary data when not reconstructing a packet")
        (reconstructor.second as ArrayList<Any>).add(bytes)
        val size = (reconstructor.second as ArrayList<*>).size
        var packet: Packet? = reconstructor.first as Packet
        if (size == packet!!.attachments) {
            val buffers = reconstructor.second as ArrayList<*>
            val parts = buffers.toArray(arrayOfNulls<ByteArray>(buffers.size))
            packet.data = BinaryUtil.reconstruct(packet.data, parts)
            packet.attachments = -1
            reconstructor.first = null
            reconstructor.second = ArrayList<Any>()
        } else {
            packet = null
        }
        if (packet != null) {
            primary = null
            val callback = secondary as PacketCallback?
            if (callback != null) {
                (callback.emitter as EventEmitter).emit("packet", packet)
            }
        }
    }

    /**
     * Double-checked caching: a lock-free read serves hits, and a miss locks the map and reads
     * again so two threads cannot both compute the id. The compute step runs through
     * CaptureDispatcher with this holder. A class with no qualified name fails at the !! before
     * the cache is consulted.
     */
    fun getCachedIdForClass(kClass: TypeRef): Int {
        val cache: ConcurrentHashMap<String, Int> = (primary as ConcurrentHashMap<String, Int>)
        val qualifiedName: String = kClass.qualifiedName()!!
        val compute = CaptureDispatcher(this, 4)
        val cached = cache.get(qualifiedName)
        if (cached == null) {
            synchronized(cache) {
                var cachedId = cache.get(qualifiedName)
                if (cachedId == null) {
                    val computed = compute.invoke(qualifiedName) as Int
                    cache.putIfAbsent(qualifiedName, computed)
                    cachedId = computed
                }
                return cachedId
            }
        }
        return cached
    }


    /**
     * Uses a pooled one-argument statement and returns null when no row matches or the column is
     * SQL NULL. The finally block closes the cursor and returns the statement to the pool even if
     * reading throws. The assertion forbids calling this on the main thread.
     */
    fun getLongPreference(str: String): Long? {
        val acquire =
            QueryPool.acquire(1, "SELECT long_value FROM Preference where `key`=?")
        acquire.bindString(1, str)
        val `__db`= primary as WorkDatabase_Impl
        `__db`.assertNotMainThread()
        val query = Helpers.query(`__db`, acquire, false)
        return try {
            val result: Long? = if (query.moveToFirst() && !query.isNull(0)) query.getLong(0) else null
            result
        } finally {
            query.close()
            acquire.release()
        }
    }

    /**
     * If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the insert
     * back instead of committing it.
     */
    fun insertPreference(c:CursorColumns) {
        val `__db` = primary as WorkDatabase_Impl
        `__db`.assertNotMainThread()
        `__db`.beginTransaction()
        try {
            (secondary as ProfileDao).insert(c)
            `__db`.setTransactionSuccessful()
        } finally {
            `__db`.endTransaction()
        }
    }

    /**
     * Only the first "id" attribute of the current tag is processed: the whole document is parsed
     * once, the group is stored under that identifier, and the loop breaks. A tag without an id
     * attribute stores nothing.
     */
    fun loadConstraints(context: Context, parser: XmlResourceParser) {
        val group = ConstraintGroup()
        val attributeCount = parser.attributeCount
        var index = 0
        while (index < attributeCount) {
            val attributeName = parser.getAttributeName(index)
            val attributeValue = parser.getAttributeValue(index)
            if (attributeName == null || attributeValue == null || "id" != attributeName) {
                index++
                continue
            }
            var identifier: Int
            // A value containing '/' is looked up by the name after the slash as an id resource. A
            // value without '/' drops its first character and parses the rest, so "@42" gives 42;
            // a non-numeric rest throws NumberFormatException.
            if (attributeValue.contains("/")) {
                val name = attributeValue.substring(attributeValue.indexOf('/') + 1)
                identifier = context.resources.getIdentifier(name, "id", context.packageName)
            } else {
                identifier = -1
            }
            if (identifier == -1 && attributeValue.length > 1) {
                identifier = Integer.parseInt(attributeValue.substring(1))
            }
            try {
                var eventType = parser.eventType
                var entry: ConstraintEntry? = null
                // Uses the XmlPullParser event codes: 0 is start of document, 1 end of document, 2
                // start tag and 3 end tag. The loop runs until the document ends unless a
                // constraintset end tag stops it first.
                while (eventType != 1) {
                    if (eventType != 0) {
                        if (eventType != 2) {
                            if (eventType == 3) {
                                // End tags are matched case-insensitively. Closing a constraint,
                                // constraint override or guideline commits the pending entry under
                                // its viewId and clears it, so the next element starts a fresh
                                // entry.
                                val endTag = when (parser.name.lowercase(Locale.ROOT)) {
                                    "guideline" -> 3
                                    "constraint" -> 1
                                    "constraintoverride" -> 2
                                    "constraintset" -> 0
                                    else -> -1
                                }
                                if (endTag == 0) {
                                    break
                                }
                                if (endTag == 1 || endTag == 2 || endTag == 3) {
                                    group.constraints.put(entry!!.viewId, entry)
                                    entry = null
                                }
                            }
                        } else {
                            // Start tags are matched case-sensitively. Constraint,
                            // ConstraintOverride, Guideline and Barrier open a new entry, with the
                            // override flag or guideline/helper settings applied. The remaining
                            // tags fill sections of the open entry and throw, citing the parser
                            // line, when no entry is open.
                            val startTag = when (parser.name) {
                                "Layout" -> 6
                                "Motion" -> 7
                                "ConstraintOverride" -> 1
                                "PropertySet" -> 4
                                "Transform" -> 5
                                "Guideline" -> 2
                                "CustomMethod" -> 9
                                "Barrier" -> 3
                                "CustomAttribute" -> 8
                                "Constraint" -> 0
                                else -> -1
                            }
                            when (startTag) {
                                0 -> entry = ConstraintGroup.fromAttributes(context, Xml.asAttributeSet(parser), false)
                                1 -> entry = ConstraintGroup.fromAttributes(context, Xml.asAttributeSet(parser), true)
                                2 -> {
                                    entry = ConstraintGroup.fromAttributes(context, Xml.asAttributeSet(parser), false)
                                    entry.layout.isGuideline = true
                                }
                                3 -> {
                                    entry = ConstraintGroup.fromAttributes(context, Xml.asAttributeSet(parser), false)
                                    entry.layout.helperType = 1
                                }
                                4 -> {
                                    if (entry == null) {
                                        throw RuntimeException("XML parser error must be within a Constraint "
                                                + parser.lineNumber)
                                    }
                                    entry.propertySet.load(context, Xml.asAttributeSet(parser))
                                }
                                5 -> {
                                    if (entry == null) {
                                        throw RuntimeException("XML parser error must be within a Constraint "
                                                + parser.lineNumber)
                                    }
                                    entry.transform.load(context, Xml.asAttributeSet(parser))
                                }
                                6 -> {
                                    if (entry == null) {
                                        throw RuntimeException("XML parser error must be within a Constraint "
                                                + parser.lineNumber)
                                    }
                                    entry.layout.load(context, Xml.asAttributeSet(parser))
                                }
                                7 -> {
                                    if (entry == null) {
                                        throw RuntimeException("XML parser error must be within a Constraint "
                                                + parser.lineNumber)
                                    }
                                    entry.motion.load(context, Xml.asAttributeSet(parser))
                                }
                                8, 9 -> {
                                    if (entry == null) {
                                        throw RuntimeException("XML parser error must be within a Constraint "
                                                + parser.lineNumber)
                                    }
                                    CustomAttributes.parse(context, parser, entry.customAttributes)
                                }
                                else -> {}
                            }
                        }
                    } else {
                        parser.name
                    }
                    eventType = parser.next()
                }
            } catch (e: XmlPullParserException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            (secondary as SparseArray<ConstraintGroup>).put(identifier, group)
            break
        }
    }

    /**
     * Same attachment precondition as addNode; returns whether the node was present in the set and
     * removed.
     */
    fun removeNode(node:CommentDataHost) : Boolean {
        if (!node.isAttached()) {
            AppUtils.throwIllegalStateError("DepthSortedSet.remove called on an unattached node")
            throw java.lang.NullPointerException()
        }
        var z = (secondary as NodeTreeSet).remove(node)
        return z
    }

    /**
     * Appends the suffix to the identifier's text, so "user" with "_id" gives the key "user_id",
     * bound to this holder as its scope.
     */
    fun createName(name: Identifier, suffix: String): ScopedName {
        val text: String = name.asString()
        val combined = text + suffix
        val key = NameKey(combined)
        return ScopedName(this, key)
    }

    /**
     * Only kind 5 holds a NodeTreeSet in secondary, so only that kind prints the set's contents.
     */
    override fun toString(): String {
        return when (kind) {
            5-> (secondary as NodeTreeSet).toString()
            else -> super.toString()
        }
    }

    constructor(source: ConfigSource, values: HashMap<*, *>, map: HashMap<*, *>) {
        this.kind = 12
        this.primary = source
        this.secondary = values
    }

    /**
     * The editor comes from the application context with mode 0, so the holder keeps the editor
     * rather than the given context; the key stays in secondary.
     */
    constructor(context: Context, key: String, prefsName: String)  {
        this.kind = 9
        this@ViewNodeHolder.secondary = key
        this.primary = context.applicationContext.getSharedPreferences(prefsName, 0).edit()
    }


    /**
     * General-purpose constructor that stores both slots exactly as given, under any kind the
     * caller chooses.
     */
    constructor(first: Any?, kind: Int, second: Any?)  {
        this.kind = kind
        this@ViewNodeHolder.primary = first
        this.secondary = second
    }

    /**
     * List role: canScrollTo and findChildInRange both reuse this single ViewArgs and overwrite
     * its fields on every check, so a result must be read before the next call.
     */
    constructor(layout: ListLayout) {
        this.kind = 6
        this@ViewNodeHolder.primary = layout
        this.secondary =
            ViewArgs().apply { this.flags=0 }
    }

    /**
     * Note the order: the dialog goes into primary and the host into secondary, the reverse of the
     * parameter order.
     */
    constructor(host: DialogHost, dialog: AlertDialog) {
        this.kind = 3
        this@ViewNodeHolder.secondary = host
        this.primary = dialog
    }


    /**
     * Records the requested padding on the card, then passes each side plus the matching side of
     * the card's k rect to CardView.a. For example, left 8 with k.left 4 passes 12.
     */
    fun setCardPadding(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        (this@ViewNodeHolder.secondary as CardView).l.set(left, top, right, bottom)
        val rect: Rect = (secondary as CardView).k
        CardView.a(secondary as CardView, left + rect.left, top + rect.top, right + rect.right, bottom + rect.bottom)
    }

    /**
     * Loads the parent content bounds and the child's bounds into the shared ViewArgs, sets a
     * fixed flag set and reports whether they match.
     */
    fun canScrollTo(view: View): Boolean {
        val layout = primary as ListLayout
        val parentStart = layout.contentStart()
        val parentEnd = layout.contentEnd()

        val childStart = layout.childStart(view)
        val childEnd = layout.childEnd(view)
        var viewArgs = (secondary as ViewArgs)
        viewArgs.parentStart=parentStart
        viewArgs.parentEnd=parentEnd
        viewArgs.childStart=childStart
        viewArgs.childEnd=childEnd
        viewArgs.flags=24579
        return viewArgs.matches()
    }

    /**
     * Walks from fromIndex toward toIndex, excluding toIndex, in steps of +1 or -1. For 0 to 3 it
     * checks 0, 1 and 2; for 4 to -1 it checks 4 down to 0; equal indexes check nothing and return
     * null. The first child matching fullChild returns at once, while the last child matching
     * acceptableChild is kept as the fallback. A zero flag value skips its test.
     */
    fun findChildInRange(fromIndex: Int, toIndex: Int, fullChild: Int, acceptableChild: Int): View? {
        var index = fromIndex
        val layout: ListLayout = primary as ListLayout
        val parentStart = layout.contentStart()
        val parentEnd = layout.contentEnd()
        val step = if (toIndex > index) 1 else -1
        var view: View? = null
        while (index != toIndex) {
            val child = layout.childAt(index)
            val childStart = layout.childStart(child)
            val childEnd = layout.childEnd(child)
            val childDetector = secondary as ViewArgs
            childDetector.parentStart = parentStart
            childDetector.parentEnd = parentEnd
            childDetector.childStart = childStart
            childDetector.childEnd = childEnd
            if (fullChild != 0) {
                childDetector.flags = fullChild
                if (childDetector.matches()) {
                    return child
                }
            }
            if (acceptableChild != 0) {
                childDetector.flags = acceptableChild
                if (childDetector.matches()) {
                    view = child
                }
            }
            index += step
        }
        return view
    }

    companion object {
        @JvmStatic
        fun fromList(list: List<*>): BindUtil {
            // An empty list always maps to the shared EMPTY instance instead of a new wrapper.
            return if (list.isEmpty()) BindUtil.EMPTY else BindUtil(list)
        }
    }

}
