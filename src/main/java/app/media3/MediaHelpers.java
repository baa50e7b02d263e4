/*
 * Gathers static helpers: packing two 32-bit values into one long, little-endian byte reads and
 * writes that feed a Poly1305 authenticator, choosing a snap anchor from drag offsets, scheduling
 * file downloads through WorkManager, running Room callables inline or through coroutines, setting
 * a typeface across a view tree, and turning media JSON into MediaItem objects. parseMediaItems
 * relies on extractMediaUrl for every URL-based item. halfSize reuses the bit layout of
 * packFloatPair, and roundOffset that of packIntPair. Apart from the two abstract callbacks at the
 * end, every member is static and needs no instance.
 */
package app.media3;

import androidx.compose.runtime.Composer;
import androidx.room.CoroutinesRoom;

import androidx.compose.runtime.CompositionLocal;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.CancellationSignal;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.squareup.moshi.Types;
import com.renmetix.androidcore.engine.media.mediaItems.MediaItem;
import com.renmetix.androidcore.engine.media.mediaItems.MediaItemType;
import com.renmetix.androidcore.engine.workers.PlatformDownloadFileWorker;
import com.renmetix.tzorg.R;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.Collections;

import kotlin.NoWhenBranchMatchedException;

import app.ad.AdInfo;
import app.converter.MessageType;
import app.formlookup.FormTypeLookup;
import app.forms.FormType;
import app.imageparser.ImageItemParser;
import app.json3.JsonCodec;
import app.json3.JsonMaps;
import app.article.media.ArticleMediaItem;
import app.article.media.FileMediaItem;
import app.mediaitems.FormItem;
import app.article.media.GalleryItem;
import app.article.media.ImageItem;
import app.article.media.MediaItemTypes;
import app.article.media.VideoItem;
import app.article.media.VideoMediaItem;
import app.article.media.WidgetMediaItem;
import app.plugin.PluginHelper;
import app.style.LocalImageResource;
import app.style.TypeScale;
import app.text.StringConcat;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.room.RoomDatabase;

public abstract class MediaHelpers {

    public static androidx.compose.ui.graphics.vector.ImageVector instance;

    public static final kotlin.Pair pairOf(Object first, Object second) {
        return new kotlin.Pair(first, second);
    }

    // Writes the low 32 bits of value as four little-endian bytes.
    public static void writeLittleEndian32(byte[] output, long value, int offset) {
        // offset must leave four bytes of room, and output[offset] gets the lowest byte. For value
        // 0x0A0B0C0D at offset 4, bytes 4 to 7 become 0D, 0C, 0B, 0A. Bits above the low 32 are
        // shifted out and never written.
        for (int index = 0; index < 4; index++) {
            output[index + offset] = (byte) (value & 255);
            value >>= 8;
        }
    }

    public static final MessageType parseFromString(String value) {
        // A null value throws before any lookup. The mapping from code to MessageType is left
        // wholly to PluginHelper.findActionByCode.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        return PluginHelper.findActionByCode(value);
    }

    public static TypeScale rangeAround(float center) {
        // The spread is a fixed 4 on each side, in ascending order, so center 10 gives
        // TypeScale(6, 10, 14). The spread does not scale with center.
        float spread = 4;
        return new TypeScale((center - spread), center, center + spread);
    }

    /**
     * Bit 2 of changedDefault replaces verticalAlignment with 0, and bit 4 replaces
     * horizontalAlignment with 0. content must be a Function3. Column always receives 0 as its
     * changed mask, whatever changed holds.
     */
    public static final void insetsLayout(androidx.glance.GlanceModifier modifier, int verticalAlignment, int horizontalAlignment, androidx.compose.runtime.internal.ComposableLambda content, Composer composer, int changed, int changedDefault) {
        // Glance's Column.
        app.widgetui.GlanceValues.column(modifier, (changedDefault & 2) != 0 ? 0 : verticalAlignment,
                (changedDefault & 4) != 0 ? 0 : horizontalAlignment, (kotlin.jvm.functions.Function3) content, composer, 0);
    }

    // The first value goes into the upper 32 bits, the second into the lower 32 bits.
    public static final long packIntPair(int upper, int lower) {
        // lower is masked to 32 bits first, because a negative int would otherwise sign-extend and
        // fill the upper half with ones. Example: upper 1 and lower -1 give 0x00000001FFFFFFFF,
        // where the unmasked form would be -1.
        return (lower & 4294967295L) | ((long) upper << 32);
    }

    // Same layout as packIntPair, using the raw float bits.
    public static final long packFloatPair(float upper, float lower) {
        // upperBits is sign-extended when widened, but the shift by 32 pushes those extension bits
        // out, so only the lower bits need the mask. Raw bits keep NaN payloads exactly as they
        // are.
        long upperBits = Float.floatToRawIntBits(upper);
        return Float.floatToRawIntBits(lower) & 4294967295L | upperBits << 32;
    }

