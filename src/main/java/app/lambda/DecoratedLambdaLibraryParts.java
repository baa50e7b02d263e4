package app.lambda;

import changes.ChangeList;
import changes.ChangeListWriter;
import changes.Operation;
import channels.EventChannel;
import components.ComponentState;
import components.Dimensions;
import components.Transitions;
import app.coroutines.BuildersKt;
import app.coroutines.Dispatchers;
import app.widget.config.ConfigurationComposableCache;
import container.ContainerContent;
import container.ContainerKt;
import container.ContainerState;
import app.search2.AgendaDetail;
import app.search2.ChildContext;
import app.search2.ProfileCollectionContext2;
import app.search2.RootContext;
import kotlin.Unit;
import entries.Entry;
import app.view.EventCardView;
import execution.ExecutionContext;
import flagcontent.FlagContentScreen;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import geometry.Offset;
import gestures.DragController;
import gestures.DragStartEvent;
import app.chat.ui.SwitchingComposeLambda;
import app.conversation2.EditGroupNameImageActions;
import icons.IconCache;
import images.AsyncImages;
import jvm.FloatHolder;
import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaBase;
import labels.Labels;
import androidx.compose.runtime.internal.ComposableLambda;
import layout.Arrangements;
import layout.ColumnKt;
import layout.ColumnPolicy;
import layout.ConstraintsScope;
import lazyitems.ItemProvider;
import lazylayout.CachedItemContent;
import app.ui.DensityDelegate;
import lazylayout.ItemContentFactory;
import lazylayout.LazySaveableStateHolder;
import material.ColorPalette;
import material.ContentScope;
import material.DragHandler;
import material.FloatPairState;
import material.IconComposables;
import material.MaterialLocals;
import material.ScopeProvider;
import material.TextStyleProvider;
import material.TypeScale;
import measure.MeasureResult;
import measure.MultiMeasurePolicy;
import measure.NodeState;
import measure.ScaleMode;
import measure.ScaleModes;
import measure.SubcomposeScope;
import node.KeyHashSetter;
import node.NodeCompanion;
import node.NodeFactory;
import node.NodeSetters;
import app.network.FlowBuildersKt;
import drawable.painter.DrawablePainterFactory;
import app.icons.ParcelHelper;
import app.messaging.participants.ViewClearAction;
import androidx.compose.ui.graphics.vector.PathBuilder;
import platform.OwnerView;
import pointer.PointerChange;
import profile2.ConversationLoaderCoroutine;
import profile.ProfileScreenOwner;
import remember.SaveableRemember;
import app.reporter.EditPostContent;
import androidx.compose.runtime.Composer;
import app.lambdas.ComposerKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import runtime.SlotReader;
import saveable.HolderFactories;
import saveable.SaveableLocals;
import saveable.SaveableStateHolderImpl;
import saveable.SaveableStateRegistry;
import scopes.CloseableScope;
import shapes.Shapes;
import app.style.ContentLambda;
import app.style.IconSource;
import app.style.LocalImageResource;
import app.style.StyleResolver;
import surfaces.LayoutSlots;
import text.TextStyle;
import app.text.BaseTextUtils;
import app.text.BaseTextUtilsLibraryParts;
import tracking.VelocityTracker;
import transitions.ComposeHelpers;
import transitions.EnterSpec;
import transitions.ExitSpec;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import units.Constraints;
import util.DbUtil;
import velocity.VelocityTracking;
import app.ui.util.ViewUtils;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import com.renmetix.androidcore.content.flagContent.FlagUserGeneratedContentFragment;
import com.renmetix.androidcore.content.messenger.conversations.ConversationFragment;
import com.renmetix.androidcore.content.messenger.conversations.group.create.GroupConversationParticipantsFragment;
import com.renmetix.androidcore.content.messenger.conversations.group.create.NewGroupConversationPropertiesFragment;
import com.renmetix.androidcore.content.messenger.conversations.group.edit.EditGroupConversationNameImageFragment;
import com.renmetix.androidcore.content.reporter.EditPostFragment;
import com.renmetix.androidcore.engine.database.entity.Profile;
import com.renmetix.androidcore.engine.media.mediaItems.MediaItem;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Branches of library lambdas that the recovered DecoratedLambda carried beside the app's own,
 * moved here unchanged with the constructor that only case 3 uses: restart bodies of AndroidView,
 * a container and its content (0 to 3), drag velocity tracking (4), subcompose measuring (5, 6),
 * lazy layout item content and its saveable state (8 to 10), reusable content (11), the owner's
 * composition locals (12), layout slots (13, 14), a drag handler's values (15) and Material's
 * text style, content scope and locals (16 to 18). Beside them, old compiled copies of the app's own
 * composables that the Kotlin screens now hold and that no call builds: the flag and edit-post
 * screens' styled content (7, 28 and the default), the search bar's animated content (26) and
 * the profile loader's launch (27). They reach library internals under invented
 * names (container, material, surfaces, measure, platform, entries) that the real libraries keep
 * private; no project file builds these kinds. This file does not compile and stays out of the
 * build (README).
 */
