/*
 * Draws one calendar event as a Compose card and supplies the fixed layout id, interactive flag
 * and "read more" label that the MediaSource base class asks for. Content passes a remembered
 * CardContentLambda to DecoratedContent. renderEvent writes the card's layout nodes by hand
 * through the Composer: an outer row holding an optional month/day badge and a text column, then a
 * progress indicator after the row while the theme reports loading. Each startNode must be matched
 * by an endNode, and each group start by its end, in the same nesting order, or the composition's
 * slot table falls out of step.
 */
package app.view;

import app.lambda.DecoratedLambda;
import app.lambda.ViewClickLambda;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;

import app.search2.AgendaDetail;
import app.search2.ChannelContext;




import androidx.compose.ui.text.TextStyle;

import channel.MediaSource;

import androidx.compose.runtime.Composer;
import app.lambdas.ComposerKt;
import app.lambdas.ScopeHolder;

import android.view.View;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;


import com.renmetix.tzorg.R;

import i18n.StringKey;

import app.style.IconSource;

import app.icons.ParcelHelper;

import callbacks.CardContentLambda;

import composable.ComposableLambdaKt;

import kotlinx.coroutines.CoroutineScope;

import drawing.BorderModifiers;

import flagcontent.ComposeLambda;


import progress.ProgressIndicators;

