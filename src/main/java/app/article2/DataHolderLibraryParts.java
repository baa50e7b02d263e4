/*
 * Holds one of several unrelated helper states in a single class: each constructor sets an int
 * type and fills three untyped slots, and each method casts those slots back to the objects its
 * matching constructor stored. A descriptor, a parser list and an array pool serve the image
 * reader methods. Coordinates and a hit-node tree with a pointer table serve populateTable and
 * updateState; populateTable grows the tree that updateState dispatches through. A widget
 * container serves measuring and layout, and a lifecycle owner with a Handler serves postRunnable.
 * setBackendName and a priority in tertiary must be set before build.
 */
package app.article2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.google.android.play.core.splitinstall.internal.zzbl;
import arrays.ArrayUtil;
import app.bootstrap.BootstrapHelper;
import bytes.ByteBlock;
import kotlin.jvm.internal.Intrinsics;
import collection.LongObjectMap;
import collection.LongSparseMap;
import collection.MapSupport;
import collection.NodeList;
import dispatch.DispatchTask;
import encoding.Utf8;
import events.Priority;
import hittest.HitNode;
import hittest.HitNodeParent;
import imaging.BufferedImageStream;
import imaging.ImageReader;
import layout.Coordinates;
import lifecycle.LifecycleEvent;
import lifecycle.LifecycleHost;
import app.network.LifecycleOwnerState;
import loading.LoadSource;
import loading.LoadTarget;
import location.LocationState;
import measure.Measurement;
import measurer.Measurer;
import media.ContentType;
import modifier.ModifierNode;
import options.LoadOptions;
import parsing.HeaderParser;
import pool.ArrayPool;
import preconditions.Preconditions;
import ranges.IndexRange;
import transport.BackendContext;
import vector.NodeVector;
import widgets.Widget;
import widgets.WidgetContainer;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.WeakHashMap;

/*
 * Members of library classes that the recovered DataHolder carried beside the app's channel-tag
 * DAO, resource installer and binding include tables, moved here unchanged: Glide's image readers
 * and load paths, Compose's pointer hit-test tables, ConstraintLayout's widget measurer,
 * Navigation's deep-link request, datatransport's backend context builder, appcompat's twilight
 * location state, lifecycle dispatching and field accessors. They reach library internals under
 * shrunk names that the real libraries keep private; no project file calls them. This file does
 * not compile and stays out of the build (README).
 */
public class DataHolderLibraryParts implements ImageReader {

    /**
     * Set once per constructor. Only toString reads it: 1 picks the deep-link text, and any other
     * value falls back to Object's default.
     */
    public int type;
    /**
     * The meaning of each slot depends on the constructor used. A method called on an instance
     * from a different constructor casts the wrong object and fails with ClassCastException, or
     * reads null.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Builds the state for collectWrapContent, measureWidget and setDimensions. The list collects
     * wrap-content children, the Measurement is reused for every measureWidget call, and the
     * container is the one setDimensions lays out.
     */
    public DataHolderLibraryParts(WidgetContainer widgetContainer) {
        this.type = 13;
        this.primary = new ArrayList();
        this.secondary = new Measurement();
        this.tertiary = widgetContainer;
    }

    /**
     * The coordinates become the key passed to buildCache in updateState. The root HitNodeParent
     * starts with no children, and the map will hold a NodeList of hit nodes per pointer id.
     */
    public DataHolderLibraryParts(Coordinates key) {
        this.type = 2;
        primary = key;
        secondary = new HitNodeParent(0);
        tertiary = new LongObjectMap(10);
    }

