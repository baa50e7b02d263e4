/*
 * Holds three static helpers and one composable that share no state. dispatchIfEnabled calls a
 * parent object found from a scope and reports only whether that call suspended. stringResource
 * reads a string from the context's resources. parseArgumentList cuts the text inside the outer
 * parentheses into top-level arguments and keeps those that begin with a known option.
 * profileAvatarRow draws a square box holding a remote or local image, with an optional click and
 * an optional circular badge.
 */
package app.media3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.images.ParcelHelper;
import app.profile.ClickCallback;
import app.profile.RecomposeCallback;
import app.style.LocalImageResource;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Set;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

/**
 * Members of library classes that the recovered MediaHelpers carried beside the app's media,
 * download and transaction roles, moved here unchanged: Compose's bring-into-view dispatch,
 * Compose's stringResource and Room's FTS table-option parser. They reach library internals under
 * shrunk names that the real libraries keep private (K0/l0/H/A node internals,
 * AndroidCompositionLocals' configuration local, O2's FTS option list); no project file calls
 * them. Also the app's profile-avatar composable with its badge (profileAvatarRow), compiled, which
 * no project file calls and whose Compose, Glide and image internals stand under shrunk names.
 * This file does not compile and stays out of the build (README).
 */
public abstract class MediaHelpersLibraryParts {

