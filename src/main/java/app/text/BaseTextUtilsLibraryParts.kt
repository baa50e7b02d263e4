package app.text

import android.content.res.ColorStateList
import android.graphics.Outline
import android.graphics.Path
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Looper
import android.text.InputFilter
import android.text.method.TransformationMethod
import app.navbar.NavItemFactory
import asn1.Asn1BitString
import asn1.Asn1Boolean
import asn1.Asn1Collection
import asn1.Asn1Header
import asn1.Asn1Integer
import asn1.Asn1Logger
import asn1.Asn1Null
import asn1.Asn1Object
import asn1.Asn1ObjectIdentifier
import asn1.Asn1PrintableString
import asn1.Asn1UnknownElement
import asn1.Asn1UtcTime
import asn1.Asn1Utf8String
import asn1context.ContextThreeElement
import asn1context.ContextZeroElement
import asn1tags.Asn1Tag
import asn1tags.TagClass
import asn1tags.TagEncoding
import basicinserts.BasicInsert
import buffers.ByteView
import builders.GrowableList
import collection.ObjectVector
import com.google.android.play.core.splitinstall.internal.zzbh
import com.google.android.play.core.splitinstall.internal.zzbl
import com.renmetix.androidcore.engine.inserts.ParcelableInsert
import com.renmetix.androidcore.engine.plugin.Plugin
import composition.ComposeContext
import app.search2.ChildContext
import app.search2.RootContext
import contextlookup.Contexts
import effects.FloatEffect
import enums.EnumOrdinals
import errors.Errors
import functions.BiCallback
import functions.Callback0
import geometry.FloatBounds
import imageinserts.ImageInsert
import input.TouchChange
import input.TouchEventScope
import input.TouchInputHandler
import input.TouchPass
import insert.InsertBase
import inserts.InsertType
import java.io.File
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.reflect.Field
import java.math.BigDecimal
import java.math.BigInteger
import java.math.MathContext
import java.util.Collections
import jobs.FailedCompletion
import jobs.JobStates
import json.Json
import json.JsonParsers
import jvm.JvmSignature
import jvmsignatures.FieldSignature
import jvmsignatures.MethodSignature
import kotlin.NoWhenBranchMatchedException
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlintypes.TypeRef
import lambdas.ContentLambda
import lambdas.ContentLambdas
import layout.LayoutCoordinator
import layoutcoords.Coordinates
import lazyitems.ItemRecomposer
import lazylayout.ItemContent
import lazylayout.LazyScope
import loaders.DexElementsMaker
import material.ColorPalette
import material.ColorSchemes
import membersignatures.MemberKey
import metadata.ProtoFunction
import metadata.ProtoProperty
import metadata.ProtoType
import metadata.ProtoValueParameter
import metadatatables.TypeIndex
import modifiers.ModifierChain
import navigation.IndexNavigator
import options.OptionsBuilder
import paging.PagedListConfig
import pixels.PixelBounds
import plugininserts.PluginInsert
import plugins.Plugins
import reflection.ReflectUtils
import saveable.StateProvider
import scopes.ScopedCoroutine
import scoping.ScopeUtils
import scrolling.ScrollTarget
import scrolling.ScrollTargets
import semantics.AccessibilityNode
import semantics.NodeActions
import semantics.NodeProperties
import semantics.ScrollExtent
import shapes.CornerShape
import smartcollections.ScopeList
import splitinstall.DexLoader
import splitinstall.DexVerifier
import splitinstall.FieldAccessor
import strings.trimToNull
import surfaces.DbUtil
import templates.SafeText
import textview.TextViewHelper
import transforms.TransformWrapper
import typedinserts.TypedInsert
import typescopes.ChainedScope
import typescopes.EmptyScope
import typescopes.IntersectionScope
import typescopes.TypeScope
import widgetinserts.CustomInsert
import widgetinserts.SimpleInsert
import widgetinserts.StandardInsert

/**
 * The library code that the shrinker merged into BaseTextUtils (kotlin-metadata type tables, the
 * GMS Dynamite loader, Play Core split install, an ASN.1 DER reader, Compose scroll, surface and
 * lazy-item internals, paging's Config, the template operators), moved out verbatim: no project
 * file calls it, and it reaches into the libraries' private classes.
 */
abstract class BaseTextUtilsLibraryParts(@JvmField val variant: Int) : DexLoader, IndexNavigator, TextViewHelper {
    override fun nextIndex(index: Int): Int = findNext(index)

    override fun previousIndex(index: Int): Int = findPrevious(index)

    override fun findPreviousAtDepth(index: Int): Int {
        // The previous index is returned only if yet another one exists before it. When
        // findPrevious gives an index with nothing before it, the result is -1.
        val result = findPrevious(index)
        if (result != -1) {
            val second = findPrevious(result)
            if (second != -1) {
                return result
            }
        }
        return -1
    }

    override fun findNextAtDepth(index: Int): Int {
        // This mirrors findPreviousAtDepth: the next index counts only if another one follows it.
        val result = findNext(index)
        if (result != -1) {
            val second = findNext(result)
            if (second != -1) {
                return result
            }
        }
        return -1
    }

