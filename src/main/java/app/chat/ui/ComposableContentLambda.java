/*
 * Implements one two-argument composable body, chosen by switchCase, that works on three captured
 * objects cast to a different type in each case. Case 8 lays out a bulletin card. It builds a Box,
 * then a Column, then a header Row, then a content Box, and for quote bulletins a trailing Row.
 * Case 18 builds a Glance modifier chain and renders a media row through
 * MapConverter.renderContent. Case 19 passes values held in ObjectRef holders to
 * ReadMoreWidget.showArticles. Any other switchCase throws IllegalStateException.
 */
package app.chat.ui;

import app.composables.ProfileComposables;
import kotlin.Unit;
import app.feed.ui.MediaItemRow;
import app.feed.ui.ReadMoreWidget;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import app.foundation.Arrangement;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import app.icons.ParcelHelper;
import app.lambda.BulletinContentLambda;
import app.lambda2.SwitchedFunction0;
import androidx.compose.runtime.Composer;
import app.lambdas.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaBase;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.search2.ChannelContext;
import app.shared.util.MapConverter;
import app.shared.util.ModifierUtils;
import app.shape.ModifierShapes;
import app.sources.SourceType;
import app.style.IconSource;
import app.style.StyleKey;
import app.widgetui.GlanceValues;
import androidx.glance.BackgroundModifier;
import androidx.glance.CompositionLocalsKt;
import androidx.glance.GlanceModifier;
import androidx.glance.color.ColorProviders;
import androidx.glance.unit.ColorProvider;
import lorvato.ComposeLorvaTo;
import lorvato.FlexLorvaTo;
import cell.Bulletin;
import i18n.StringKey;


import android.view.View;


import java.util.List;
import java.util.Locale;

/**
 * Has arity 2 through LambdaBase and Function2, so invoke takes a Composer and a changed-flags
 * number and always returns Unit unless the switchCase is unknown.
 */
public final class ComposableContentLambda extends LambdaBase implements Function2 {
  /**
   * Set once by a constructor and read on every invoke to pick the body; only 8, 18 and 19 render
   * anything.
   */
  public final int switchCase;
  /**
   * In case 8 this is a ComposeLorvaTo, in case 18 a Function0 used as the click action, and in
   * case 19 a ReadMoreWidget.
   */
  public final Object firstCapture;
  /**
   * In case 8 this is a View, in case 18 a FlexLorvaTo, and in case 19 an ObjectRef whose element
   * is a ChannelContext.
   */
  public final Object secondCapture;
  /**
   * In case 8 this is a Bulletin, in case 18 a ReadMoreWidget, and in case 19 an ObjectRef whose
   * element is a List of articles.
   */
  public final Object thirdCapture;


