/*
 * Compose-backed table row for a newsletter opt-in. The constructor reads the stored
 * NEWSLETTER_SUBSCRIBED preference, if any, into savedPreference and subscribed. content() wraps
 * subscriptionContent() in AppTheme via ComposeContentLambda index 0. subscriptionContent() lays
 * out a full-width image, an intro text, and a row with a switch and its label. The switch state
 * is a MutableState remembered in the composition and seeded once from subscribed. Each restart
 * group registers a ComposeContentLambda (index 1 or 2) so Compose can re-run just that function.
 */
package app.table.items;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.ImageKt;

import androidx.compose.ui.layout.MeasurePolicy;

import app.json3.JsonValue;
import i18n.StringKey;
import app.lambdas.MultiCaseLambda;
import app.actions.UserProfile;
import app.search2.ChildContext;
import app.style.LocalImageResource;
import app.settings.SettingsTable;
import app.settings.TableItem;
import app.theme.ThemeKt;
import app.profiles2.ProfileField;
import drawable.painter.DrawablePainterFactory;
import utils.DrawableUtils;

import P.B2_2;
import P.c0_2;
import P.e2_2;

import androidx.compose.runtime.State;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.renmetix.tzorg.R;

import java.util.Objects;

public final class NewsletterSubscribeItem
extends TableItem {
    public final int layoutId;
    public final String preferenceKey;
    public boolean subscribed;
    /**
     * Null means no value was stored; otherwise it holds the stored Boolean.
     */
    public final Boolean savedPreference;

    public NewsletterSubscribeItem(SettingsTable settingsTable) {
        super(null, settingsTable, null);
        this.layoutId = R.layout.compose_view_layout;
        // The same key is used to read the stored value below.
        this.preferenceKey = ProfileField.NEWSLETTER_SUBSCRIBED.getKey();
        UserProfile preferenceStore = settingsTable.context.getUserProfile();
        // Without a signed-in profile or stored value, subscribed starts true while savedPreference
        // stays null. That keeps "never stored" distinct from a stored false.
        boolean defaultSubscribed = true;
        JsonValue preference;
        Boolean saved;
        if (preferenceStore != null && (preference = preferenceStore.getPreference(this.preferenceKey)) != null) {
            saved = (Boolean)preference.getValue(Boolean.class, true);
        } else {
            saved = null;
        }
        this.savedPreference = saved;
        // Worked cases: a stored false gives savedPreference FALSE and subscribed false. No
        // profile gives savedPreference null and subscribed true.
        this.subscribed = this.savedPreference != null ? this.savedPreference.booleanValue() : defaultSubscribed;
    }

    @Override
    public final int getLayoutRes() {
        return this.layoutId;
    }

    /**
     * Entry composable for the row. The restart-group key -20193175 and the remembered lambda key
     * -1327027073 identify these groups to Compose, so each must stay unique and stable. The
     * lambda built here runs subscriptionContent with flags 64.
     */
    public final void content(int changed, Composer composer) {
        composer.startRestartGroup(-20193175);
        ThemeKt.AppTheme(this.table.getSections(), false, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1327027073, true, new ComposeContentLambda(this), composer, 54), composer, 384, 2);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // endRestartGroup returns null when nothing in the group can trigger recomposition.
            // Otherwise index 1 re-invokes content() with fresh flags.
            scope.updateScope((kotlin.jvm.functions.Function2) new ComposeContentLambda(this, changed, 1));
        }
    }

    /**
     * Builds the card's layout with the inline column/row pattern: for each node, materialize its
     * modifier, start a reusable node (create it when inserting, reuse it otherwise), then set the
     * measure policy, composition locals, key hash and modifier. Two nodes are opened and both are
     * closed at the end, so the starts and endNode calls must stay paired.
     */
    public final void subscriptionContent(int changed, Composer composer) {
        composer.startRestartGroup(-648622944);
        androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
        composer.startReplaceGroup(-149309613);
        Object remembered = composer.rememberedValue();
        // Only the first composition finds Composer.Empty and seeds the state from subscribed.
        // Later recompositions reuse the stored state, so changing subscribed afterwards does not
        // move the switch.
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(this.subscribed, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(remembered);
        }
        State checkedState = (MutableState)remembered;
        // The replace group opened with key -149309613 must close before any layout nodes start,
        // keeping the remembered slot in its own group.
        composer.endReplaceGroup();
        float padding = 16;
        androidx.compose.ui.Modifier columnModifier = androidx.compose.foundation.layout.a_2.o(modifier, padding, 0.0f, padding, 0.0f, 10);
        androidx.compose.ui.Alignment.Horizontal horizontalAlignment = androidx.compose.ui.Alignment.Companion.getStart();
        // Children are stacked from the top and aligned to the start edge.
        androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), horizontalAlignment, composer, 48);
        int columnKeyHash = composer.getCompoundKeyHash();
        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier columnContentModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, columnModifier);
        // The same node factory and setters are reused for the row further down.
        kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
        app.lambdas.ComposerKt.set(setMeasurePolicy, composer, columnPolicy);
        kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        app.lambdas.ComposerKt.set(setLocals, composer, columnLocals);
        kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written only when inserting or when it differs from the remembered one,
        // which avoids rewriting it on every recomposition.
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), columnKeyHash)) {
            app.lambdas.ComposerKt.setKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
        }
        kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
        app.lambdas.ComposerKt.set(setModifier, composer, columnContentModifier);
        SettingsTable settingsTable = this.table;
        // If the app config has no image for the current theme, a bare LocalImageResource with the same
        // name is resolved instead.
        LocalImageResource image = settingsTable.context.getAppConfig().getImageResource("newsletter_subscribe_image", DrawableUtils.isDarkTheme(composer));
        // The resolved resource becomes a painter remembered by the composer. It is drawn with no
        // content description and fills the column's width.
        ImageKt.Image(DrawablePainterFactory.rememberPainter((image == null ? new LocalImageResource("newsletter_subscribe_image", null) : image)
                .resolve((Context)composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())), composer), null,
                SizeKt.fillMaxWidth(modifier, 1.0f), null, null, 0.0f, null, composer, 440, 120);
        ChildContext context = settingsTable.context;
        // The intro text is translated on every run of this function and uses the material body2
        // style from LocalTypography.
        String intro = context.getTranslations().translate(StringKey.NEWSLETTER_SUBSCRIPTION_INTRO);
        CompositionLocal typographyLocal = androidx.compose.material.TypographyKt.getLocalTypography();
        androidx.compose.ui.text.TextStyle introStyle = ((androidx.compose.material.Typography) composer.consume(typographyLocal)).getBody2();
        CompositionLocal colorsLocal = androidx.compose.material.ColorsKt.getLocalColors();
        long introColor = P.F_2.c(composer.consume(colorsLocal));
        B2_2.b(intro, androidx.compose.foundation.layout.a_2.o(modifier, 0.0f, padding, 0.0f, 0.0f, 13), introColor, 0L, 0L, null, null, 0L, 0,
                false, 0, 0, null, introStyle, composer, 48, 0, 65528);
        androidx.compose.ui.Modifier rowModifier = SizeKt.fillMaxWidth(modifier, 1.0f);
        androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
        // The switch and its label sit in one full-width row, centered vertically and packed from
        // the start.
        MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
        int rowKeyHash = composer.getCompoundKeyHash();
        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier rowContentModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier);
        // This is the second node, nested inside the still-open column.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        app.lambdas.ComposerKt.set(setMeasurePolicy, composer, rowPolicy);
        app.lambdas.ComposerKt.set(setLocals, composer, rowLocals);
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), rowKeyHash)) {
            app.lambdas.ComposerKt.setKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
        }
        app.lambdas.ComposerKt.set(setModifier, composer, rowContentModifier);
        // The switch shows the remembered state, not this.subscribed. MultiCaseLambda kind 13
        // receives that state so a toggle can update it.
        boolean checked = (Boolean)checkedState.getValue();
        MultiCaseLambda onCheckedChange = new MultiCaseLambda(this, 13, checkedState);
        long checkedThumbColor = P.F_2.f(composer.consume(colorsLocal));
        long checkedTrackColor = P.F_2.f(composer.consume(colorsLocal));
        // 0x3fc has neither bit set, so these defaults are never applied
        if ((0x3fc & 1) != 0) {
            checkedThumbColor = P.F_2.f(composer.consume(androidx.compose.material.ColorsKt.getLocalColors()));
        }
        if ((0x3fc & 2) != 0) {
            checkedTrackColor = checkedThumbColor;
        }
        CompositionLocal colors = androidx.compose.material.ColorsKt.getLocalColors();
        long uncheckedThumbColor = P.F_2.h(composer.consume(colors));
        long uncheckedTrackColor = P.F_2.e(composer.consume(colors));
        androidx.compose.runtime.ProvidableCompositionLocal contentColorLocal = androidx.compose.material.ContentColorKt.getLocalContentColor();
        long contentColor = s0.t_2.unbox(composer.consume(contentColorLocal));
        if (P.F_2.i(composer.consume(colors))) {
            s0.o_2.x(contentColor);
        } else {
            s0.o_2.x(contentColor);
        }
        // Each disabled color is computed from its enabled counterpart with the factor 0.38f,
        // using the same pattern four times.
        long disabledCheckedThumbColor = s0.o_2.n(s0.t_2.b(0.38f, checkedThumbColor), P.F_2.h(composer.consume(colors)));
        long contentColor2 = s0.t_2.unbox(composer.consume(contentColorLocal));
        if (P.F_2.i(composer.consume(colors))) {
            s0.o_2.x(contentColor2);
        } else {
            s0.o_2.x(contentColor2);
        }
        long disabledCheckedTrackColor = s0.o_2.n(s0.t_2.b(0.38f, checkedTrackColor), P.F_2.h(composer.consume(colors)));
        long contentColor3 = s0.t_2.unbox(composer.consume(contentColorLocal));
        if (P.F_2.i(composer.consume(colors))) {
            s0.o_2.x(contentColor3);
        } else {
            s0.o_2.x(contentColor3);
        }
        long disabledUncheckedThumbColor = s0.o_2.n(s0.t_2.b(0.38f, uncheckedThumbColor), P.F_2.h(composer.consume(colors)));
        long contentColor4 = s0.t_2.unbox(composer.consume(contentColorLocal));
        if (P.F_2.i(composer.consume(colors))) {
            s0.o_2.x(contentColor4);
        } else {
            s0.o_2.x(contentColor4);
        }
        long disabledUncheckedTrackColor = s0.o_2.n(s0.t_2.b(0.38f, uncheckedTrackColor), P.F_2.h(composer.consume(colors)));
        // The switch receives the remembered value and the toggle lambda. The c0_2 arguments
        // follow this order: checked thumb, checked track, unchecked thumb, unchecked track, then
        // the four disabled colors in the same order. Both checked tracks get factor 0.54f and
        // both unchecked tracks get 0.38f.
        e2_2.a(checked, onCheckedChange, null, false,
                new c0_2(checkedThumbColor, s0.t_2.b(0.54f, checkedTrackColor), uncheckedThumbColor, s0.t_2.b(0.38f, uncheckedTrackColor),
                disabledCheckedThumbColor, s0.t_2.b(0.54f, disabledCheckedTrackColor), disabledUncheckedThumbColor,
                s0.t_2.b(0.38f, disabledUncheckedTrackColor)), composer, 0);
        String switchText = context.getTranslations().translate(StringKey.NEWSLETTER_SUBSCRIPTION_SWITCH_TEXT);
        // The switch label uses subtitle2 and the same palette color as the intro text.
        androidx.compose.ui.text.TextStyle switchTextStyle = ((androidx.compose.material.Typography) composer.consume(typographyLocal)).getSubtitle2();
        long switchTextColor = P.F_2.c(composer.consume(colorsLocal));
        float spacing = 8;
        B2_2.b(switchText, androidx.compose.foundation.layout.a_2.o(modifier, spacing, spacing, 0.0f, 0.0f, 12), switchTextColor, 0L, 0L, null, null, 0L, 0,
                false, 0, 0, null, switchTextStyle, composer, 0, 0, 65528);
        // The first endNode closes the row and the second closes the column, matching the two
        // startReusableNode calls in reverse order.
        composer.endNode();
        composer.endNode();
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Index 2 re-runs only subscriptionContent on recomposition, without rebuilding the
            // theme wrapper.
            scope.updateScope((kotlin.jvm.functions.Function2) new ComposeContentLambda(this, changed, 2));
        }
    }
}
