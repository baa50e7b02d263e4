package app.ui;

import app.chat.ui.ComposableContentLambda;
import app.chat.ui.SwitchingComposeLambda;

import app.lambda2.SwitchedFunction0;

import V.I0_2;
import V.J0_2;

import app.conversation2.EditGroupPropertiesContent;
import app.conversation2.EditGroupViewModel;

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
import app.media.DpUtils;
import app.feed.ui.ReadMoreWidget;
import app.auth.AuthState;

import java.io.Serializable;

/**
 * Two-argument composable lambda whose behaviour is selected by {@code variant};
 * each variant forwards the captured arguments to a different composable.
 */
public final class ContentLambda extends Bb.n_2 implements Ab.n_2 {
    /**
     * Each variant reads these four fields with its own casts, so the constructor used must put
     * objects of the expected types in the slots that variant reads.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ContentLambda(Object first, Object second, Object third, Object fourth, int flags, int variant) {
        super(2);
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public ContentLambda(Object first, Object second, Object third, Object fourth, int variant) {
        super(2);
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * The modifier goes into second and the fourth argument into third and fourth; variants 4, 5
     * and 9 read this layout.
     */
    public ContentLambda(androidx.fragment.app.b_2 fragment, Object third, Serializable fourth, l0.q_2 modifier, int flags, int variant) {
        super(2);
        this.variant = variant;
        this.first = fragment;
        this.third = third;
        this.fourth = fourth;
        this.second = modifier;
    }

    /**
     * Always builds variant 7, which reads the dispatcher from third and the modifier from second.
     */
    public ContentLambda(MediaItem item, ActionDispatcher dispatcher, l0.q_2 modifier, E.v_2 padding, int flags) {
        super(2);
        this.variant = 7;
        this.first = item;
        this.third = dispatcher;
        this.second = modifier;
        this.fourth = padding;
    }

