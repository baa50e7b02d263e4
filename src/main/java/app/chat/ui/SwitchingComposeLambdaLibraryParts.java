/*
 * Runs one of several Compose bodies, chosen by a kind number fixed at construction, over a single
 * captured object whose expected type depends on that kind. invoke reads its three untyped
 * arguments differently per kind. Modifier kinds take a Modifier, the Composer and flags, and
 * return a Modifier built from remembered values. Measure kinds take a MeasureScope, a Measurable
 * and packed constraints, and return a layout result. Content kinds take a receiver scope, the
 * Composer and changed flags, emit UI and return Unit. Kind 6 fills a mutable size cache and hands
 * it to a SwitchingComposeLambda of kind 5, whose shape matches case 5 here.
 */
package app.chat.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import P.B2_2;
import android.content.res.Configuration;
import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import com.renmetix.androidcore.content.flagContent.FlagUserGeneratedContentFragment;
import com.renmetix.androidcore.content.forms.quiz.QuizFragment;
import com.renmetix.androidcore.content.mediaviewer.MediaViewerFragment;
import com.renmetix.androidcore.content.messenger.conversations.group.edit.EditGroupConversationPropertiesFragment;
import com.renmetix.androidcore.grid.PagedGridView;
import com.renmetix.androidcore.grid.StandardGridView;
import flagcontent.FlagContentAction;
import flagcontent.FlagContentScreen;
import flagcontent.FlagContentViewModel;
import app.gallery.ContentItem;
import grid.GridViewBase;
import groupedit.EditGroupComposables;
import groupedit.EditGroupConversationViewModel;
import app.conversation2.EditGroupPropertiesActions;
import app.style.IconSource;
import app.mediaviewer.MediaPageItem;
import app.mediaviewer.MediaViewerViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import menu.DropdownEntry;
import quiz.QuizViewModel;
import quizitems.QuizItem;
import sheet.SheetComposables;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Cases of library lambdas that the recovered SwitchingComposeLambda carried beside the app's
 * own, moved here unchanged: Compose text selection and its handles (0, 8), the window-insets
 * consumption and minimum-touch-size modifiers (2, 5), the text field's minimum height (6),
 * AnimatedVisibility's measure (19), a remembered modifier wrapper (1), a bottom sheet's height-capped
 * column with its constructor (13), SwipeToDismiss backgrounds (16, 17) and a Glance date column (18);
 * with them the compiled copies of the flag-content top bar (3) and an exposed dropdown's entries
 * (14), whose Kotlin screens (FlagUserGeneratedContentFragment, EditPostFragment) hold their own.
 * Also the kinds that only files which nothing reaches build: a composed position modifier (7,
 * DropdownItemsLambda), the edit-group top bar's action (12, app.ui.ContentLambda) and a dropdown
 * item's title (15, ToolbarContentLambda), and the default: an AnimatedContent transition spec (20,
 * app.ui.ContentLambda). They reach library internals under shrunk names (K, E, O,
 * Y0, z, g1) that the real libraries keep private; no project file builds these kinds. This file
 * does not compile and stays out of the build (README).
 */
public final class SwitchingComposeLambdaLibraryParts extends Lambda<Object> implements Function3<Object, Object, Object, Object> {
    /**
     * Selects the branch in invoke and never changes after construction; a value with no case of
     * its own, such as 4, 9, 10 or 11, goes to the default branch.
     */
    public final int kind;
    /**
     * The one value each branch reads, cast to the type that branch needs; a mismatch surfaces as
     * a ClassCastException only when invoke runs.
     */
    public final Object captured;

    /**
     * Fixes kind 13 and stores the given value, from which case 13 reads field b; super(3) records
     * the arity of three for the Kotlin Lambda base.
     */
    public SwitchingComposeLambdaLibraryParts(V.j0_2 sheetState) {
        super(3);
        this.kind = 13;
        androidx.compose.runtime.internal.ComposableLambda sheetLambda = SheetComposables.sheetLambda;
        this.captured = sheetState;
    }