import app.shared.util.MapConverter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public final class EventCardView extends MediaSource {
	public final boolean interactive;
	public final int layoutResId;
	public final String readMoreLabel;

	/**
	 * The label is read from getStrings() only once, here, so this instance keeps that value for
	 * its whole life. interactive is always true and layoutResId is always compose_view_layout.
	 * The context reaches the superclass before its null check runs.
	 */
	public EventCardView(ChannelContext context, Map map) {
		super(context, map);
		Intrinsics.checkNotNullParameter(context, "context");
		this.interactive = true;
		this.layoutResId = R.layout.compose_view_layout;
		this.readMoreLabel = getStrings().get(StringKey.CALENDAR_READ_MORE);
	}

	/**
	 * Emits the card for one event into the current composition, and reads the theme again on
	 * every call for its colours, text styles and loading flag. The last parameter is only passed
	 * on to the recompose lambda at the end.
	 */
	public final void renderEvent(AgendaDetail event, Composer composer, int i) {
		// This restart group stays open until endRestartGroup at the end of the method, and every
		// group and node opened in between is closed before that point.
		composer.startRestartGroup(-1069827904);
		androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
		View view = (View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
		// A ScopeHolder is created only on the first composition, when the slot holds Empty. Later
		// passes read the same holder back, so the click lambda always gets the same coroutine
		// scope.
		Object rememberedValue = composer.rememberedValue();
		if (rememberedValue == Composer.Companion.getEmpty()) {
			ScopeHolder scopeHolder = new ScopeHolder(ComposerKt.rememberCoroutineScope(composer));
			composer.updateRememberedValue(scopeHolder);
			rememberedValue = scopeHolder;
		}
		CoroutineScope scope = ((ScopeHolder) rememberedValue).scope;
		// The lambda captures the remembered scope, the event and the host View taken from
		// LocalView, and is built into the outermost modifier of the whole row.
		Modifier fillMaxWidth = SizeKt.fillMaxWidth(androidx.compose.foundation.a_2.e(modifierCompanion, false, null, new ViewClickLambda(scope, event, view, 12), 7), 1.0f);
		float f = 8;
		float f2 = 16;
		Modifier paddingSides = androidx.compose.foundation.layout.a_2.n(fillMaxWidth, f, f2, f, f2);
		Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
		androidx.compose.foundation.layout.Arrangement.Horizontal start = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
		MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(start, centerVertically, composer, 48);
		int i2 = composer.getCompoundKeyHash();
		androidx.compose.runtime.CompositionLocalMap currentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
		Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, paddingSides);
		androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
		kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
		kotlin.jvm.functions.Function2 setter = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
		kotlin.jvm.functions.Function2 setter2 = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
		kotlin.jvm.functions.Function2 setter3 = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
		kotlin.jvm.functions.Function2 setter4 = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
		// On the first composition a new node is built from the ComposeUiNode constructor. On
		// recomposition the existing node is reused, and the setters below refresh its measure
		// policy, locals and modifier.
		composer.startNode();
		if (composer.getInserting()) {
			composer.createNode(nodeFactory);
		} else {
			composer.useNode();
		}
		ComposerKt.set(setter, composer, rowMeasurePolicy);
		ComposerKt.set(setter2, composer, currentCompositionLocalScope);
		// The compound key hash is pushed to the node only when it is first inserted or when it
		// differs from the remembered value. This keeps it from being rewritten on every pass.
		if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i2))) {
			ComposerKt.setKeyHash(i2, composer, i2, setter3);
		}
		ComposerKt.set(setter4, composer, materializedModifier);
		// When the event has no start date, the badge is left out entirely and the text column
		// becomes the row's first child.
		Date startDate = event.dates.getStartDate();
		// The replaceable group brackets the conditional badge, so the slots that follow stay
		// aligned whether the badge is present or not.
		composer.startReplaceableGroup(-1410692331);
		if (startDate != null) {
			// Month and day badge
			Modifier fillSize = androidx.compose.ui.Modifier.Companion;
			// The accent colour drives the badge border here and also the loading indicator below.
			long colorValue = ColorKt.Color(getTheme().getAccentColor());
			float sp = 4;
			Modifier dateBoxModifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.a_2.b(BorderModifiers.border(fillSize, 1, colorValue, J.f_2.a(sp)), s0.t_2.b(0.15f, s0.t_2.b), J.f_2.a(sp)), f, f2, f, f2);
			MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter(), androidx.compose.ui.Alignment.Companion.getCenterHorizontally(), composer, 54);
			int dateKeyHash = composer.getCompoundKeyHash();
			androidx.compose.runtime.CompositionLocalMap currentCompositionLocalScope2 = composer.getCurrentCompositionLocalMap();
			Modifier materializedModifier2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, dateBoxModifier);
			composer.startNode();
			if (composer.getInserting()) {
				composer.createNode(nodeFactory);
			} else {
				composer.useNode();
			}
			ComposerKt.set(setter, composer, columnMeasurePolicy);
			ComposerKt.set(setter2, composer, currentCompositionLocalScope2);
			if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(dateKeyHash))) {
				ComposerKt.setKeyHash(dateKeyHash, composer, dateKeyHash, setter3);
			}
			ComposerKt.set(setter4, composer, materializedModifier2);
			// Uses the default locale's month abbreviation and uppercases it with Locale.ROOT, so
			// the casing does not depend on locale rules. For a January date in an English locale,
			// "Jan" becomes "JAN", drawn at 13sp.
			String format = new SimpleDateFormat("MMM", Locale.getDefault()).format(startDate);
			Intrinsics.checkNotNullExpressionValue(format, "format(...)");
			String upperCase = format.toUpperCase(Locale.ROOT);
			Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
			TextStyle textStyle = getTheme().getBodyStyle().getTextStyle();
			long sp2 = MapConverter.sp(13);
			P.B2_2.b(upperCase, null, 0L, sp2, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 3072, 0, 65526);
			// The "d" pattern has no zero padding, so the 5th shows as "5", drawn larger at 21sp
			// under the month.
			String format2 = new SimpleDateFormat("d", Locale.getDefault()).format(startDate);
			TextStyle textStyle2 = getTheme().getBodyStyle().getTextStyle();
			long sp3 = MapConverter.sp(21);
			Intrinsics.checkNotNull(format2);
			P.B2_2.b(format2, null, 0L, sp3, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, composer, 3072, 0, 65526);
			composer.endNode();
		}
		composer.endReplaceableGroup();
		Modifier paddingWithMask = androidx.compose.foundation.layout.a_2.o(modifierCompanion, f2, 0.0f, 0.0f, 0.0f, 14);
		MeasurePolicy columnMeasurePolicy2 = ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
		int i3 = composer.getCompoundKeyHash();
		androidx.compose.runtime.CompositionLocalMap currentCompositionLocalScope3 = composer.getCurrentCompositionLocalMap();
		Modifier materializedModifier3 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, paddingWithMask);
		composer.startNode();
		if (composer.getInserting()) {
			composer.createNode(nodeFactory);
		} else {
			composer.useNode();
		}
		ComposerKt.set(setter, composer, columnMeasurePolicy2);
		ComposerKt.set(setter2, composer, currentCompositionLocalScope3);
		if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i3))) {
			ComposerKt.setKeyHash(i3, composer, i3, setter3);
		}
		ComposerKt.set(setter4, composer, materializedModifier3);
		// The inner row reuses the outer row's start arrangement and vertical centring.
		MeasurePolicy rowMeasurePolicy2 = RowKt.rowMeasurePolicy(start, centerVertically, composer, 48);
		int i4 = composer.getCompoundKeyHash();
		androidx.compose.runtime.CompositionLocalMap currentCompositionLocalScope4 = composer.getCurrentCompositionLocalMap();
		Modifier materializedModifier4 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifierCompanion);
		composer.startNode();
		if (composer.getInserting()) {
			composer.createNode(nodeFactory);
		} else {
			composer.useNode();
		}
		ComposerKt.set(setter, composer, rowMeasurePolicy2);
		ComposerKt.set(setter2, composer, currentCompositionLocalScope4);
		if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i4))) {
			ComposerKt.setKeyHash(i4, composer, i4, setter3);
		}
		ComposerKt.set(setter4, composer, materializedModifier4);
		// One predicate picks both the text and the icon, so they always match. If
		// isEndMissingOrEqual() holds, the row shows getTimeRangeText() with CLOCK; otherwise it
		// shows getDateText(false) with CALENDAR.
		String str2 = event.isEndMissingOrEqual() ? event.getTimeRangeText() : event.getDateText(false);
		IconSource iconSource = event.isEndMissingOrEqual() ? IconSource.CLOCK : IconSource.CALENDAR;
		composer.startReplaceableGroup(-1973609236);
		// A null text skips the icon as well, which leaves the inner row empty.
		if (str2 != null) {
			long colorValue2 = ColorKt.Color(getTheme().getSubtitleStyle().color);
			Modifier size = androidx.compose.foundation.layout.c_2.l(modifierCompanion, 20);
			ParcelHelper.Icon(iconSource, null, size, colorValue2, composer, 432, 0);
			TextStyle textStyle3 = getTheme().getSubtitleStyle().getTextStyle();
			P.B2_2.b(str2, androidx.compose.foundation.layout.a_2.o(modifierCompanion, 4, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle3, composer, 48, 0, 65532);
		}
		composer.endReplaceableGroup();
		// Closes the icon/text row. The next two endNode calls close the text column and then the
		// outer row.
		composer.endNode();
		String subtitle = event.getSubtitle();
		composer.startReplaceableGroup(-1410690423);
		if (subtitle != null) {
			TextStyle textStyle4 = getTheme().getBodyStyle().getTextStyle();
			P.B2_2.b(subtitle, androidx.compose.foundation.layout.a_2.o(modifierCompanion, 0.0f, 4, 0.0f, 0.0f, 13), 0L, 0L, 0L, null, null, 0L, 0, false, 3, 0, null, textStyle4, composer, 48, 3072, 57340);
		}
		composer.endReplaceableGroup();
		composer.endNode();
		composer.endNode();
		// The indicator is emitted after the outer row is closed, so it is a sibling of the card
		// rather than part of it.
		if (getTheme().isLoading()) {
			ProgressIndicators.progressIndicator(null, ColorKt.Color(getTheme().getAccentColor()), 0.0f, 0.0f, composer, 0, 13);
		}
		// endRestartGroup returns null when nothing in the scope needs restarting. Otherwise the
		// lambda built from this, the event and the incoming flags lets Compose rerun this block
		// on its own.
		androidx.compose.runtime.ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
		if (endRestartGroup != null) {
			endRestartGroup.updateScope(new DecoratedLambda(this, event, i, 19));
		}
	}

	@Override
	public final void Content(int i, Composer composer) {
		composer.startRestartGroup(-155629754);
		int i2;
		// When the caller has not supplied change bits for this, they are computed here: 32 if
		// this changed and 16 if not. For example, with i = 0 and no change, i2 becomes 16; with a
		// change, i2 becomes 32.
		if ((i & 0x70) == 0) {
			i2 = (composer.changed(this) ? 32 : 16) | i;
		} else {
			i2 = i;
		}
		// Skips recomposition when nothing has changed
		if ((i2 & 0x51) != 16 || !composer.getSkipping()) {
			// The change bits are shifted into the next parameter slot and 0x30 is added. For
			// example, i2 = 32 gives 256 & 0x380 = 256, and 256 | 0x30 = 304.
			DecoratedContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1300010806, new CardContentLambda(this, 2), composer), composer, i2 << 3 & 0x380 | 0x30);
		} else {
			composer.skipToGroupEnd();
		}
		androidx.compose.runtime.ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
		if (endRestartGroup != null) {
			endRestartGroup.updateScope(new ComposeLambda(this, i));
		}
	}

	@Override
	public final int getLayoutResId() {
		return this.layoutResId;
	}

	@Override
	public final String getReadMoreLabel() {
		return this.readMoreLabel;
	}

	@Override
	public final boolean isInteractive() {
		return this.interactive;
	}
}