    override fun hashCode(): Int {
        // For variant 15 the hash follows toString, so all instances of one class share a hash.
        return when (variant) {
            15 -> toString().hashCode()
            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return when (variant) {
            // simpleName is null for anonymous classes, so variant 15 requires a named subclass.
            15 -> this::class.simpleName!!
            else -> super.toString()
        }
    }

    abstract fun findPrevious(index: Int): Int

    abstract fun findNext(index: Int): Int

    abstract fun setAllCaps(allCaps: Boolean)

    abstract fun setEnabled(enabled: Boolean)

    abstract fun wrapTransformationMethod(method: TransformationMethod?): TransformationMethod?

    abstract fun wrapFilters(filters: Array<InputFilter>): Array<InputFilter>

    abstract fun isEnabled(): Boolean

    companion object {
        @Volatile
        @JvmField
        var classLoader: ClassLoader? = null

        @Volatile
        @JvmField
        var dynamiteThread: Thread? = null

        @JvmStatic
        fun <T> listOfSingle(element: T): List<T> {
            // The returned list is immutable and accepts a null element.
            return Collections.singletonList(element)
        }

        @JvmStatic
        fun getOptionalReturnType(type: ProtoType, typeTable: TypeIndex): ProtoType? {
            val flags = type.flags
            // Flag 0x100 means the type is stored inline and 0x200 means it is an index into
            // typeTable. The inline form wins when both are set, and neither gives null.
            return if ((flags and 0x100) == 256) {
                type.optionalType
            } else if ((flags and 0x200) == 512) {
                typeTable.type(type.optionalTypeId)
            } else {
                null
            }
        }

        @JvmStatic
        fun getUnderlyingType(function: ProtoFunction, typeTable: TypeIndex): ProtoType? {
            return if (function.hasUnderlyingType()) {
                function.underlyingType
            } else if ((function.flags and 0x40) == 64) {
                typeTable.type(function.underlyingTypeId)
            } else {
                null
            }
        }

        @JvmStatic
        fun getFunctionReturnType(function: ProtoFunction, typeTable: TypeIndex): ProtoType {
            val flags = function.flags
            // Flag 8 marks an inline return type and 16 a type-table index. Inline wins, and with
            // neither this throws.
            return when {
                (flags and 8) == 8 -> function.returnType
                (flags and 16) == 16 -> typeTable.type(function.returnTypeId)
                else -> throw IllegalStateException("No returnType in ProtoBuf.Function")
            }
        }

        @JvmStatic
        fun getPropertyReturnType(property: ProtoProperty, typeTable: TypeIndex): ProtoType {
            val flags = property.flags
            return when {
                (flags and 8) == 8 -> property.returnType
                (flags and 16) == 16 -> typeTable.type(property.returnTypeId)
                else -> throw IllegalStateException("No returnType in ProtoBuf.Property")
            }
        }

        @JvmStatic
        fun setOutlinePath(outline: Outline, path: Path) {
            // From API 30 setPath takes any path. On API 29 a non-convex path makes setConvexPath
            // throw, and that exception is swallowed. Below 29 only convex paths are applied. A
            // rejected path leaves the outline's previous shape in place.
            when {
                Build.VERSION.SDK_INT >= 30 -> outline.setPath(path)
                Build.VERSION.SDK_INT >= 29 -> {
                    try {
                        outline.setConvexPath(path)
                    } catch (_: IllegalArgumentException) {
                    }
                }

                path.isConvex -> outline.setConvexPath(path)
            }
        }

        @JvmStatic
        fun startUndispatchedOrReturn(coroutine: ScopedCoroutine, receiver: ScopedCoroutine, block: BiCallback): Any? {
            // The block runs in the caller's frame. Any throwable becomes a failed completion
            // instead of propagating straight out.
            val result: Any? = try {
                block.call(receiver, coroutine)
            } catch (e: Throwable) {
                FailedCompletion(e, false)
            }

            var returned: Any? = COROUTINE_SUSPENDED
            // If the block suspended, the coroutine completes later and the caller only sees
            // COROUTINE_SUSPENDED.
            if (result !== COROUTINE_SUSPENDED) {
                val state = coroutine.tryComplete(result)
                // Waiting for children keeps the caller suspended
                if (state !== JobStates.WAITING_CHILDREN) {
                    // A failure is rethrown here, so the caller gets the exception directly rather
                    // than a suspended result.
                    if (state is FailedCompletion) {
                        throw state.cause
                    }
                    returned = JobStates.unbox(state)
                }
            }
            return returned
        }

        @JvmStatic
        fun Exception.stackTraceString(): String {
            val stringWriter = StringWriter()
            // Closing a StringWriter has no effect, so its text can still be read after the inner
            // use block closes the PrintWriter.
            return stringWriter.use {
                val printWriter = PrintWriter(stringWriter)
                printWriter.use { writer ->
                    printStackTrace(writer)
                }
                stringWriter.toString()
            }
        }

        @JvmStatic
        fun decodeElement(view: ByteView, logger: Asn1Logger): Asn1Object {
            val header = readHeader(view, logger)

            val contentLength: Int = header.contentLength
            val contentOffset: Int = header.contentOffset
            // The content is the slice right after the header, so its end is contentOffset +
            // contentLength.
            val content: ByteView = view.slice(contentOffset, contentLength + contentOffset)
            val tag = header.tag

            // Universal tags map to their standard ASN.1 types: 1 BOOLEAN, 2 INTEGER, 3 BIT
            // STRING, 5 NULL, 6 OBJECT IDENTIFIER, 12 UTF8String, 16/17 SEQUENCE/SET, 19
            // PrintableString, 23 UTCTime. Only context-specific [0] and [3] get their own
            // classes. Every other tag becomes an unknown element that still keeps its content.
            return when {
                tag.isUniversal(1) -> Asn1Boolean(tag, content, logger)
                tag.isUniversal(2) -> Asn1Integer(tag, content, logger)
                tag.isUniversal(3) -> Asn1BitString(tag, content, logger)
                tag.isUniversal(5) -> Asn1Null(tag, content, logger)
                tag.isUniversal(6) -> Asn1ObjectIdentifier(tag, content, logger)
                tag.isUniversal(12) -> Asn1Utf8String(tag, content)
                tag.isUniversal(16) || tag.isUniversal(17) -> Asn1Collection(tag, content, logger)
                tag.isUniversal(19) -> Asn1PrintableString(tag, content)
                tag.isUniversal(23) -> Asn1UtcTime(tag, content)
                Asn1Tag.isContextSpecific(tag, 0) -> ContextZeroElement(tag, content, logger)
                Asn1Tag.isContextSpecific(tag, 3) -> ContextThreeElement(tag, content, logger)
                else -> Asn1UnknownElement(tag, content, logger)
            }
        }

        @JvmStatic
        fun getValueParameterType(parameter: ProtoValueParameter, typeTable: TypeIndex): ProtoType {
            val flags = parameter.flags
            // Flag 4 marks an inline type and 8 a type-table index. Inline wins, and with neither
            // this throws.
            return when {
                (flags and 4) == 4 -> parameter.type
                (flags and 8) == 8 -> typeTable.type(parameter.typeId)
                else -> throw IllegalStateException("No type in ProtoBuf.ValueParameter")
            }
        }

        @JvmStatic
        fun compareNumbers(o: Any?, i: Int, o1: Any?): Boolean {
            // A null on either side gives false for every operator, before the operands are
            // type-checked.
            if (o == null || o1 == null) {
                return false
            } else {
                val number1 = try {
                    o as Number
                } catch (e: ClassCastException) {
                    throw RuntimeException(
                        "invalid operands for mathematical comparison [" + when (i) {
                            1 -> "GREATER_THAN"
                            2 -> "GREATER_THAN_EQUALS"
                            3 -> "LESS_THAN"
                            4 -> "LESS_THAN_EQUALS"
                            5 -> "EQUALS"
                            else -> throw NullPointerException()
                        } + "]"
                    )
                }
                val number2 = try {
                    o1 as Number
                } catch (e: ClassCastException) {
                    throw RuntimeException(
                        "invalid operands for mathematical comparison [" + when (i) {
                            1 -> "GREATER_THAN"
                            2 -> "GREATER_THAN_EQUALS"
                            3 -> "LESS_THAN"
                            4 -> "LESS_THAN_EQUALS"
                            5 -> "EQUALS"
                            else -> throw NullPointerException()
                        } + "]"
                    )
                }
                // Both sides are compared as Double, so Long values beyond 2^53 can collapse:
                // 9007199254740993L and 9007199254740992L become the same Double.
                val d1 = number1.toDouble()
                val d2 = number2.toDouble()

                return when (EnumOrdinals.ordinalOf(i)) {
                    0 -> d1 > d2
                    1 -> d1 >= d2
                    2 -> d1 < d2
                    3 -> d1 <= d2
                    4 -> d1 == d2
                    else -> {
                        throw RuntimeException("Bug in OperatorUtils in pebble library")
                    }
                }
            }
        }

        @JvmStatic
        fun calculateNumbers(o: Any?, i: Int, o1: Any?): Number {
            when {
                // A null or non-number operand fails with a message naming the operation for codes
                // 1 to 5. Any other code throws NullPointerException while that message is being
                // built.
                o is Number && o1 is Number -> {
                    // Operands are promoted to the widest type present, in the order BigDecimal,
                    // Double, Float, Long, then Int. Any other Number type, such as BigInteger,
                    // takes the Int path through toInt.
                    if (o !is BigDecimal && o1 !is BigDecimal) {
                        if (o !is Double && o1 !is Double) {
                            if (o !is Float && o1 !is Float) {
                                if (o !is Long && o1 !is Long) {
                                    // Int arithmetic happens before widening to Long, so it wraps:
                                    // Int.MAX_VALUE + 1 gives -2147483648L. Division or remainder
                                    // by zero throws ArithmeticException here and in the Long
                                    // branch, while the Float and Double branches give Infinity or
                                    // NaN.
                                    val number1: Int = o.toInt()
                                    val number2: Int = o1.toInt()
                                    return when (EnumOrdinals.ordinalOf(i)) {
                                        0 -> number1 + number2
                                        1 -> number1 - number2
                                        2 -> number1 * number2
                                        3 -> number1 / number2
                                        4 -> number1 % number2
                                        else -> throw RuntimeException("Bug in OperatorUtils in pebble library")
                                    }.toLong()
                                } else {
                                    val number1: Long = o.toLong()
                                    val number2: Long = o1.toLong()
                                    return when (EnumOrdinals.ordinalOf(i)) {
                                        0 -> number1 + number2
                                        1 -> number1 - number2
                                        2 -> number1 * number2
                                        3 -> number1 / number2
                                        4 -> number1 % number2
                                        else -> throw RuntimeException("Bug in OperatorUtils in pebble library")
                                    }
                                }
                            } else {
                                val number1: Float = o.toFloat()
                                val number2: Float = o1.toFloat()
                                return when (EnumOrdinals.ordinalOf(i)) {
                                    0 -> number1 + number2
                                    1 -> number1 - number2
                                    2 -> number1 * number2
                                    3 -> number1 / number2
                                    4 -> number1 % number2
                                    else -> throw RuntimeException("Bug in OperatorUtils in pebble library")
                                }
                            }
                        } else {
                            val number1: Double = o.toDouble()
                            val number2 = o1.toDouble()
                            return when (EnumOrdinals.ordinalOf(i)) {
                                0 -> number1 + number2
                                1 -> number1 - number2
                                2 -> number1 * number2
                                3 -> number1 / number2
                                4 -> number1 % number2
                                else -> throw RuntimeException("Bug in OperatorUtils in pebble library")
                            }
                        }
                    } else {
                        // BigDecimal operands are converted to Double first, so digits beyond
                        // Double precision are lost before the decimal arithmetic. Division by
                        // zero throws ArithmeticException.
                        val number1: BigDecimal = BigDecimal.valueOf(o.toDouble())
                        val number2: BigDecimal = BigDecimal.valueOf(o1.toDouble())

                        return when (EnumOrdinals.ordinalOf(i)) {
                            0 -> number1.add(number2)
                            1 -> number1.subtract(number2)
                            2 -> number1.multiply(number2, MathContext.DECIMAL128)
                            3 -> number1.divide(number2, MathContext.DECIMAL128)
                            4 -> number1.remainder(number2, MathContext.DECIMAL128)
                            else -> throw RuntimeException("Bug in OperatorUtils in pebble library")
                        }
                    }
                }

                else -> throw RuntimeException(
                    "invalid operands for mathematical operation [" + when (i) {
                        1 -> "ADD"
                        2 -> "SUBTRACT"
                        3 -> "MULTIPLICATION"
                        4 -> "DIVISION"
                        5 -> "MODULUS"
                        else -> throw NullPointerException()
                    } + "]"
                )
            }
        }

        @JvmStatic
        @Synchronized
        fun getClassLoader(): ClassLoader? {
            // A null result is stored as null, so the next call looks again.
            if (classLoader == null) classLoader = loadContextClassLoader()
            return classLoader
        }

        @JvmStatic
        @Synchronized
        fun loadContextClassLoader(): ClassLoader? {
            val current = dynamiteThread
            var loader: ClassLoader? = null
            // The known thread is reused. Otherwise one is found or started, and the result is
            // null when that fails.
            if (current == null) {
                dynamiteThread = findDynamiteThread()
                if (dynamiteThread == null) {
                    return null
                }
            }
            val thread = dynamiteThread!!
            // The context class loader is read while holding the thread's monitor. A
            // SecurityException leaves the result null.
            synchronized(thread) {
                try {
                    loader = thread.contextClassLoader
                } catch (e: SecurityException) {
                    e.message
                }
            }
            return loader
        }

        @JvmStatic
        @Synchronized
        fun findDynamiteThread(): Thread? {
            val threadGroup = Looper.getMainLooper().thread.threadGroup ?: return null
            var thread: Thread? = null
            synchronized(Void::class.java) {
                try {
                    // The main thread group's subgroups are searched for one with the expected
                    // name, and it is created if absent. The thread inside that group is found or
                    // created the same way.
                    var i: Int = threadGroup.activeGroupCount()
                    val threadGroups = arrayOfNulls<ThreadGroup>(i)
                    threadGroup.enumerate(threadGroups)
                    var group: ThreadGroup? = null
                    var idx = 0
                    while (idx < i) {
                        val candidate = threadGroups[idx]!!
                        if ("dynamiteLoader" == candidate.name) {
                            group = candidate
                            break
                        }
                        idx++
                    }
                    if (group == null) {
                        group = ThreadGroup(threadGroup, "dynamiteLoader")
                    }
                    i = group.activeCount()
                    val threads = arrayOfNulls<Thread>(i)
                    group.enumerate(threads)
                    for (index in 0..<i) {
                        val candidate = threads[index]!!
                        if ("GmsDynamite" == candidate.name) {
                            thread = candidate
                            break
                        }
                    }
                    if (thread == null) {
                        val created = LoaderThread(group, "GmsDynamite")
                        thread = created
                        // The new thread starts with a null context class loader, so
                        // getClassLoader returns null and asks again on its next call.
                        created.contextClassLoader = null
                        created.start()
                    }
                } catch (e: SecurityException) {
                    e.message
                }
            }
            return thread
        }

        @JvmStatic
        fun injectDexFile(
            classLoader: ClassLoader,
            dexDir: File,
            dexFile: File,
            fromSystem: Boolean,
            threadUtils: DexElementsMaker,
            dexPathListFieldName: String,
            helper: DexVerifier
        ): Boolean {
            val suppressedExceptions = ArrayList<IOException>()
            // The loader's pathList is read reflectively. Its dexElements lists the current
            // entries, and each entry holds its File in the field named by dexPathListFieldName.
            val dexPathListField: Field = ReflectUtils.findField(classLoader, "pathList")
            val dexPathListInstance: Any? = try {
                Any::class.java.cast(dexPathListField.get(classLoader))
            } catch (e: Exception) {
                throw zzbl(
                    "Failed to get value of field " + dexPathListField.name + " of type " +
                        classLoader.javaClass.name + " on object of type " + Any::class.java.name,
                    e
                )
            }
            val dexElementsField: FieldAccessor =
                ReflectUtils.fieldAccessor(dexPathListInstance, "dexElements", Any::class.java)
            val dexElements = (dexElementsField.get() as Array<*>).asList()
            val dexFiles = ArrayList<File>()
            for (element in dexElements) {
                val fileField: Field = ReflectUtils.findField(element, dexPathListFieldName)
                val file: File = try {
                    File::class.java.cast(fileField.get(element))
                } catch (e: Exception) {
                    throw zzbl(
                        "Failed to get value of field " + fileField.name + " of type " +
                            element!!.javaClass.name + " on object of type " + File::class.java.name,
                        e
                    )
                }
                dexFiles.add(file)
            }
            // A file that is already loaded returns true and leaves the path list unchanged, so
            // repeated calls for the same file add nothing.
            if (dexFiles.contains(dexFile)) {
                return true
            }

            // A file not from the system must already be optimized. Otherwise nothing is added and
            // false is returned.
            if (!fromSystem && !helper.isOptimized(dexPathListInstance, dexFile, dexDir)) {
                "Should be optimized ${dexFile.path}"
                return false
            }
            val pathFiles = ArrayList(Collections.singleton(dexFile))
            // New elements are appended before errors are checked, so they stay in the path list
            // even when the method then throws.
            dexElementsField.expand(
                (ReflectUtils.invokeMethod(
                    dexPathListInstance, "makePathElements", List::class.java, pathFiles,
                    dexDir, List::class.java, suppressedExceptions
                ) as Array<*>).asList()
            )
            // Each suppressed IOException is attached to the thrown error and also appended to the
            // path list's own suppressed-exception list. Failures of the reflective addSuppressed
            // call are ignored.
            if (suppressedExceptions.isNotEmpty()) {
                val failure = zzbh("DexPathList.makeDexElement failed")
                val size = suppressedExceptions.size
                for (index in 0 until size) {
                    val args = arrayOf<Any?>(suppressedExceptions[index])
                    try {
                        Throwable::class.java.getDeclaredMethod("addSuppressed", Throwable::class.java)
                            .invoke(failure, *args)
                    } catch (exc: Exception) {
                    }
                }
                ReflectUtils.fieldAccessor(dexPathListInstance, "dexElementsSuppressedExceptions", IOException::class.java)
                    .expand(suppressedExceptions)
                throw failure
            }
            return true
        }

        // Depth-first walk that records every visible node that can still scroll forward
        @JvmStatic
        fun collectScrollableNodes(node: AccessibilityNode, depth: Int, targets: ScrollTargets) {
            // An explicit stack replaces recursion for nodes that do not scroll. The last child
            // pushed is visited first, so siblings are walked in reverse order.
            val stack = ObjectVector(arrayOfNulls<AccessibilityNode>(16))
            var children = node.getChildren(false, false)
            outer@ while (true) {
                stack.addAll(stack.size, children)
                while (stack.isNotEmpty()) {
                    val child = stack.removeAt(stack.size - 1) as AccessibilityNode
                    val coordinator = child.findCoordinator()
                    // A transparent coordinator, a hidden or invisible node, or empty window
                    // bounds skips the node together with its whole subtree.
                    if (coordinator == null || !coordinator.isTransparent()) {
                        val config = child.config
                        val props = config.props
                        if (!props.containsKey(NodeProperties.hidden) && !props.containsKey(NodeProperties.invisible)) {
                            val childCoordinator: LayoutCoordinator? = child.findCoordinator()
                            if (childCoordinator == null) {
                                Errors.throwIllegalState("Expected semantics node to have a coordinator.")
                            }
                            val bounds: FloatBounds = Coordinates.boundsInWindow(childCoordinator)
                            // Bounds are rounded to whole pixels before the emptiness check. For
                            // example left 10.4 and right 10.6 become 10 and 11, so the node still
                            // counts as one pixel wide.
                            val left = Math.round(bounds.left)
                            val top = Math.round(bounds.top)
                            val right = Math.round(bounds.right)
                            val bottom = Math.round(bounds.bottom)
                            val pixelBounds = PixelBounds(left, top, right, bottom)
                            if (left < right && top < bottom) {
                                val scrollBy = config.props[NodeActions.scrollBy] as BiCallback?
                                val extent = props[NodeProperties.scrollRange] as ScrollExtent?
                                if (scrollBy != null && extent != null &&
                                    ((extent.maxValue as Callback0).invoke() as Number).toFloat() > 0.0f
                                ) {
                                    // Only nodes with a scrollBy action and a positive maximum
                                    // scroll range become targets. Their descendants are collected
                                    // with the depth raised by one.
                                    val childDepth = depth + 1
                                    targets.add(ScrollTarget(child, childDepth, pixelBounds, childCoordinator))
                                    collectScrollableNodes(child, childDepth, targets)
                                    // The recursive call has already walked this target's subtree,
                                    // so its children are not pushed here.
                                    continue
                                }
                                // A visible node that cannot scroll hands its children to the
                                // outer loop at the same depth. They are pushed on top of the
                                // remaining stack.
                                children = child.getChildren(false, false)
                                continue@outer
                            }
                        }
                    }
                }
                // Reached only once the stack is empty.
                return
            }
        }

        @JvmStatic
        fun themedSurface(
            modifier: ModifierChain,
            shape: CornerShape,
            color: Long,
            elevation: Float,
            content: ContentLambda,
            composer: ComposeContext,
            changed: Int,
            defaults: Int
        ) {
            var surfaceColor = color
            // Bit 4 of defaults means no color was supplied, so the palette's surface color is
            // used. The content color is derived from whichever color ends up chosen.
            if ((defaults and 4) != 0) {
                surfaceColor = (composer.consume(ColorSchemes.localPalette) as ColorPalette).surface()
            }
            DbUtil.surface(
                modifier,
                shape,
                surfaceColor,
                ColorSchemes.contentColorFor(surfaceColor, composer),
                elevation,
                content,
                composer,
                changed and 0x3ffffe,
                0
            )
        }

        @JvmStatic
        fun pagedListConfig(
            pageSize: Int,
            prefetchDistance: Int,
            enablePlaceholders: Boolean,
            initialLoadSize: Int,
            maxSize: Int,
            mask: Int
        ): PagedListConfig {
            var prefetch = prefetchDistance
            var placeholders = enablePlaceholders
            var initialLoad = initialLoadSize
            var max = maxSize
            // Mask bits mark arguments left at their defaults. Bit 2 sets prefetch to pageSize,
            // bit 4 turns placeholders on, bit 8 sets initial load to 3 × pageSize and 0x10
            // removes the maximum.
            if ((mask and 2) != 0) {
                prefetch = pageSize
            }
            if ((mask and 4) != 0) {
                placeholders = true
            }
            if ((mask and 8) != 0) {
                initialLoad = pageSize * 3
            }
            if ((mask and 0x10) != 0) {
                max = Int.MAX_VALUE
            }
            // The defaults above already used pageSize, but an invalid size still fails here
            // before any config is built.
            if (pageSize < 1) {
                throw IllegalArgumentException("Page size must be a positive number")
            }
            // A negative prefetch or initial load falls back to the same defaults the mask bits
            // give.
            if (prefetch < 0) {
                prefetch = pageSize
            }
            if (initialLoad < 0) {
                initialLoad = pageSize * 3
            }
            if (!placeholders && prefetch == 0) {
                throw IllegalArgumentException("Placeholders and prefetch are the only ways to trigger loading of more data in the PagedList, so either placeholders must be enabled, or prefetch distance must be > 0.")
            }
            // Example: pageSize 20 and prefetch 20 need a maxSize of at least 60, so 50 fails.
            // Int.MAX_VALUE skips this check.
            if (max != Int.MAX_VALUE && max < prefetch * 2 + pageSize) {
                throw IllegalArgumentException(
                    "Maximum size must be at least pageSize + 2*prefetchDist, pageSize=" + pageSize +
                        ", prefetchDist=" + prefetch + ", maxSize=" + max
                )
            }
            val config = PagedListConfig()
            config.pageSize = pageSize
            config.prefetchDistance = prefetch
            config.enablePlaceholders = placeholders
            config.initialLoadSize = initialLoad
            config.maxSize = max
            return config
        }

        @JvmStatic
        fun itemContent(
            scope: LazyScope,
            stateHolder: Any?,
            index: Int,
            item: Any?,
            composer: ComposeContext,
            changed: Int
        ) {
            composer.startRestartGroup(1439843069)
            // Each parameter has a two-bit slot in changed: bits 1-2 for scope, 4-5 for
            // stateHolder, 7-8 for index and 10-11 for item. When the caller leaves a slot empty,
            // the composer decides and writes either the changed bit (4, 32, 256, 2048) or the
            // unchanged bit (2, 16, 128, 1024).
            var dirty: Int = if ((changed and 6) == 0) {
                (if (composer.changed(scope)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(stateHolder)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInt(index)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(item)) 2048 else 1024)
            }
            // The group is skipped only when all four slots hold their unchanged bit, bit 0 is
            // clear and the composer allows skipping.
            if ((dirty and 0x493) == 1170 && composer.skipping()) {
                composer.skipToGroupEnd()
            } else {
                (stateHolder as StateProvider).provide(
                    item,
                    ContentLambdas.create(980966366, ItemContent(index, scope, item), composer),
                    composer,
                    48
                )
            }
            // The restart scope keeps the same arguments, so this item can be re-run without its
            // parent.
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = ItemRecomposer(scope, stateHolder, index, item, changed, 0)
            }
        }

        @JvmStatic
        fun add(o: Any?, o1: Any?): Any? {
            // A String or SafeText on either side turns the operation into concatenation, with
            // null printed as "null". For example 1 and "a" give "1a".
            if (o !is String && o1 !is String) {
                if (o !is SafeText && o1 !is SafeText) {
                    // A left-hand List is changed in place and returned. A collection on the right
                    // is flattened one level: [1, 2] plus [3] gives [1, 2, 3], while [1] plus 3
                    // gives [1, 3].
                    if (o is List<*>) {
                        val list = o as MutableList<Any?>
                        if (o1 is Collection<*>) {
                            list.addAll(o1)
                        } else {
                            list.add(o1)
                        }
                        return list
                    }
                    // Everything else is numeric addition with operation code 1, where non-numbers
                    // throw.
                    return calculateNumbers(o, 1, o1)
                }
                return o.toString() + o1.toString()
            }
            return o.toString() + o1.toString()
        }

        // Keeps awaiting pointer events until no pointer is pressed any more
        @JvmStatic
        suspend fun awaitAllPointersUp(scope: TouchEventScope) {
            // The current event is checked first, so the call returns at once when nothing is
            // pressed or there are no changes. Later events are awaited in the final pass.
            var changes = scope.handler.currentEvent.changes as List<*>
            while (true) {
                var anyPressed = false
                val size = changes.size
                var i = 0
                while (i < size) {
                    if ((changes[i] as TouchChange).pressed) {
                        anyPressed = true
                        break
                    }
                    i++
                }
                if (!anyPressed) {
                    return
                }
                changes = scope.awaitEvent(TouchPass.Final).changes as List<*>
            }
        }

        @JvmStatic
        suspend fun awaitInScope(handler: TouchInputHandler, block: BiCallback) {
            val context = coroutineContext
            handler.awaitScope(pointer.ScopedBlock(context, block, null))
        }

        @JvmStatic
        fun finishListBuilder(builder: GrowableList): GrowableList {
            builder.checkMutable()
            builder.readOnly = true
            // An empty builder is replaced by the shared EMPTY instance, so the result is not
            // always the same object as builder.
            return if (builder.length <= 0) GrowableList.EMPTY else builder
        }

        @JvmStatic
        fun containsPoint(bounds: FloatBounds, x: Float, y: Float): Boolean {
            val left = bounds.left
            // All four edges are inclusive, so a point exactly on right or bottom counts as
            // inside. NaN coordinates are never inside.
            return x <= bounds.right && left <= x && y <= bounds.bottom && bounds.top <= y
        }

        @JvmStatic
        fun withEffect(builder: OptionsBuilder, value: Float): OptionsBuilder {
            return builder.transform(TransformWrapper(FloatEffect(value)))
        }

        @JvmStatic
        fun createIntersectionScope(message: String, types: Collection<TypeRef>): TypeScope {
            val memberScopes = ArrayList<TypeScope>(types.size)
            for (type in types) {
                memberScopes.add(type.memberScope())
            }
            val scopes: ScopeList = ScopeUtils.nonEmptyScopes(memberScopes)
            // Empty member scopes are dropped first. None gives the empty scope, one is returned
            // unwrapped, and only two or more are chained and wrapped in an intersection.
            val scope: TypeScope = when (scopes.count) {
                0 -> EmptyScope.EMPTY
                1 -> scopes.get(0) as TypeScope
                else -> ChainedScope(message, (scopes as List<TypeScope>).toTypedArray())
            }
            if (scopes.count <= 1) {
                return scope
            }
            return IntersectionScope(scope)
        }

        @JvmStatic
        fun newListBuilder(): GrowableList {
            return GrowableList(10)
        }

        @JvmStatic
        fun equalsOperands(o: Any?, o1: Any?): Boolean {
            // Numbers go through compareNumbers with code 5, so they are compared as Double values
            // rather than by boxed type. An Enum equals a String holding its name, in either
            // order.
            if (o is Number && o1 is Number) {
                return compareNumbers(o, 5, o1)
            }
            if (o is Enum<*> && o1 is String) {
                return o.name == o1
            }
            if (o1 is Enum<*> && o is String) {
                return o1.name == o
            }
            return o === o1 || o != null && o.equals(o1)
        }

        @JvmStatic
        fun toMemberSignature(signature: JvmSignature): MemberKey {
            val key: MemberKey
            // Methods join name and descriptor directly, while fields put # between them. A method
            // and a field with the same name therefore get different keys, for example foo(I)V
            // versus foo#I.
            if (signature is MethodSignature) {
                key = MemberKey(signature.name + signature.desc)
            } else {
                if (signature !is FieldSignature) {
                    throw NoWhenBranchMatchedException()
                }
                key = MemberKey(signature.name + "#" + signature.desc)
            }
            return key
        }

        @JvmStatic
        fun colorStateListOf(drawable: Drawable?): ColorStateList? {
            if (drawable is ColorDrawable) {
                return ColorStateList.valueOf(drawable.color)
            }
            // ColorStateListDrawable exists only from API 29. Any other drawable, or null, gives
            // null.
            if (Build.VERSION.SDK_INT >= 29 && drawable is ColorStateListDrawable) {
                return drawable.colorStateList
            }
            return null
        }

        // Parses the identifier and length octets of a BER/DER element
        @JvmStatic
        fun readHeader(view: ByteView, logger: Asn1Logger): Asn1Header {
            // The first octet holds the class (top two bits), the constructed flag (bit 6) and the
            // low-tag number (low five bits), so at least one byte is required.
            if (view.size() == 0) {
                throw IllegalStateException("Zero buffer length")
            }
            var i = 0
            val tagClass = when (view.get(0).toInt() and 0xc0) {
                0 -> TagClass.Universal
                64 -> TagClass.Application
                128 -> TagClass.ContextSpecific
                192 -> TagClass.Private
                else -> throw IllegalStateException("Unknown tag class")
            }
            val encoding = if ((view.get(0).toInt() and 0x20) == 32) {
                TagEncoding.Constructed
            } else {
                TagEncoding.Primitive
            }
            val number = view.get(0).toInt() and 0x1f
            var tag: Asn1Tag
            // Number 31 in the low five bits marks the high-tag-number form. The tag number then
            // follows in base-128 octets, each with bit 8 set except the last. For example 1F 81
            // 00 gives (1 shl 7) + 0 = 128 and a three-octet tag.
            if (number == 31) {
                var value = 0L
                var bigValue: BigInteger? = null
                var index = 1
                while (true) {
                    if (index >= view.size()) {
                        throw IllegalStateException("End of input reached before message was fully decoded")
                    }
                    // Below this bound another 7-bit shift still fits in a Long. From there on the
                    // tag number is built in a BigInteger, so very long tag numbers cannot
                    // overflow.
                    if (value < 72057594037927808L) {
                        value = (value shl 7) + (view.get(index).toLong() and 0x7fL)
                    } else {
                        if (bigValue == null) {
                            bigValue = BigInteger.valueOf(value)
                        }
                        val shifted = bigValue!!.shiftLeft(7)
                        val low = BigInteger.valueOf(view.get(index).toLong() and 0x7fL)
                        bigValue = shifted.add(low)
                    }
                    val next = index + 1
                    // A clear top bit ends the tag number. next then equals the count of
                    // identifier octets, which is where the length block starts.
                    if ((view.get(index).toInt() and 0x80) == 0) {
                        // These universal types only allow primitive encoding, so a constructed
                        // bit on any of them is rejected.
                        if (tagClass == TagClass.Universal && encoding == TagEncoding.Constructed && (value == 1L ||
                                value == 2L || value == 5L || value == 6L || value == 9L || value == 13L ||
                                value == 14L || value == 23L || value == 24L || value == 31L || value == 33L ||
                                value == 34L)
                        ) {
                            throw IllegalStateException("Constructed encoding used for primitive type")
                        }
                        if (bigValue == null) {
                            bigValue = BigInteger.valueOf(value)
                        }
                        tag = Asn1Tag(tagClass, encoding, bigValue, next)
                        break
                    }
                    index = next
                }
            } else {
                // In the low-tag form the whole tag fits in the first octet, so the length block
                // starts at offset 1. For example 0x30 is universal, constructed, number 16.
                tag = Asn1Tag(tagClass, encoding, BigInteger.valueOf(number.toLong()), 1)
            }
            val size = view.size()
            val lengthOffset = tag.size
            if (lengthOffset >= size) {
                throw IllegalStateException("No length block encoded")
            }
            val lengthByte = view.get(lengthOffset)
            var length = lengthByte.toInt() and 0xff
            var contentOffset = lengthOffset + 1
            // 0xFF here and 0x80 below both have the top bit set. They are rejected before the
            // long-form branch would read them as a byte count.
            if (length == 255) {
                throw IllegalStateException("Length block 0xFF is reserved by standard")
            }
            if (length == 128) {
                throw IllegalStateException("Indefinite length encoding not supported")
            }
            // In the long form the low seven bits give how many big-endian length octets follow,
            // at most 8. For example 82 01 00 gives length 256, and the content starts three
            // octets after the length byte.
            if ((lengthByte.toInt() and 0x80) == 128) {
                val lengthBytes = lengthByte.toInt() and 0x7f
                if (lengthBytes > 8) {
                    throw IllegalStateException("Too big integer")
                }
                if (contentOffset + lengthBytes > view.size()) {
                    throw IllegalStateException("End of input reached before message was fully decoded")
                }
                view.get(contentOffset)
                length = 0
                while (i < lengthBytes) {
                    if (length > (Int.MAX_VALUE shr 8)) {
                        throw IllegalStateException("Too big integer")
                    }
                    length = (length shl 8) + (view.get(contentOffset + i).toInt() and 0xff)
                    i++
                }
                contentOffset += lengthBytes
            }
            return Asn1Header(tag, contentOffset, length)
        }
    }
}