    /**
     * Rewinds the descriptor to its start before decoding, so it does not matter where earlier
     * header parsing left the file position.
     */
    @Override
    public Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
        return BitmapFactory.decodeFileDescriptor(((ParcelFileDescriptorRewinder) this.tertiary).rewindAndGet().getFileDescriptor(), null, options);
    }

    @Override
    public void close() {
    }

    /**
     * Asks each header parser in list order and returns the first orientation other than -1. An
     * empty list, or parsers that all return -1, give -1.
     */
    @Override
    public int getOrientation() throws IOException {
        ParcelFileDescriptorRewinder holder = (ParcelFileDescriptorRewinder) this.tertiary;
        ArrayPool arrayPool = (ArrayPool) this.primary;
        ArrayList list = (ArrayList) this.secondary;

        for (int i = 0; i < list.size(); i++) {
            HeaderParser parser = (HeaderParser) list.get(i);
            int orientation = -1;
            BufferedImageStream inputStream = null;
            try {
                // Each parser gets a fresh buffered stream over the same descriptor. This stream
                // borrows buffers from the shared ArrayPool.
                inputStream = new BufferedImageStream(new FileInputStream(holder.rewindAndGet().getFileDescriptor()), arrayPool);
                orientation = parser.getOrientation(inputStream, arrayPool);
            } finally {
                if (inputStream != null) {
                    inputStream.release();
                }
                // Runs even when a parser throws: the stream's buffers go back to the pool and the
                // descriptor is rewound before the exception propagates. Any remaining parsers are
                // then not tried.
                holder.rewindAndGet();
            }

            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * Follows the same scheme as getOrientation: the first type other than UNKNOWN wins, and an
     * empty list gives UNKNOWN.
     */
    @Override
    public ImageHeaderParser.ImageType getImageType() throws IOException {
        ParcelFileDescriptorRewinder holder = (ParcelFileDescriptorRewinder) this.tertiary;
        ArrayPool arrayPool = (ArrayPool) this.primary;
        ArrayList list = (ArrayList) this.secondary;

        for (int i = 0; i < list.size(); i++) {
            HeaderParser parser = (HeaderParser) list.get(i);
            ImageHeaderParser.ImageType imageType = null;
            BufferedImageStream inputStream = null;
            try {
                inputStream = new BufferedImageStream(new FileInputStream(holder.rewindAndGet().getFileDescriptor()), arrayPool);
                imageType = parser.getType(inputStream);
            } finally {
                if (inputStream != null) {
                    inputStream.release();
                }
                holder.rewindAndGet();
            }

            if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                return imageType;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Records the hit path for one pointer id. It walks patterns from the root and reuses matching
     * children while it can. After the first miss it always appends new nodes. Example: patterns
     * A, B, C, where the root already has child A and A has no child B. A is reused and marked
     * hit, then new nodes B and C are chained below it. The pointer's NodeList becomes A, B, C.
     */
    public void populateTable(long index, List patterns, boolean pruneInvalid) {
        HitNodeParent root = (HitNodeParent) this.secondary;
        LongObjectMap table = (LongObjectMap) this.tertiary;
        // Clear the map before refilling it
        table.size = 0;
        long[] keys = table.metadata;
        if (keys != MapSupport.emptyGroup) {
            ArrayUtil.fillEmpty(keys);
            long[] keys1 = table.metadata;
            int capacity = table.capacity;
            // Picks the metadata word holding the byte at index capacity. With capacity 10: index1
            // = 10 >> 3 = 1, and the shift is (10 & 7) << 3 = 16, so the mask is 255 << 16. That
            // byte is then set to all ones.
            int index1 = capacity >> 3;
            long word = keys1[index1];
            long mask = 255L << ((capacity & 7) << 3);
            keys1[index1] = word & ~mask | mask;
        }

        // Every value slot up to capacity is cleared, and growthLimit is recomputed from capacity
        // now that size is 0.
        ArrayUtil.fill(table.values, null, 0, table.capacity);
        table.growthLimit = MapSupport.loadedCapacity(table.capacity) - table.size;
        HitNodeParent parent = root;
        HitNode selector = null;
        int patternsSize = patterns.size();
        boolean isSelectable = true;

        for (int i = 0; i < patternsSize; i++) {
            ModifierNode pattern = (ModifierNode) patterns.get(i);
            // Stays true only while each pattern matches an existing child of the current parent.
            // Once it turns false, no later pattern is searched for.
            if (isSelectable) {
                NodeVector selectors = parent.children;
                int selectorCount = selectors.size;
                if (selectorCount > 0) {
                    Object[] selectorObjects = selectors.content;
                    Object selectorForPattern = null;
                    int j = 0;
                    // Linear search for the child whose modifierNode equals the pattern.
                    // Intrinsics.areEqual tolerates null on either side.
                    do {
                        Object selector1 = selectorObjects[j];
                        HitNode selector1Cast = (HitNode) selector1;
                        if (Intrinsics.areEqual(selector1Cast.modifierNode, pattern)) {
                            selectorForPattern = selector1;
                            break;
                        }
                        j++;
                    } while (j < selectorCount);
                    selector = (HitNode) selectorForPattern;
                } else {
                    selector = null;
                }
                if (selector != null) {
                    selector.isHit = true;
                    selector.pointerIds.add(index);
                    // The key is the same pointer id on every iteration, so only the first pattern
                    // creates the NodeList. Later patterns append to that same list.
                    NodeList selectorSet = (NodeList) table.get(index);
                    if (selectorSet == null) {
                        selectorSet = new NodeList();
                        int slot = table.findInsertIndex(index);
                        table.keys[slot] = index;
                        table.values[slot] = selectorSet;
                    }
                    selectorSet.add(selector);
                } else {
                    // On the first miss, the new node is attached under the last matched node, or
                    // under the root if nothing matched.
                    isSelectable = false;
                    HitNode selector2 = new HitNode(pattern);
                    selector2.pointerIds.add(index);
                    NodeList selectorSet2 = (NodeList) table.get(index);
                    if (selectorSet2 == null) {
                        selectorSet2 = new NodeList();
                        int slot2 = table.findInsertIndex(index);
                        table.keys[slot2] = index;
                        table.values[slot2] = selectorSet2;
                    }
                    selectorSet2.add(selector2);
                    parent.children.add(selector2);
                    selector = selector2;
                }
            } else {
                HitNode selector3 = new HitNode(pattern);
                selector3.pointerIds.add(index);
                NodeList selectorSet3 = (NodeList) table.get(index);
                if (selectorSet3 == null) {
                    selectorSet3 = new NodeList();
                    int slot3 = table.findInsertIndex(index);
                    table.keys[slot3] = index;
                    table.values[slot3] = selectorSet3;
                }
                selectorSet3.add(selector3);
                parent.children.add(selector3);
                selector = selector3;
            }
            // Descends one level, so the next pattern is matched or attached under the node just
            // handled.
            parent = selector;
        }
        // Without pruning, the freshly built tree is left as is.
        if (!pruneInvalid) return;

        long[] array = table.keys;
        Object[] values = table.values;
        long[] checks = table.metadata;
        // Index of the last metadata word that is scanned. If metadata has fewer than two words,
        // the scan is skipped entirely.
        int checksLength = checks.length - 2;
        if (checksLength >= 0) {
            int group = 0;
            while (true) {
                long word2 = checks[group];
                // A word that gives the mask constant under this test is skipped whole, without
                // reading its slots.
                if (((~word2 << 7) & word2 & -9187201950435737472L) != -9187201950435737472L) {
                    // Eight bytes are read from every group except the last, which reads seven.
                    // With checksLength 1, group 0 gives ~(-1) >>> 31 = 0, so 8; group 1 gives ~0
                    // >>> 31 = 1, so 7.
                    int shortByteCheck = 8 - (~(group - checksLength) >>> 31);
                    for (int j = 0; j < shortByteCheck; j++) {
                        // For each byte under 128, the matching slot's key and NodeList go to
                        // removeInvalid on every root child. The byte is then shifted out.
                        if ((255 & word2) < 128) {
                            int slot = (group << 3) + j;
                            long entryIndex = array[slot];
                            NodeList entrySet = (NodeList) values[slot];

                            NodeVector selectors2 = root.children;
                            int selectorCount2 = selectors2.size;
                            if (selectorCount2 > 0) {
                                Object[] selectorObjects2 = selectors2.content;
                                int k = 0;
                                do {
                                    Object selectorObject2 = selectorObjects2[k];
                                    HitNode selector4 = (HitNode) selectorObject2;
                                    selector4.removeInvalid(entryIndex, entrySet);
                                    k++;
                                } while (k < selectorCount2);
                            }
                        }
                        word2 >>= 8;
                    }
                    // A group that read only seven bytes is the last one, so the scan ends there.
                    if (shortByteCheck != 8) {
                        return;
                    }
                }
                if (group == checksLength) {
                    return;
                }
                group++;
            }
        }
    }

    /**
     * Lists every missing required slot at once. With both primary and tertiary null, it throws
     * "Missing required properties: backendName priority". secondary, cast to byte[], may stay
     * null.
     */
    public BackendContext build() {
        String missing = "";
        if (this.primary == null) {
            missing = missing + " backendName";
        }
        if (this.tertiary == null) {
            missing = missing.concat(" priority");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new BackendContext((String) this.primary, (byte[]) this.secondary, (Priority) this.tertiary);
    }

    /**
     * Dispatch happens only when buildCache on the root reports a change. Otherwise it returns
     * false without touching any child.
     */
    public boolean updateState(PointerInput state, boolean didChange) {
        HitNodeParent root = (HitNodeParent) this.secondary;
        boolean rootChanged = root.buildCache((LongSparseMap) state.changes, (Coordinates) this.primary, state, didChange);
        if (!rootChanged) {
            return false;
        }
        NodeVector selectors = root.children;
        int selectorCount = selectors.size;
        boolean mainDispatched = false;
        if (selectorCount > 0) {
            Object[] selectorObjects = selectors.content;
            int i = 0;
            do {
                boolean didChangeSelector = ((HitNode) selectorObjects[i]).dispatchMain(state, didChange);
                // The child's dispatch runs before the OR, so every child gets the main pass even
                // after one has already reported a change.
                if (didChangeSelector || mainDispatched) {
                    mainDispatched = true;
                }
                i++;
            } while (i < selectorCount);
        }

        boolean finalDispatched = false;
        // The size is read again so the final pass covers the child vector as it stands after the
        // main pass.
        int selectorCount2 = selectors.size;

        if (selectorCount2 > 0) {
            Object[] objects = selectors.content;

            int i = 0;
            do {
                boolean didChangeSelector = ((HitNode) objects[i]).dispatchFinal(state);
                if (didChangeSelector || finalDispatched) {
                    finalDispatched = true;
                }
                i++;
            } while (i < selectorCount2);
        }

        // cleanUp runs only when buildCache reported a change. The result is true if any child
        // reported a change in either pass.
        root.cleanUp(state);
        return finalDispatched || mainDispatched;
    }

    /**
     * Copies the widget's behaviours and size into the shared Measurement, lets the measurer fill
     * in the measured fields, and writes them back to the widget. needsSolverPass starts as false,
     * so the result is true only if measure sets it.
     */
    public boolean measureWidget(int measureStrategy, Widget widget, Measurer constraintWidgetContainer) {
        int[] dimensionBehaviours = widget.dimensionBehaviours;
        int widthMeasure = dimensionBehaviours[0];
        Measurement dimensionBehaviour = (Measurement) this.secondary;
        dimensionBehaviour.horizontalBehaviour = widthMeasure;
        dimensionBehaviour.verticalBehaviour = dimensionBehaviours[1];
        dimensionBehaviour.horizontalDimension = widget.getWidth();
        dimensionBehaviour.verticalDimension = widget.getHeight();
        dimensionBehaviour.needsSolverPass = false;
        dimensionBehaviour.measureStrategy = measureStrategy;
        boolean isWidthWrapContent = dimensionBehaviour.horizontalBehaviour == 3;
        boolean isHeightWrapContent = dimensionBehaviour.verticalBehaviour == 3;
        // Despite the name, both flags require behaviour 3 and a positive dimensionRatio. Only
        // when the matching matchConstraintDefaults entry is also 4 is that axis changed to 1.
        boolean isWidthMatchConstraints = isWidthWrapContent && widget.dimensionRatio > 0.0f;
        boolean isHeightMatchConstraints = isHeightWrapContent && widget.dimensionRatio > 0.0f;
        int[] dimBehaviors = widget.matchConstraintDefaults;
        if (isWidthMatchConstraints && dimBehaviors[0] == 4) dimensionBehaviour.horizontalBehaviour = 1;
        if (isHeightMatchConstraints && dimBehaviors[1] == 4) dimensionBehaviour.verticalBehaviour = 1;
        constraintWidgetContainer.measure(widget, dimensionBehaviour);
        widget.setWidth(dimensionBehaviour.measuredWidth);
        widget.setHeight(dimensionBehaviour.measuredHeight);
        widget.hasBaseline = dimensionBehaviour.measuredHasBaseline;
        widget.setBaselineDistance(dimensionBehaviour.measuredBaseline);
        // The strategy is reset so the reused Measurement does not carry this call's value into
        // the next call.
        dimensionBehaviour.measureStrategy = 0;
        return dimensionBehaviour.needsSolverPass;
    }

    /**
     * Any task still held in tertiary is run synchronously before the new one replaces it. The new
     * task is then posted at the front of the Handler's queue, ahead of other queued messages.
     */
    public void postRunnable(LifecycleEvent atomicInteger) {
        DispatchTask runnable = (DispatchTask) this.tertiary;
        if (runnable != null) {
            runnable.run();
        }
        // The new task is stored so that the next call can run it first if it is still held.
        runnable = new DispatchTask((LifecycleOwnerState) this.primary, atomicInteger);
        this.tertiary = runnable;
        ((Handler) this.secondary).postAtFrontOfQueue(runnable);
    }

    /**
     * A null name throws before primary changes, so an earlier valid name survives.
     */
    public void setBackendName(String name) {
        if (name == null) throw new NullPointerException("Null backendName");
        primary = name;
    }

    /**
     * The minimums are zeroed while the new size is set, then put back; a negative saved minimum
     * comes back as 0. Example: minWidth -5 becomes 0, and minWidth 40 stays 40. The layout runs
     * on the container held in tertiary, which need not be the widget passed in.
     */
    public void setDimensions(WidgetContainer widget, int orientation, int width, int height) {
        int prevWidth = widget.minWidth;
        int prevHeight = widget.minHeight;
        widget.minWidth = 0;
        widget.minHeight = 0;
        widget.setWidth(width);
        widget.setHeight(height);
        if (prevWidth < 0) {
            widget.minWidth = 0;
        } else {
            widget.minWidth = prevWidth;
        }
        if (prevHeight < 0) {
            widget.minHeight = 0;
        } else {
            widget.minHeight = prevHeight;
        }
        WidgetContainer parent = (WidgetContainer) this.tertiary;
        parent.orientation = orientation;
        parent.layout();
    }

    /**
     * Refills the list held in primary, so results from an earlier call are dropped.
     */
    public void collectWrapContent(WidgetContainer parent) {
        ArrayList wrappedWidgets = (ArrayList) this.primary;
        wrappedWidgets.clear();
        int childCount = parent.children.size();
        for (int i = 0; i < childCount; i++) {
            Widget child = (Widget) parent.children.get(i);
            int[] dimensionBehaviours = child.dimensionBehaviours;
            // A child is collected if either axis has behaviour 3. Children with behaviours [3,1],
            // [1,1] and [1,3] yield the first and third.
            if (dimensionBehaviours[0] == 3 || dimensionBehaviours[1] == 3) {
                wrappedWidgets.add(child);
            }
        }

        // The dependency graph is marked dirty even when no child was collected.
        parent.dependencyGraph.dirty = true;
    }

    /**
     * Reads the field held in secondary from the object held in primary and casts the value to the
     * class held in tertiary.
     */
    public Object getFieldValue() {
        Object object = this.primary;
        Field field = (Field) this.secondary;
        Class cls = (Class) this.tertiary;
        try {
            // Access errors and a failed Class.cast are all wrapped in zzbl. The message names the
            // field, the object's class and the expected class.
            return cls.cast(field.get(object));
        } catch (Exception exception) {
            String fieldName = field.getName();
            String objectClassName = object.getClass().getName();
            String fieldClassName = cls.getName();
            String message = "Failed to get value of field " + fieldName + " of type " + objectClassName + " on object of type " + fieldClassName;
            throw new zzbl(message, exception);
        }
    }

    public void setFieldValue(Object value) {
        Object object = this.primary;
        Field field = (Field) this.secondary;
        try {
            // Nothing checks the value's type first; a mismatch surfaces as an exception from
            // Field.set, which the catch wraps.
            field.set(object, value);
        } catch (Exception exception) {
            String fieldName = field.getName();
            String objectClassName = object.getClass().getName();
            String fieldClassName = ((Class) this.tertiary).getName();
            String message = "Failed to set value of field " + fieldName + " of type " + objectClassName + " on object of type " + fieldClassName;
            throw new zzbl(message, exception);
        }
    }

    @Override
    public String toString() {
        String tmp2;
        // Only type 1 has the deep-link format. Null parts are left out: a request with only the
        // action "VIEW" prints "NavDeepLinkRequest{ action=VIEW }".
        switch (this.type) {
            case 1:
                StringBuilder requestStringBuilder = new StringBuilder();
                requestStringBuilder.append("NavDeepLinkRequest{");
                Uri uri = (Uri) this.primary;
                if (uri != null) {
                    requestStringBuilder.append(" uri=");
                    requestStringBuilder.append(uri);
                }
                String action = (String) this.secondary;
                if (action != null) {
                    requestStringBuilder.append(" action=");
                    requestStringBuilder.append(action);
                }
                String mimeType = (String) this.tertiary;
                if (mimeType != null) {
                    requestStringBuilder.append(" mimetype=");
                    requestStringBuilder.append(mimeType);
                }

                StringBuilder final_stringBuilder = requestStringBuilder.append(" }");
                requestStringBuilder = final_stringBuilder;
                String tmp_str = requestStringBuilder.toString();
                tmp2 = tmp_str;
                Intrinsics.checkNotNullExpressionValue(tmp2, "sb.toString()");

                return tmp2;
            default:
                // Object's default form, class name and hash, for every other type.
                tmp2 = super.toString();
                return tmp2;

        }
    }

    /**
     * Copies the intent's data URI, action and explicit MIME type for the deep-link toString. Any
     * of them may be null.
     */
    public DataHolderLibraryParts(Intent i) {
        this.type = 1;
        this.primary = i.getData();
        this.secondary = i.getAction();
        this.tertiary = i.getType();
    }

    /**
     * tertiary stays null until the first postRunnable, so that first call has no earlier task to
     * flush. The no-argument Handler binds to the calling thread's Looper.
     */
    public DataHolderLibraryParts(LifecycleHost host) {
        this.type = 17;
        this.primary = new LifecycleOwnerState(host);
        this.secondary = new Handler();
    }

    /**
     * Only argumentRange is null-checked; the method array and method are stored as given.
     */
    public DataHolderLibraryParts(IndexRange argumentRange, Method[] methods, Method method) {
        this.type = 4;
        Intrinsics.checkNotNullParameter(argumentRange, "argumentRange");
        this.primary = argumentRange;
        this.secondary = methods;
        this.tertiary = method;
    }

    /**
     * Builds the image reader state: the pool and parser list are checked before storing, and the
     * descriptor is wrapped in a rewinder so each read can start from offset 0.
     */
    public DataHolderLibraryParts(ParcelFileDescriptor parcelFileDescriptor, ArrayList list, ArrayPool arrayPool) {
        this.type = 8;
        Preconditions.checkNotNull(arrayPool, "Argument must not be null");
        this.primary = arrayPool;
        Preconditions.checkNotNull(list, "Argument must not be null");
        this.secondary = list;
        this.tertiary = new ParcelFileDescriptorRewinder(parcelFileDescriptor);
    }

    /**
     * The three arguments are stored in reverse slot order: the source goes in primary and the
     * target in tertiary.
     */
    public DataHolderLibraryParts(LoadTarget target, LoadOptions loadOptions, LoadSource source) {
        this.type = 6;
        this.tertiary = target;
        this.secondary = loadOptions;
        this.primary = source;
    }

    /**
     * The type takes whatever value is passed in, and the slots are filled according to it.
     */
    public DataHolderLibraryParts(int fillColor, byte x) {
        this.type = fillColor;
        switch (fillColor) {
            // Type 10 gets three empty WeakHashMaps; their keys do not keep their referents from
            // being garbage-collected.
            case 10:
                this.primary = new WeakHashMap();
                this.secondary = new WeakHashMap();
                this.tertiary = new WeakHashMap();
            break;
            case 12:
                String str = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(str, "randomUUID().toString()");
                ByteBlock empty = ByteBlock.EMPTY;
                // A UUID's text form is 36 ASCII characters, so primary holds 36 UTF-8 bytes, a
                // different random value per instance.
                this.primary = Utf8.encode(str);
                this.secondary = ContentType.DEFAULT;
                this.tertiary = new ArrayList();
            break;

            // Every other value gets only a BootstrapHelper, leaving primary and secondary null.
            default:
                this.tertiary = new BootstrapHelper();
        }
    }

    /**
     * The location state starts fresh for each instance, next to the context and the location
     * manager.
     */
    public DataHolderLibraryParts(Context context, LocationManager locationManager) {
        this.type = 11;
        this.tertiary = new LocationState();
        this.primary = context;
        this.secondary = locationManager;
    }

}
