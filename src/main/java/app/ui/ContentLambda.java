/*
 * Serves as a two-argument composable body, called with a Composer and a change value, whose
 * `variant` picks what it renders from four captured objects. Most variants cast those objects and
 * pass them, with a fixed changed-flags value, to a single composable on a fragment, widget or
 * helper. Variant 3 works out top-bar colours from the theme and the screen's style resolver, then
 * builds the bar from three remembered composable lambdas. Any other variant draws a top-start box
 * whose alpha follows a transition, then runs a captured composable lambda inside it. Each path
 * returns Unit.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorKt;

import app.chat.ui.ComposableContentLambda;
import app.chat.ui.SwitchingComposeLambda;

import app.lambda2.SwitchedFunction0;

import V.I0_2;
import V.J0_2;

import app.conversation2.EditGroupPropertiesContent;
import app.conversation2.AddParticipantsViewModel;

import com.renmetix.androidcore.authentication.local.LocalAuthenticationFragment;
import com.renmetix.androidcore.content.messenger.conversations.group.create.GroupConversationParticipantsFragment;
import com.renmetix.androidcore.content.messenger.conversations.group.edit.EditGroupConversationPropertiesFragment;
import com.renmetix.androidcore.content.reporter.EditPostFragment;
import com.renmetix.androidcore.engine.database.entity.Profile;
import com.renmetix.androidcore.engine.database.entity.Source;
import com.renmetix.androidcore.engine.media.mediaItems.MediaItem;

import app.style.StyleResolver;
import app.style.StyleKey;
import app.style.LocalImageResource;
import app.style.IconSource;

import app.reporter.EditPostCallbacks;
import app.channel.ActionDispatcher;
import app.ui.DpUtils;
import app.feed.ui.ReadMoreWidget;
import app.auth.AuthState;

import java.io.Serializable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Two-argument composable lambda whose behaviour is selected by {@code variant};
 * each variant forwards the captured arguments to a different composable.
 */