    /**
     * Returns kotlin.Unit.INSTANCE unless the scope is attached, a parent exists and the call suspends. In
     * that case COROUTINE_SUSPENDED is passed through; any other outcome is discarded.
     */
    public static final Object dispatchIfEnabled(K0.m_2 scope, r0.d_2 request, ContinuationImpl continuation) {
        // When this flag is false, the method skips every lookup and returns Unit at once.
        boolean attached = ((l0.p_2) scope).i.u;
        Object result = kotlin.Unit.INSTANCE;
        if (attached) {
            K0.d0_2 coordinator = K0.f_2.u(scope);
            H.a_2 parent;
            if (!((l0.p_2) scope).i.u) {
                parent = null;
            } else {
                // Looks the parent up under key H.i_2.x; when the lookup finds nothing, the parent
                // becomes a new H.j built on the same scope.
                H.a_2 found = (H.a_2) K0.f_2.j(scope, H.i_2.x);
                parent = found == null ? new H.j(scope) : found;
            }
            if (parent != null) {
                // The request is wrapped together with the coordinator, and the caller's
                // continuation is handed on, so a suspension here also suspends the caller.
                Object outcome = parent.u(coordinator, new A.V_2(request, 11, coordinator), continuation);
                // Only the suspension marker is passed through; any other return value of the call
                // is replaced by Unit.
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    result = outcome;
                }
            }
        }
        return result;
    }

    /**
     * Reads the string from the resources of LocalContext, so it follows the context in force
     * where it is composed.
     */
    public static final String stringResource(int resource, Composer composer) {
        // The result of this consume is discarded, but the read ties the caller to this
        // composition local, so a change to it recomposes the caller and the string is read again.
        composer.consume(AndroidCompositionLocals_androidKt.a);
        return ((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getResources().getString(resource);
    }

    // Splits the text between the outer parentheses on top-level commas and keeps the arguments that match a known option.
    public static Set parseArgumentList(String text) {
        // Empty text skips parsing and returns the preset ob.y_2.i.
        if (text.length() == 0) {
            return ob.y_2.i;
        }

        // Takes the text from just after the first '(' up to the last ')'; for example "a(b, c)"
        // gives "b, c". If there is no '(', the cut starts at index 0.
        String args = text.substring(kotlin.text.StringsKt.indexOf(text, '(', 0, false) + 1, kotlin.text.StringsKt.lastIndexOf(text, ')', kotlin.text.StringsKt.getLastIndex(text), false));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(args, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        ArrayList arguments = new ArrayList<>();
        // Holds the quote or bracket that is open; it never holds more than one entry, because
        // opening characters are pushed only when it is empty.
        ArrayDeque quotes = new ArrayDeque<>();
        int lastSeparator = -1;
        for (int index = 0; index < args.length(); index++) {
            char ch = args.charAt(index);
            // Inside an open quote, a different quote character counts as text, and only the same
            // character closes it.
            if (ch == '\'' || ch == '"' || ch == '`') {
                if (quotes.isEmpty()) {
                    quotes.push(ch);
                } else {
                    Character start = (Character) quotes.peek();
                    if (start != null && start.charValue() == ch) {
                        quotes.pop();
                    }
                }
            } else if (ch == '[') {
                if (quotes.isEmpty()) {
                    quotes.push(ch);
                }
            } else if (ch == ']') {
                if (!quotes.isEmpty()) {
                    Character start = (Character) quotes.peek();
                    if (start != null && start.charValue() == '[') {
                        quotes.pop();
                    }
                }
            } else if (ch == ',' && quotes.isEmpty()) {
                String segment = args.substring(lastSeparator + 1, index);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(segment, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                // Trim whitespace from both ends
                int end = segment.length() - 1;
                int start = 0;
                boolean startFound = false;
                while (start <= end) {
                    boolean isWhitespace = kotlin.jvm.internal.Intrinsics.compare(segment.charAt(!startFound ? start : end), 32) <= 0;
                    if (!startFound) {
                        if (!isWhitespace) {
                            startFound = true;
                        } else {
                            start++;
                        }
                        continue;
                    }
                    if (!isWhitespace) {
                        break;
                    }
                    end--;
                }
                // Empty segments, such as the one between ",,", are kept as "" and only dropped
                // later if they match no option.
                arguments.add(segment.subSequence(start, end + 1).toString());
                lastSeparator = index;
            }
        }

        // The text after the last top-level comma is always added, so text with no comma yields
        // one argument. This last piece is trimmed with Kotlin's whitespace test, not the code-32
        // test.
        String last = args.substring(lastSeparator + 1);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(last, "this as java.lang.String).substring(startIndex)");
        arguments.add(kotlin.text.StringsKt.trim(last).toString());

        ArrayList matching = new ArrayList<>();
        for (Object argument : arguments) {
            // Checks each argument against the first nine entries of O2.a_2.d as a case-sensitive
            // prefix. The break means an argument is added once even when it matches several
            // entries.
            String[] options = O2.a_2.d;
            for (int i = 0; i < 9; i++) {
                if (kotlin.text.StringsKt.startsWith((String) argument, options[i], false)) {
                    matching.add(argument);
                    break;
                }
            }
        }

        // toSet drops repeated arguments and keeps them in the order they were first seen.
        return kotlin.collections.CollectionsKt.toSet(matching);
    }

    /**
     * changed and defaults carry Compose's per-parameter change bits and default flags; both are
     * passed on unchanged to the restart callback.
     */
    public static final void profileAvatarRow(String str, boolean showBadge, androidx.compose.ui.Modifier modifier, LocalImageResource localImageResource, float size, float badgeSize, Function0 onClick, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1941748464);
        // Each parameter takes a three-bit slot in the change bits. str and showBadge are always
        // compared here (4 or 2, 32 or 16), while size and badgeSize are compared only when the
        // caller left their slot empty.
        int dirty = changed | (composer.changed(str) ? 4 : 2) | (composer.changed(showBadge) ? 32 : 16);
        int modifierDefault = defaults & 4;
        int dirty2;
        androidx.compose.ui.Modifier actualModifier;
        if (modifierDefault != 0) {
            // A defaulted modifier marks its slot 0x180 as unchanged, so composer.changed is not
            // called for it.
            dirty2 = dirty | 0x180;
            actualModifier = modifier;
        } else {
            actualModifier = modifier;
            dirty2 = dirty | (composer.changed(modifier) ? 256 : 128);
        }
        int sizeDefault = defaults & 0x10;
        if (sizeDefault != 0) {
            dirty2 |= 0x6000;
        } else if ((changed & 0xe000) == 0) {
            dirty2 |= composer.changed(size) ? 16384 : 8192;
        }
        int badgeSizeDefault = defaults & 0x20;
        if (badgeSizeDefault != 0) {
            dirty2 |= 0x30000;
        } else if ((changed & 0x70000) == 0) {
            dirty2 |= composer.changed(badgeSize) ? 131072 : 65536;
        }
        int onClickDefault = defaults & 0x40;
        int dirty3;
        Function0 actualOnClick;
        if (onClickDefault != 0) {
            dirty3 = dirty2 | 0x180000;
            actualOnClick = onClick;
        } else {
            actualOnClick = onClick;
            dirty3 = dirty2 | (composer.changedInstance(onClick) ? 1048576 : 524288);
        }
        // Defaults are applied only after the dirty bits are worked out: an empty Modifier, size
        // 48, badgeSize 12 and no click.
        androidx.compose.ui.Modifier.Companion empty = androidx.compose.ui.Modifier.Companion;
        if (modifierDefault != 0) {
            actualModifier = empty;
        }
        if (sizeDefault != 0) {
            size = 48;
        }
        if (badgeSizeDefault != 0) {
            badgeSize = 12;
        }
        if (onClickDefault != 0) {
            actualOnClick = null;
        }
        androidx.compose.ui.Modifier sizedModifier = androidx.compose.foundation.layout.c_2.l(actualModifier, size);
        androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
        int compositeKey = composer.getCompoundKeyHash();
        androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, sizedModifier);
        kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
        // The box node is created on first composition and reused on later ones; its measure
        // policy, locals and modifier are set each time.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        app.lambdas.ComposerKt.set(androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
        app.lambdas.ComposerKt.set(androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
        kotlin.jvm.functions.Function2 setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The compound key hash is written only when inserting or when it differs from the
        // remembered value.
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
            app.lambdas.ComposerKt.setKeyHash(compositeKey, composer, compositeKey, setCompositeKeyHash);
        }
        app.lambdas.ComposerKt.set(androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer, materializedModifier);
        androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
        Object emptyMarker = Composer.Companion.getEmpty();
        // A non-null str draws the remote image, with the local resource as placeholder. A null
        // str draws the local resource itself, and if that is also null the box stays empty apart
        // from any badge.
        if (str != null) {
            composer.startReplaceGroup(1886921363);
            androidx.compose.ui.layout.ContentScale contentScale = I0.i_2.a;
            composer.startReplaceGroup(1886921402);
            Drawable drawable;
            if (localImageResource == null) {
                drawable = null;
            } else {
                drawable = localImageResource.getDrawable((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
            }
            composer.endReplaceGroup();
            K3.t_2 placeholder = drawable != null ? new K3.t_2(drawable) : null;
            androidx.compose.ui.Modifier clippedModifier = androidx.compose.ui.draw.ClipKt.clip(androidx.compose.foundation.layout.c_2.l(empty, size), J.f_2.a);
            composer.startReplaceGroup(1886921568);
            androidx.compose.ui.Modifier clickModifier;
            if (actualOnClick != null) {
                composer.startReplaceGroup(1886921607);
                // This is true only when onClick's slot reads 0x100000, meaning changedInstance
                // found a new lambda. In that case, or when nothing is remembered yet, the
                // ClickCallback is built again.
                boolean clickChanged = (0x380000 & dirty3) == 1048576;
                Object rememberedValue = composer.rememberedValue();
                if (clickChanged || rememberedValue == emptyMarker) {
                    rememberedValue = new ClickCallback(actualOnClick, 0);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 rememberedClick = (Function0) rememberedValue;
                composer.endReplaceGroup();
                clickModifier = androidx.compose.foundation.a_2.e(empty, false, null, rememberedClick, 7);
            } else {
                clickModifier = empty;
            }
            composer.endReplaceGroup();
            // dirty3 & 0xe passes str's change slot on to the image call.
            N4.a_2.d(str, "profile image", clippedModifier.then(clickModifier), null, contentScale, placeholder, null, composer, dirty3 & 0xe | 0x6030, 1768);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1886921668);
            if (localImageResource != null) {
                androidx.compose.ui.Modifier clippedModifier = androidx.compose.ui.draw.ClipKt.clip(androidx.compose.foundation.layout.c_2.l(empty, size), J.f_2.a);
                composer.startReplaceGroup(1886921867);
                androidx.compose.ui.Modifier clickModifier;
                if (actualOnClick != null) {
                    composer.startReplaceGroup(505945427);
                    boolean clickChanged = (dirty3 & 0x380000) == 1048576;
                    Object rememberedValue = composer.rememberedValue();
                    if (clickChanged || rememberedValue == emptyMarker) {
                        rememberedValue = new ClickCallback(actualOnClick, 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 rememberedClick = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                    clickModifier = androidx.compose.foundation.a_2.e(empty, false, null, rememberedClick, 7);
                } else {
                    clickModifier = empty;
                }
                composer.endReplaceGroup();
                ParcelHelper.drawImage(localImageResource, clippedModifier.then(clickModifier), null, composer, 56, 8);
            }
            composer.endReplaceGroup();
        }

        // Every composer.startReplaceGroup call in this method is matched by a composer.endReplaceGroup() in the same
        // branch; edits to the branches must keep that pairing.
        composer.startReplaceGroup(-1173814591);
        // The badge sits at the box's bottom end, sized badgeSize, with a 1-wide circular border;
        // its border and fill colours come from the current LocalColors.
        if (showBadge) {
            androidx.compose.ui.Modifier badgeModifier = androidx.compose.foundation.layout.c_2.l(boxScope.a(empty, androidx.compose.ui.Alignment.Companion.getBottomEnd()), badgeSize);
            CompositionLocal colorsLocal = androidx.compose.material.ColorsKt.getLocalColors();
            long borderColor = P.F_2.h(composer.consume(colorsLocal));
            J.e_2 circle = J.f_2.a;
            androidx.compose.foundation.layout.BoxKt.Box(androidx.compose.foundation.a_2.b(androidx.compose.foundation.a_2.border(badgeModifier, 1, borderColor, circle), P.F_2.b(composer.consume(colorsLocal)), circle), composer, 0);
        }
        composer.endReplaceGroup();
        composer.endNode();

        // A null scope means nothing to restart. Otherwise the callback recomposes with the
        // resolved modifier and click and the original changed and defaults, so the defaults are
        // applied again on each restart.
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RecomposeCallback(str, showBadge, actualModifier, localImageResource, size, badgeSize, actualOnClick, changed, defaults));
        }
    }
}
