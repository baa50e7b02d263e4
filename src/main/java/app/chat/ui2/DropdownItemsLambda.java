/*
 * Builds the composable pieces around an O.U_2 input state. classId 2 assembles a chain of focus,
 * focusability and key modifiers, adds a SwitchingComposeLambda menu modifier when a non-collapsed
 * selection exists and MenuSupport.isSupported() is true, and hands the result to O.W_2.f with a
 * remembered classId 1 instance as child content. classId 1 draws $content and then, for a
 * non-collapsed selection, makes one O.W_2.d call for each selection end. classId 0 only forwards
 * both captured values to LiveDataSource.renderInputBar. Every branch returns Unit.
 */
package app.chat.ui2;

import androidx.compose.runtime.Composer;

import app.chat.ui.SwitchingComposeLambda;
import app.lambda.MenuSupport;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DropdownItemsLambda extends Lambda implements Function2 {
    /**
     * $content is the caller's composable; classId 1 draws it and classId 2 passes it on inside a
     * new classId 1 instance.
     */
    public final androidx.compose.runtime.internal.ComposableLambda $content;
    // Selects which of the merged lambda bodies runs.
    public final int classId;
    public final O.U_2 $state;

    /**
     * The (state, content) order fixes classId 2; the (content, state) and (state, content, int)
     * constructors below give 1 and 0, so argument order alone picks the body.
     */
    public DropdownItemsLambda(O.U_2 chatInputState, androidx.compose.runtime.internal.ComposableLambda composableLambda) {
        super(2);
        this.classId = 2;
        this.$state = chatInputState;
        this.$content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The changed mask is the constant 49 rather than a captured value, since this
                // class keeps no changed field.
                int updateChangedFlags = app.lambdas.ComposerKt.updateChangedFlags(49);
                LiveDataSource.renderInputBar(this.$state, this.$content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                // Skips only when the low two bits equal 2 and the composer allows skipping; flags
                // 6 gives 6 & 3 = 2, so nothing is drawn, $content included, while flags 7 gives 3
                // and always composes.
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    Integer zero = 0;
                    // Passing 0 gives $content no changed bits; it is emitted before any O.W_2.d
                    // call, so those calls follow it in composition order.
                    this.$content.invoke(composer2, zero);
                    O.U_2 chatInputState = this.$state;
                    // Unless both g() and d() return true, only the empty -880741817 group is
                    // emitted after $content.
                    if (chatInputState.g() && chatInputState.d()) {
                        O.q_2 selection = chatInputState.e();
                        // A null selection counts as collapsed; otherwise a and b must differ
                        // under Intrinsics.areEqual, so a selection with equal ends emits the
                        // empty group instead.
                        if (selection == null ? false : !Intrinsics.areEqual(selection.a, selection.b)) {
                            composer2.startReplaceableGroup(-882227523);
                            // The selection is read again; if e() now returns null, the -882188681
                            // group opens with nothing inside it.
                            O.q_2 currentSelection = chatInputState.e();
                            if (currentSelection == null) {
                                composer2.startReplaceableGroup(-882188681);
                            } else {
                                composer2.startReplaceableGroup(-882188680);
                                composer2.startReplaceableGroup(1495564482);
                                // The list is fixed at TRUE then FALSE, so the body runs exactly
                                // twice, once for each selection end.
                                List list = kotlin.collections.CollectionsKt.listOf(new Boolean[]{Boolean.TRUE, Boolean.FALSE});
                                int size = list.size();
                                for (int i = 0; i < size; i++) {
                                    boolean booleanValue = (Boolean) list.get(i);
                                    boolean changed = composer2.changed(booleanValue);
                                    Object rememberedValue = composer2.rememberedValue();
                                    Object empty = Composer.Companion.getEmpty();
                                    // The O.S is rebuilt only when booleanValue differs from the
                                    // previous pass or the slot is empty; it also captures
                                    // chatInputState, but a different state object alone does not
                                    // rebuild it.
                                    if (changed || rememberedValue == empty) {
                                        rememberedValue = new O.S(booleanValue, chatInputState);
                                        composer2.updateRememberedValue(rememberedValue);
                                    }
                                    DragHandler dragHandler = (DragHandler) rememberedValue;
                                    boolean changed2 = composer2.changed(booleanValue);
                                    Object rememberedValue2 = composer2.rememberedValue();
                                    if (changed2 || rememberedValue2 == empty) {
                                        // TRUE selects O.v_2 variant 0 and FALSE variant 1, so
                                        // each end gets its own position provider.
                                        rememberedValue2 = booleanValue ? new O.v_2(chatInputState, 0) : new O.v_2(chatInputState, 1);
                                        composer2.updateRememberedValue(rememberedValue2);
                                    }
                                    Function0 positionProvider = (Function0) rememberedValue2;
                                    // TRUE takes a.a from the selection start and FALSE takes b.a
                                    // from its end; c from the same selection is passed to both
                                    // calls.
                                    e1.f_2 direction = booleanValue ? currentSelection.a.a : currentSelection.b.a;
                                    O.y_2 handlePosition = new O.y_2(positionProvider);
                                    androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
                                    // changedInstance compares by identity, so the O.u_2 is
                                    // rebuilt only when a different DragHandler instance was
                                    // remembered above.
                                    boolean changed3 = composer2.changedInstance(dragHandler);
                                    Object rememberedValue3 = composer2.rememberedValue();
                                    if (changed3 || rememberedValue3 == empty) {
                                        rememberedValue3 = new O.u_2(dragHandler, null);
                                        composer2.updateRememberedValue(rememberedValue3);
                                    }
                                    androidx.compose.ui.Modifier handleModifier = E0.u_2.a(companion, dragHandler, (Function2) rememberedValue3);
                                    O.W_2.d(handlePosition, booleanValue, direction, currentSelection.c, 0L, handleModifier, composer2, 0);
                                }
                                // Closes the 1495564482 group; the two calls after the branch
                                // close the keyed -882188681 or -882188680 group and then the
                                // outer -882227523 group, keeping starts and ends paired on both
                                // paths.
                                composer2.endReplaceGroup();
                            }
                            composer2.endReplaceGroup();
                            composer2.endReplaceGroup();
                        } else {
                            composer2.startReplaceableGroup(-880741817);
                            composer2.endReplaceGroup();
                        }
                    } else {
                        composer2.startReplaceableGroup(-880741817);
                        composer2.endReplaceGroup();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                // Same skip rule as classId 1: low bits 2 on a skipping composer jump to the group
                // end and return Unit without building any modifier.
                int intValue = ((Number) obj2).intValue() & 3;
                Unit unit = Unit.INSTANCE;
                if (intValue == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    O.U_2 chatInputState2 = this.$state;
                    androidx.compose.ui.Modifier companion2 = androidx.compose.ui.Modifier.Companion;
                    // O.v_2 variant 3 is created on every pass but only used inside O.T_2 when d()
                    // is true.
                    O.v_2 effectLambda = new O.v_2(chatInputState2, 3);
                    // Read inside out: d() decides whether E0.u_2.a keyed on unit wraps O.T_2,
                    // then layout.a_2.d adds O.w_2 variant 4, focus.a_2.a adds field h, and
                    // focus.a_2.b adds O.w_2 variant 5.
                    androidx.compose.ui.Modifier focusRequester = androidx.compose.ui.focus.a_2.b(androidx.compose.ui.focus.a_2.a(androidx.compose.ui.layout.a_2.d(chatInputState2.d()
                            ? E0.u_2.a(companion2, unit, new O.T_2(chatInputState2, effectLambda, null)) : companion2, new O.w_2(chatInputState2, 4)), chatInputState2.h),
                            new O.w_2(chatInputState2, 5));
                    // z only feeds !z below, so a null selection makes that test false.
                    boolean z = true;
                    androidx.compose.ui.Modifier focusable = androidx.compose.foundation.c_2.a(focusRequester, true, null);
                    O.w_2 keyLambda = new O.w_2(chatInputState2, 6);
                    // Key handling sits after the focusable step: E0.u_2.a wraps O.F_2 over
                    // keyLambda, then key.a_2.a adds O.w_2 variant 7.
                    androidx.compose.ui.Modifier m = androidx.compose.ui.input.key.a_2.a(E0.u_2.a(focusable, 8675309, new O.F_2(keyLambda, null)),
                            new O.w_2(chatInputState2, 7));
                    // companion2 is reused as the tail of the chain: it stays Modifier.Companion
                    // unless c() is non-null, g() is true, the selection is non-collapsed and
                    // menus are supported.
                    if (chatInputState2.c() != null && chatInputState2.g()) {
                        O.q_2 selection2 = chatInputState2.e();
                        if ((selection2 != null ? !Intrinsics.areEqual(selection2.a, selection2.b) : !z) && MenuSupport.isSupported()) {
                            companion2 = androidx.compose.ui.ComposedModifierKt.composed(companion2, androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), new SwitchingComposeLambda(chatInputState2, 7));
                        }
                    }
                    // The child content is a classId 1 instance built in (content, state) order
                    // and held by rememberComposableLambda under key 1375295262.
                    O.W_2.f(m.then(companion2), androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1375295262, true, new DropdownItemsLambda(this.$content, chatInputState2), composer3, 54), composer3, 48);
                }
                return unit;
        }
    }

    /**
     * The int argument is not stored; only the argument list tells this constructor apart, and it
     * fixes classId 0.
     */
    public DropdownItemsLambda(O.U_2 chatInputState, androidx.compose.runtime.internal.ComposableLambda composableLambda, int i) {
        super(2);
        this.classId = 0;
        this.$state = chatInputState;
        this.$content = composableLambda;
    }

    public DropdownItemsLambda(androidx.compose.runtime.internal.ComposableLambda composableLambda, O.U_2 chatInputState) {
        super(2);
        this.classId = 1;
        this.$content = composableLambda;
        this.$state = chatInputState;
    }
}