public final class DecoratedLambdaLibraryParts extends LambdaBase implements Function2 {
    public final int caseId;
    public final Object first;
    public final Object second;

    public DecoratedLambdaLibraryParts(Object first, int caseId, Object second) {
        super(2);
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    /**
     * Always case 3. The state goes into first and the content into second, the reverse of the
     * parameter order.
     */
    public DecoratedLambdaLibraryParts(Function1 content, ContainerState state) {
        super(2);
        this.caseId = 3;
        this.first = state;
        this.second = (LambdaBase) content;
    }

    /**
     * Always case 28. The fragment is stored in second and the modifier in first, which is the
     * order case 28 reads them.
     */
    public DecoratedLambdaLibraryParts(EditPostFragment editPostFragment, Modifier modifier, int flags) {
        super(2);
        this.caseId = 28;
        this.second = editPostFragment;
        this.first = modifier;
    }

    /**
     * Always case 26. The content is stored in first and the component state in second.
     */
    public DecoratedLambdaLibraryParts(ComposableLambda content, ComponentState componentState) {
        super(2);
        this.caseId = 26;
        ComposableLambda cachedContent = ConfigurationComposableCache.searchBarTheme;
        this.first = content;
        this.second = componentState;
    }
    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        // Base modifier that cases 22, 24, 25 and 26 build their modifiers on.
        androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
        int emitAllowed = 1;
        // Stays null unless case 22 shows a remote picture. Null then selects the local drawable
        // fallback.
        Unit imageResult = null;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (this.caseId) {
            case 0: {
                // Restart body: the incoming flags are read and discarded. A fixed value is passed
                // on instead, and every such value used here (1, 49, 71, 385, 521) has its low bit
                // set.
                Composer composer = (Composer) firstArg;
                ((Number) secondArg).intValue();
                int changed = ComposerKt.updateChangedFlags(1);
                ViewUtils.androidView((Modifier) first, (Function1) second, composer, changed);
                return unit;
            }
            case 1: {
                Composer composer = (Composer) firstArg;
                ((Number) secondArg).intValue();
                int changed = ComposerKt.updateChangedFlags(1);
                ((ContainerContent) first).render((ContainerState) second, composer, changed);
                return unit;
            }
            case 2: {
                Composer composer = (Composer) firstArg;
                ((Number) secondArg).intValue();
                int changed = ComposerKt.updateChangedFlags(385);
                ComposableLambda content = (ComposableLambda) second;
                ContainerKt.container((ContainerState) first, content, composer, changed);
                return unit;
            }
            case 3: {
                Composer composer = (Composer) firstArg;
                // The body is skipped only when the low two bits equal 2 and the composer is
                // skipping. Example: flags 6 (0b110) can skip, while flags 3 always runs.
                if ((((Number) secondArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    LambdaBase content = (LambdaBase) second;
                    ContainerState state = (ContainerState) first;
                    // The fixed key lets rememberComposableLambda keep the same wrapper across
                    // recompositions instead of creating a new lambda each pass.
                    ContainerKt.container(state, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1156688164, true, new ContainerContentLambda((Function1) content, state), composer, 54), composer, 384);
                }
                return unit;
            }
            case 4: {
                // The pointer change goes into the velocity tracker before the drag start is sent.
                // The offset is a packed long taken from the Offset.
                PointerChange change = (PointerChange) firstArg;
                long offset = ((Offset) secondArg).packedValue;
                VelocityTracking.addPointerInputChange((VelocityTracker) first, change);
                EventChannel channel = ((DragController) second).eventChannel;
                // While the controller has no channel, the change is still tracked but no drag
                // start is sent.
                if (channel != null) {
                    channel.trySend(new DragStartEvent(offset));
                }
                return unit;
            }
            case 5: {
                Composer composer = (Composer) firstArg;
                if ((((Number) secondArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ((ComposableLambda) first).invoke((ConstraintsScope) second, composer, 0);
                }
                return unit;
            }
            case 6: {
                SubcomposeScope scope = (SubcomposeScope) firstArg;
                long constraints = ((Constraints) secondArg).packed;
                ConstraintsScope constraintsScope = new ConstraintsScope(scope, constraints);
                ComposableLambda content = (ComposableLambda) second;
                // Runs case 5 with content in first and the constraints scope in second, so the
                // slot content receives the measured constraints.
                DecoratedLambdaLibraryParts slotContent = new DecoratedLambdaLibraryParts(content, 5, constraintsScope);
                // Unit is the slot id, so every measure pass subcomposes the same single slot. The
                // measure policy then gets the same constraints the scope was built with.
                List measurables = scope.subcompose(unit, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1945019079, true, slotContent));
                return ((MultiMeasurePolicy) first).measure(scope, measurables, constraints);
            }
            case 7: {
                Composer composer = (Composer) firstArg;
                // Mask 11 also brings bit 3 into the test. Example: flags 10 (0b1010) runs even
                // though its low two bits are 2.
                if ((((Number) secondArg).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    RootContext rootContext = (RootContext) first;
                    StyleResolver styleResolver = new StyleResolver(rootContext, null, null);
                    FlagUserGeneratedContentFragment fragment = (FlagUserGeneratedContentFragment) second;
                    DbUtil.styledContent(styleResolver, false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-994721875, true, new FlagContentScreen(fragment, 5), composer, 54), composer, 392, 2);
                }
                return unit;
            }
            case 8: {
                Composer composer = (Composer) firstArg;
                if ((((Number) secondArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ItemContentFactory factory = (ItemContentFactory) first;
                    ItemProvider provider = (ItemProvider) factory.itemProvider.invoke();
                    CachedItemContent item = (CachedItemContent) second;
                    // lastKnownIndex is only a hint. It is trusted only if it is in range and the
                    // provider still has the same key at that index.
                    int index = item.lastKnownIndex;
                    int itemCount = provider.getItemCount();
                    Object key = item.key;
                    // the cached index is stale, look the key up again
                    if (index >= itemCount || !provider.getKey(index).equals(key)) {
                        index = provider.keyIndexMap.getIndex(key);
                        // -1 means the key is no longer in the provider. The old hint is kept and
                        // no item is composed.
                        if (index != -1) {
                            item.lastKnownIndex = index;
                        }
                    }
                    // Present and absent items use replace groups with different keys, so
                    // switching between them replaces the group rather than reusing its slots.
                    if (index != -1) {
                        composer.startReplaceGroup(-660479623);
                        BaseTextUtilsLibraryParts.itemContent(provider, factory.saveableStateHolder, index, key, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-660272047);
                        composer.endReplaceGroup();
                    }
                    // The disposal callback is rebuilt whenever the item changes. Keying the
                    // effect on the item key restarts it when the key changes.
                    boolean changed = composer.changed(item);
                    Object effect = composer.rememberedValue();
                    if (changed || effect == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        effect = new ProtocolConstants(item, 24);
                        composer.updateRememberedValue(effect);
                    }
                    ComposerKt.disposableEffect(key, (Function1) effect, composer);
                }
                return unit;
            }
            case 9: {
                SubcomposeScope scope = (SubcomposeScope) firstArg;
                long constraints = ((Constraints) secondArg).packed;
                ItemContentFactory factory = (ItemContentFactory) first;
                // The measure lambda takes a Constraints object, so the packed long is boxed again
                // before the call.
                DensityDelegate measureScope = new DensityDelegate(factory, scope);
                Constraints boxedConstraints = new Constraints(constraints);
                return (MeasureResult) ((Function2) second).invoke(measureScope, boxedConstraints);
            }
            case 10: {
                Composer composer = (Composer) firstArg;
                if ((((Number) secondArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The holder is restored through rememberSaveable. Its parent registry is then
                    // reassigned from the current composition local on every pass.
                    composer.startReplaceGroup(-796080049);
                    SaveableStateHolderImpl holder = (SaveableStateHolderImpl) SaveableRemember.rememberSaveable(new Object[0], SaveableStateHolderImpl.SAVER, HolderFactories.CREATE, composer, 3072, 4);
                    holder.parentRegistry = (SaveableStateRegistry) composer.consume(SaveableLocals.LOCAL_REGISTRY);
                    composer.endReplaceGroup();
                    LazySaveableStateHolder stateHolder = (LazySaveableStateHolder) first;
                    // The holder must be published before the content runs, so the content sees
                    // the holder for this pass.
                    stateHolder.wrappedHolder.setValue(holder);
                    ((ComposableLambda) second).invoke(stateHolder, composer, 0);
                }
                return unit;
            }
            case 11: {
                Composer composer = (Composer) firstArg;
                if ((((Number) secondArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The reusable group is keyed on the active value, so flipping it starts a
                    // different group.
                    Boolean active = (Boolean) ((NodeState) first).active.getValue();
                    boolean isActive = active;
                    composer.startReusableGroup(active);
                    boolean activeChanged = composer.changed(isActive);
                    composer.startReplaceGroup(-869707859);
                    if (isActive) {
                        ((Function2) second).invoke(composer, 0);
                    } else {
                        // True when nodes have already been emitted in this group. Deactivating at
                        // that point raises a runtime error.
                        if ((composer.groupNodeCount != 0 ? 0 : emitAllowed) == 0) {
                            ComposerKt.composeRuntimeError("No nodes can be emitted before calling dactivateToEndGroup");
                            throw null;
                        }
                        // Nothing is removed while inserting, because no old slots exist yet.
                        if (!composer.inserting) {
                            // If the state did not change, the stored content is skipped over and
                            // left in place.
                            if (!activeChanged) {
                                composer.skipReaderToGroupEnd();
                            } else {
                                // drop the inactive content from the slot table
                                SlotReader reader = composer.reader;
                                int start = reader.currentGroup;
                                int end = reader.currentEnd;
                                ChangeListWriter writer = composer.changeListWriter;
                                // getClass() serves as a null check: a null writer or change list
                                // throws NullPointerException here.
                                writer.getClass();
                                // Pending reader moves are flushed first, so the remove operation
                                // applies at the current group.
                                writer.pushPendingUpsAndDowns(false);
                                ChangeList changeList = writer.changeList;
                                changeList.getClass();
                                Operation removeGroup = Operation.REMOVE_CURRENT_GROUP;
                                changeList.operations.push(removeGroup);
                                // Invalidations inside the removed range are dropped so they do
                                // not recompose content that no longer exists.
                                ComposerKt.removeRange(composer.invalidations, start, end);
                                composer.reader.skipToGroupEnd();
                            }
                        }
                    }
                    composer.endReplaceGroup();
                    // Reuse mode ends once the reader is back at the group that started it.
                    if (composer.reusing && composer.reader.parent == composer.reusingGroup) {
                        composer.reusingGroup = -1;
                        composer.reusing = false;
                    }
                    // Closes the reusable group; the endReplaceGroup above closes the replace group.
                    composer.endReplaceGroup();
                }
                return unit;
            }
            case 12: {
                Composer composer = (Composer) firstArg;
                ((Number) secondArg).intValue();
                int changed = ComposerKt.updateChangedFlags(1);
                AndroidCompositionLocals_androidKt.a((OwnerView) first, (ComposableLambda) second, composer, changed);
                return unit;
            }
            case 13: {
                Composer composer = (Composer) firstArg;
                ((Number) secondArg).intValue();
                int changed = ComposerKt.updateChangedFlags(49);
                ComposableLambda content = (ComposableLambda) second;
                LayoutSlots.wrapDefault((androidx.compose.ui.Modifier.Companion) first, content, composer, changed);
                return unit;
            }
            case 14: {
                Composer composer = (Composer) firstArg;
                ((Number) secondArg).intValue();
                int changed = ComposerKt.updateChangedFlags(49);
                ComposableLambda content = (ComposableLambda) second;
                LayoutSlots.wrap((Modifier) first, content, composer, changed);
                return unit;
            }
            case 15: {
                float primaryValue = ((Number) firstArg).floatValue();
                float secondaryValue = ((Number) secondArg).floatValue();
                // Both values go into the drag state, but only the primary value is copied into
                // the holder.
                FloatPairState state = ((DragHandler) first).state;
                state.primary.setFloatValue(primaryValue);
                state.secondary.setFloatValue(secondaryValue);
                ((FloatHolder) second).value = primaryValue;
                return unit;
            }
            case 16: {
                Composer composer = (Composer) firstArg;
                if ((((Number) secondArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextStyle style = ((TypeScale) first).textStyle;
                    ComposableLambda content = (ComposableLambda) second;
                    TextStyleProvider.provide(style, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(181426554, true, new ContentLambda(content, 7), composer, 54), composer, 48);
                }
                return unit;
            }
            case 17: {
                Composer composer = (Composer) firstArg;
                if ((((Number) secondArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ContentScope scope = ((ScopeProvider) second).scope;
                    ((ComposableLambda) first).invoke(scope, composer, 0);
                }
                return unit;
            }
            case 18: {
                Composer composer = (Composer) firstArg;
                if ((((Number) secondArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposerKt.compositionLocalProvider(MaterialLocals.LOCAL_ENTRY.provides((Entry) first), (ComposableLambda) second, composer, 8);
                }
                return unit;
            }
            case 26: {
                Composer composer = (Composer) firstArg;
                if ((((Number) secondArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ColumnPolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangements.TOP, Alignment.Companion.getStart(), composer, 0);
                    int keyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
                    NodeCompanion.INSTANCE.getClass();
                    NodeFactory nodeFactory = NodeSetters.CONSTRUCTOR;
                    composer.startReusableNode();
                    // A new layout node is created only while inserting. During recomposition the
                    // existing node is reused.
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerKt.setNodeProperty(NodeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
                    ComposerKt.setNodeProperty(NodeSetters.SET_LOCALS, composer, locals);
                    KeyHashSetter setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH;
                    // The composite key hash is reapplied only on insert or when the remembered
                    // hash differs from the current one.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                        ComposeHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    ComposerKt.setNodeProperty(NodeSetters.SET_MODIFIER, composer, materialized);
                    ((ComposableLambda) first).invoke(composer, 0);
                    EnterSpec enter = Transitions.ENTER;
                    ExitSpec exit = Transitions.EXIT;
                    ComponentState componentState = (ComponentState) second;
                    ComposableLambda cachedContent = ConfigurationComposableCache.searchBarTheme;
                    androidx.compose.animation.a_2.b(null, enter, exit, null,
                            androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1743690306, true, new SwitchingComposeLambda(componentState), composer, 54),
                            composer, 1600518);
                    // true closes the node group opened by startReusableNode.
                    composer.endNode();
                }
                return unit;
            }
            case 27: {
                View view = (View) firstArg;
                ChildContext childContext = (ChildContext) secondArg;
                // Both arguments must be non-null. The check names the second one profileContext.
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(childContext, "profileContext");
                ProfileScreenOwner owner = (ProfileScreenOwner) first;
                CloseableScope scope = FlowBuildersKt.lifecycleScope(owner);
                CloseableScope contextScope = FlowBuildersKt.lifecycleScope(owner);
                CoroutineDispatcher dispatcher = Dispatchers.DEFAULT;
                // The loader runs in the owner's lifecycle scope, with its context combined with
                // Dispatchers.DEFAULT.
                CoroutineContext context = contextScope.coroutineContext.plus(dispatcher);
                ProfileCollectionContext2 collectionContext = (ProfileCollectionContext2) second;
                BuildersKt.launch(scope, context, new ConversationLoaderCoroutine(collectionContext, childContext, view, null), 2);
                return unit;
            }
            case 28: {
                Composer composer = (Composer) firstArg;
                ((Number) secondArg).intValue();
                int changed = ComposerKt.updateChangedFlags(71);
                Modifier postModifier = (Modifier) first;
                ((EditPostFragment) second).RenderContentEditor(postModifier, composer, changed);
                return unit;
            }
            // Every caseId not listed above, including negative values, runs this body.
            default: {
                Composer composer = (Composer) firstArg;
                if ((((Number) secondArg).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    RootContext rootContext = (RootContext) first;
                    StyleResolver styleResolver = new StyleResolver(rootContext, null, null);
                    EditPostFragment fragment = (EditPostFragment) second;
                    DbUtil.styledContent(styleResolver, false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(191084525, true, new EditPostContent(fragment, 6), composer, 54), composer, 392, 2);
                }
                return unit;
            }
        }
    }
}
