/*
 * Implements one two-argument function object whose behaviour is chosen by kind. Each case casts
 * the two arguments and the captured target to the types it expects and does one small job. These
 * jobs include emitting composable content, ordering selectables by position, finding a character,
 * checking a flow collector's coroutine context, recording or forwarding snapshot change sets, and
 * chaining modifiers. Both kind and target are set once at construction, and invoke reads them but
 * never changes them. If the arguments or target do not match the types the selected case expects,
 * invoke fails with a ClassCastException at the cast.
 */
package app.chat.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.text.StringsKt;
import app.coroutines.CoroutineBuilders;
import app.coroutines.CoroutineJob;
import app.coroutines.JobKey;
import app.coroutines.ResumableContinuation;
import app.coroutines.flow.ContextHolder;
import app.coroutines.internal.SafeJob;
import app.collections.CollectionUtils;
import app.collections.ListBuilders;
import app.util.ListHelpers;
import utils.DrawableUtils;
import app.material.LocalProfileTheme;
import app.composables.ProfileComposables;
import app.material.ProfileTheme;
import app.gallery.ContentItem;
import app.search2.ChildContext;
import app.search2.ProfileContext2;
import app.article.ui.ForwardingAdapter;
import app.conversation.ConversationObserverLambda;
import app.conversation.ConversationViewLambda;
import app.conversation.ConversationViewModel;
import app.messaging.participants.ParticipantsViewModel;
import androidx.compose.runtime.Composer;
import app.lambdas.ComposerEmpty;
import app.lambdas.ComposerKt;
import app.lambdas.EmptyValue;
import androidx.compose.runtime.Recomposer;
import app.lambdas.RecomposerState;
import app.media3.MediaHelpers;
import app.settings.TableItem;
import app.table.items.NewsletterSubscribeItem;
import app.network.ConstantState;
import app.network.LifecycleOwner;
import app.lifecycle.Observer;
import app.network.ViewModel;
import app.work.DbUtil;
import app.compose.Compose;
import app.compose.ScopedContent;
import app.ui.focus.FocusManager;
import app.ui.focus.FocusRequester;
import app.ui.platform.ComposeHostView;
import app.ui.platform.ComposeOwnerView;
import app.ui.platform.UiLocals;
import app.ui.modifier.Empty;
import app.ui.modifier.FlowLong;
import app.ui.modifier.FlowLongStep;
import app.ui.modifier.FlowStep;
import app.ui.modifier.Modifier;
import app.ui.modifier.ModifierElement;
import app.ui.modifier.Scoped;
import app.ui.modifier.ScopedHelper;
import app.ui.unit.Duration;
import app.ui.unit.Duration2;
import app.ui.unit.LayoutDirection;
import app.ui.input.SelectionInfo;
import app.ui.node.NodeCallbacks;
import app.ui.node.NodeCoordinator;
import app.ui.node.NodeOwners;
import app.ui.node.OwnerSnapshotObserver;
import app.ui.layout.LayoutCoordinates;
import app.selection.Selectable;
import app.selection.SelectionContainer;
import app.selection.SelectionRegistrar;
import app.selection.SelectionRegistrarKt;
import app.textfield.TextDragObserver;
import app.textfield.TextFieldComposables;
import app.input.PointerInputChange;
import app.geometry.Offset;
import app.geometry.Rect;
import app.graphics.Canvas;
import app.graphics.LayerScope;
import app.graphics.RectHelpers;
import app.graphics.layer.GraphicsLayer;
import app.draw.DrawLambda;
import app.compare.Comparisons;
import app.layout.LayoutComposables;
import app.slider.SliderDragState;
import app.options.ParserOptions;
import app.collection.Table;
import collections.MapHolder;
import app.snapshot.SnapshotItem;
import app.snapshot.SnapshotKey;
import app.snapshot.StateObserver;
import app.flow.SnapshotSink;
import app.tasks.ObserverRunnable;
import android.graphics.RectF;
import android.view.View;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.ComposeView;
import com.renmetix.androidcore.content.messenger.conversations.ConversationFragment;
import com.renmetix.androidcore.engine.database.entity.Profile;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Shared two-argument lambda; {@code kind} selects which body runs.
 */
public final class DispatchLambda extends Lambda implements Function2 {
    /**
     * Picks the body that invoke runs. Any kind without a case of its own, such as 1, 16, 21, 23
     * or 26, falls through to the default modifier-chaining body.
     */
    public final int kind;
    /**
     * Receiver captured for the chosen body. Each case casts it to its own type, so it must agree
     * with kind.
     */
    public final Object target;

