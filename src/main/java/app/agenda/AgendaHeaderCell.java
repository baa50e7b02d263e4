/*
 * Models one date header row in an agenda list and draws it with Compose. The constructor settles
 * how dates are grouped, trying the channel's GROUP_BY info property, then the style's GROUP_BY,
 * then DAY. getTitle2 turns that grouping into a month-and-year string or a long date, and
 * getFooter turns the date into a weekday name. Content builds a full-width column marked as a
 * heading, styled by a fresh AgendaListHeaderStyle: the weekday line comes first, only when that
 * style shows titles, then the date line. Two cells count as the same item, and as having the same
 * content, exactly when their dates are equal.
 */
package app.agenda;

import kotlin.jvm.internal.Intrinsics;

import app.style.StyleKey;
import app.style.StyleResolver;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;

import app.search2.ChannelContext;
import app.search2.ChildContext;


import P.B2_2;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;

import flagcontent.ComposeLambda;

import app.gallery.ContentItem;

import content.PropertyKey;

import app.json3.JsonValue;

import com.renmetix.androidcore.engine.database.entity.Channel;
import com.renmetix.tzorg.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import androidx.compose.ui.Modifier;


public final class AgendaHeaderCell extends ContentItem {
    /**
     * May be null, in which case getTitle2 and getFooter both return null.
     */
    public final Date date;
    public final int layoutResId;
    /**
     * Never null after construction, because the fallback chain always ends at DAY.
     */
    public final GroupBy groupBy;
    public final AgendaStyle style;

    public AgendaHeaderCell(Date date, AgendaStyle agendaStyle, ChildContext childContext, Map map) {
        super(childContext, map, 4);
        Intrinsics.checkNotNullParameter(agendaStyle, "agendaStyle");
        Intrinsics.checkNotNullParameter(childContext, "context");
        this.date = date;
        this.style = agendaStyle;
        // A grouping set on the channel wins over the one from the style.
        ChildContext parent = childContext.parent;
        String groupByValue = null;
        ChannelContext channelContext = parent instanceof ChannelContext ? (ChannelContext) parent : null;
        if (channelContext != null) {
            Channel channel = channelContext.channel;
            if (channel != null) {
                JsonValue infoProperty = channel.getInfoProperty(PropertyKey.GROUP_BY);
                if (infoProperty != null) {
                    // The property is cast to a String. If it is absent, or GroupBy.fromValue
                    // yields null for it, the style's setting is tried next.
                    groupByValue = (String) infoProperty.castTo(String.class, false);
                }
            }
        }
        GroupBy channelGroupBy = GroupBy.fromValue(groupByValue);
        if (channelGroupBy == null) {
            GroupBy styleGroupBy = GroupBy.fromValue(agendaStyle.getStringProperty(StyleKey.GROUP_BY));
            // Example: a channel with no GROUP_BY and a style with no GROUP_BY leaves groupBy as
            // DAY.
            channelGroupBy = styleGroupBy == null ? GroupBy.DAY : styleGroupBy;
        }
        this.groupBy = channelGroupBy;
        this.layoutResId = R.layout.cell_agenda_header;
    }

    @Override
    public final boolean isSameItem(ContentItem contentItem) {
        Intrinsics.checkNotNullParameter(contentItem, "other");
        if (!(contentItem instanceof AgendaHeaderCell)) {
            return false;
        }
        // Identity is the date alone, so style and grouping play no part. Intrinsics.areEqual
        // treats two null dates as equal.
        return Intrinsics.areEqual(this.date, ((AgendaHeaderCell) contentItem).date);
    }

    @Override
    public final boolean isContentSame(ContentItem contentItem) {
        Intrinsics.checkNotNullParameter(contentItem, "other");
        if (!(contentItem instanceof AgendaHeaderCell)) {
            return false;
        }
        // This is the same test as isSameItem, so a header whose date is unchanged is never
        // reported as changed content, even if its style or grouping differ.
        return Intrinsics.areEqual(this.date, ((AgendaHeaderCell) contentItem).date);
    }

