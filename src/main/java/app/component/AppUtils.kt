package app.component

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.text.Layout
import android.util.Log
import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.compose.runtime.snapshots.Snapshot
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import app.channel.AppConfig
import app.converter.ProfileCollectionType
import app.core.AppCore
import app.crashlytics.internal.BundleBuilder
import app.icons.IconRegistry
import app.json3.JsonMaps
import app.media3.MediaHelpers
import app.repository.continuation.AppModule as ModularBundleLoader
import app.search2.ChildContext
import app.state2.WeightLimits
import app.style.CardBindingBase2
import app.style.LocalImageResource
import app.style.StyleKey
import app.ui.badge.Tab
import tablayout.LayoutType
import com.renmetix.androidcore.content.tabs.TabJson
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.logging.Logger
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach

abstract class AppUtils {

    companion object {
        @JvmField
        var sharedHolder: androidx.compose.ui.graphics.vector.ImageVector? = null

        @JvmStatic
        fun throwIllegalArgument(s: String?) {
            throw IllegalArgumentException(s)
        }

        @JvmStatic
        fun throwIllegalState(s: String?) {
            throw IllegalStateException(s)
        }

        @JvmStatic
        fun throwStateError(s: String?) {
            throw IllegalStateException(s)
        }

        /**
         * Creates the dimension value used for padding.
         */
        @JvmStatic
        fun toDp(px: Float): p2.n_2 {
            return p2.n_2(2, px)
        }

        /**
         * Splits a packed long into its upper and lower int and passes them to MediaHelpers.pack.
         */
        @JvmStatic
        fun normalizePacked(packed: Long): Long {
            // toInt keeps only the low 32 bits, so the arithmetic shift's sign fill is discarded.
            val high = (packed shr 32).toInt()
            val low = (packed and 0xFFFFFFFFL).toInt()
            return MediaHelpers.pack(high, low)
        }

        /**
         * Finds ProfileCollectionType matching a given string value.
         */
        @JvmStatic
        fun findTypeByValue(value: String?): ProfileCollectionType? {
            // The first match wins; a null value matches only a type whose string value is null.
            for (type in ProfileCollectionType.values()) {
                if (type.getStringValue() == value) return type
            }
            return null
        }

        /**
         * Converts the long, read as unsigned, to a double.
         */
        @JvmStatic
        fun longToUnitDouble(bits: Long): Double {
            val mantissa = bits and 0x7FF
            val exponent = (bits ushr 11).toDouble()
            return (exponent * 2048.0) + mantissa
        }

        /**
         * Packs two ints into one long, the first in the upper 32 bits.
         */
        @JvmStatic
        fun packIntPair(hi: Int, lo: Int): Long {
            val high = hi.toLong() shl 32
            // The mask stops a negative lo from sign-extending into the upper half. Example: hi =
            // 1, lo = -1 gives 0x00000001FFFFFFFF.
            val low = lo.toLong() and 0xFFFFFFFFL
            return low or high
        }

        /**
         * Creates a fixed thread pool of 2 to 4 threads, one less than the
         * available processors.
         */
        @JvmStatic
        fun newBoundedExecutor(daemon: Boolean): ExecutorService {
            // Example: 1 processor gives max(2, min(0, 4)) = 2 threads; 8 processors give min(7,
            // 4) = 4.
            val poolSize = Math.max(2, minOf(Runtime.getRuntime().availableProcessors() - 1, 4))
            return Executors.newFixedThreadPool(poolSize, e3.c_2(daemon))
        }

        /**
         * Sums multiple resource dimensions and converts to dp.
         */
        @JvmStatic
        fun sumDimensionsDp(resourceIds: List<Number>, resources: Resources): Float {
            var totalPx = 0f
            for (id in resourceIds) {
                val resourceId = id.toInt()
                val px = resources.getDimension(resourceId)
                val density = resources.displayMetrics.density
                // getDimension returns pixels scaled by density, so dividing gives dp again. An
                // empty list gives 0.
                totalPx += (px / density)
            }
            return totalPx
        }

        /**
         * Formats the message with its argument if debug logging is enabled for the tag.
         */
        @JvmStatic
        fun logDebugFormatted(tag: String, format: String?, arg: Any?) {
            val logTag = logTag(tag)
            if (Log.isLoggable(logTag, Log.DEBUG)) {
                // A null format throws NullPointerException, but only when debug logging is on for
                // the tag.
                String.format(format!!, arg)
            }
        }

        /**
         * Returns the default value of a style key: a color, a light/dark color map
         * or a font name. Other keys fall back to their parent key.
         */
        @JvmStatic
        fun resolveColorForKey(key: StyleKey): Any? {
            when (key) {
                StyleKey.BG_PRIMARY -> return mapOf("light" to "#F2F2F7", "dark" to "#000000")
                StyleKey.BG_SURFACE -> return mapOf("light" to "#ffffff", "dark" to "#1C1C1E")
                StyleKey.BG_ELEVATED -> return mapOf("light" to "#D4D4D6", "dark" to "#353538")
                StyleKey.BORDER_DEFAULT -> return mapOf("light" to "#bbbbbb", "dark" to "#333333")
                StyleKey.BORDER_SUBTLE -> return mapOf("light" to "#dddddd", "dark" to "#333333")
                StyleKey.TEXT_SECONDARY -> return mapOf("light" to "#86868A", "dark" to "#cdced5")
                StyleKey.TEXT_DEFAULT -> return mapOf("light" to "#222222", "dark" to "#ffffff")
                StyleKey.TEXT_PRIMARY -> return mapOf("light" to "#000000", "dark" to "#ffffff")

                StyleKey.PRIMARY -> {
                    return "#4269d1"
                }
                StyleKey.PRIMARY_DARK -> {
                    return "#042f68"
                }

                StyleKey.ERROR -> {
                    return "#ff0000"
                }
                StyleKey.TEXT_CONTRAST -> {
                    return "#ffffff"
                }
                StyleKey.SUCCESS -> {
                    return "#00A505"
                }
                StyleKey.FONT_PRIMARY -> {
                    return "Arial-Bold"
                }
                StyleKey.WARNING -> {
                    return "#E88B00"
                }
                StyleKey.WARNING_SOFT -> {
                    return mapOf("light" to "#fef4e4", "dark" to "#180f00")
                }
                StyleKey.FONT_REGULAR -> {
                    return "Arial"
                }
                StyleKey.ERROR_BRIGHT -> {
                    return "#ff2600"
                }
                else -> {}
            }

            // Fall back to the key's parent key
            val resolved = CardBindingBase2.fallbackKeys[key]
            // Each step recurses, so the parent chain must end at a key with no parent or one that
            // is its own parent.
            return if (resolved != key && resolved != null) {
                resolveColorForKey(resolved)
            } else null
        }

        @JvmStatic
        fun intsEqual(a: Int, b: Int): Boolean {
            return a == b
        }

        /**
         * Follows the start destinations from the graph down to the last one.
         */
        @JvmStatic
        fun firstMatching(graph: NavGraph): NavDestination {
            // If the start destination is not found, the sequence is empty and last() throws
            // NoSuchElementException. The chain stops at the first destination that is not a
            // graph.
            return generateSequence(graph.findNode(graph.startDestinationId)) {
                if (it is NavGraph) it.findNode(it.startDestinationId) else null
            }.last()
        }

        /**
         * Builds a tab from its JSON definition: resolves the title, the icon (a
         * custom icon first, the type's icon as fallback), the parameters and,
         * for module tabs, the module.
         *
         * @return Tab or null if a module tab has no module or the module is not found
         */
        @JvmStatic
        fun buildTabItem(json: TabJson, context: ChildContext, remoteConfig: AppConfig): Tab? {
            val titleKey = json.title
            val title = if (titleKey != null) {
                val baseContext = context.rootContext
                val resolver = baseContext.getResolver()
                resolver.resolve(titleKey)
            } else context.getTag()
            val isHttps = context.router.getEnabled()

            val customIconName = json.icon
            var customImage: LocalImageResource? = null
            if (customIconName != null) {
                // The remote image comes first; the icon registry is the fallback.
                customImage = remoteConfig.getImageResource(customIconName, isHttps)
                if (customImage == null) {
                    val fallback = IconRegistry.find(customIconName)
                    customImage = fallback?.toLocalImage()
                }
            }

            val type = json.type
            val baseIcon = type.iconFor(context).toImage()
            val icon = if (customImage != null) {
                LocalImageResource.withFallback(customImage, baseIcon)
            } else baseIcon

            var finalParams = json.params
            // Only URL and PLUGIN tabs get the "tabType" key. The change goes into a copy, and
            // null params stay null.
            if (finalParams != null && (type == LayoutType.URL || type == LayoutType.PLUGIN)) {
                val newParams = finalParams.toMutableMap()
                newParams.put("tabType", type.key)
                finalParams = newParams.toMap()
            }

            var loader: ModularBundleLoader? = null
            if (type == LayoutType.MODULE) {
                // A module tab without a module id, or whose module is not found, yields no tab at
                // all.
                val modId = json.moduleId ?: return null
                loader = BundleBuilder.findModule(modId) ?: return null
            }

            return Tab(title, type, icon, context, finalParams, loader)
        }

        /**
         * Computes the left padding of an ellipsized left-to-right line that starts left of 0.
         */
        @JvmStatic
        fun ellipsisOffsetLeft(layout: Layout, line: Int, paint: Paint): Float {
            val lineLeft = layout.getLineLeft(line)
            val ellipsisCount = layout.getEllipsisCount(line)
            // Applies only to ellipsized left-to-right lines that start left of 0; all others get
            // 0.
            if (ellipsisCount > 0 && layout.getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT) {
                if (lineLeft < 0f) {
                    val lineStart = layout.getLineStart(line)
                    val ellipsisStart = layout.getEllipsisStart(line)
                    val primHorizontal = layout.getPrimaryHorizontal(lineStart + ellipsisStart)
                    // Width of the visible text up to the ellipsis, plus the ellipsis glyph.
                    val fullWidth = (primHorizontal - lineLeft) + paint.measureText("\u2026")
                    val paraAlign = layout.getParagraphAlignment(line)

                    // Example: width 100, fullWidth 80, lineLeft -10 gives 10 + 10 = 20 when
                    // centered and 20 + 10 = 30 otherwise.
                    return when (paraAlign) {
                        Layout.Alignment.ALIGN_CENTER ->
                            (layout.getWidth() - fullWidth) / 2.0f + Math.abs(lineLeft)
                        else ->
                            (layout.getWidth() - fullWidth) + Math.abs(lineLeft)
                    }
                }
            }
            return 0f
        }

        /**
         * Computes the right padding of an ellipsized right-to-left line that ends past the layout width.
         */
        @JvmStatic
        fun ellipsisOffsetRight(layout: Layout, line: Int, paint: Paint): Float {
            val ellipsisCount = layout.getEllipsisCount(line)
            if (ellipsisCount > 0) {
                val direction = layout.getParagraphDirection(line)
                // Applies only to ellipsized right-to-left lines whose right edge passes the
                // layout width.
                if (direction == Layout.DIR_RIGHT_TO_LEFT && layout.getWidth() < layout.getLineRight(line)) {
                    val lineStart = layout.getLineStart(line)
                    val ellipsisStart = layout.getEllipsisStart(line)
                    val primHorizontal = layout.getPrimaryHorizontal(lineStart + ellipsisStart)
                    val fullWidth = (layout.getLineRight(line) - primHorizontal) +
                            paint.measureText("\u2026")
                    val paraAlign = layout.getParagraphAlignment(line)

                    // Example: width 100, lineRight 110, fullWidth 80 gives -10 - 10 = -20 when
                    // centered and -10 - 20 = -30 otherwise.
                    return when (paraAlign) {
                        Layout.Alignment.ALIGN_CENTER ->
                            (layout.getWidth() - layout.getLineRight(line)) - (layout.getWidth() - fullWidth) / 2.0f
                        else ->
                            (layout.getWidth() - layout.getLineRight(line)) - (layout.getWidth() - fullWidth)
                    }
                }
            }
            return 0f
        }

        /**
         * Returns a new AppCore; outside Dalvik it also looks up a
         * java.util.logging logger for the class.
         */
        @JvmStatic
        fun createLogger(`class`: Class<*>): AppUtils {
            val vmName = System.getProperty("java.vm.name")
            // On Android the VM reports its name as "Dalvik", ART included.
            val isAndroid = "Dalvik".equals(vmName, ignoreCase = true)

            return if (isAndroid) {
                AppCore()
            } else {
                val className = `class`.simpleName
                val logger = AppCore()
                Logger.getLogger(className)
                logger
            }
        }

        /**
         * Prefixes the tag; below API 26 it is cut to Android's 23-character limit.
         */
        @JvmStatic
        fun logTag(input: String): String {
            // Below API 26, Log.isLoggable throws IllegalArgumentException for tags over 23
            // characters. The 9-character prefix leaves room for 14 characters of input.
            if (Build.VERSION.SDK_INT < 26) {
                val tag = "TRuntime.$input"
                return if (tag.length > 23) {
                    tag.substring(0, 23)
                } else tag
            }
            return "TRuntime.$input"
        }

        /**
         * Generates a table modification trigger name.
         */
        @JvmStatic
        fun triggerName(tableName: String, triggerType: String): String {
            // Backticks quote the name as an SQL identifier. Example: ("user", "INSERT") gives
            // `room_table_modification_trigger_user_INSERT`.
            return "`room_table_modification_trigger_${tableName}_${triggerType}`"
        }

        /**
         * Sends pending snapshot apply notifications each time a snapshot is
         * applied, until cancelled; the apply observer is removed at the end.
         */
        @JvmStatic
        suspend fun awaitAndRelease() {
            // Conflated: one pending signal is enough
            val channel = Channel<Unit>(Channel.CONFLATED)
            // trySend never suspends; with a conflated channel, several applies before the loop
            // runs lead to one sendApplyNotifications call.
            val observerHandle = Snapshot.registerApplyObserver { _, _ -> channel.trySend(Unit) }

            try {
                channel.consumeEach {
                    Snapshot.sendApplyNotifications()
                }
            } finally {
                // Runs on cancellation too, so the apply observer never outlives the coroutine.
                observerHandle.dispose()
            }
        }

        /**
         * Checks whether android.app.Application can be loaded.
         */
        @JvmStatic
        fun isAndroidRuntime(): Boolean {
            return try {
                // The class is not initialized, and a null loader means the bootstrap loader. Any
                // exception means false.
                Class.forName("android.app.Application", false, null)
                true
            } catch (e: Exception) {
                false
            }
        }

        /**
         * Returns true if b() of the value is null.
         */
        @JvmStatic
        fun isNullResult(value: Pb.J_2): Boolean {
            val nodeValue = value.b()
            return nodeValue == null
        }

        /**
         * Checks that the qualifier passes qc.d_2.l and that its key is in the set Mb.d_2.a.
         */
        @JvmStatic
        fun isInFilterSet(qualifier: Pb.e_2): Boolean {
            if (qc.d_2.l(qualifier)) {
                val checkedSet = Mb.d_2.a
                val key = uc.d_2.f(qualifier)?.f()
                return key in checkedSet
            }
            return false
        }

        /**
         * Applies the configuration's font weight adjustment to the typeface on
         * API 31+; returns null when there is nothing to adjust.
         */
        @JvmStatic
        fun adjustTypefaceWeight(config: Configuration, typeface: Typeface?): Typeface? {
            if (Build.VERSION.SDK_INT < 31) return null
            // API < 31: no weight adjustment available
            if (config.fontWeightAdjustment == Int.MAX_VALUE || config.fontWeightAdjustment == 0) return null
            if (typeface == null) return null
            val base = typeface.weight
            // Keeps the weight in the 1..1000 range Typeface.create accepts. Example: 400 + 300 =
            // 700; 900 + 300 is clamped to 1000.
            return Typeface.create(typeface, WeightLimits.clamp(base + config.fontWeightAdjustment, 1, 1000), typeface.isItalic)
        }

        /**
         * Looks up a style in the remote config, falling back to the bundled
         * styles, then merges in its chain of parent themes up to "main".
         */
        @JvmStatic
        fun resolveConfigChain(styleKey: String, remoteConfig: AppConfig): CardBindingBase2 {
            val sourceMap = remoteConfig.sourcesLazy.value as Map<String, CardBindingBase2>
            // Remote sources take precedence over bundled styles. If the key is in neither,
            // baseProps is null.
            var baseConfig = sourceMap[styleKey]

            if (baseConfig == null) {
                val stringMap = CardBindingBase2.bundledStyles
                baseConfig = stringMap[styleKey]
            }

            val baseProps = baseConfig?.getProperties()

            val themesMap = remoteConfig.themesLazy.value as Map<String, Map<String, Any?>>?
            // "main" has no parent to merge, so only its own properties are used.
            if (styleKey == "main" || themesMap == null) {
                return CardBindingBase2(styleKey, baseProps)
            }

            // Layers run from the style itself up to "main".
            val layers = arrayListOf(baseProps)

            var parentKey: String
            if (baseProps != null) {
                val parentValue = JsonMaps.valueAtPath("parent", baseProps, true)
                parentKey = parentValue.getAs(String::class.java, true) as String?
                    ?: ""
            } else {
                parentKey = ""
            }
            // A missing or empty parent means "main".
            if (parentKey.isEmpty()) {
                parentKey = "main"
            }

            var mainLayer = themesMap[parentKey]
            // Ends after "main" is added or when a theme is missing. A cycle of parents that never
            // reaches "main" loops forever.
            while (mainLayer != null) {
                layers.add(mainLayer)
                if (parentKey == "main") break
                val nextParent = mainLayer["parent"]
                if (nextParent is String && nextParent.length > 0) {
                    parentKey = nextParent
                } else {
                    parentKey = "main"
                }
                mainLayer = themesMap[parentKey]
            }

            // baseProps or a missing layer may be null; they are dropped before merging.
            val nonNullLayers = layers.filterNotNull()
            val merged = JsonMaps.mergeAllReversed(nonNullLayers)
            return CardBindingBase2(styleKey, merged)
        }

        /**
         * Applies the same padding to all four sides.
         */
        @JvmStatic
        fun paddingAll(modifier: g2.o_2, pixels: Float): g2.o_2 {
            // The same converted value is used for all four sides.
            val dp = toDp(pixels)
            return modifier.d(p2.o_2(dp, dp, dp, dp))
        }

        /**
         * Applies left, top, right and bottom padding; omitted sides are 0.
         */
        @JvmStatic
        fun paddingCustom(
            modifier: g2.o_2,
            left: Float = 0f,
            top: Float = 0f,
            right: Float = 0f,
            bottom: Float = 0f
        ): g2.o_2 {
            return modifier.d(p2.o_2(
                toDp(left),
                toDp(top),
                toDp(right),
                toDp(bottom)
            ))
        }

        /**
         * Passes the map's entries to the consumer in chunks of at most 999.
         */
        @JvmStatic
        fun forEachChunkedMap(
            map: ArrayMap<Any?, Any?>,
            flag: Boolean,
            consumer: (ArrayMap<Any?, Any?>) -> Unit
        ) {
            // Example: 2500 entries are passed as 999, 999 and 502.
            val chunkSize = 999

            // One chunk map, reused for every chunk
            val chunk = ArrayMap<Any?, Any?>(chunkSize)

            // Process items in chunks
            var index = 0
            while (index < map.size) {
                val remaining = map.size - index
                val currentChunk = minOf(remaining, chunkSize)

                if (flag) {
                    // Based on the flag, add key-value pairs to the chunk
                    for (i in 0 until currentChunk) {
                        chunk.put(map.keyAt(index + i), map.valueAt(index + i))
                    }
                } else {
                    // Only the keys, with null values
                    for (i in 0 until currentChunk) {
                        chunk.put(map.keyAt(index + i), null)
                    }
                }

                // Pass the chunk to the consumer
                consumer(chunk)

                // Values the consumer set in the chunk replace those in map. As long as the
                // consumer adds no new keys, map's size and the loop's indices do not change.
                if (!flag) {
                    // Copy the chunk's entries back into the source map
                    map.putAll(chunk)
                    // The chunk is reused, so the consumer must not keep a reference to it after
                    // returning.
                    chunk.clear()
                } else {
                    chunk.clear()
                }

                // Move to the next chunk
                index += currentChunk
            }
        }

        /**
         * Passes the array's entries to the consumer in chunks of at most 999.
         */
        @JvmStatic
        fun forEachChunkedSparse(
            map: LongSparseArray<Any?>,
            consumer: (LongSparseArray<Any?>) -> Unit
        ) {
            val chunkSize = 999
            val chunk = LongSparseArray<Any?>(chunkSize)
            var currentIndex = 0

            while (currentIndex < map.size()) {
                val remainingItems = map.size() - currentIndex
                val currentChunkSize = minOf(remainingItems, chunkSize)

                for (i in 0 until currentChunkSize) {
                    val key = map.keyAt(currentIndex + i)
                    val value = map.valueAt(currentIndex + i)
                    chunk.put(key, value)
                }

                consumer(chunk)

                currentIndex += currentChunkSize
                // Cleared after every call, so the consumer must copy anything it needs to keep.
                chunk.clear()
            }
        }
    }
}