    /**
     * The leading int is ignored. The resulting state is the same as from the (target, kind)
     * constructor, and arity 2 is declared to the Lambda base.
     */
    DispatchLambda(int unused, int kind, Object target) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Starts as null so that kinds 6 and 15 can return it to mean no result. Kinds 22 and 24
        // reuse it to hold a found job or a continuation.
        Object result = null;
        switch (kind) {
            case 0: {
                float x = ((Number) first).floatValue();
                float y = ((Number) second).floatValue();
                ScrollSemanticsNode node = (ScrollSemanticsNode) target;
                // Launches the scroll as a coroutine on the node's scope and returns true at once,
                // without waiting for the scroll to finish.
                CoroutineBuilders.launch(node.getCoroutineScope(), null, new ScrollByTask(node, x, y, null), 3);
                return Boolean.TRUE;
            }
            case 2: {
                int value = ((Number) first).intValue();
                LayoutDirection direction = (LayoutDirection) second;
                // The boxed int is passed with the layout direction to align, and its result is
                // returned directly.
                return ((FlowStep) target).align(0, value, direction);
            }
            case 3: {
                long input = ((Duration) first).packedValue;
                LayoutDirection direction = (LayoutDirection) second;
                // Only the low 32 bits of the packed value reach align; for example, packed
                // 0x0000000500000003 passes 3. The direction is read but not used. The aligned int
                // is repacked with intOffset(0, aligned) and wrapped in Duration2.
                long mapped = MediaHelpers.intOffset(0, ((FlowLong) target).align(0, (int) (input & 0xffffffffL)));
                return new Duration2(mapped);
            }
            case 4: {
                long input = ((Duration) first).packedValue;
                LayoutDirection direction = (LayoutDirection) second;
                // Unlike kind 3, this passes the whole packed value together with the direction to
                // align.
                long mapped = ((FlowLongStep) target).align(0L, input, direction);
                return new Duration2(mapped);
            }
            case 5: {
                Composer composer = (Composer) first;
                // The body is skipped only when the changed flags masked with 11 equal 2 and the
                // composer reports skipping. For example, flags 2 or 6 both mask to 2 and can
                // skip, while flags 3 mask to 3 and always run the item's content with flags 6.
                if ((((Number) second).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ((NewsletterSubscribeItem) (TableItem) target).content(6, composer);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                SelectionInfo unused2 = (SelectionInfo) first;
                long longValue = ((Number) second).longValue();
                // Returns the id boxed when the registrar has a selection for it, and null
                // otherwise. The SelectionInfo argument plays no part.
                return SelectionRegistrarKt.hasSelection((SelectionRegistrar) target, longValue) ? Long.valueOf(longValue) : result;
            }
            case 7: {
                Composer composer = (Composer) first;
                ((Number) second).intValue();
                // The incoming changed value is read and dropped. The flags passed on are computed
                // from the constant 1 instead.
                int flags = ComposerKt.updateChangedFlags(1);
                TextFieldComposables.content((SelectionContainer) target, composer, flags);
                return Unit.INSTANCE;
            }
            case 8: {
                PointerInputChange unused3 = (PointerInputChange) first;
                // The pointer change is ignored, and only the packed offset is forwarded to
                // onStart.
                long offset = ((Offset) second).packedValue;
                ((TextDragObserver) target).onStart(offset);
                return Unit.INSTANCE;
            }
            case 9: {
                Canvas canvas = (Canvas) first;
                GraphicsLayer layer = (GraphicsLayer) second;
                NodeCoordinator node = (NodeCoordinator) target;
                // Drawing happens only while the layout node is attached. When it is not attached,
                // nothing is drawn and the flag records that this layer draw was skipped.
                if (node.layoutNode.isAttached()) {
                    OwnerSnapshotObserver observer = ((ComposeOwnerView) NodeOwners.requireOwner(node.layoutNode)).getSnapshotObserver();
                    LayerScope scope = NodeCoordinator.graphicsLayerScope;
                    // Runs the draw lambda for this canvas and layer while recording snapshot
                    // reads under this node, with onCommitAffectingLayer as the callback for those
                    // reads.
                    observer.observeReads(node, NodeCallbacks.onCommitAffectingLayer, new DrawLambda(node, canvas, layer, 8));
                    node.lastLayerDrawingWasSkipped = false;
                } else {
                    node.lastLayerDrawingWasSkipped = true;
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) first;
                ((Number) second).intValue();
                int flags = ComposerKt.updateChangedFlags(1);
                LayoutComposables.content((Modifier) target, composer, flags);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) first;
                // This case masks with 3 instead of 11, so only the two low bits decide. For
                // example, flags 2, 6 and 10 all mask to 2 and skip when the composer is skipping.
                if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ((ComposeHostView) target).content(0, composer);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                // Same pattern as kind 7: the changed value is discarded and flags from
                // updateChangedFlags(1) are passed to the view's content.
                Composer composer = (Composer) first;
                ((Number) second).intValue();
                int flags = ComposerKt.updateChangedFlags(1);
                ((ComposeView) target).content(flags, composer);
                return Unit.INSTANCE;
            }
            case 13: {
                Selectable first2 = (Selectable) first;
                Selectable second2 = (Selectable) second;
                LayoutCoordinates firstCoords = first2.getLayoutCoordinates();
                LayoutCoordinates secondCoords = second2.getLayoutCoordinates();
                LayoutCoordinates coords = (LayoutCoordinates) target;
                // A selectable without layout coordinates keeps offset 0L, so it is ranked as if
                // it sat at the local origin of coords.
                long firstOffset = 0L;
                long secondOffset = 0L;

                if (firstCoords != null) {
                    firstOffset = coords.localPositionOf(firstCoords, 0L);
                }
                if (secondCoords != null) {
                    secondOffset = coords.localPositionOf(secondCoords, 0L);
                }
                // Orders in reading order, with both positions measured in coords' local space: by
                // y first, and by x only when the y values are equal. For example, (5,10) against
                // (2,10) compares x and is positive, while (0,4) against (9,10) is negative
                // because of y.
                return Offset.getY(firstOffset) == Offset.getY(secondOffset)
                        ? Comparisons.compareValues(Float.valueOf(Offset.getX(firstOffset)), Float.valueOf(Offset.getX(secondOffset)))
                        : Comparisons.compareValues(Float.valueOf(Offset.getY(firstOffset)), Float.valueOf(Offset.getY(secondOffset)));
            }
            case 14: {
                Composer composer = (Composer) first;
                if ((((Number) second).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ((ContentItem) target).Content(70, composer);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                CharSequence sequence = (CharSequence) first;
                int startIndex = ((Number) second).intValue();
                // Throws when the receiver sequence is null.
                Intrinsics.checkNotNullParameter(sequence, "$this$$receiver");
                // Searches case-sensitively, since ignoreCase is false, for the first of the
                // captured chars at or after startIndex.
                int found = StringsKt.indexOfAny(sequence, (char[]) target, startIndex, false);
                if (found >= 0) {
                    Integer index = found;
                    Integer length = 1;
                    // The match is always one char long. For example, target {',', ';'} with
                    // "ab;c" and start 0 gives Pair(2, 1).
                    return new Pair(index, length);
                } else {
                    // No captured char occurs from startIndex onward, so null is returned.
                    return result;
                }
            }
            case 17: {
                Composer composer = (Composer) first;
                // Uses the same skip rule as kind 5. The remaining body reads the focus manager,
                // wires two observers and emits the themed conversation content.
                if ((((Number) second).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    FocusManager focusManager = (FocusManager) composer.consume(UiLocals.focusManager);
                    composer.startReplaceGroup(-1057357306);
                    // The FocusRequester is created on first composition inside its own replace
                    // group and reused afterwards. Because of this, the observer and the content
                    // built below share one instance.
                    Object holderValue = composer.rememberedValue();
                    EmptyValue empty = ComposerEmpty.value;
                    if (holderValue == empty) {
                        holderValue = new FocusRequester();
                        composer.updateRememberedValue(holderValue);
                    }
                    FocusRequester stateHolder = (FocusRequester) holderValue;
                    composer.endReplaceGroup();
                    ConversationFragment fragment = (ConversationFragment) target;
                    ConversationViewModel vm = fragment.viewModel;
                    // viewModel must be assigned before this content composes. Each of the three
                    // reads throws UninitializedPropertyAccessException while it is null.
                    if (vm == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    LifecycleOwner owner = (LifecycleOwner) composer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
                    composer.startReplaceGroup(-1057357198);
                    Object observerValue = composer.rememberedValue();
                    if (observerValue == empty) {
                        // Created once and remembered: a lambda over the focus requester, wrapped
                        // in a ForwardingAdapter built with 8.
                        ConversationObserverLambda lambda = new ConversationObserverLambda(stateHolder, 0);
                        observerValue = new ForwardingAdapter(lambda, 8);
                        composer.updateRememberedValue(observerValue);
                    }
                    Observer observer = (Observer) observerValue;
                    composer.endReplaceGroup();
                    // Subscribes to focusRequests under the composition's lifecycle owner. The
                    // call runs on every composition that is not skipped, and the remembered
                    // observer is the same each time.
                    vm.focusRequests.observe(owner, observer);
                    ConversationViewModel vm2 = fragment.viewModel;
                    if (vm2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }

                    LifecycleOwner ownerB = (LifecycleOwner) composer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
                    // The second observer is remembered the same way, but without its own replace
                    // group, and it wraps the focus manager.
                    Object observerBValue = composer.rememberedValue();
                    if (observerBValue == empty) {
                        ConversationObserverLambda lambdaB = new ConversationObserverLambda(focusManager, 1);
                        observerBValue = new ForwardingAdapter(lambdaB, 8);
                        composer.updateRememberedValue(observerBValue);
                    }
                    Observer observerB = (Observer) observerBValue;
                    // Routes clearFocusRequests from the view model to the focus-manager observer.
                    vm2.clearFocusRequests.observe(ownerB, observerB);
                    ConversationViewModel vm3 = fragment.viewModel;
                    if (vm3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    boolean z = DrawableUtils.isDarkTheme(composer);
                    // The content lambda receives both the fragment and the remembered focus
                    // requester.
                    ScopedContent content = Compose.composableLambda(-247911007, new ConversationViewLambda(fragment, stateHolder, 1), composer);

                    // Applies the view model's theme settings, together with the current
                    // dark-theme flag, around that content.
                    DbUtil.applyTheme(vm3.themeSettings, z, content, composer, 384, 0);
                }

                return Unit.INSTANCE;
            }
            case 18: {
                // Only the first value is written to the slider's offset; the second is read and
                // dropped.
                float floatValue = ((Number) first).floatValue();
                ((Number) second).floatValue();
                ((SliderDragState) target).offset.update(floatValue);
                return Unit.INSTANCE;
            }
            case 19: {
                RectF firstRect = (RectF) first;
                RectF secondRect = (RectF) second;
                Rect firstRect2 = RectHelpers.toRect(firstRect);
                Rect secondRect2 = RectHelpers.toRect(secondRect);
                ParserOptions parserOptionsH = (ParserOptions) target;

                // Mode 17 tests whether the two rects overlap, and any other mode asks whether the
                // second rect contains the first one's centre. For example, first (0,0,10,10) has
                // centre (5,5), which lies inside (0,0,20,20), so the result is true.
                return switch (parserOptionsH.mode) {
                    case 17 -> firstRect2.overlaps(secondRect2);
                    default -> secondRect2.contains(firstRect2.getCenter());
                };
            }
            case 20: {
                Composer composer = (Composer) first;
                if ((((Number) second).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Profile profile = (Profile) target;
                    String fullName = profile.getFullName();
                    // Shows the profile's full name, or its uid when the full name is null, in the
                    // body style of the current profile theme.
                    String initials = fullName == null ? profile.getUid() : fullName;
                    ProfileComposables.text(initials, null, ((ProfileTheme) composer.consume(LocalProfileTheme.current)).getBodyStyle(), 0L, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 0, 3072, 122874);
                }
                return Unit.INSTANCE;
            }
            case 22: {
                int value = ((Number) first).intValue();
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                // Acts as one fold step that counts context elements matching the collector's own
                // context, keyed by each element's key.
                CoroutineContext.Key key = element.getKey();
                CoroutineContext.Element existing = ((ContextHolder) target).collectContext.get(key);
                // For keys other than Job, the same element instance adds 1 and any other element
                // sets Integer.MIN_VALUE. For example, 2 followed by a mismatch gives MIN_VALUE,
                // so later increments leave the total negative.
                if (key != JobKey.INSTANCE) {
                    if (element == existing) {
                        value++;
                    } else {
                        value = Integer.MIN_VALUE;
                    }
                    return value;
                } else {
                    CoroutineJob job = (CoroutineJob) existing;
                    // Walks up from the emitting job through its parents and steps over SafeJob
                    // wrappers. The walk stops at the collector's own job or at the first job that
                    // is not a SafeJob.
                    for (CoroutineJob aJob = (CoroutineJob) element; aJob != null; aJob = aJob.getParent()) {
                        if (aJob == job || !(aJob instanceof SafeJob)) {
                            result = aJob;
                            break;
                        }
                    }

                    // Stopping on the collector's job means the emission comes from the expected
                    // coroutine, so it counts, but only when that job is non-null. When both the
                    // chain's end and the job are null, value passes through unchanged.
                    if (result == job) {
                        if (job != null) {
                            value++;
                        }
                        return value;
                    } else {
                        // Otherwise the emission is rejected, and the message names the job found
                        // and the job expected.
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + result + ", expected child of " + job + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                }
            }
            case 24: {
                Set set = (Set) first;
                SnapshotKey key = (SnapshotKey) second;
                Recomposer recomposer = (Recomposer) target;
                // The state check, the recording of invalidations and the derivation of the
                // continuation all happen under stateLock, so they see one consistent state.
                synchronized (recomposer.stateLock) {
                    // Changes are recorded only when the state compares at or after Idle. Earlier
                    // states drop the set without any effect.
                    if (((RecomposerState) recomposer.state.getValue()).compareTo(RecomposerState.Idle) >= 0) {
                        Table sink = recomposer.snapshotInvalidations;
                        if (set instanceof MapHolder) {
                            Table table = ((MapHolder) set).table;
                            Object[] keys = table.elements;
                            long[] meta = table.metadata;
                            // The table stores one metadata long per group of 8 slots, and last is
                            // the index of the final group scanned. A metadata array shorter than
                            // 2 scans nothing.
                            int last = meta.length - 2;

                            if (last >= 0) {
                                int idx = 0;
                                while (true) {
                                    long z = meta[idx];
                                    // Skip groups of 8 slots that hold no element.
                                    if ((~z << 7 & z & -9187201950435737472L) != -9187201950435737472L) {
                                        // Each group scans 8 slots except the final one, which
                                        // scans 7. When idx equals last, ~0 >>> 31 is 1, giving 7;
                                        // when idx is below last, the complement is non-negative,
                                        // so the shift gives 0 and the count is 8.
                                        int count = 8 - (~(idx - last) >>> 31);
                                        for (int slot = 0; slot < count; ++slot) {
                                            // A slot is treated as filled when its low metadata
                                            // byte is below 128. Shifting z right by 8 after each
                                            // slot brings the next slot's byte down.
                                            if ((z & 255) < 128) {
                                                // The element index is group times 8 plus slot; for
                                                // example, group 2, slot 3 reads element 19.
                                                Object schedulerKeyItem = keys[(idx << 3) + slot];
                                                // Elements that are not SnapshotItems are always
                                                // recorded. SnapshotItems are recorded only when
                                                // isReadIn(1) holds.
                                                if (!(schedulerKeyItem instanceof SnapshotItem) || ((SnapshotItem) schedulerKeyItem).isReadIn(1)) {
                                                    sink.add(schedulerKeyItem);
                                                }
                                            }

                                            z >>= 8;
                                        }

                                        // A group that scanned fewer than 8 slots is the final
                                        // one, so the walk ends there.
                                        if (count != 8) {
                                            break;
                                        }
                                    }

                                    if (idx == last) {
                                        break;
                                    }

                                    ++idx;
                                }
                            }
                        } else {
                            // Plain sets are filtered by the same rule as the table path.
                            for (Object next : set) {
                                if (next instanceof SnapshotItem && !((SnapshotItem) next).isReadIn(1)) {
                                    continue;
                                }
                                sink.add(next);
                            }
                        }

                        // deriveStateLocked may return a continuation; it is kept in result so
                        // that it can be resumed later.
                        result = recomposer.deriveStateLocked();
                    }
                }

                // The continuation is resumed only after the synchronized block is left, so
                // resumeWith never runs while stateLock is held. A null result resumes nothing.
                if (result != null) {
                    Unit unit = Unit.INSTANCE;
                    ((ResumableContinuation) result).resumeWith(unit);
                }

                return Unit.INSTANCE;
            }
            case 25: {
                Set set = (Set) first;
                SnapshotKey key = (SnapshotKey) second;
                // Uses the same table walk as kind 24, but filters with isReadIn(4) and stops at
                // the first element that qualifies.
                if (set instanceof MapHolder) {
                    Table table = ((MapHolder) set).table;
                    Object[] keys = table.elements;
                    long[] meta = table.metadata;
                    int last = meta.length - 2;
                    if (last >= 0) {
                        int idx = 0;
                        while (true) {
                            long z = meta[idx];
                            // Skip groups of 8 slots that hold no element.
                            if ((~z << 7 & z & -9187201950435737472L) != -9187201950435737472L) {
                                int count = 8 - (~(idx - last) >>> 31);

                                for (int slot = 0; slot < count; ++slot) {
                                    if ((z & 255) < 128) {
                                        Object schedulerKeyItem = keys[(idx << 3) + slot];
                                        // The whole set, not the matching element, is offered to
                                        // the sink at most once, and the method then returns. A
                                        // set with no qualifying element is never offered.
                                        if (!(schedulerKeyItem instanceof SnapshotItem) || ((SnapshotItem) schedulerKeyItem).isReadIn(4)) {
                                            ((SnapshotSink) target).offer(set);
                                            return Unit.INSTANCE;
                                        }
                                    }

                                    z >>= 8;
                                }

                                if (count != 8) {
                                    break;
                                }
                            }

                            if (idx == last) {
                                break;
                            }

                            ++idx;
                        }
                    }
                    return Unit.INSTANCE;
                }

                Iterable iterable = (Iterable) set;
                // An empty collection returns before iterating and offers nothing.
                if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
                    return Unit.INSTANCE;
                }
                for (Object next : iterable) {
                    if (next instanceof SnapshotItem && !((SnapshotItem) next).isReadIn(4)) {
                        continue;
                    }
                    ((SnapshotSink) target).offer(set);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 27: {
                Set set = (Set) first;
                SnapshotKey key = (SnapshotKey) second;
                // The outer loop rebuilds the merge whenever another thread replaced the pending
                // value between the read and the swap.
                while (true) {
                    StateObserver observer = (StateObserver) target;
                    AtomicReference pending = observer.pendingChanges;
                    // The merge depends on what is pending: null becomes the new set itself, a Set
                    // becomes a two-element list, and a List is copied with the set appended. For
                    // example, A, then B, then C gives A, then [A, B], then [A, B, C].
                    Object old = pending.get();
                    Collection merged;
                    if (old == null) {
                        merged = (Collection) set;
                    } else if (old instanceof Set) {
                        merged = ListBuilders.listOf(new Set[]{(Set) old, set});
                    } else {
                        if (!(old instanceof List)) {
                            // Any other stored type is reported as a runtime error, and nothing is
                            // swapped.
                            ComposerKt.composeRuntimeError("Unexpected notification");
                            throw null;
                        }
                        merged = CollectionUtils.plus((Collection) old, ListHelpers.listOf(set));
                    }
                    // Retry until the pending changes are swapped in without a concurrent update.
                    do {
                        // Only a successful swap leads on. If drainChanges then reports true, a
                        // new ObserverRunnable is handed to onChangedExecutor.
                        if (pending.compareAndSet(old, merged)) {
                            if (StateObserver.drainChanges(observer)) {
                                ObserverRunnable task = new ObserverRunnable(observer, 4);
                                ((Function1) observer.onChangedExecutor).invoke(task);
                            }
                            return Unit.INSTANCE;
                        }
                    } while (pending.get() == old);
                }
            }
            case 28: {
                Composer composer = (Composer) first;
                ((Number) second).intValue();
                int flags = ComposerKt.updateChangedFlags(1);
                ((ViewModel) target).content(flags, composer);
                return Unit.INSTANCE;
            }
            default: {
                // Default body: one fold step over a modifier chain, with the accumulator first
                // and the element second.
                Modifier fn = (Modifier) first;
                Modifier fn2 = (ModifierElement) second;
                if (fn2 instanceof Scoped) {
                    Lambda factory = ((Scoped) fn2).factory;
                    // Checks that the factory is a three-argument function before the cast, so a
                    // factory of the wrong arity fails here.
                    TypeIntrinsics.beforeCheckcastToFunctionOfArity(3, factory);
                    Empty companion = Empty.INSTANCE;
                    Integer changed = 0;
                    Composer composer = (Composer) target;
                    // A Scoped element is replaced by the modifier its factory builds from Empty,
                    // the captured composer and changed flags 0. That modifier is then
                    // materialized against the same composer.
                    fn2 = ScopedHelper.materialize(composer, (Modifier) ((Function3) factory).invoke(companion, composer, changed));
                }

                // Appends the element, or its materialized replacement, after the accumulated
                // chain.
                return fn.then(fn2);
            }
        }
    }

    /**
     * Main constructor: stores the target and kind, with arity 2 declared to the Lambda base.
     */
    public DispatchLambda(Object target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }
}