    @Override
    public final void Content(int i, Composer composer) {
        // Opens the restart group that endRestartGroup closes at the end of the method; the two
        // calls must stay paired.
        composer.startRestartGroup(-913187919);
        // Rebuilt on every composition from the agenda style's context, custom properties and
        // theme, the same sources createViewState uses.
        AgendaListHeaderStyle agendaListHeaderStyle = new AgendaListHeaderStyle(this.style.context, this.style.customProperties, this.style.theme);
        // Fills the width, paints the header style's BACKGROUND_COLOR on a rectangle, applies
        // padding of 16, 24, 16 and 8, then attaches the HEADING semantics block.
        Modifier modifier = SemanticsModifierKt.semantics(androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.a_2.b(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), ColorKt.Color(agendaListHeaderStyle.getColorProperty(StyleKey.BACKGROUND_COLOR)), RectangleShapeKt.getRectangleShape()), 16, 24, 16, 8), false, SemanticsBlock.HEADING);
        // Column layout holding the weekday and the date lines.
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
        int i2 = composer.getCompoundKeyHash();
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
        kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
        composer.startReusableNode();
        // A layout node is created only on first insertion; on recomposition the existing node is
        // reused.
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        app.lambdas.ComposerKt.set(androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
        app.lambdas.ComposerKt.set(androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
        kotlin.jvm.functions.Function2 keyHashSetter = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written only on insertion, or when the remembered value differs from the
        // current hash.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i2))) {
            app.lambdas.ComposerKt.setKeyHash(i2, composer, i2, keyHashSetter);
        }
        app.lambdas.ComposerKt.set(androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer, materializedModifier);
        // Each conditional text sits in its own replace group, so one line appearing or vanishing
        // leaves the other's slots undisturbed.
        composer.startReplaceGroup(-1096673513);
        // SHOW_TITLE defaults to false, so the weekday line appears only when that property is set
        // to true.
        if (agendaListHeaderStyle.showTitle()) {
            String footer = getFooter();
            if (footer != null) {
                B2_2.b(footer, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, agendaListHeaderStyle.getTitleFont().toTextStyle(), composer, 0, 0, 65534);
            }
        }
        composer.endReplaceGroup();
        String title = getTitle();
        composer.startReplaceGroup(1977318561);
        if (title != null) {
            // Lowercasing runs before uppercasing, so with both flags on the title ends up
            // uppercase. Locale.ROOT makes the case mapping independent of the device locale.
            if (agendaListHeaderStyle.isLowercase()) {
                title = title.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(title, "toLowerCase(...)");
            }
            if (agendaListHeaderStyle.isUppercase()) {
                title = title.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(title, "toUpperCase(...)");
            }
            B2_2.b(title, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, agendaListHeaderStyle.getBodyFont().toTextStyle(), composer, 0, 0, 65534);
        }
        composer.endReplaceGroup();
        composer.endNode();
        // A null result means no restart scope is needed. Otherwise the scope is told to re-run
        // Content through ComposeLambda with the same int argument.
        ScopeUpdateScope r = composer.endRestartGroup();
        if (r != null) {
            r.updateScope(new ComposeLambda(this, i));
        }
    }

    @Override
    public final int getLayoutId() {
        return this.layoutResId;
    }

    @Override
    public final StyleResolver createViewState() {
        return new AgendaListHeaderStyle(this.style.context, this.style.customProperties, this.style.theme);
    }

    @Override
    public final String getTitle2() {
        Date date = this.date;
        if (date != null) {
            int ordinal = this.groupBy.ordinal();
            if (ordinal == 1) {
                // Ordinal 1 gives the full month name followed by a four-digit year, formatted in
                // the context's locale.
                return new SimpleDateFormat("MMMM yyyy", getContext().locale()).format(date);
            } else if (ordinal == 0) {
                // Ordinal 0 uses the LONG date style of the default JVM locale, not the context's
                // locale.
                return DateFormat.getDateInstance(1).format(date);
            } else {
                // Any further GroupBy constant reaches this branch and throws.
                throw new NoWhenBranchMatchedException();
            }
        } else {
            return null;
        }
    }

    @Override
    public final String getFooter() {
        Date date = this.date;
        if (date != null) {
            // EEEE gives the full weekday name in the context's locale, for example Monday in
            // English.
            return new SimpleDateFormat("EEEE", getContext().locale()).format(date);
        }
        return null;
    }
}