    /**
     * Picks the anchor in snapThreshold, a set of Float values, that currentOffset should settle
     * on. The nearest anchors below and above are found first, each with a 0.001 tolerance.
     * targetOffset compared with currentOffset gives the direction, and animated compared with
     * total can force the far anchor. Otherwise maxVelocity, called with the two anchors, returns
     * the offset that decides between them.
     */
    public static final float findSnapOffset(float currentOffset, float targetOffset, Set snapThreshold,
            Function2 maxVelocity, float animated, float total) {
        Iterable anchors = (Iterable) snapThreshold;

        // Closest anchor at or below the current offset
        ArrayList lowerAnchors = new ArrayList<>();
        for (Object anchor : anchors) {
            // With this tolerance, an anchor equal to currentOffset, up to float error, counts as
            // both lower and upper, so the two searches can meet on one anchor.
            if (((Number) anchor).floatValue() <= currentOffset + 0.001) {
                lowerAnchors.add(anchor);
            }
        }
        Object closestLower;
        if (lowerAnchors.isEmpty()) {
            closestLower = null;
        } else {
            closestLower = lowerAnchors.get(0);
            float best = ((Number) closestLower).floatValue();
            int lastIndex = kotlin.collections.CollectionsKt.getLastIndex(lowerAnchors);
            // Keeps the largest value, so closestLower becomes the nearest anchor at or below. A
            // tie keeps the earlier element in iteration order.
            for (int index = 1; index <= lastIndex; index++) {
                Object candidate = lowerAnchors.get(index);
                float candidateValue = ((Number) candidate).floatValue();
                if (Float.compare(best, candidateValue) < 0) {
                    closestLower = candidate;
                    best = candidateValue;
                }
            }
        }
        // Despite its name, max2 holds the nearest anchor at or below currentOffset, or null. The
        // cast requires the set's elements to be Float objects, not other Number types.
        Float max2 = (Float) closestLower;

        // Closest anchor at or above the current offset
        ArrayList upperAnchors = new ArrayList<>();
        for (Object anchor : anchors) {
            if (((Number) anchor).floatValue() >= currentOffset - 0.001) {
                upperAnchors.add(anchor);
            }
        }
        Object closestUpper = null;
        if (!upperAnchors.isEmpty()) {
            closestUpper = upperAnchors.get(0);
            float best = ((Number) closestUpper).floatValue();
            int lastIndex = kotlin.collections.CollectionsKt.getLastIndex(upperAnchors);
            for (int index = 1; index <= lastIndex; index++) {
                Object candidate = upperAnchors.get(index);
                float candidateValue = ((Number) candidate).floatValue();
                // Keeps the smallest value, so min2 ends up as the nearest anchor at or above
                // currentOffset, or null when there is none.
                if (Float.compare(best, candidateValue) > 0) {
                    closestUpper = candidate;
                    best = candidateValue;
                }
            }
        }
        Float min2 = (Float) closestUpper;

        List targets;
        // targets holds zero, one or two anchors, lower first. With anchors {0, 100} and
        // currentOffset 30 it is [0, 100]. At currentOffset 100 both searches return 100, and it
        // collapses to [100].
        if (max2 == null) {
            targets = kotlin.collections.CollectionsKt.listOfNotNull(min2);
        } else if (min2 == null) {
            targets = Collections.singletonList(max2);
        } else if (max2.floatValue() == min2.floatValue()) {
            targets = Collections.singletonList(max2);
        } else {
            targets = kotlin.collections.CollectionsKt.listOf(new Float[]{max2, min2});
        }

        int targetSize = targets.size();
        float v16;
        if (targetSize != 0) {
            if (targetSize != 1) {
                v16 = ((Number) targets.get(0)).floatValue();
                float target2 = ((Number) targets.get(1)).floatValue();
                // Take anchors 0 and 100, currentOffset 30, and maxVelocity returning 50. If
                // targetOffset is 20 and animated is below total, 30 < 50 keeps 0, but animated at
                // or above total returns 100 at once. If targetOffset is 40, animated at or below
                // -total returns 0, and otherwise 30 > 50 is false, so 0 is kept.
                if (targetOffset <= currentOffset) {
                    if (animated >= total) {
                        return target2;
                    }
                    if (!(currentOffset < ((Number) maxVelocity.invoke(v16, target2)).floatValue())) {
                        v16 = target2;
                    }
                } else {
                    if (animated <= -total) {
                        return v16;
                    }
                    // Here maxVelocity gets the anchors in the opposite order, upper first. The
                    // upper anchor wins only when currentOffset is strictly past the returned
                    // value.
                    if (currentOffset > ((Number) maxVelocity.invoke(target2, v16)).floatValue()) {
                        v16 = target2;
                    }
                }
            } else {
                v16 = ((Number) targets.get(0)).floatValue();
            }
        } else {
            // With no anchors at all, the requested targetOffset is returned unchanged.
            v16 = targetOffset;
        }

        return v16;
    }