  @Override
  public final Object invoke(Object first, Object second) {
    Unit unit = Unit.INSTANCE;
    Object secondValue = this.secondCapture;
    Object firstValue = this.firstCapture;
    Object thirdValue = this.thirdCapture;
    // each case is a separate lambda body sharing this class
    switch (this.switchCase) {
      case 8:
        {
          Composer composer = (Composer) first;
          // When the changed flags masked with 0xb equal 2 and the composer allows skipping, the
          // whole body is skipped and no node is emitted.
          if ((((Number) second).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
          } else {
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            // The background colour comes from the material LocalColors composition local, read at
            // composition time, and is drawn with a rectangle shape.
            Modifier background = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.f(modifier, 254),
                P.F_2.background(composer.consume(androidx.compose.material.ColorsKt.getLocalColors())), RectangleShapeKt.getRectangleShape());
            ComposeLorvaTo cell = (ComposeLorvaTo) firstValue;
            Modifier clickable;
            // Only a cell with content gets a click handler, which captures the cell and the view;
            // otherwise the bare Modifier adds nothing.
            if (cell.hasContent) {
              View view = (View) secondValue;
              clickable = androidx.compose.foundation.a_2.e(modifier, false, null, new SwitchedFunction0(cell, 12, view), 7);
            } else {
              clickable = modifier;
            }
            // The click modifier is chained after the background, so the tappable area is the same
            // box that shows the background.
            Modifier boxModifier = background.then(clickable);
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
            // The key hash, composition locals and materialized modifier are captured before
            // startReusableNode, the same order the inline Box layout uses.
            int boxKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, boxModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            // A new node is created only while inserting; on recomposition the existing node is
            // reused, and the same setters below update it.
            if (composer.getInserting()) {
              composer.createNode(factory);
            } else {
              composer.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerKt.set(setMeasurePolicy, composer, boxPolicy);
            kotlin.jvm.functions.Function2 setLocalMap = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerKt.set(setLocalMap, composer, boxLocals);
            kotlin.jvm.functions.Function2 setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on first insert or when the remembered value differs,
            // which avoids redundant node updates.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
              ComposerKt.setKeyHash(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash);
            }
            kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            ComposerKt.set(setModifier, composer, boxMaterialized);
            Modifier columnModifier = androidx.compose.foundation.layout.a_2.m(SizeKt.fillMaxWidth(modifier,
                1.0F), 16, 0.0F, 2);
            // This 8 is shared by the column and row spacing and by the content indent for safety
            // bulletins.
            float spacing = 8;
            // Children of the column are stacked 8 apart and aligned to the start edge.
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(spacing), androidx.compose.ui.Alignment.Companion.getStart(), composer, 6);
            int columnKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, columnModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
              composer.createNode(factory);
            } else {
              composer.useNode();
            }
            ComposerKt.set(setMeasurePolicy, composer, columnPolicy);
            ComposerKt.set(setLocalMap, composer, columnLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
              ComposerKt.setKeyHash(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash);
            }
            ComposerKt.set(setModifier, composer, columnMaterialized);
            Modifier rowModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
            Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            // Header items sit 8 apart horizontally and are centred vertically.
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(Arrangement.spacedBy(spacing), centerVertically, composer, 54);
            int rowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
              composer.createNode(factory);
            } else {
              composer.useNode();
            }
            ComposerKt.set(setMeasurePolicy, composer, rowPolicy);
            ComposerKt.set(setLocalMap, composer, rowLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
              ComposerKt.setKeyHash(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash);
            }
            ComposerKt.set(setModifier, composer, rowMaterialized);
            SourceType safety = SourceType.BULLETIN_SAFETY;
            Bulletin bulletin = (Bulletin) thirdValue;
            SourceType type = cell.contentType;
            // cell.cornerRadius sets the square size of every icon in this card and feeds the
            // safety indent below.
            float iconSize = cell.cornerRadius;
            if (type == safety) {
              // Each branch uses its own group key, so switching between safety and quote types
              // replaces the group contents instead of reusing mismatched slots.
              composer.startReplaceableGroup(930271452);
              IconSource icon = IconSource.SAFETY;
              long tint = ColorKt.Color(bulletin.getLayoutStyle().color);
              ParcelHelper.drawIcon(icon, null, androidx.compose.foundation.layout.c_2.l(modifier, iconSize), tint, composer, 54, 0);
              String title = cell.context.getStrings().get(StringKey.BULLETIN_SAFETY_TITLE);
              Boolean upperCase = bulletin.getBooleanOption(StyleKey.UPPER_CASE_SOURCE);
              // A missing UPPER_CASE_SOURCE option counts as true, so the safety title is
              // uppercased by default.
              if (upperCase != null ? upperCase.booleanValue() : true) {
                // Locale.ROOT keeps the uppercasing the same on every device locale.
                title = title.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(title, "toUpperCase(...)");
              }
              ProfileComposables.Text(title, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                  bulletin.getStyleFor(StyleKey.SOURCE_FONT, StyleKey.SOURCE_TEXT_COLOR).toTextStyle(), composer, 0, 0, 65534);
              composer.endReplaceGroup();
            } else {
              composer.startReplaceableGroup(930272056);
              IconSource icon = IconSource.QUOTE_START;
              long tint = ColorKt.Color(bulletin.getLayoutStyle().color);
              ParcelHelper.drawIcon(icon, null, androidx.compose.foundation.layout.c_2.l(modifier, iconSize), tint, composer, 54, 0);
              composer.endReplaceGroup();
            }
            // This closes the header row, so the following Box becomes a direct child of the
            // column.
            composer.endNode();
            // The first value passed is iconSize + spacing for safety bulletins and 12 otherwise.
            // For example, a cornerRadius of 20 gives 28, which lines the content up past the icon
            // and gap. The content lambda is remembered with the cell and bulletin.
            androidx.compose.foundation.layout.BoxKt.Box(SizeKt.fillMaxWidth(androidx.compose.foundation.layout.a_2.o(modifier,
                type == safety ? iconSize + spacing : 12, 0.0F, 0.0F, 0.0F, 14), 1.0F), null, false,
                (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1221499515, true, new BulletinContentLambda(cell, 6, bulletin), composer, 54), composer, 3072, 6);
            // This group wraps the optional quote row so that its presence or absence keeps the
            // composer's slot table consistent.
            composer.startReplaceableGroup(1866032330);
            // Only BULLETIN_QUOTE bulletins get the trailing row; safety bulletins and every other
            // type skip it.
            if (type == SourceType.BULLETIN_QUOTE) {
              Modifier quoteModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
              Alignment.Horizontal end = androidx.compose.ui.Alignment.Companion.getEnd();
              // Passing end alignment to spacedBy pushes the subtitle and closing quote icon to
              // the right edge while keeping them 8 apart.
              androidx.compose.ui.layout.MeasurePolicy quotePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(Arrangement.spacedBy(spacing, end), centerVertically, composer, 54);
              int quoteKeyHash = composer.getCompoundKeyHash();
              CompositionLocalMap quoteLocals = composer.getCurrentCompositionLocalMap();
              Modifier quoteMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, quoteModifier);
              composer.startReusableNode();
              if (composer.getInserting()) {
                composer.createNode(factory);
              } else {
                composer.useNode();
              }
              ComposerKt.set(setMeasurePolicy, composer, quotePolicy);
              ComposerKt.set(setLocalMap, composer, quoteLocals);
              if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), quoteKeyHash)) {
                ComposerKt.setKeyHash(quoteKeyHash, composer, quoteKeyHash, setCompositeKeyHash);
              }
              ComposerKt.set(setModifier, composer, quoteMaterialized);
              String subtitle = cell.getSubtitle();
              // The subtitle's case is controlled by bulletin.isUpperCase, unlike the safety
              // title, which reads the UPPER_CASE_SOURCE option.
              if (bulletin.isUpperCase()) {
                subtitle = subtitle.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(subtitle, "toUpperCase(...)");
              }
              ProfileComposables.Text(subtitle, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                  bulletin.getSourceStyle().toTextStyle(), composer, 0, 0, 65534);
              IconSource quoteEnd = IconSource.QUOTE_END;
              long endTint = ColorKt.Color(bulletin.getLayoutStyle().color);
              ParcelHelper.drawIcon(quoteEnd, null, androidx.compose.foundation.layout.c_2.l(modifier, iconSize), endTint, composer, 54, 0);
              // This endNode sits inside the if so it pairs only with the quote row's
              // startReusableNode.
              composer.endNode();
            }
            composer.endReplaceGroup();
            // The first call closes the column and the second closes the outer Box, which balances
            // the three remaining node starts.
            composer.endNode();
            composer.endNode();
          }
          return unit;
        }

      case 18:
        {
          Composer composer = (Composer) first;
          if ((((Number) second).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
          } else {
            GlanceModifier base = ModifierUtils.withDefaultSemantics(GlanceModifier.Companion);
            // The background colour is read from the composition local each time this body runs. Padding and
            // corner radius both use 8.
            ColorProvider background = ((ColorProviders) composer.consume(CompositionLocalsKt.getLocalColors())).getBackground();
            // The background colour is added before the padding and corner-radius modifiers in the
            // chain.
            GlanceModifier padded = base.then(new BackgroundModifier.Color(background));
            float spacing = 8;
            // Padding of 8 on all four sides and a corner radius of 8 are applied, then the
            // captured Function0 becomes the click action.
            GlanceModifier styled = androidx.glance.action.ActionKt.clickable(ModifierShapes.withCornerRadius(GlanceValues.paddingCustom(padded, spacing, spacing, spacing, spacing, 0), spacing),
                (kotlin.jvm.functions.Function0) firstValue, composer, 0);
            FlexLorvaTo lorvaTo = (FlexLorvaTo) secondValue;
            ReadMoreWidget widget = (ReadMoreWidget) thirdValue;
            // The row content is remembered with the FlexLorvaTo and ReadMoreWidget captures and
            // rendered inside the styled modifier.
            MapConverter.renderContent(styled, 1,
                androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-882591931, true, new MediaItemRow(lorvaTo, widget, 2), composer, 54), composer, 3072, 2);
          }
          return unit;
        }

      case 19:
        {
          Composer composer = (Composer) first;
          if ((((Number) second).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
          } else {
            // Each ObjectRef element is read when the body runs, so whatever value was last
            // assigned to the holder is used, not the value it held when this lambda was built.
            ChannelContext channel = (ChannelContext) ((ObjectRef) secondValue).element;
            List articles = (List) ((ObjectRef) thirdValue).element;
            ((ReadMoreWidget) firstValue).showArticles(channel, articles, composer, 584);
          }
          return unit;
        }

      default:
        // The kinds that no project file builds are in ComposableContentLambdaLibraryParts.
        throw new IllegalStateException("ComposableContentLambda kind " + this.switchCase);
    }
  }

  /**
   * switchCase comes last here, so callers pass the three captures in the field order first,
   * second, third.
   */
  public ComposableContentLambda(Object first, Object second, Object third, int switchCase) {
    super(2);
    this.switchCase = switchCase;
    this.firstCapture = first;
    this.secondCapture = second;
    this.thirdCapture = third;
  }

  // the fourth argument is not used
  public ComposableContentLambda(Object first, Object second, Object third, int unused, int switchCase) {
    // The arity 2 given to LambdaBase matches invoke's two parameters, the same as in the other
    // constructor.
    super(2);
    this.switchCase = switchCase;
    this.firstCapture = first;
    this.secondCapture = second;
    this.thirdCapture = third;
  }
}
