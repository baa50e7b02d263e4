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
import app.modules.ModularBundleLoader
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

/**
 * The library code that the shrinker merged into AppUtils (Compose padding and dimension helpers,
 * text-layout ellipsis offsets, Room's chunked relation fetches and trigger names, kotlin-reflect
 * qualifier checks, a logger factory, executor and packing helpers), moved out verbatim: no
 * project file calls it and it reaches into the libraries' private classes.
 */
abstract class AppUtilsLibraryParts {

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
                Log.d(logTag, String.format(format!!, arg))
            }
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