    public static final Float findKeyByValue(Object value, Map valueMap) {
        // Scans entries in the map's own iteration order and stops at the first whose value equals
        // value. Intrinsics.areEqual treats two nulls as equal, so a null value matches a
        // null-valued entry. The key is cast to Float. The result is null both when nothing
        // matches and when the matching key is null.
        Iterator iterator = ((Iterable) valueMap.entrySet()).iterator();
        Object match;
        while (true) {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            match = iterator.next();
            if (kotlin.jvm.internal.Intrinsics.areEqual(((Map.Entry) match).getValue(), value)) {
                break;
            }
        }
        Map.Entry entry = (Map.Entry) match;
        return entry != null ? (Float) entry.getKey() : null;
    }

    public static int getVisibilityCode(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<this>");
        // Visibility 0 is VISIBLE, 4 INVISIBLE and 8 GONE. A VISIBLE view with alpha 0 returns 4,
        // the same as INVISIBLE, while VISIBLE with any other alpha returns 2. GONE returns 3
        // whatever its alpha. Any other visibility throws IllegalArgumentException with the number
        // appended.
        if (view.getAlpha() != 0.0f || view.getVisibility() != 0) {
            int visibility = view.getVisibility();
            if (visibility != 0) {
                if (visibility != 4) {
                    if (visibility != 8) {
                        throw new IllegalArgumentException(StringConcat.withNumber(visibility, "Unknown visibility "));
                    } else {
                        return 3;
                    }
                } else {
                    return 4;
                }
            } else {
                return 2;
            }
        }
        return 4;
    }