    /**
     * General constructor: the caller must pair each kind with a captured value of the type its
     * case casts to, since nothing is checked here.
     */
    public SwitchingComposeLambdaLibraryParts(Object captured, int kind) {
        super(3);
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        switch (this.kind) {
            // Reads the c field of the second argument and passes it to c on the captured object's
            // j field; always returns Unit.
            case 0: {
                E0.p_2 previous = (E0.p_2) object;
                E0.p_2 current = (E0.p_2) object2;
                long offset = ((r0.c_2) object3).a;
                long position = current.c;
                ((K.d0_2) this.captured).j.c(position);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) object;
                Composer composer = (Composer) object2;
                ((Number) object3).intValue();
                // The group key and the endReplaceGroup below must stay paired; dropping either
                // one leaves the composer's group stack unbalanced.
                composer.startReplaceableGroup(-1415685722);
                E.x0_2 insets = (E.x0_2) this.captured;
                boolean changed = composer.changed(insets);
                Object remembered = composer.rememberedValue();
                // Builds a new E.X_2 only on first composition or when the captured object is no
                // longer equal to the last one, so an unchanged input yields the same instance on
                // every recomposition.
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new E.X_2(insets);
                    composer.updateRememberedValue(remembered);
                }
                E.X_2 result = (E.X_2) remembered;
                composer.endReplaceGroup();
                return result;
            }
            case 5: {
                // Measures the child with its minimum width and height raised toward the cached
                // size f, then reports exactly the placeable's size.
                androidx.compose.ui.layout.MeasureScope measureScope = (androidx.compose.ui.layout.MeasureScope) object;
                androidx.compose.ui.layout.Measurable measurable = (androidx.compose.ui.layout.Measurable) object2;
                long constraints = ((g1.a_2) object3).a;
                // f packs two ints: the high 32 bits are used as the width and the low 32 bits as
                // the height; for example f = (120L << 32) | 48 gives 120 and 48.
                long minSize = ((K.y0_2) this.captured).f;
                // Each packed value is clamped between two bounds read from the incoming
                // constraints, so it can never leave the parent's allowed range; only these two
                // values replace fields of the constraints.
                androidx.compose.ui.layout.Placeable placeable = measurable.b(g1.a_2.a(constraints,
                        kotlin.ranges.RangesKt.coerceIn((int) (minSize >> 32), g1.a_2.j(constraints), g1.a_2.h(constraints)), 0,
                        kotlin.ranges.RangesKt.coerceIn((int) (0xffffffffL & minSize), g1.a_2.i(constraints), g1.a_2.g(constraints)), 0, 10));
                // The E.j(placeable, 7) block is run when the layout is placed, so the placeable
                // measured above must be the one handed to it.
                return measureScope.layout(placeable.getWidth(), placeable.getHeight(), ob.x_2.i, new E.j(placeable, 7));
            }
            case 6: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) object;
                Composer composer = (Composer) object2;
                ((Number) object3).intValue();
                // Computes a minimum size for the captured text style and turns it into a layout
                // modifier, caching each step across recompositions.
                composer.startReplaceableGroup(1582736677);
                // Density, font resolver and layout direction come from composition locals, so any
                // change to them reaches this block through the comparisons below.
                androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity());
                androidx.compose.ui.text.font.FontFamily.Resolver fontFamilyResolver = (androidx.compose.ui.text.font.FontFamily.Resolver) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalFontFamilyResolver());
                androidx.compose.ui.unit.LayoutDirection layoutDirection = (androidx.compose.ui.unit.LayoutDirection) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalLayoutDirection());
                androidx.compose.ui.text.TextStyle textStyle = (androidx.compose.ui.text.TextStyle) this.captured;
                // Both keys use |, not ||, so composer.changed runs for each of them and both
                // remembered slots update even when the first already reports a change.
                boolean styleChanged = composer.changed(textStyle) | composer.changed(layoutDirection);
                Object rememberedStyle = composer.rememberedValue();
                if (styleChanged || rememberedStyle == Composer.Companion.getEmpty()) {
                    // The resolved style is rebuilt only when the raw style or the layout
                    // direction differs from the last composition.
                    rememberedStyle = androidx.compose.ui.text.TextStyleKt.resolveDefaults(textStyle, layoutDirection);
                    composer.updateRememberedValue(rememberedStyle);
                }
                androidx.compose.ui.text.TextStyle resolvedStyle = (androidx.compose.ui.text.TextStyle) rememberedStyle;
                boolean fontChanged = composer.changed(fontFamilyResolver) | composer.changed(resolvedStyle);
                Object rememberedTypeface = composer.rememberedValue();
                if (fontChanged || rememberedTypeface == Composer.Companion.getEmpty()) {
                    androidx.compose.ui.text.SpanStyle spanStyle = resolvedStyle.toSpanStyle();
                    Y0.e_2 fontFamily = spanStyle.getFontFamily();
                    Y0.l_2 styleWeight = spanStyle.getFontWeight();
                    // Missing weight, style and synthesis fall back to Y0.l_2.l, 0 and 1 before
                    // the resolver is asked for a typeface; the result is read below as a State,
                    // so later reads can see a new value.
                    Y0.l_2 fontWeight = styleWeight == null ? Y0.l_2.l : styleWeight;
                    Y0.j fontStyle = spanStyle.d;
                    int fontStyleValue = fontStyle != null ? fontStyle.a : 0;
                    Y0.k fontSynthesis = spanStyle.e;
                    int fontSynthesisValue = fontSynthesis != null ? fontSynthesis.a : 1;
                    rememberedTypeface = ((Y0.f_2) fontFamilyResolver).b(fontFamily, fontWeight, fontStyleValue, fontSynthesisValue);
                    composer.updateRememberedValue(rememberedTypeface);
                }
                androidx.compose.runtime.State typefaceState = (androidx.compose.runtime.State) rememberedTypeface;
                Object rememberedCache = composer.rememberedValue();
                // The cache is created once per composition slot; its first fill uses the
                // unresolved captured style, and the comparison below checks against the resolved
                // style, so if the two differ f is computed again in the same pass.
                if (rememberedCache == Composer.Companion.getEmpty()) {
                    Object initialTypeface = typefaceState.getValue();
                    K.y0_2 newCache = new K.y0_2();
                    rememberedCache = newCache;
                    newCache.a = layoutDirection;
                    newCache.b = density;
                    newCache.c = fontFamilyResolver;
                    newCache.d = textStyle;
                    newCache.e = initialTypeface;
                    newCache.f = K.n0_2.b(textStyle, density, fontFamilyResolver);
                    composer.updateRememberedValue(rememberedCache);
                }
                // sizeCache is mutated in place rather than replaced, so it stays the same object
                // for the life of this composition slot.
                K.y0_2 sizeCache = (K.y0_2) rememberedCache;
                Object typeface = typefaceState.getValue();
                // Recompute the minimum size whenever one of its inputs changed
                if (layoutDirection != sizeCache.a || !kotlin.jvm.internal.Intrinsics.areEqual(density, sizeCache.b) || !kotlin.jvm.internal.Intrinsics.areEqual(fontFamilyResolver, sizeCache.c)
                        || !kotlin.jvm.internal.Intrinsics.areEqual(resolvedStyle, sizeCache.d) || !kotlin.jvm.internal.Intrinsics.areEqual(typeface, sizeCache.e)) {
                    // All five inputs are stored together with the new f, so the next pass skips
                    // the recomputation unless one of them changes again; a density change from
                    // 2.0 to 3.0, for example, rewrites b and f here.
                    sizeCache.a = layoutDirection;
                    sizeCache.b = density;
                    sizeCache.c = fontFamilyResolver;
                    sizeCache.d = resolvedStyle;
                    sizeCache.e = typeface;
                    sizeCache.f = K.n0_2.b(resolvedStyle, density, fontFamilyResolver);
                }
                // changedInstance compares by identity, and sizeCache is always the same
                // remembered object, so the measure lambda is built once and keeps reading
                // whatever f the block above last wrote.
                boolean cacheChanged = composer.changedInstance(sizeCache);
                Object rememberedMeasure = composer.rememberedValue();
                if (cacheChanged || rememberedMeasure == Composer.Companion.getEmpty()) {
                    rememberedMeasure = new SwitchingComposeLambda(sizeCache, 5);
                    composer.updateRememberedValue(rememberedMeasure);
                }
                // The layout modifier is built on Modifier.Companion and not on the incoming
                // modifier argument.
                androidx.compose.ui.Modifier result = androidx.compose.ui.layout.a_2.b(androidx.compose.ui.Modifier.Companion, (Function3) rememberedMeasure);
                composer.endReplaceGroup();
                return result;
            }
            case 8: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) object;
                Composer composer = (Composer) object2;
                ((Number) object3).intValue();
                // Builds a composed modifier from a remembered size state, a position provider and
                // a size callback; case 7 follows the same steps with different variant numbers
                // and key.
                composer.startReplaceableGroup(1980580247);
                androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity());
                Object rememberedSize = composer.rememberedValue();
                if (rememberedSize == Composer.Companion.getEmpty()) {
                    // The size state starts at a packed zero size, and structural equality means
                    // writing an equal size does not notify readers.
                    rememberedSize = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(g1.IntSizes.box(0L), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(rememberedSize);
                }
                androidx.compose.runtime.MutableState sizeState = (androidx.compose.runtime.MutableState) rememberedSize;
                O.l0_2 handleState = (O.l0_2) this.captured;
                boolean stateChanged = composer.changedInstance(handleState);
                Object rememberedPosition = composer.rememberedValue();
                // The position provider is rebuilt only when the captured object is a different
                // instance, since changedInstance compares identity, and it shares sizeState with
                // the callback below.
                if (stateChanged || rememberedPosition == Composer.Companion.getEmpty()) {
                    rememberedPosition = new app.lambda2.SwitchedFunction0(handleState, 1, sizeState);
                    composer.updateRememberedValue(rememberedPosition);
                }
                Function0 positionProvider = (Function0) rememberedPosition;
                boolean densityChanged = composer.changed(density);
                Object rememberedCallback = composer.rememberedValue();
                // The size callback is keyed on density alone; both it and the provider close over
                // the same sizeState, so a size the callback stores is what the provider then
                // reads.
                if (densityChanged || rememberedCallback == Composer.Companion.getEmpty()) {
                    rememberedCallback = new O.a0_2(density, sizeState, 3);
                    composer.updateRememberedValue(rememberedCallback);
                }
                Function1 sizeCallback = (Function1) rememberedCallback;
                z.n_2 animationSpec = O.O_2.a;
                // Unlike case 6, the result extends the incoming modifier, with the provider and
                // callback passed into A.g0_2 variant 4.
                androidx.compose.ui.Modifier result = androidx.compose.ui.ComposedModifierKt.composed(modifier, androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), new A.g0_2(positionProvider, 4, sizeCallback));
                composer.endReplaceGroup();
                return result;
            }
            case 19: {
                // Measures the child with the given constraints unchanged; only the size reported
                // during lookahead can differ from the placeable's real size.
                androidx.compose.ui.layout.MeasureScope measureScope = (androidx.compose.ui.layout.MeasureScope) object;
                androidx.compose.ui.layout.Placeable placeable = ((androidx.compose.ui.layout.Measurable) object2).b(((g1.a_2) object3).a);
                long size;
                if (measureScope.isLookingAhead()) {
                    // The Boolean read from the captured object's d state is unboxed, so a null
                    // value there throws a NullPointerException.
                    Boolean visible = (Boolean) ((z.g0_2) this.captured).d.getValue();
                    visible.booleanValue();
                    // When false during lookahead the reported size is zero, while the placeable
                    // is still measured and placed, so a lookahead pass sees this content as
                    // taking no space.
                    if (!visible) {
                        size = 0L;
                    } else {
                        size = n3.e_2.b(placeable.getWidth(), placeable.getHeight());
                    }
                } else {
                    size = n3.e_2.b(placeable.getWidth(), placeable.getHeight());
                }
                // The packed size is split with width in the high 32 bits and height in the low 32
                // bits; a 300 by 80 placeable reports 300 and 80, and a hidden lookahead pass
                // reports 0 and 0.
                return measureScope.layout((int) (size >> 32), (int) (0xffffffffL & size), ob.x_2.i, new E.j(placeable, 14));
            }
            case 1: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) object;
                Composer composer = (Composer) object2;
                ((Number) object3).intValue();
                // Same remember pattern as case 2, keyed on the captured Function1 by equality,
                // returning one E.y_2 per distinct function.
                composer.startReplaceableGroup(-1608161351);
                Function1 block = (Function1) this.captured;
                boolean changed = composer.changed(block);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new E.y_2(block);
                    composer.updateRememberedValue(remembered);
                }
                E.y_2 result = (E.y_2) remembered;
                composer.endReplaceGroup();
                return result;
            }
            case 3: {
                androidx.compose.foundation.layout.RowScope rowScope = (androidx.compose.foundation.layout.RowScope) object;
                Composer composer = (Composer) object2;
                // changedFlags carries the caller's change bits; the mask below looks only at the
                // bits that decide whether this body can be skipped.
                int changedFlags = ((Number) object3).intValue();
                // Throws a NullPointerException naming the receiver when the row scope is null.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowScope, "$this$TopAppBar");
                // Content is skipped only when the flag pattern matches 16 and getSkipping() also agrees.
                // Otherwise the action is emitted again.
                if ((changedFlags & 0x51) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    FlagUserGeneratedContentFragment flagUserGeneratedContentFragment = (FlagUserGeneratedContentFragment) this.captured;
                    FlagContentViewModel flagContentViewModel = flagUserGeneratedContentFragment.viewModel;
                    // A viewModel that is still null throws UninitializedPropertyAccessException,
                    // so this content must not be composed before the fragment sets that field.
                    if (flagContentViewModel == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The action is only enabled once some text has been entered
                    boolean z = !kotlin.text.StringsKt.isBlank((String) flagContentViewModel.textState.getValue());
                    // The action's click handler is FlagContentAction variant 1 and its content is
                    // FlagContentScreen variant 3, wrapped in a remembered composable lambda so
                    // its identity holds across recompositions.
                    P.B0_2.a(new FlagContentAction(flagUserGeneratedContentFragment, 1), null, z,
                            androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1317005935, true, new FlagContentScreen(flagUserGeneratedContentFragment, 3), composer, 54),
                            composer, 24576, 10);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 13: {
                // Emits a column whose height is bounded by a fraction of the screen height, then
                // composes the sheet content inside it.
                y.i_2 sheetScope = (y.i_2) object;
                Composer composer = (Composer) object2;
                ((Number) object3).intValue();
                // screenHeightDp is an int widened to float, so the remembered maximum is
                // recomputed whenever the configuration reports a new height.
                float screenHeight = ((Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenHeightDp;
                boolean heightChanged = composer.changed(screenHeight);
                Object rememberedMax = composer.rememberedValue();
                if (heightChanged || rememberedMax == Composer.Companion.getEmpty()) {
                    // The sheet takes at most two thirds of the screen height
                    rememberedMax = g1.Dps.box(screenHeight * 0.6666667F);
                    composer.updateRememberedValue(rememberedMax);
                }
                // For a screen 720dp high the maximum is 480dp.
                float maxHeight = g1.Dps.unbox(rememberedMax);
                boolean maxChanged = composer.changed(maxHeight);
                Object rememberedMin = composer.rememberedValue();
                // The lower bound is the smaller of V.r0_2.a and the maximum, recomputed when the
                // maximum changes; if that default were 500dp and the maximum 480dp, the lower
                // bound would become 480dp, so the lower bound never exceeds the maximum.
                if (maxChanged || rememberedMin == Composer.Companion.getEmpty()) {
                    float defaultHeight = V.r0_2.a;
                    Object defaultDp = g1.Dps.box(defaultHeight);
                    Object maxDp = g1.Dps.box(maxHeight);
                    float minValue = g1.Dps.unbox(((Comparable) defaultDp).compareTo(maxDp) > 0 ? maxDp : defaultDp);
                    Object minDp = g1.Dps.box(minValue);
                    composer.updateRememberedValue(minDp);
                    rememberedMin = minDp;
                }
                // The remembered lower bound and maxHeight are applied to Modifier.Companion, and
                // the column measure policy stacks children from the top with start alignment.
                androidx.compose.ui.Modifier heightModifier = androidx.compose.foundation.layout.c_2.g(androidx.compose.ui.Modifier.Companion, g1.Dps.unbox(rememberedMin), maxHeight);
                androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
                // The key hash and composition locals are read before the node starts, so they
                // describe this call site rather than the node's children.
                int compoundKeyHash = composer.getCompoundKeyHash();
                androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, heightModifier);
                androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                // Starts the layout node; a fresh node is created only while inserting, and an
                // existing one is reused on recomposition.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                // The setters must run between starting the node and emitting children; the key
                // hash is written only when inserting or when it differs from the remembered
                // value.
                app.lambdas.ComposerKt.set(androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnPolicy);
                app.lambdas.ComposerKt.set(androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
                kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), compoundKeyHash)) {
                    app.lambdas.ComposerKt.setKeyHash(compoundKeyHash, composer, compoundKeyHash, setKeyHash);
                }
                app.lambdas.ComposerKt.set(androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                E.x_2 columnScope = E.x_2.a;
                // V.f0_2.a and the sheet content are both composed inside the node opened above,
                // so they become its children in that order.
                V.f0_2.a(null, 0.0F, ((V.j0_2) this.captured).b, composer, 0);
                Integer integer = 6;
                SheetComposables.sheetContent.h(columnScope, composer, integer);
                // Closes the node opened by startReusableNode; the two calls must stay paired.
                composer.endNode();
                return kotlin.Unit.INSTANCE;
            }
            case 14: {
                E.x_2 columnScope = (E.x_2) object;
                Composer composer = (Composer) object2;
                int changedFlags = ((Number) object3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(columnScope, "$this$ExposedDropdownMenu");
                // If the caller left the receiver bits clear, the receiver's change state is added
                // (4 when changed, 2 when not) before the skip test, which then needs the pattern
                // 18 and a skipping composer.
                if ((((changedFlags & 0xe) == 0 ? changedFlags | (composer.changed(columnScope) ? 4 : 2) : changedFlags) & 0x5b) == 18
                        && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Object value = ((androidx.compose.runtime.MutableState) this.captured).getValue();
                    Collection collection = (List) value;
                    // A null or empty list both become null, so either case shows the progress
                    // indicator instead of an empty menu.
                    List entries = (List) (collection == null || collection.isEmpty() ? null : value);
                    // The outer group wraps both the listed and the unlisted path, and the inner
                    // group exists only when entries are rendered, so the two paths keep distinct
                    // group structures.
                    composer.startReplaceGroup(-286370412);
                    kotlin.Unit shown;
                    if (entries == null) {
                        shown = null;
                    } else {
                        composer.startReplaceGroup(-286370379);
                        Iterator iterator = entries.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object entry = iterator.next();
                            int nextIndex = index + 1;
                            // index starts at 0 and grows by one per entry, so this overflow check
                            // only trips past Integer.MAX_VALUE entries.
                            if (index < 0) {
                                kotlin.collections.CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            // Every entry but the last one shows a divider
                            ((DropdownEntry) entry).render(null, index != entries.size() - 1, false, composer, 4096, 5);
                            // With three entries, indices 0 and 1 pass true for the divider and
                            // index 2 passes false.
                            index = nextIndex;
                        }
                        composer.endReplaceGroup();
                        shown = kotlin.Unit.INSTANCE;
                    }
                    composer.endReplaceGroup();
                    if (shown == null) {
                        // Nothing to list yet: show a progress indicator
                        androidx.compose.ui.Modifier padded = androidx.compose.foundation.layout.a_2.k(androidx.compose.ui.Modifier.Companion, 8);
                        androidx.compose.ui.Alignment.Horizontal centerHorizontally = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
                        P.c1_2.b(padded.then(new HorizontalAlignElement(centerHorizontally)), 0L, 0.0F, 0L, 0, composer, 0, 30);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 16: {
                androidx.compose.foundation.layout.RowScope rowScope = (androidx.compose.foundation.layout.RowScope) object;
                Composer composer = (Composer) object2;
                int changedFlags = ((Number) object3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowScope, "$this$SwipeToDismiss");
                if ((changedFlags & 0x51) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Works out which anchor state the swipe is heading to, then sizes the trash
                    // icon from it.
                    P.i0_2 dismissState = (P.i0_2) this.captured;
                    Float value = (Float) dismissState.h.getValue();
                    MutableState currentValue = dismissState.c;
                    float targetOffset;
                    // A non-null value in the h state is used as the target offset directly;
                    // otherwise one is computed from the current offset, the anchor of the current
                    // value and the anchor keys.
                    if (value != null) {
                        targetOffset = value;
                    } else {
                        androidx.compose.runtime.State offsetState = dismissState.e;
                        float offset = ((Number) offsetState.getValue()).floatValue();
                        Map anchors = dismissState.b();
                        Float anchor = m6.l0_2.f(currentValue.getValue(), anchors);
                        targetOffset = m6.l0_2.e(offset,
                                anchor != null ? anchor.floatValue() : ((Number) offsetState.getValue()).floatValue(),
                                dismissState.b().keySet(), (Function2) dismissState.m.getValue(), 0.0F, Float.POSITIVE_INFINITY);
                    }
                    // The lookup needs an exact key match; an offset between anchors finds nothing
                    // and falls back to the current value, so the icon keeps the current state's
                    // scale until the target lands on an anchor.
                    Object target = dismissState.b().get(targetOffset);
                    // The icon grows to full size once the swipe would dismiss
                    androidx.compose.runtime.State iconScale = z.f_2.b((target == null ? currentValue.getValue() : target) == P.j0_2.Default ? 0.75F : 1.0F,
                            null, composer, 3072, 22);
                    androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
                    // The background fills the whole row area with colour s0.t_2.d and a rectangle
                    // shape, and the box places its content at the centre end.
                    androidx.compose.ui.Modifier background = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.b(
                            SizeKt.fillMaxSize(modifierCompanion, 1.0F), s0.t_2.d, RectangleShapeKt.getRectangleShape()), 20, 0.0F, 2);
                    androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenterEnd(), false);
                    int compoundKeyHash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, background);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    // Same node sequence as case 13: create or reuse, then measure policy,
                    // composition locals, key hash when needed, modifier, children and endNode, in
                    // that order.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    app.lambdas.ComposerKt.set(androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer, boxPolicy);
                    app.lambdas.ComposerKt.set(androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
                    kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), compoundKeyHash)) {
                        app.lambdas.ComposerKt.setKeyHash(compoundKeyHash, composer, compoundKeyHash, setKeyHash);
                    }
                    app.lambdas.ComposerKt.set(androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                    IconSource trashIcon = IconSource.TRASH;
                    float scaleValue = ((Number) iconScale.getValue()).floatValue();
                    // At a scale of exactly 1 the plain modifier is used; any other value is
                    // applied to both axes through a_2.b.
                    app.icons.ParcelHelper.drawIcon(trashIcon, "Localized description",
                            scaleValue == 1.0F && scaleValue == 1.0F ? modifierCompanion
                            : androidx.compose.ui.graphics.a_2.b(modifierCompanion, scaleValue, scaleValue, 0.0F, 0.0F, 0.0F,
                            null, false, 131068), s0.t_2.c, composer, 3126, 0);
                    composer.endNode();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 17: {
                androidx.compose.foundation.layout.RowScope rowScope = (androidx.compose.foundation.layout.RowScope) object;
                Composer composer = (Composer) object2;
                int changedFlags = ((Number) object3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowScope, "$this$SwipeToDismiss");
                // When the caller did not supply the receiver's change bits, they are computed
                // here: 4 if rowScope changed, 2 if not.
                if ((changedFlags & 0xe) == 0) {
                    changedFlags |= composer.changed(rowScope) ? 4 : 2;
                }
                // For example, flags of 16 with an unchanged scope become 18, which matches, so
                // the body is skipped when the composer allows.
                if ((changedFlags & 0x5b) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Only the receiver bits (changedFlags & 0xe) are forwarded, so the wrapped
                    // lambda gets no other change information from this caller.
                    Integer integer = changedFlags & 0xe;
                    ((androidx.compose.runtime.internal.ComposableLambda) this.captured).invoke(rowScope, composer, integer);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 18: {
                p2.h_2 columnScope = (p2.h_2) object;
                Composer composer = (Composer) object2;
                ((Number) object3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(columnScope, "$this$Column");
                // Formats the captured Date as a short month name over a day number; both use the
                // default locale at each call, so a locale change shows at the next composition.
                Locale locale = Locale.getDefault();
                DateFormat format = new SimpleDateFormat("MMM", locale);
                Date date = (Date) this.captured;
                String month = format.format(date);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(month, "format(...)");
                // Upper-casing with Locale.ROOT keeps the case mapping independent of the user's
                // locale; a March date in an English locale shows MAR.
                String monthUpper = month.toUpperCase(Locale.ROOT);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(monthUpper, "toUpperCase(...)");
                long monthSize = androidx.compose.ui.unit.TextUnitKt.getSp(13);
                androidx.compose.runtime.CompositionLocal localColors = g2.i_2.e;
                u2.j monthColor = ((o2.a_2) composer.consume(localColors)).r;
                Object monthFontSize = g1.TextUnits.box(monthSize);
                t2.b_2 monthWeight = new t2.b_2();
                t2.c_2 monthAlign = new t2.c_2(3);
                // The month is drawn at 13sp and the day below it at 21sp, both with the colour
                // from the r field of the value read from g2.i_2.e.
                Y6.a_2.f(monthUpper, null, new t2.g_2(monthColor, monthFontSize, monthWeight, monthAlign, 104), 0, composer, 0, 10);
                Locale locale1 = Locale.getDefault();
                // The pattern d has no leading zero, so the fifth of a month shows as 5.
                String day = new SimpleDateFormat("d", locale1).format(date);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(day, "format(...)");
                long daySize = androidx.compose.ui.unit.TextUnitKt.getSp(21);
                u2.j dayColor = ((o2.a_2) composer.consume(localColors)).r;
                Object dayFontSize = g1.TextUnits.box(daySize);
                t2.b_2 dayWeight = new t2.b_2();
                t2.c_2 dayAlign = new t2.c_2(3);
                Y6.a_2.f(day, null, new t2.g_2(dayColor, dayFontSize, dayWeight, dayAlign, 104), 0, composer, 0, 10);
                return kotlin.Unit.INSTANCE;
            }
            case 12: {
                androidx.compose.foundation.layout.RowScope rowScope = (androidx.compose.foundation.layout.RowScope) object;
                Composer composer = (Composer) object2;
                int changedFlags = ((Number) object3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowScope, "$this$MediumTopAppBar");
                // Same skip rule as case 3; when not skipped, the action appears only if the view
                // model's showAction flag is set.
                if ((changedFlags & 0x51) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    EditGroupConversationPropertiesFragment editGroupFragment = (EditGroupConversationPropertiesFragment) this.captured;
                    EditGroupConversationViewModel editGroupViewModel = editGroupFragment.viewModel;
                    // A viewModel that is still null throws UninitializedPropertyAccessException,
                    // so the fragment must set it before this content composes.
                    if (editGroupViewModel == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    if (editGroupViewModel.showAction) {
                        // Uses EditGroupPropertiesActions variant 1 as the click handler and the
                        // shared actionIcon as content.
                        P.B0_2.a(new EditGroupPropertiesActions(editGroupFragment, 1), null, false,
                                EditGroupComposables.actionIcon, composer, 24576, 14);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) object;
                Composer composer = (Composer) object2;
                ((Number) object3).intValue();
                // Mirrors case 8 with provider variant 0 and callback variant 1, over an O.U_2
                // captured value instead of O.l0_2.
                composer.startReplaceableGroup(-1914520728);
                androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity());
                Object rememberedSize = composer.rememberedValue();
                if (rememberedSize == Composer.Companion.getEmpty()) {
                    rememberedSize = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(g1.IntSizes.box(0L), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(rememberedSize);
                }
                androidx.compose.runtime.MutableState sizeState = (androidx.compose.runtime.MutableState) rememberedSize;
                O.U_2 handleState = (O.U_2) this.captured;
                boolean stateChanged = composer.changedInstance(handleState);
                Object rememberedPosition = composer.rememberedValue();
                // As in case 8, the provider follows the captured object's identity and the
                // callback follows density, and both share the same sizeState.
                if (stateChanged || rememberedPosition == Composer.Companion.getEmpty()) {
                    rememberedPosition = new app.lambda2.SwitchedFunction0(handleState, 0, sizeState);
                    composer.updateRememberedValue(rememberedPosition);
                }
                Function0 positionProvider = (Function0) rememberedPosition;
                boolean densityChanged = composer.changed(density);
                Object rememberedCallback = composer.rememberedValue();
                if (densityChanged || rememberedCallback == Composer.Companion.getEmpty()) {
                    rememberedCallback = new O.a0_2(density, sizeState, 1);
                    composer.updateRememberedValue(rememberedCallback);
                }
                Function1 sizeCallback = (Function1) rememberedCallback;
                z.n_2 animationSpec = O.O_2.a;
                androidx.compose.ui.Modifier result = androidx.compose.ui.ComposedModifierKt.composed(modifier, androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), new A.g0_2(positionProvider, 4, sizeCallback));
                composer.endReplaceGroup();
                return result;
            }
            case 15: {
                androidx.compose.foundation.layout.RowScope rowScope = (androidx.compose.foundation.layout.RowScope) object;
                Composer composer = (Composer) object2;
                int changedFlags = ((Number) object3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowScope, "$this$DropdownMenuItem");
                // When not skipped, the captured value is drawn as text with every other argument
                // left at its default; a captured value that is not a String fails the cast.
                if ((changedFlags & 0x51) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    B2_2.b((String) this.captured, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                            131070);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Reached by every kind without its own case; it opens and closes an empty group,
                // keeping the composer's group structure consistent, and returns the captured
                // value cast to z.k0_2 without reading the arguments.
                z.c0_2 transitionScope = (z.c0_2) object;
                Composer composer = (Composer) object2;
                ((Number) object3).intValue();
                composer.startReplaceableGroup(438406499);
                composer.endReplaceGroup();
                return (z.k0_2) this.captured;
            }
        }
    }
}