    @Override
    public final Object l(Object composerArg, Object changedArg) {
        nb.A_2 unit = nb.A_2.a;
        Object fourth = this.fourth;
        Object third = this.third;
        Object first = this.first;
        Object second = this.second;
        // An object whose slot types do not match its variant fails with ClassCastException only
        // when this runs, not at construction.
        switch (this.variant) {
            case 0:
                Y.o_2 composer = (Y.o_2) composerArg;
                ((Number) changedArg).intValue();
                // The incoming change value is ignored here; the target always gets a fixed value
                // from Y.d_2.V. The same applies to the other forwarding cases.
                int flags = Y.d_2.V(1);
                U6.a_2.e((Hb.s_2) first, (l0.q_2) second, (G.D_2) third, (Ab.n_2) fourth, composer, flags);
                return unit;
            case 1:
                Y.o_2 composer2 = (Y.o_2) composerArg;
                ((Number) changedArg).intValue();
                int flags2 = Y.d_2.V(3073);
                a.a_2.b((P.F_2) first, (P.C2_2) second, (P.u1_2) third, (androidx.compose.runtime.internal.ComposableLambda) fourth, composer2, flags2);
                return unit;
            case 2:
                Y.o_2 composer3 = (Y.o_2) composerArg;
                ((Number) changedArg).intValue();
                int flags3 = Y.d_2.V(32841);
                ((GroupConversationParticipantsFragment) first).renderParticipant((Profile) second, (LocalImageResource) third, (SwitchedFunction0) fourth, composer3, flags3);
                return unit;
            case 3:
                Y.o_2 composer4 = (Y.o_2) composerArg;
                // Only bits 0, 1 and 3 of the change value are tested (11 = 0b1011). The value 2,
                // together with composer4.x(), takes the K() path instead of building the bar.
                if ((((Number) changedArg).intValue() & 11) == 2 && composer4.x()) {
                    composer4.K();
                } else {
                    float f = J0_2.a;
                    long containerColor = ((P.F_2) composer4.k(P.H_2.a)).a();
                    EditGroupConversationPropertiesFragment editGroupConversationPropertiesFragment = (EditGroupConversationPropertiesFragment) first;
                    EditGroupViewModel viewModel = editGroupConversationPropertiesFragment.getViewModel();
                    StyleResolver styleResolver = viewModel.styleResolver;
                    long barColor = s0.o_2.c(styleResolver.getColorProperty(StyleKey.BAR_COLOR));
                    long contentColor = s0.t_2.g;
                    V.v_2 colorScheme = (V.v_2) composer4.k(V.x_2.a);
                    I0_2 defaults = colorScheme.L;
                    // The defaults are built once per colour scheme and kept in colorScheme.L, so
                    // later calls reuse them.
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
                    long l2 = barColor == 16L ? defaults.b : barColor;
                    // l3, l4 and l5 all come from the single content colour, so they differ only
                    // when it is unspecified.
                    long l3 = contentColor != 16L ? contentColor : defaults.c;
                    long l4 = contentColor != 16L ? contentColor : defaults.d;
                    long l5 = contentColor == 16L ? defaults.e : contentColor;
                    I0_2 colors = new I0_2(l1, l2, l3, l4, l5);
                    Y.K0_2 state = (Y.K0_2) third;
                    Y.V_2 mutableState = (Y.V_2) fourth;
                    // The captured state and mutable state go only into the first slot. The J8.Z_2
                    // passed after the colours comes from second.
                    V.l_2.a(androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-426728547, true, new ComposableContentLambda(state, mutableState, editGroupConversationPropertiesFragment, 11), composer4, 54), null,
                            androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-210688225, true, new EditGroupPropertiesContent(editGroupConversationPropertiesFragment, 0), composer4, 54),
                            androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1456736904, true, new SwitchingComposeLambda(editGroupConversationPropertiesFragment, 12), composer4, 54), 0.0f, 0.0f, null, colors, (J8.Z_2) second,
                            composer4, 3462);
                }
                return unit;
            case 4:
                Y.o_2 composer5 = (Y.o_2) composerArg;
                ((Number) changedArg).intValue();
                int flags4 = Y.d_2.V(4489);
                ((EditPostFragment) first).renderLocation((Source) third, (EditPostCallbacks) fourth, (l0.q_2) second, composer5, flags4);
                return unit;
            case 5:
                Y.o_2 composer6 = (Y.o_2) composerArg;
                ((Number) changedArg).intValue();
                int flags5 = Y.d_2.V(4481);
                ((EditPostFragment) first).renderTitleField((String) third, (ActionDispatcher) fourth, (l0.q_2) second, composer6, flags5);
                return unit;
            case 6:
                Y.o_2 composer7 = (Y.o_2) composerArg;
                ((Number) changedArg).intValue();
                int flags6 = Y.d_2.V(49);
                DpUtils.renderIconButton((String) first, (IconSource) second, (l0.n_2) third, (Ab.a_2) fourth, composer7, flags6);
                return unit;
            case 7:
                Y.o_2 composer8 = (Y.o_2) composerArg;
                ((Number) changedArg).intValue();
                int flags7 = Y.d_2.V(9);
                DpUtils.renderMediaItem((MediaItem) first, (ActionDispatcher) third, (l0.q_2) second, (E.v_2) fourth, composer8, flags7);
                return unit;
            case 8:
                Y.o_2 composer9 = (Y.o_2) composerArg;
                ((Number) changedArg).intValue();
                int flags8 = Y.d_2.V(4097);
                ((ReadMoreWidget) first).showImage((String) second, (String) third, (g2.o_2) fourth, composer9, flags8);
                return unit;
            case 9:
                Y.o_2 composer10 = (Y.o_2) composerArg;
                ((Number) changedArg).intValue();
                int flags9 = Y.d_2.V(4097);
                ((LocalAuthenticationFragment) first).ActionButton((String) third, (AuthState) fourth, (l0.q_2) second, composer10, flags9);
                return unit;
            default:
                Y.o_2 composer11 = (Y.o_2) composerArg;
                // This case tests only the two low bits (mask 3), not the mask 11 used in variant
                // 3.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer11.x()) {
                    composer11.K();
                } else {
                    SwitchingComposeLambda specLambda = new SwitchingComposeLambda((z.k0_2) second, 20);
                    z.l0_2 easing = z.m0_2.a;
                    z.g0_2 transition = (z.g0_2) first;
                    Object currentState = transition.c();
                    composer11.R(-438678252);
                    // R/p(false) bracket each equality check. Alpha is 1 when the state equals
                    // third and 0 otherwise.
                    float initial = Bb.l_2.b(currentState, third) ? 1.0F : 0.0F;
                    composer11.p(false);
                    Float initialValue = initial;
                    Object targetState = transition.d.getValue();
                    composer11.R(-438678252);
                    float target = Bb.l_2.b(targetState, third) ? 1.0F : 0.0F;
                    composer11.p(false);
                    // Animates between the two values above. For example, a current state other
                    // than third and a target of third gives 0 → 1.
                    z.d0_2 alpha = z.j0_2.b(transition, initialValue, target, (z.z_2) specLambda.h(transition.f(), composer11, 0), easing, composer11, 0);
                    l0.n_2 modifierCompanion = l0.n_2.a;
                    boolean changed = composer11.f(alpha);
                    Object remembered = composer11.G();
                    // The wrapper is rebuilt only when alpha changes or no value is stored yet,
                    // signalled by Y.k.a.
                    if (changed || remembered == Y.k.a) {
                        remembered = new W.o_2(alpha, 1);
                        composer11.b0(remembered);
                    }
                    l0.q_2 modifier = androidx.compose.ui.graphics.a_2.a(modifierCompanion, (Ab.k) remembered);
                    I0.I_2 measurePolicy = E.p_2.e(l0.b_2.i, false);
                    int compositeKeyHash = composer11.P;
                    Y.b0_2 localMap = composer11.m();
                    l0.q_2 materialized = l0.a_2.d(composer11, modifier);
                    K0.i_2 nodeFactory = K0.j.b;
                    composer11.V();
                    if (composer11.O) {
                        composer11.l(nodeFactory);
                    } else {
                        composer11.e0();
                    }
                    Y.d_2.R(K0.j.f, composer11, measurePolicy);
                    Y.d_2.R(K0.j.e, composer11, localMap);
                    K0.h_2 setKeyHash = K0.j.g;
                    // The key hash is written on the O branch or when the stored value differs
                    // from compositeKeyHash.
                    if (composer11.O || !Bb.l_2.b(composer11.G(), compositeKeyHash)) {
                        y.a_2.e(compositeKeyHash, composer11, compositeKeyHash, setKeyHash);
                    }
                    Y.d_2.R(K0.j.d, composer11, materialized);
                    Integer zero = 0;
                    ((androidx.compose.runtime.internal.ComposableLambda) fourth).invoke(third, composer11, zero);
                    // This call must stay paired with composer11.V() above.
                    composer11.p(true);
                }
                return unit;
        }
    }
}