    /**
     * Computes a Poly1305 authenticator. The first 16 key bytes are r, clamped and split into
     * limbs, and the last 16 are s, added at the end. Each 16-byte block is added into a 130-bit
     * accumulator kept as five 26-bit limbs, which is then multiplied by r modulo 2^130 - 5. Empty
     * data skips the loop and leaves the accumulator at 0, so the tag is just s.
     */
    public static byte[] poly1305Mac(byte[] key, byte[] data) {
        if (key.length != 32) {
            throw new IllegalArgumentException("The key length in bytes must be 32.");
        }

        // Clamp r and split it into five 26-bit limbs
        long r0 = readLittleEndian32(0, key) & 0x3ffffffL;
        // Each read starts three bytes further on and shifts 2 bits more, so the limbs start at
        // bits 0, 26, 52, 78 and 104 of r. The masks also clear the bits that Poly1305 clamps.
        long r1 = readLittleEndian32(3, key) >> 2 & 0x3ffff03L;
        long r2 = readLittleEndian32(6, key) >> 4 & 0x3ffc0ffL;
        long r3 = readLittleEndian32(9, key) >> 6 & 0x3f03fffL;
        long r4 = readLittleEndian32(12, key) >> 8 & 0xfffffL;

        // 2^130 is congruent to 5 modulo 2^130 - 5. A product term that lands five limbs up
        // therefore equals that term times 5 placed in the low limbs, which is why s1 to s4 are
        // precomputed.
        long s1 = r1 * 5L;
        long s2 = r2 * 5L;
        long s3 = r3 * 5L;
        long s4 = r4 * 5L;

        byte[] block = new byte[17];
        long h1 = 0L;
        int offset = 0;
        long h2 = 0L;
        long h3 = 0L;
        long h4 = 0L;
        long h0 = 0L;
        while (offset < data.length) {
            int blockLength = Math.min(16, data.length - offset);
            System.arraycopy(data, offset, block, 0, blockLength);
            // The byte after the message bytes is set to 1, adding 2^(8 * blockLength) to the
            // block's value as Poly1305 padding requires. A full block writes all 17 bytes. A
            // short final block, such as the last 4 of 20 bytes, gets 1 at index 4 and zeros at 5
            // to 16, so bytes left from the previous block do not leak in.
            block[blockLength] = 1;
            if (blockLength != 16) {
                Arrays.fill(block, blockLength + 1, 17, (byte) 0);
            }

            long t0 = h0 + (readLittleEndian32(0, block) & 0x3ffffffL);
            long t1 = h1 + (readLittleEndian32(3, block) >> 2 & 0x3ffffffL);
            long t2 = h2 + (readLittleEndian32(6, block) >> 4 & 0x3ffffffL);
            long t3 = h3 + (readLittleEndian32(9, block) >> 6 & 0x3ffffffL);
            // For a full block block[16] is 1, which puts the pad bit at bit 24 of limb 4, bit 128
            // overall. For a short block it is 0, and the pad bit already sits inside the first 16
            // bytes.
            long t4 = h4 + (readLittleEndian32(12, block) >> 8 & 0x3ffffffL | block[16] << 24);

            // Multiply by r, carrying between limbs
            long d0 = t4 * s1 + (t3 * s2 + (t2 * s3 + (t1 * s4 + t0 * r0)));
            // The carry out of each limb (>> 26) is added into the next product. The carry out of
            // limb 4 is multiplied by 5 and folded into limb 0, and the carry from that sum goes
            // into limb 1.
            long d1 = t4 * s2 + (t3 * s3 + (t2 * s4 + (t1 * r0 + t0 * r1))) + (d0 >> 26);
            long d2 = t4 * s3 + (t3 * s4 + (t2 * r0 + (t1 * r1 + t0 * r2))) + (d1 >> 26);
            long d3 = t4 * s4 + (t3 * r0 + (t2 * r1 + (t1 * r2 + t0 * r3))) + (d2 >> 26);
            long d4 = t4 * r0 + (t3 * r1 + (t2 * r2 + (t1 * r3 + t0 * r4))) + (d3 >> 26);
            h4 = d4 & 0x3ffffffL;
            long c0 = (d4 >> 26) * 5L + (d0 & 0x3ffffffL);
            h1 = (d1 & 0x3ffffffL) + (c0 >> 26);
            offset += 16;
            h2 = d2 & 0x3ffffffL;
            h3 = d3 & 0x3ffffffL;
            h0 = c0 & 0x3ffffffL;
        }

        // Full carry
        long carried2 = h2 + (h1 >> 26);
        long hc2 = carried2 & 0x3ffffffL;
        long carried3 = h3 + (carried2 >> 26);
        long hc3 = carried3 & 0x3ffffffL;
        long carried4 = h4 + (carried3 >> 26);
        long hc4 = carried4 & 0x3ffffffL;
        long carried0 = (carried4 >> 26) * 5L + h0;
        long hc0 = carried0 & 0x3ffffffL;
        long hc1 = (h1 & 0x3ffffffL) + (carried0 >> 26);

        // Compute h + -p
        long m0 = hc0 + 5L;
        long m1 = hc1 + (m0 >> 26);
        long m2 = hc2 + (m1 >> 26);
        long m3 = hc3 + (m2 >> 26);
        long m4 = hc4 + (m3 >> 26) - 67108864L;

        // Select h if h < p, else h + -p
        long mask = m4 >> 63;
        long notMask = ~mask;
        long sel1 = hc1 & mask | m1 & 0x3ffffffL & notMask;
        long sel2 = hc2 & mask | m2 & 0x3ffffffL & notMask;
        long sel3 = hc3 & mask | m3 & 0x3ffffffL & notMask;

        // Add the pad (s)
        long word0 = readLittleEndian32(16, key) + ((hc0 & mask | m0 & 0x3ffffffL & notMask | sel1 << 26) & 0xffffffffL);
        long word1 = readLittleEndian32(20, key) + ((sel1 >> 6 | sel2 << 20) & 0xffffffffL) + (word0 >> 32);
        long word2 = readLittleEndian32(24, key) + ((sel2 >> 12 | sel3 << 14) & 0xffffffffL) + (word1 >> 32);
        long word3 = readLittleEndian32(28, key) + (((m4 & notMask | hc4 & mask) << 8 | sel3 >> 18) & 0xffffffffL) + (word2 >> 32) & 0xffffffffL;

        // The output is a 16 byte tag
        byte[] tag = new byte[16];
        // word0 to word2 are masked here because they still hold the carry bit already passed to
        // the next word. word3 was masked when it was computed.
        writeLittleEndian32(tag, word0 & 0xffffffffL, 0);
        writeLittleEndian32(tag, word1 & 0xffffffffL, 4);
        writeLittleEndian32(tag, word2 & 0xffffffffL, 8);
        writeLittleEndian32(tag, word3, 12);
        return tag;
    }

    // Converts a date to seconds since 1904-01-01.
    public static long toMacEpochSeconds(Date date) {
        // Integer division truncates toward zero, so sub-second parts are dropped in both
        // directions. getTime() 1500 gives 1 + f1970Offset, and -1500 gives -1 + f1970Offset.
        long f1970Offset = 2082844800L;
        return (date.getTime() / 1000L) + f1970Offset;
    }

