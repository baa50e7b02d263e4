/*
 * Wraps another composable lambda and, depending on an integer variant fixed at construction,
 * emits it in one of several ways: called bare, placed inside a Row or Box layout node, or placed
 * under provided composition locals (content alpha, button text style). All variants except 2 and
 * 8 first check the changed flags and skip the group when the composer allows it. Variants 6 and
 * 10 nest: each builds a remembered ContentLambda of variant 5 or 9 around the same content, so
 * one wrapper feeds another. Variants 2 and 8 always run and hand fixed flags to ContentInvoker.
 */
package app.style;

import androidx.compose.runtime.Composer;

import E.U_2;
import androidx.compose.ui.layout.MeasurePolicy;


import P.B2_2;
import P.z0_2;

import androidx.compose.runtime.CompositionLocalMap;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


import widgets.ContentInvoker;

/** Composable content wrappers; the variant selects which layout wraps the content. */
public final class ContentLambda extends Lambda implements Function2 {
    /**
     * Picks the branch in invoke. Values 0 to 12 each have a case, and any other value, negative
     * ones included, runs the default Box tagged "Container".
     */
    public final int variant;
    /**
     * The wrapped composable. Some variants call it with two arguments (composer, flags) and
     * others with three (a receiver first). Variants 3 and 2/7/8 also hand it onward, as a
     * Function2 or to ContentInvoker.
     */
    public final androidx.compose.runtime.internal.ComposableLambda content;

    public ContentLambda(androidx.compose.runtime.internal.ComposableLambda internalLambda, int i) {
        // Arity 2 for the Lambda base class, matching invoke(composer, flags).
        super(2);
        this.variant = i;
        this.content = internalLambda;
    }

    // The middle argument is not used.
    public ContentLambda(androidx.compose.runtime.internal.ComposableLambda internalLambda, int ignored, int i) {
        // Only the last int sets the variant, exactly as in the two-argument constructor.
        super(2);
        this.variant = i;
        this.content = internalLambda;
    }