public final class ContentLambda extends Lambda<Object> implements Function2<Object, Object, Object> {
    /**
     * Cases 0 to 9 are matched explicitly, and any other value falls through to the animated-box
     * default branch.
     */
    public final int variant;
    /**
     * The four captured objects carry no fixed types; each case casts them itself, so a wrong type
     * only fails, with ClassCastException, when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Stores the arguments in field order. The variant sets how invoke reads them.
     */
    public ContentLambda(Object first, Object second, Object third, Object fourth, int flags, int variant) {
        super(2);
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Like the constructor above, but without the flags argument.
     */
    public ContentLambda(Object first, Object second, Object third, Object fourth, int variant) {
        super(2);
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Takes its arguments out of field order. The modifier goes into `second`, matching variants
     * 4, 5 and 9, which cast `second` to Modifier and read their data from `third` and `fourth`.
     */
    public ContentLambda(androidx.fragment.app.Fragment fragment, Object third, Serializable fourth, androidx.compose.ui.Modifier modifier, int flags, int variant) {
        super(2);
        this.variant = variant;
        this.first = fragment;
        this.third = third;
        this.fourth = fourth;
        this.second = modifier;
    }

    /**
     * Fixes the variant at 7 and places the dispatcher in `third` and the modifier in `second`,
     * which is how case 7 casts them.
     */
    public ContentLambda(MediaItem item, ActionDispatcher dispatcher, androidx.compose.ui.Modifier modifier, E.v_2 padding, int flags) {
        super(2);
        this.variant = 7;
        this.first = item;
        this.third = dispatcher;
        this.second = modifier;
        this.fourth = padding;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object fourth = this.fourth;
        Object third = this.third;
        Object first = this.first;
        Object second = this.second;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The incoming change value is ignored here; the target always gets a fixed value
                // from updateChangedFlags. The same applies to the other forwarding cases.
                int flags = app.lambdas.ComposerKt.updateChangedFlags(1);
                // Forwards the four captured objects in field order with the composer and the
                // fixed flags.
                U6.a_2.e((Hb.s_2) first, (androidx.compose.ui.Modifier) second, (G.D_2) third, (Function2) fourth, composer, flags);
                return unit;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags2 = app.lambdas.ComposerKt.updateChangedFlags(3073);
                // Wraps content (`fourth`) in MaterialTheme using the captured colours, typography
                // and shapes; the trailing 0 is passed as the last argument.
                androidx.compose.material.MaterialThemeKt.MaterialTheme((androidx.compose.material.Colors) first, (androidx.compose.material.Typography) second, (androidx.compose.material.Shapes) third, (kotlin.jvm.functions.Function2) fourth, composer2, flags2, 0);
                return unit;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Renders one participant row on the captured fragment; `second` is the profile,
                // `third` its image resource and `fourth` the action.
                int flags3 = app.lambdas.ComposerKt.updateChangedFlags(32841);
                ((GroupConversationParticipantsFragment) first).renderParticipant((Profile) second, (LocalImageResource) third, (SwitchedFunction0) fourth, composer3, flags3);
                return unit;
            case 3:
                Composer composer4 = (Composer) composerArg;
                // Only bits 0, 1 and 3 of the change value are tested (11 = 0b1011). The value 2,
                // together with composer4.getSkipping(), takes the skipToGroupEnd() path instead of building the bar.
                if ((((Number) changedArg).intValue() & 11) == 2 && composer4.getSkipping()) {
                    // Leaves the previously composed bar in place when the skip test above holds.
                    composer4.skipToGroupEnd();
                } else {
                    float f = J0_2.a;
                    // The container colour comes from the current Material colours composition
                    // local.
                    long containerColor = P.F_2.a(composer4.consume(androidx.compose.material.ColorsKt.getLocalColors()));
                    EditGroupConversationPropertiesFragment editGroupConversationPropertiesFragment = (EditGroupConversationPropertiesFragment) first;
                    AddParticipantsViewModel viewModel = editGroupConversationPropertiesFragment.getViewModel();
                    StyleResolver styleResolver = viewModel.getTheme();
                    // The bar colour comes from the view model's style, keyed by BAR_COLOR, so
                    // each screen's theme can tint the bar.
                    long barColor = ColorKt.Color(styleResolver.getColorProperty(StyleKey.BAR_COLOR));
                    long contentColor = s0.t_2.g;
                    V.v_2 colorScheme = (V.v_2) composer4.consume(V.x_2.a);
                    // The default colour set is cached on the colour scheme. It is built once,
                    // when the field is still null, and reused by later compositions.
                    I0_2 defaults = colorScheme.L;
                    if (defaults == null) {
                        float f2 = X.n_2.a;
                        long b = V.x_2.b(colorScheme, 35);
                        long b1 = V.x_2.b(colorScheme, X.n_2.e);
                        long b2 = V.x_2.b(colorScheme, X.n_2.d);
                        long b3 = V.x_2.b(colorScheme, X.n_2.b);
                        long b4 = V.x_2.b(colorScheme, X.n_2.f);
                        defaults = new I0_2(b, b1, b2, b3, b4);
                        colorScheme.L = defaults;
                    }
                    // 16L is the unspecified colour; fall back to the scheme defaults
                    long l1 = containerColor == 16L ? defaults.a : containerColor;
                    // The last three slots all use the same contentColor when it is given and fall
                    // back one by one otherwise. For example, if contentColor is 16L, l3, l4 and
                    // l5 become defaults.c, defaults.d and defaults.e.
                    long l2 = barColor == 16L ? defaults.b : barColor;
                    long l3 = contentColor != 16L ? contentColor : defaults.c;
                    long l4 = contentColor != 16L ? contentColor : defaults.d;
                    long l5 = contentColor == 16L ? defaults.e : contentColor;
                    I0_2 colors = new I0_2(l1, l2, l3, l4, l5);
                    androidx.compose.runtime.State state = (androidx.compose.runtime.State) third;
                    androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) fourth;
                    // Each slot lambda is remembered under its own fixed key, so recomposition
                    // reuses it. `state` and `mutableState` reach only the first lambda, and
                    // `second` is passed as the bar's final typed argument.
                    V.l_2.a(androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-426728547, true, new ComposableContentLambda(state, mutableState, editGroupConversationPropertiesFragment, 11), composer4, 54), null,
                            androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-210688225, true, new EditGroupPropertiesContent(editGroupConversationPropertiesFragment, 0), composer4, 54),
                            androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1456736904, true, new SwitchingComposeLambda(editGroupConversationPropertiesFragment, 12), composer4, 54), 0.0f, 0.0f, null, colors, (J8.Z_2) second,
                            composer4, 3462);
                }
                return unit;
            case 4:
                Composer composer5 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Location row: `third` is the Source, `fourth` the callbacks and `second` the
                // modifier.
                int flags4 = app.lambdas.ComposerKt.updateChangedFlags(4489);
                ((EditPostFragment) first).RenderLocation((Source) third, (EditPostCallbacks) fourth, (androidx.compose.ui.Modifier) second, composer5, flags4);
                return unit;
            case 5:
                Composer composer6 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Title field: `third` is the current text and `fourth` the dispatcher that
                // receives edits.
                int flags5 = app.lambdas.ComposerKt.updateChangedFlags(4481);
                ((EditPostFragment) first).RenderTitleField((String) third, (ActionDispatcher) fourth, (androidx.compose.ui.Modifier) second, composer6, flags5);
                return unit;
            case 6:
                Composer composer7 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags6 = app.lambdas.ComposerKt.updateChangedFlags(49);
                // Unlike the fragment cases, this one reads its text from `first` and a
                // Modifier.Companion from `third`.
                DpUtils.renderIconButton((String) first, (IconSource) second, (androidx.compose.ui.Modifier.Companion) third, (Function0) fourth, composer7, flags6);
                return unit;
            case 7:
                Composer composer8 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags7 = app.lambdas.ComposerKt.updateChangedFlags(9);
                // Media item row, built by the fixed-variant constructor above.
                DpUtils.renderMediaItem((MediaItem) first, (ActionDispatcher) third, (androidx.compose.ui.Modifier) second, (E.v_2) fourth, composer8, flags7);
                return unit;
            case 8:
                Composer composer9 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Shows an image on the captured widget; both string arguments are passed straight
                // through.
                int flags8 = app.lambdas.ComposerKt.updateChangedFlags(4097);
                ((ReadMoreWidget) first).showImage((String) second, (String) third, (g2.o_2) fourth, composer9, flags8);
                return unit;
            case 9:
                Composer composer10 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The auth action button gets its label from `third` and its state from `fourth`.
                int flags9 = app.lambdas.ComposerKt.updateChangedFlags(4097);
                ((LocalAuthenticationFragment) first).ActionButton((String) third, (AuthState) fourth, (androidx.compose.ui.Modifier) second, composer10, flags9);
                return unit;
            default:
                Composer composer11 = (Composer) composerArg;
                // Here only the two low bits are tested (mask 3). A value of 2 while skipping
                // keeps the previous output.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer11.getSkipping()) {
                    composer11.skipToGroupEnd();
                } else {
                    // The animation spec lambda is built from `second` and later evaluated against
                    // the transition's segment.
                    SwitchingComposeLambda specLambda = new SwitchingComposeLambda((z.k0_2) second, 20);
                    z.l0_2 easing = z.m0_2.a;
                    z.g0_2 transition = (z.g0_2) first;
                    Object currentState = transition.c();
                    composer11.startReplaceableGroup(-438678252);
                    // Starting alpha is 1 when the transition's current state equals `third`,
                    // otherwise 0. For example, if `third` is state B and the current state is A,
                    // it starts at 0.
                    float initial = kotlin.jvm.internal.Intrinsics.areEqual(currentState, third) ? 1.0F : 0.0F;
                    composer11.endReplaceGroup();
                    Float initialValue = initial;
                    Object targetState = transition.d.getValue();
                    composer11.startReplaceableGroup(-438678252);
                    // Target alpha uses the same test on the target state, so moving from A to B
                    // with `third` = B fades from 0 to 1.
                    float target = kotlin.jvm.internal.Intrinsics.areEqual(targetState, third) ? 1.0F : 0.0F;
                    composer11.endReplaceGroup();
                    // Produces the animated alpha value that drives the graphics-layer modifier
                    // below.
                    z.d0_2 alpha = z.j0_2.b(transition, initialValue, target, (z.z_2) specLambda.h(transition.f(), composer11, 0), easing, composer11, 0);
                    androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
                    boolean changed = composer11.changed(alpha);
                    Object remembered = composer11.rememberedValue();
                    // The wrapper is rebuilt only when alpha changes or no value is stored yet,
                    // signalled by Composer.Companion.getEmpty().
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new W.o_2(alpha, 1);
                        composer11.updateRememberedValue(remembered);
                    }
                    // Attaches the remembered block as a graphics-layer modifier on an empty
                    // Modifier.
                    androidx.compose.ui.Modifier modifier = androidx.compose.ui.graphics.a_2.a(modifierCompanion, (Function1) remembered);
                    // The box aligns children top-start, and false leaves the minimum constraints
                    // unpropagated.
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                    int compositeKeyHash = composer11.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap localMap = composer11.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer11, modifier);
                    kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    // A node is created during insertion and reused otherwise. Calling createNode
                    // outside insertion would disturb the composer's slot table.
                    composer11.startReusableNode();
                    if (composer11.getInserting()) {
                        composer11.createNode(nodeFactory);
                    } else {
                        composer11.useNode();
                    }
                    app.lambdas.ComposerKt.set(androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer11, measurePolicy);
                    app.lambdas.ComposerKt.set(androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer11, localMap);
                    kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written when inserting, or when the stored value differs
                    // from the current hash.
                    if (composer11.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer11.rememberedValue(), compositeKeyHash)) {
                        app.lambdas.ComposerKt.setKeyHash(compositeKeyHash, composer11, compositeKeyHash, setKeyHash);
                    }
                    // The modifier is set after the measure policy and locals, just before the
                    // child content is composed.
                    app.lambdas.ComposerKt.set(androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer11, materialized);
                    ((androidx.compose.runtime.internal.ComposableLambda) fourth).invoke(third, composer11, 0);
                    // This call must stay paired with composer11.startReusableNode() above.
                    composer11.endNode();
                }
                // Every branch, including the skipped ones, returns Unit.
                return unit;
        }
    }
}