    /**
     * Schedules one PlatformDownloadFileWorker run that waits for a connected network. The source
     * URI, destination filename and proxy flag go in as input Data under SOURCE_URI,
     * DESTINATION_FILENAME and USE_PROXY. Every request carries the WORK_DOWNLOADS tag, and its
     * finished result is kept for at least 30 seconds.
     */
    public static void enqueueDownload(Uri sourceUrl, String destFilename, Context context, boolean useProxy) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sourceUrl, "sourceUrl");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        Set triggers = kotlin.collections.CollectionsKt.toSet(new LinkedHashSet<>());
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();

        // A null destFilename reaches the worker as "temp", but the original null is still checked
        // below to choose between unique and plain enqueueing.
        String actualDestFilename = destFilename == null ? "temp" : destFilename;
        kotlin.Pair[] pairs = new kotlin.Pair[3];
        pairs[0] = new kotlin.Pair("SOURCE_URI", sourceUrl.toString());
        pairs[1] = new kotlin.Pair("DESTINATION_FILENAME", actualDestFilename);
        pairs[2] = new kotlin.Pair("USE_PROXY", useProxy);
        Data.Builder dataBuilder = new Data.Builder();
        // Data.Builder.put accepts the String and Boolean values used here. A value of a type Data
        // does not support would throw at this step.
        for (int index = 0; index < 3; index++) {
            kotlin.Pair pair = pairs[index];
            String pairKey = (String) pair.getFirst();
            dataBuilder.put(pairKey, pair.getSecond());
        }
        Data inputData = dataBuilder.build();

        OneTimeWorkRequest.Builder downloadRequest = new OneTimeWorkRequest.Builder(PlatformDownloadFileWorker.class);
        downloadRequest.setInputData(inputData);
        downloadRequest.setConstraints(constraints);
        downloadRequest.addTag("WORK_DOWNLOADS");
        downloadRequest.keepResultsForAtLeast(30000L, TimeUnit.MILLISECONDS);

        // The request is marked expedited only on API 31 and above.
        // RUN_AS_NON_EXPEDITED_WORK_REQUEST makes it run as ordinary work when the expedited quota
        // is used up, instead of being rejected.
        if (Build.VERSION.SDK_INT >= 31) {
            downloadRequest.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST);
        }

        OneTimeWorkRequest finalRequest = downloadRequest.build();
        // Only when a filename is given is the work unique, named by the source URL, and a request
        // for a URL already queued is dropped (KEEP). Requests without a filename are always queued.
        if (destFilename != null) {
            WorkManager.getInstance(context).enqueueUniqueWork(sourceUrl.toString(), ExistingWorkPolicy.KEEP, finalRequest);
        } else {
            WorkManager.getInstance(context).enqueue(finalRequest);
        }
    }

    public static final boolean intsEqual(int first, int second) {
        return first == second;
    }

    /**
     * When the calling thread is already in a transaction on the open database, the callable runs
     * inline so it joins that transaction. Otherwise CoroutinesRoom.execute runs it inside a new
     * transaction and may suspend. In that case the returned object is the coroutine suspension
     * marker, and the continuation later receives the real result.
     */
    public static final Object performTransaction(RoomDatabase db, Callable callable, kotlin.coroutines.Continuation continuation) {
        try {
            Object result;
            // isOpen() is tested first, so getWritableDatabase() is reached only for a database
            // that is already open and is not opened just for this check.
            if (db.isOpen() && db.getOpenHelper().getWritableDatabase().inTransaction()) {
                result = callable.call();
            } else {
                // Otherwise Room runs it on the transaction dispatcher of the context, or of the
                // database's transaction executor.
                result = CoroutinesRoom.execute(db, true, callable, continuation);
            }
            return result;
        } catch (Throwable thrown) {
            // rethrowUnchecked always throws, so this throw only satisfies the compiler. Checked
            // exceptions from callable.call() propagate unwrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    public static final Object performQuery(RoomDatabase db, boolean b, CancellationSignal cancellationSignal, Callable callable, Continuation continuation) {
        try {
            Object result;
            // The same inline check as in performTransaction: work already inside a transaction on
            // this thread runs directly, and the CancellationSignal is then not consulted.
            if (db.isOpen() && db.getOpenHelper().getWritableDatabase().inTransaction()) {
                result = callable.call();
            } else {
                // b chooses the dispatcher: true the transaction executor's, false the query
                // executor's. A cancelled signal cancels the query's job, and the job's end
                // cancels the signal.
                result = CoroutinesRoom.execute(db, b, cancellationSignal, callable, continuation);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Walks the view tree depth-first and sets typeface on every TextView, including subclasses
     * such as Button and EditText. Views that are neither a ViewGroup nor a TextView, and a null
     * view, are left unchanged. Recursion depth equals the nesting depth of the tree.
     */
    public static final void applyTypeface(View view, Typeface typeface) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(typeface, "typeface");

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = group.getChildAt(i);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(childAt, "getChildAt(...)");
                applyTypeface(childAt, typeface);
            }
        } else if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        }
    }

    public static AdInfo parseLinkAction(Map map) {
        // size is used only when it is a list of exactly two numbers, read as width then height,
        // so [320, 50] gives Size(320, 50). intValue() truncates non-integral numbers. A list of
        // any other length yields a null size, and an element that is not a Number throws
        // ClassCastException.
        final List size = (List) JsonMaps.valueAtPath("size", map, true).asType(List.class, true);
        final Size size2 = (size == null || size.isEmpty() || size.size() != 2) ? null :
                new Size(((Number) size.get(0)).intValue(), ((Number) size.get(1)).intValue());

        final String action = (String) JsonMaps.valueAtPath("action", map, true).asType(String.class, true);
        final String src = (String) JsonMaps.valueAtPath("src", map, true).asType(String.class, true);
        // A missing or empty src yields no AdInfo at all, while a missing action or size still
        // produces one with that field null.
        return (src == null || src.length() == 0) ? null : new AdInfo(size2, action, src);
    }

    public static final long halfSize(long packedSize) {
        // This single packed value marks an unspecified size and is rejected before unpacking.
        if (packedSize == 9205357640488583168L) {
            throw new IllegalStateException("Size is unspecified");
        }
        // Unpacks with packFloatPair's layout, width in the upper 32 bits and height in the lower.
        // A packed 100 by 40 therefore comes back as 50 by 20.
        float halfWidth = Float.intBitsToFloat((int) (packedSize >> 32)) / 2.0f;
        float halfHeight = Float.intBitsToFloat((int) (packedSize & 4294967295L)) / 2.0f;
        return packFloatPair(halfWidth, halfHeight);
    }

    public static String getResourceNameOrId(Context ctx, int resourceId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "context");
        String str;
        // Values at or below 0xFFFFFF, which include 0 and every negative int, are returned as
        // decimal strings without touching getResources(). Larger ids are looked up, giving the
        // full name in package:type/entry form, and fall back to the decimal string when no
        // resource has that id.
        if (resourceId <= 0xFFFFFF) {
            str = String.valueOf(resourceId);
        } else {
            try {
                str = ctx.getResources().getResourceName(resourceId);
            } catch (Resources.NotFoundException nfe) {
                str = String.valueOf(resourceId);
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "try {\n                co\u2026.toString()\n            }");
        }
        return str;
    }

    public static final List getBottomNavTabs(BottomNavigationView bnv) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bnv, "<this>");
        // The tab list is stored on the view as a tag under R.id.bottom_nav_tabs. It is returned
        // without copying, so callers get the same list object the tag holds.
        Object bottomNavTabs = bnv.getTag(R.id.bottom_nav_tabs);

        List bottomNavTabs2;
        // The tag's element type is not checked. Anything that is not a List, null included,
        // yields kotlin.collections.CollectionsKt.emptyList().
        if (bottomNavTabs instanceof List) {
            bottomNavTabs2 = (List) bottomNavTabs;
        } else {
            bottomNavTabs2 = null;
        }

        return bottomNavTabs2 == null ? kotlin.collections.CollectionsKt.emptyList() : bottomNavTabs2;
    }

    /**
     * Decodes json as a list of maps and turns each map into a MediaItem by its "type" string,
     * falling back to "mimeType". Entries with neither, with an unknown type, or whose
     * type-specific parse fails are skipped, and the result keeps input order. articleId goes to
     * image parsing and to video items. It reaches extractMediaUrl only for PDF, FILE_ATTACHMENT
     * and AUDIO, so only their URLs gain o4c_art.
     */
    public static List<MediaItem> parseMediaItems(String json, Long articleId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(json, "mediaJson");
        Iterable entries = null;
        // Any decoding failure is swallowed and treated like a null result, giving kotlin.collections.CollectionsKt.emptyList(). The
        // switch below is outside this try.
        try {
            entries = (List) JsonCodec.moshi().adapter(Types.newParameterizedType(List.class, JsonMaps.MAP_TYPE)).parse(json);
        } catch (Throwable ignored) {
        }
        if (entries == null) {
            return kotlin.collections.CollectionsKt.emptyList();
        }
        ArrayList items = new ArrayList<>();
        for (Map map : (Iterable<Map>) entries) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(map, "data");
            String typeName = (String) JsonMaps.valueAtPath("type", map, true).asType(String.class, true);
            if (typeName == null) {
                typeName = (String) JsonMaps.valueAtPath("mimeType", map, true).asType(String.class, true);
            }
            MediaItem item;
            if (typeName == null) {
                map.toString();
                item = null;
            } else {
                MediaItemType type = MediaItemTypes.findByValue(typeName);
                if (type != null) {
                    switch (type) {
                        case IMAGE:
                            item = ImageItemParser.parse(map, type, articleId);
                            break;
                        case GALLERY: {
                            // Each gallery element is parsed as an IMAGE, and elements that fail
                            // are dropped. A gallery left with no images is skipped entirely
                            // rather than added empty.
                            Iterable galleryMaps = JsonMaps.valueAtPath("gallery", map, true).asList(JsonMaps.MAP_TYPE);
                            ArrayList images = new ArrayList<>();
                            for (Map galleryMap : (Iterable<Map>) galleryMaps) {
                                ImageItem image = ImageItemParser.parse(galleryMap, MediaItemType.IMAGE, articleId);
                                if (image != null) {
                                    images.add(image);
                                }
                            }
                            if (images.isEmpty()) {
                                item = null;
                                break;
                            }
                            item = new GalleryItem(images, map, type);
                            break;
                        }
                        case VIDEO:
                        case MP4A: {
                            // Items that need a URL get it from extractMediaUrl, and the entry is
                            // skipped when that returns null. An IllegalStateException thrown
                            // there for a non-string urlParams value is not caught and ends the
                            // whole parse.
                            String url = extractMediaUrl(map, null);
                            if (url == null) {
                                item = null;
                                break;
                            }
                            item = new VideoItem(url, map, type, articleId);
                            break;
                        }
                        case YOUTUBE_VIDEO:
                        case FACEBOOK_VIDEO:
                        case VIMEO_VIDEO:
                        case QUADIA_VIDEO:
                        case WISTA_VIDEO:
                        case VIXY_VIDEO:
                        case QUMU_VIDEO:
                        case OFFICE_365_VIDEO: {
                            String url = extractMediaUrl(map, null);
                            if (url == null) {
                                item = null;
                                break;
                            }
                            // The last constructor argument depends on the type: 2 for these
                            // players and MS_STREAM_VIDEO, 1 for BRIGHT_COVE_VIDEO and 0 for
                            // ADDIN_VIMEO.
                            item = new VideoMediaItem(url, map, type, articleId, 2);
                            break;
                        }
                        case BRIGHT_COVE_VIDEO: {
                            String url = extractMediaUrl(map, null);
                            if (url == null) {
                                item = null;
                                break;
                            }
                            item = new VideoMediaItem(url, map, type, articleId, 1);
                            break;
                        }
                        case MS_STREAM_VIDEO: {
                            String url = extractMediaUrl(map, null);
                            if (url == null) {
                                item = null;
                                break;
                            }
                            // The url is percent-encoded before it is concatenated into the query.
                            String externalUrl = "o4c-external-media://?url=" + Uri.encode(url) + "&type=" + type.getTypeName();
                            item = new VideoMediaItem(externalUrl, map, type, articleId, 2);
                            break;
                        }
                        case ADDIN_VIMEO: {
                            String url = extractMediaUrl(map, null);
                            if (url == null) {
                                item = null;
                                break;
                            }
                            item = new VideoMediaItem(url, map, type, articleId, 0);
                            break;
                        }
                        case SOUNDCLOUD: {
                            String url = extractMediaUrl(map, null);
                            if (url == null) {
                                item = null;
                                break;
                            }
                            item = new ArticleMediaItem(url, map, type, 3);
                            break;
                        }
                        case EMBEDDED_TWEET:
                            // The widget-style types EMBEDDED_TWEET, WIDGET and HTML need no URL
                            // and are always built from the raw map, with 0, 2 and 1 respectively.
                            item = new WidgetMediaItem(map, type, 0);
                            break;
                        case PDF: {
                            String url = extractMediaUrl(map, articleId);
                            if (url == null) {
                                item = null;
                                break;
                            }
                            item = new ArticleMediaItem(url, map, type, 2);
                            break;
                        }
                        case FILE_ATTACHMENT: {
                            String url = extractMediaUrl(map, articleId);
                            if (url == null) {
                                item = null;
                                break;
                            }
                            item = new FileMediaItem(url, map, type);
                            break;
                        }
                        case WIDGET:
                            item = new WidgetMediaItem(map, type, 2);
                            break;
                        case AUDIO: {
                            String url = extractMediaUrl(map, articleId);
                            if (url == null) {
                                item = null;
                                break;
                            }
                            item = new ArticleMediaItem(url, map, type, 0);
                            break;
                        }
                        case AUDIO_LIST:
                            // AUDIO_LIST is the only ArticleMediaItem built without a URL, so it
                            // is never skipped.
                            item = new ArticleMediaItem(map, type);
                            break;
                        case FORM: {
                            // A form needs a numeric formId, truncated to int so that 12.9 becomes
                            // 12, and a formType string that FormTypeLookup.fromValue recognises.
                            // If either is missing, the entry is skipped.
                            Double formId = JsonMaps.valueAtPath("formId", map, true).asDouble();
                            if (formId != null) {
                                int id = (int) formId.doubleValue();
                                String formTypeName = (String) JsonMaps.valueAtPath("formType", map, true).asType(String.class, true);
                                if (formTypeName != null) {
                                    FormType formType = FormTypeLookup.fromValue(formTypeName);
                                    if (formType == null) {
                                        item = null;
                                        break;
                                    }
                                    item = new FormItem(id, formType, map, type);
                                    break;
                                }
                            }
                            item = null;
                            break;
                        }
                        case HTML:
                            item = new WidgetMediaItem(map, type, 1);
                            break;
                        case LINK: {
                            String url = extractMediaUrl(map, null);
                            if (url == null) {
                                item = null;
                                break;
                            }
                            item = new ArticleMediaItem(url, map, type, 1);
                            break;
                        }
                        default:
                            // Reached only for a MediaItemType constant not handled above, and it
                            // aborts the whole parse with NoWhenBranchMatchedException.
                            throw new NoWhenBranchMatchedException();
                    }
                } else {
                    item = null;
                }
            }
            if (item != null) {
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Reads "url", falling back to "link", and returns null when neither is a string. Unless
     * isLocal is true, urlParams entries are appended as query parameters in the map's iteration
     * order, followed by o4c_art when articleId is given. Uri.Builder encodes the values. For
     * example, a url ending in ?b=1 with urlParams {c: "2"} and articleId 7 comes back ending in
     * ?b=1&c=2&o4c_art=7.
     */
    public static String extractMediaUrl(Map data, Long articleId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        String url = (String) JsonMaps.valueAtPath("url", data, true).asType(String.class, true);
        if (url == null) {
            url = (String) JsonMaps.valueAtPath("link", data, true).asType(String.class, true);
            if (url == null) {
                return null;
            }
        }
        Map urlParams = (Map) JsonMaps.valueAtPath("urlParams", data, true).asType(Map.class, true);
        Boolean isLocal = (Boolean) JsonMaps.valueAtPath("isLocal", data, true).asType(Boolean.class, false);
        // A missing isLocal counts as false, so the URL is rebuilt. Only an explicit true returns
        // the raw string untouched, even when urlParams or articleId are present.
        if (isLocal != null ? !isLocal.booleanValue() : true) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            if (urlParams != null) {
                for (Map.Entry entry : (Set<Map.Entry>) urlParams.entrySet()) {
                    String key = (String) entry.getKey();
                    Object value = entry.getValue();
                    // Only string values are accepted. A number or boolean parameter throws
                    // IllegalStateException naming its type instead of being converted.
                    if (!(value instanceof String)) {
                        throw new IllegalStateException("Value type " + value.getClass().getSimpleName() + " cannot be added to url parameter list");
                    }
                    builder.appendQueryParameter(key, (String) value);
                }
            }
            if (articleId != null) {
                builder.appendQueryParameter("o4c_art", articleId.toString());
            }
            url = builder.build().toString();
        }
        return url;
    }

    // Reads four bytes starting at index as an unsigned little-endian 32-bit value.
    public static long readLittleEndian32(int index, byte[] bytes) {
        // The top byte is shifted as an int and can make that int negative, and widening to long
        // would then sign-extend. The final mask keeps the result in 0 to 2^32 - 1. Bytes 01 02 03
        // 04 give 0x04030201.
        int lower = bytes[index] & 0xff | (bytes[index + 1] & 0xff) << 8 | (bytes[index + 2] & 0xff) << 16;
        return ((bytes[index + 3] & 0xff) << 24 | lower) & 0xffffffffL;
    }

    // Rounds both packed float components and packs them as ints.
    public static final long roundOffset(long offset) {
        // The rounded result of d goes into the upper 32 bits and that of e into the lower. The
        // lower part is masked as in packIntPair, so a negative value there does not overwrite the
        // upper half.
        int roundedX = Math.round(r0.c_2.d(offset));
        return Math.round(r0.c_2.e(offset)) & 4294967295L | (long) roundedX << 32;
    }

    public abstract void onProgressChanged(int v);

    public abstract void onTypefaceChanged(Typeface typeface, boolean v);

    /**
     * Throws thrown as it is. The cast to T is unchecked at run time because of erasure, and
     * callers let T be inferred as an unchecked type, so checked exceptions escape without being
     * declared or wrapped. The RuntimeException return type only lets callers write throw
     * rethrowUnchecked(...); the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