    /**
     * obj must be a Composer and obj2 a Number, or a ClassCastException is thrown. A null obj2 throws
     * NullPointerException when unboxed. Every branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is the changed-flags bitmask. In the skip checks below, a masked
        // value of exactly 2 with getSkipping() true skips the whole group, so the content is not
        // re-run. For example, flags 6 give 6 & 3 = 2 and can skip, while flags 1 give 1 and
        // always run.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // Masks with 11 (binary 1011) rather than 3, so bit 3 also counts. Flags 2 give 2
                // and may skip; flags 10 give 10 and always run the content, which gets flags 0.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    this.content.invoke(composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                }
                else {
                    // Passes U_2.a as the first argument and a fixed 6 as the flags, not the
                    // caller's flags.
                    this.content.invoke(U_2.a, composer2, 6);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                // The incoming flag value is unboxed but not forwarded. ContentInvoker always
                // receives app.lambdas.ComposerKt.updateChangedFlags(7).
                ContentInvoker.invokeContent(this.content, composer3, app.lambdas.ComposerKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                }
                else {
                    androidx.compose.runtime.ProvidableCompositionLocal contentAlpha = androidx.compose.material.ContentAlphaKt.getLocalContentAlpha();
                    // The current content colour is consumed and unboxed to a packed long for the
                    // alpha choice below. Only LocalContentAlpha is overridden, and the content
                    // runs inside the provider with flags 8.
                    long l = s0.t_2.unbox(composer4.consume(androidx.compose.material.ContentColorKt.getLocalContentColor()));
                    // Alpha is 1.0 when the theme colours' isLight is true and x(l) > 0.5, or when i() is false and
                    // x(l) < 0.5. Otherwise it is 0.87. With x = 0.7 it is 1.0 if i() is true and
                    // 0.87 if false; exactly 0.5 always gives 0.87.
                    androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(contentAlpha.provides((P.F_2.i(composer4.consume(androidx.compose.material.ColorsKt.getLocalColors())) ? s0.o_2.x(l) > 0.5 : s0.o_2.x(l) < 0.5) ? 1.0F : 0.87F),
                            (kotlin.jvm.functions.Function2) this.content, composer4, 8);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                }
                else {
                    // Builds a Row layout node directly, with Arrangement.End, vertical centring
                    // and the modifier from c_2.c().
                    androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.c_2.c();
                    MeasurePolicy measurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getEnd(), androidx.compose.ui.Alignment.Companion.getCenterVertically(), composer5, 54);
                    // The compound key hash is read before the node starts, so it can be stored on
                    // the node and compared with the remembered value below.
                    int i = composer5.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer5.getCurrentCompositionLocalMap();
                    // materializeModifier resolves composed modifiers against this composer's
                    // current locals before the result is set on the node.
                    androidx.compose.ui.Modifier modifierFrom = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer5, modifier);
                    kotlin.jvm.functions.Function0 function0 = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    // startReusableNode and endNode bracket everything the content emits, so the
                    // content becomes this node's children. The setters below must run between
                    // them, after the node is created or reused.
                    composer5.startReusableNode();
                    // When inserting, a fresh node comes from the ComposeUiNode constructor;
                    // otherwise the node already at this position is reused.
                    if (composer5.getInserting()) {
                        composer5.createNode(function0);
                    }
                    else {
                        composer5.useNode();
                    }
                    app.lambdas.ComposerKt.set(androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer5, measurePolicy);
                    app.lambdas.ComposerKt.set(androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer5, localMap);
                    kotlin.jvm.functions.Function2 function2 = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is set when inserting or when the remembered value differs.
                    // When not inserting and both are equal, say 42 and 42, the setter is skipped.
                    if (composer5.getInserting() || !Intrinsics.areEqual(composer5.rememberedValue(), Integer.valueOf(i))) {
                        app.lambdas.ComposerKt.setKeyHash(i, composer5, i, function2);
                    }
                    app.lambdas.ComposerKt.set(androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer5, modifierFrom);
                    // The content runs with RowScopeInstance as its receiver and flags 6, inside
                    // the node.
                    this.content.invoke(androidx.compose.foundation.layout.RowScopeInstance.INSTANCE, composer5, 6);
                    composer5.endNode();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                }
                else {
                    androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
                    float f3 = z0_2.a;
                    // Variant 5 builds a Box centred with Alignment.Center and
                    // propagateMinConstraints false. Its modifier comes from c_2.a, with z0_2.a
                    // passed for both float arguments.
                    androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.c_2.a(companion, f3, f3);
                    MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
                    int i2 = composer6.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer6.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier modifierFrom2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer6, modifier);
                    kotlin.jvm.functions.Function0 function02 = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    composer6.startReusableNode();
                    if (composer6.getInserting()) {
                        composer6.createNode(function02);
                    }
                    else {
                        composer6.useNode();
                    }
                    app.lambdas.ComposerKt.set(androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer6, measurePolicy);
                    app.lambdas.ComposerKt.set(androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer6, localMap);
                    kotlin.jvm.functions.Function2 function22 = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer6.getInserting() || !Intrinsics.areEqual(composer6.rememberedValue(), Integer.valueOf(i2))) {
                        app.lambdas.ComposerKt.setKeyHash(i2, composer6, i2, function22);
                    }
                    app.lambdas.ComposerKt.set(androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer6, modifierFrom2);
                    // The content gets flags 0 and no receiver; the caller's flags are not
                    // forwarded.
                    this.content.invoke(composer6, 0);
                    composer6.endNode();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                }
                else {
                    // Applies the button text style from LocalTypography and wraps the same
                    // content in a remembered variant 5 lambda, so the content is also laid out in
                    // that centred Box. The key -1567914264 identifies this remembered lambda in
                    // the composition.
                    androidx.compose.material.TextKt.ProvideTextStyle(((androidx.compose.material.Typography) composer7.consume(androidx.compose.material.TypographyKt.getLocalTypography())).getButton(), (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1567914264, true, new ContentLambda(content, 5), composer7, 54), composer7, 48);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                }
                else {
                    // Unlike variants 2 and 8, this branch honours the skip check and passes flags
                    // 0 rather than updated flags.
                    ContentInvoker.invokeContent(this.content, composer8, 0);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer9 = (Composer) obj;
                ((Number) obj2).intValue();
                // This matches variant 2: the incoming flags are ignored, and ContentInvoker always
                // receives app.lambdas.ComposerKt.updateChangedFlags(1).
                ContentInvoker.invokeContent(this.content, composer9, app.lambdas.ComposerKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer10.getSkipping()) {
                    composer10.skipToGroupEnd();
                }
                else {
                    // Variant 9 is the inner half of variant 10. It invokes the content with
                    // RowScopeInstance and flags 0 but emits no Row node of its own.
                    this.content.invoke(androidx.compose.foundation.layout.RowScopeInstance.INSTANCE, composer10, 0);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer11 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer11.getSkipping()) {
                    composer11.skipToGroupEnd();
                }
                else {
                    // The replaceable group keyed -187009902 brackets only the colour and alpha
                    // reads. It ends before the provider, so the content is composed outside the
                    // group.
                    composer11.startReplaceableGroup(-187009902);
                    long packed = s0.t_2.unbox(composer11.consume(androidx.compose.material.ContentColorKt.getLocalContentColor()));
                    // Uses the same alpha rule as variant 3, computed here into a local before the
                    // provider is built.
                    float alpha = (P.F_2.i(composer11.consume(androidx.compose.material.ColorsKt.getLocalColors())) ? s0.o_2.x(packed) > 0.5 : s0.o_2.x(packed) < 0.5) ? 1.0F : 0.87F;
                    composer11.endReplaceGroup();
                    // The content runs through a variant 9 lambda, which calls h with androidx.compose.foundation.layout.RowScopeInstance.INSTANCE and
                    // flags 0.
                    androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(androidx.compose.material.ContentAlphaKt.getLocalContentAlpha().provides(alpha), (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1705995688, true, new ContentLambda(content, 9), composer11, 54), composer11, 56);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer12 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer12.getSkipping()) {
                    composer12.skipToGroupEnd();
                }
                else {
                    // This is the same row setup as variant 4, but with the plain androidx.compose.ui.Modifier.Companion
                    // modifier instead of c_2.c().
                    androidx.compose.foundation.layout.Arrangement.Horizontal arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getEnd();
                    androidx.compose.ui.Alignment.Vertical alignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                    androidx.compose.ui.Modifier.Companion modifier2 = androidx.compose.ui.Modifier.Companion;
                    MeasurePolicy measurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(arrangement, alignment, composer12, 54);
                    int i0 = composer12.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer12.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier modifierFrom3 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer12, modifier2);
                    kotlin.jvm.functions.Function0 function03 = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    composer12.startReusableNode();
                    if (composer12.getInserting()) {
                        composer12.createNode(function03);
                    }
                    else {
                        composer12.useNode();
                    }
                    app.lambdas.ComposerKt.set(androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer12, measurePolicy);
                    app.lambdas.ComposerKt.set(androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer12, localMap);
                    kotlin.jvm.functions.Function2 function23 = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer12.getInserting() || !Intrinsics.areEqual(composer12.rememberedValue(), Integer.valueOf(i0))) {
                        app.lambdas.ComposerKt.setKeyHash(i0, composer12, i0, function23);
                    }
                    app.lambdas.ComposerKt.set(androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer12, modifierFrom3);
                    // Same receiver and flags 6 as variant 4, so the content sees the same
                    // RowScope.
                    this.content.invoke(androidx.compose.foundation.layout.RowScopeInstance.INSTANCE, composer12, 6);
                    composer12.endNode();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer13 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer13.getSkipping()) {
                    composer13.skipToGroupEnd();
                }
                else {
                    // Variant 12 builds a Box aligned TopStart with propagateMinConstraints false,
                    // modified by a_2.i applied to V.r0_2.d. The content is called with flags 0.
                    androidx.compose.ui.Modifier modifier3 = androidx.compose.foundation.layout.a_2.i(V.r0_2.d);
                    MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                    int i = composer13.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer13.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier modifierFrom4 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer13, modifier3);
                    kotlin.jvm.functions.Function0 function04 = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    composer13.startReusableNode();
                    if (composer13.getInserting()) {
                        composer13.createNode(function04);
                    }
                    else {
                        composer13.useNode();
                    }
                    app.lambdas.ComposerKt.set(androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer13, measurePolicy);
                    app.lambdas.ComposerKt.set(androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer13, localMap);
                    kotlin.jvm.functions.Function2 function24 = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer13.getInserting() || !Intrinsics.areEqual(composer13.rememberedValue(), Integer.valueOf(i))) {
                        app.lambdas.ComposerKt.setKeyHash(i, composer13, i, function24);
                    }
                    app.lambdas.ComposerKt.set(androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer13, modifierFrom4);
                    this.content.invoke(composer13, 0);
                    composer13.endNode();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer14 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer14.getSkipping()) {
                    composer14.skipToGroupEnd();
                }
                else {
                    // The default case builds a Box tagged with layoutId "Container", aligned
                    // TopStart and with propagateMinConstraints true, so the Box's incoming
                    // minimum constraints pass down to the content.
                    androidx.compose.ui.Modifier modifier4 = androidx.compose.ui.layout.LayoutIdKt.layoutId(androidx.compose.ui.Modifier.Companion, "Container");
                    MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), true);
                    int i3 = composer14.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer14.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier modifierFrom5 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer14, modifier4);
                    kotlin.jvm.functions.Function0 function05 = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    composer14.startReusableNode();
                    if (composer14.getInserting()) {
                        composer14.createNode(function05);
                    }
                    else {
                        composer14.useNode();
                    }
                    app.lambdas.ComposerKt.set(androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer14, measurePolicy);
                    app.lambdas.ComposerKt.set(androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer14, localMap);
                    kotlin.jvm.functions.Function2 function25 = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer14.getInserting() || !Intrinsics.areEqual(composer14.rememberedValue(), Integer.valueOf(i3))) {
                        app.lambdas.ComposerKt.setKeyHash(i3, composer14, i3, function25);
                    }
                    app.lambdas.ComposerKt.set(androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer14, modifierFrom5);
                    this.content.invoke(composer14, 0);
                    composer14.endNode();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
