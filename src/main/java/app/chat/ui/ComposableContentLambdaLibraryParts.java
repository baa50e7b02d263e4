/*
 * Runs one of several lambda bodies through a single Function2, choosing the body by switchCase
 * and reading up to three captured objects whose types differ from case to case. The constructor
 * shown fixes switchCase at 4, so instances it builds provide a composition-local value around
 * dropdown content. Each of the other cases casts the same three fields to its own types.
 * Composable cases take a Composer and an int of change flags and return Unit. Cases 0 and 6 take
 * two floats instead, and case 6 returns a Float. Cases 7, 10 and 12 emit layout nodes directly,
 * closing each startReusableNode with an endNode in nesting order.
 */
package app.chat.ui;

import app.chat.ui2.DropdownItemsLambda;
import app.chat.ui2.DropdownMenuContent;
import app.collections.ArrayUtils;
import app.collections.MapUtils;
import app.composables.ActionIcon;
import app.composables.AttachmentButton;
import app.composables.BorderDefaults;
import app.composables.PreviewLambda;
import app.composables.ProfileComposables;
import app.composables.ProvidedLocals;
import app.composables.TextFieldColors;
import app.composables.TextFieldDefaults;
import app.composables.TextFieldKt;
import app.composables.ThemeColors;
import app.composables.ThemeLocal;
import app.composables.TransitionValues;
import app.compose.BorderDrawer;
import app.content.BulletinType;
import app.conversation.ConversationViewModel;
import app.conversation.DispatchLambda;
import app.conversation2.AddParticipantsViewModel;
import app.conversation2.EditGroupNameImageActions;
import app.conversation2.GroupImageComposables;
import app.conversation3.ConversationScreen;
import kotlin.Unit;
import app.dimens.Dimens;
import app.feed.ui.MediaItemRow;
import app.feed.ui.ReadMoreWidget;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import app.foundation.Arrangement;
import app.foundation.BorderStyle;
import app.foundation.ContentBox;
import app.foundation.ConversationState;
import app.foundation.ProviderHolder;
import app.foundation.SpacedArrangement;
import functions.ActionCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.geometry.SizeValue;
import app.gradient.GradientHelper;
import app.graphics.Color;
import app.graphics.ColorFilterFactory;
import app.graphics.ColorKt;
import app.graphics.TintParams;
import app.helpers.FloatLerp;
import app.helpers.ListItemHelper;
import app.icons.ParcelHelper;
import app.image.ImageModel;
import app.imageloading.RemoteImage;
import app.insets.Insets;
import app.lambda.BulletinContentLambda;
import app.lambda.DecoratedLambda;
import app.lambda.ListConfig;
import app.lambda2.ContentProvider;
import app.lambda2.DropdownMenuState;
import app.lambda2.ProvidableValue;
import app.lambda2.ProvidableValueFactory;
import app.lambda2.SwitchedFunction0;
import androidx.compose.runtime.Composer;
import app.lambdas.ComposerKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.internal.Ref.FloatRef;
import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaBase;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.main.AppHelpersKt;
import app.measure.ImageScale;
import app.measure.ImageScales;
import app.message.compose.MessageRow;
import app.network.LifecycleOwner;
import app.node.SectionHolder;
import app.padding.PaddingHelper;
import functions.Callback;
import app.platform.ContentSection;
import app.platform.SectionContent;
import app.platform.SectionInfo;
import app.resources.StringResources;
import app.search2.ChannelContext;
import app.shared.util.AppUtilsKt;
import app.shared.util.MapConverter;
import app.state.InsetsState;
import app.work.DbUtil;
import app.style.IconSource;
import app.style.LocalImageResource;
import app.style.StyleKey;
import app.text.BaseTextUtils;
import app.widget.InsetsPadding;
import app.widget.LocalHolders;
import app.widget.SemanticsDefaults;
import app.widget.SemanticsModifier;
import app.work.CursorColumns;
import lorvato.ComposeLorvaTo;
import lorvato.FlexLorvaTo;
import cell.Bulletin;
import i18n.StringKey;
import com.renmetix.androidcore.content.messenger.conversations.ConversationFragment;
import com.renmetix.androidcore.content.messenger.conversations.group.edit.EditGroupConversationNameImageFragment;
import com.renmetix.androidcore.content.messenger.conversations.group.edit.EditGroupConversationPropertiesFragment;
import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import android.view.View;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * Cases of library lambdas and screen bodies that the recovered ComposableContentLambda carried
 * beside the kinds the app builds (8, 18, 19), moved here unchanged with the constructor
 * that builds kind 4: swipe and scroll state (0), the dropdown menu (1), section containers (2, 3),
 * a composition-local provider (4), a border (7), the conversation footer's attachment button (9,
 * built only by ComposeContentLambdaLibraryParts' compiled copy of the footer), the edit-group
 * screen's error text (11, built only by app.ui.ContentLambda, which nothing builds), list and lifecycle helpers (6, 12, 13), and bodies
 * that no project file builds (5, 10, 14-17, the default Box). They reach library internals under
 * shrunk names; no project file builds these kinds. This file does not compile and stays out of the
 * build (README).
 */
public final class ComposableContentLambdaLibraryParts extends LambdaBase implements Function2 {
  /**
   * Selects the body that invoke runs. It is final and set only in the constructor, so it stays
   * fixed for an instance's lifetime.
   */
  public final int switchCase;
  /**
   * The three captures hold whatever the chosen case needs, and their types are fixed only by that
   * case's casts. A capture of the wrong type is accepted at construction and fails with
   * ClassCastException when invoke runs.
   */
  public final Object firstCapture;
  public final Object secondCapture;
  public final Object thirdCapture;

  /**
   * Builds kind 4. value is the local to provide, content feeds the dropdown items lambda, and
   * lambda is the composable content wrapped inside the provider.
   */
  public ComposableContentLambdaLibraryParts(ProvidableValue value, ContentProvider content, ComposableLambda lambda) {
    // Arity 2 matches the two-argument invoke required by Function2.
    super(2);
    this.switchCase = 4;
    this.firstCapture = value;
    this.secondCapture = content;
    this.thirdCapture = lambda;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    Unit unit = Unit.INSTANCE;
    // The captures are copied to locals once, and each case casts only the ones it uses.
    Object secondValue = this.secondCapture;
    Object firstValue = this.firstCapture;
    Object thirdValue = this.thirdCapture;
    // each case is a separate lambda body sharing this class
    switch (this.switchCase) {
      case 0:
        {
          // Scroll step: first is the new absolute position, and previous holds the last position
          // already handed on.
          float value = ((Number) first).floatValue();
          ((Number) second).floatValue();
          FloatRef previous = (FloatRef) firstValue;
          // The delta is measured from the last consumed position, not the last requested one.
          // Example: previous 10 and value 25 give delta 15. If only 5 is consumed, previous
          // becomes 15, so a repeated call with 25 asks for 10 again instead of losing the
          // remainder.
          float delta = value - previous.element;
          ScrollHandler handler = (ScrollHandler) secondValue;
          // The delta is reversed if the handler requires it and then packed into an offset, so
          // the dispatch sees it in the handler's own direction.
          long offset = handler.toOffset(handler.reverseIfNeeded(delta));
          ScrollHandler sessionHandler = ((SwipeState) thirdValue).handler;
          // The swipe state's own handler and source perform the dispatch. Its result is unpacked
          // and reversed back, so consumed uses the same sign convention as delta before it is
          // added to previous.
          float consumed = handler.reverseIfNeeded(handler.toFloat(
              ScrollHandler.dispatchScroll(sessionHandler, sessionHandler.source, offset, 1)));
          previous.element += consumed;
          return unit;
        }

      case 1:
        {
          Composer composer = (Composer) first;
          ((Number) second).intValue();
          // The caller's change bits are not forwarded; the dropdown gets a fixed flag value from
          // ComposerKt.compositeKey instead.
          int flags = ComposerKt.compositeKey(385);
          DropdownMenuState state = (DropdownMenuState) secondValue;
          ComposableLambda content = (ComposableLambda) thirdValue;
          // The captured modifier, menu state and content lambda are passed straight through to
          // the dropdown renderer.
          DropdownMenuContent.render((Modifier) firstValue, state, content, composer, flags);
          return unit;
        }

      case 2:
        {
          Composer composer = (Composer) first;
          // Skip check used by most composable cases. When the low two flag bits equal 2 and the
          // composer is skipping, nothing changed, so the group is skipped. Example: flags 6 give
          // 6 & 3 = 2 and skip, while flags 3 give 3 and render.
          if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
          } else {
            ContentSection section = (ContentSection) firstValue;
            ComposableLambda content = (ComposableLambda) thirdValue;
            // The section is rendered with flags 0, so the caller's change bits are not passed on.
            SectionContent.render(section, (SectionInfo) secondValue, content, composer, 0);
          }
          return unit;
        }

      case 3:
        {
          Composer composer = (Composer) first;
          ((Number) second).intValue();
          // Like case 1, this passes a fixed composite key instead of the incoming flags.
          int flags = ComposerKt.compositeKey(1);
          SectionContent.render((SectionHolder) firstValue, (SectionInfo) secondValue, (ComposableLambda) thirdValue, composer, flags);
          return unit;
        }

      case 4:
        {
          Composer composer = (Composer) first;
          if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
          } else {
            // The captured ProvidableValue is turned into a ProvidedValue, which makes it visible
            // to everything composed inside the provider below.
            ProvidedValue provided = ProvidableValueFactory.INSTANCE.provides((ProvidableValue) firstValue);
            ComposableLambda content = (ComposableLambda) thirdValue;
            ContentProvider provider = (ContentProvider) secondValue;
            // The inner content is created through rememberComposableLambda with a fixed key and
            // tracking enabled. The same lambda instance therefore survives recomposition, and
            // only the captured provider and content it reads drive updates.
            androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(provided,
                androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(935424596, true, new DropdownItemsLambda(provider, content), composer, 54), composer, 56);
          }
          return unit;
        }

      case 5:
        {
          Composer composer = (Composer) first;
          if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
          } else {
            // Reading the MutableState here subscribes this scope, so a colour change recomposes
            // the provider. The packed colour value is rebuilt into a Color before it is provided.
            ProvidedValue provided =
                ProvidedLocals.INSTANCE.provides(Color.fromPacked(((Color) ((MutableState) firstValue).getValue()).value));
            ComposableLambda content = (ComposableLambda) thirdValue;
            ConversationState state = (ConversationState) secondValue;
            // The provider wraps a remembered PreviewLambda over the captured conversation state
            // and content, in the same way as case 4.
            androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(provided,
                androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1699085201, true, new PreviewLambda(state, content, 1), composer, 54),
                composer, 56);
          }
          return unit;
        }

      case 6:
        {
          // Interpolation step: both floats are used as keys into the captured LinkedHashMap.
          float from = ((Number) first).floatValue();
          float to = ((Number) second).floatValue();
          Float boxedFrom = from;
          LinkedHashMap map = (LinkedHashMap) firstValue;
          Object fromValue = MapUtils.getValueOrNull(boxedFrom, map);
          Object toValue = MapUtils.getValueOrNull(to, map);
          ((TransitionValues) ((Function2) secondValue).invoke(fromValue, toValue)).getClass();
          // The returned value is FloatLerp.lerp of the two incoming floats with a fraction of
          // 0.25, independent of the map lookup.
          return FloatLerp.lerp(from, to, 0.25F);
        }

      case 7:
        {
          Composer composer = (Composer) first;
          if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
          } else {
            // Tags the node with the layout id "border" so that a parent measure policy can pick
            // it out among its children.
            Modifier tagged = androidx.compose.ui.layout.LayoutIdKt.layoutId(androidx.compose.ui.Modifier.Companion, "border");
            // Reading the size state during composition subscribes this scope, so a size change
            // rebuilds the BorderDrawer with the new size.
            long size = ((SizeValue) ((MutableState) firstValue).getValue()).value;
            float borderWidth = BorderDefaults.BorderWidth;
            BorderStyle style = (BorderStyle) secondValue;
            Modifier bordered = androidx.compose.ui.draw.a_2.c(tagged, new BorderDrawer(size, style));
            // A Box-style policy aligned top-start with the minimum-constraints flag set to true,
            // which makes the border child take at least the incoming minimum size.
            androidx.compose.ui.layout.MeasurePolicy policy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), true);
            // The key hash and current locals are captured before the node starts, so they
            // describe this node's position and scope.
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, bordered);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // Emits a node: a new one is created while inserting, and the existing one is reused
            // on recomposition. The setters below then update its policy, locals, key hash and
            // modifier, in that order.
            composer.startReusableNode();
            if (composer.getInserting()) {
              composer.createNode(factory);
            } else {
              composer.useNode();
            }
            ComposerKt.set(androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer, policy);
            ComposerKt.set(androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
            kotlin.jvm.functions.Function2 setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on first insertion or when the remembered value
            // differs, which avoids redundant writes on every recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
              ComposerKt.setKeyHash(keyHash, composer, keyHash, setCompositeKeyHash);
            }
            ComposerKt.set(androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            ComposableLambda content = (ComposableLambda) thirdValue;
            // Both branches open a replace group with different keys, so switching between having
            // and lacking content replaces the group instead of reusing mismatched slots. The
            // shared endReplaceGroup closes whichever one was opened.
            if (content == null) {
              composer.startReplaceGroup(719996434);
            } else {
              composer.startReplaceGroup(-392416305);
              content.invoke(composer, 0);
            }
            composer.endReplaceGroup();
            // Closes the node opened by startReusableNode. Any content emitted above becomes its
            // children.
            composer.endNode();
          }
          return unit;
        }

      case 9:
        {
          Composer composer = (Composer) first;
          // This case masks with 0xb, which also checks bit 3, so it skips only when those three
          // bits together equal 2 and the composer is skipping.
          if ((((Number) second).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
          } else {
            State enabledState = (MutableState) firstValue;
            Boolean value = (Boolean) enabledState.getValue();
            // A null enabled value counts as enabled, so the button stays usable until the state
            // holds an explicit false.
            boolean enabled = value != null ? value.booleanValue() : true;
            ConversationViewModel viewModel = ((ConversationFragment) secondValue).viewModel;
            // The fragment's viewModel must be set before this composes. If it is unset,
            // composition fails with UninitializedPropertyAccessException naming the property.
            if (viewModel == null) {
              Intrinsics.throwUninitializedPropertyAccessException("viewModel");
              throw null;
            }
            // Bound reference to the view model's onAddAttachmentButtonClick, which runs on each
            // click.
            Callback onClick = new Callback(0, viewModel, ConversationViewModel.class, "onAddAttachmentButtonClick",
                "onAddAttachmentButtonClick()V", 0, 6);
            ConversationScreen screen = (ConversationScreen) thirdValue;
            // The icon lambda is remembered with the screen and the same enabled state, so the
            // icon and the button react to the same value.
            AttachmentButton.render(onClick, null, enabled,
                androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-569023227, true, new DecoratedLambda(screen, 21, enabledState), composer, 54), composer, 24576, 10);
          }
          return unit;
        }

      case 11:
        {
          Composer composer = (Composer) first;
          // Uses the same 0xb mask as case 9.
          if ((((Number) second).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
          } else if ((Boolean) ((State) firstValue).getValue()) {
            String value = (String) ((MutableState) secondValue).getValue();
            if (value != null) {
              // Like case 9, this requires the fragment's viewModel to be initialised, and the
              // view model is looked up only when text will actually be shown.
              AddParticipantsViewModel viewModel = ((EditGroupConversationPropertiesFragment) thirdValue).viewModel;
              if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
              }
              // Most arguments are passed as zero or null defaults, and the trailing mask tells
              // Text which of them to replace. The only extra value taken from the view model is
              // getText() of the current participants state.
              ProfileComposables.Text(
                  value,
                  null,
                  0L,
                  0L,
                  0L,
                  null,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  viewModel.participantsState
                      .getValue().getText(),
                  composer, 0, 0, 65534);
            }
          }
          return unit;
        }

      case 10:
        {
          Composer composer = (Composer) first;
          if ((((Number) second).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
          } else {
            // Builds, in order: an outer column; a box holding either the group image or a
            // placeholder, plus an edit button at its bottom-end corner; and a row with a name
            // label and a text field.
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            int columnKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            // The node factory and the setters fetched here are reused for every node this case
            // emits. They do not depend on which node is being built.
            kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
              composer.createNode(factory);
            } else {
              composer.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerKt.set(setMeasurePolicy, composer, columnPolicy);
            kotlin.jvm.functions.Function2 setLocalMap = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerKt.set(setLocalMap, composer, columnLocals);
            kotlin.jvm.functions.Function2 setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
              ComposerKt.setKeyHash(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash);
            }
            kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            ComposerKt.set(setModifier, composer, columnMaterialized);
            // The image box opens inside the column node and stays open until the edit button is
            // placed, so the image and the button become siblings in the same box.
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            int boxKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
              composer.createNode(factory);
            } else {
              composer.useNode();
            }
            ComposerKt.set(setMeasurePolicy, composer, boxPolicy);
            ComposerKt.set(setLocalMap, composer, boxLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
              ComposerKt.setKeyHash(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash);
            }
            ComposerKt.set(setModifier, composer, boxMaterialized);
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            String imageUrl = (String) firstValue;
            // A non-null URL shows the remote image. A null URL shows a built-in placeholder
            // instead. The two branches use distinct replaceable group keys, so switching between
            // them replaces the content.
            if (imageUrl != null) {
              composer.startReplaceableGroup(-1610036968);
              ImageScale scale = ImageScales.FILL;
              // The image fills the width and is scaled with ImageScales.FILL. Its content
              // description is "group image".
              RemoteImage.display(imageUrl, "group image",
                  androidx.compose.foundation.layout.a_2.c(SizeKt.fillMaxWidth(modifier,
                  1.0F), 1.0F), null, scale, null, null, composer, 25008, 2024);
              composer.endReplaceGroup();
            } else {
              composer.startReplaceableGroup(-1610036784);
              // The placeholder box has a fixed background colour with a rectangle shape and
              // centres its children.
              Modifier placeholderModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.c(SizeKt.fillMaxWidth(modifier,
                  1.0F), 1.0F), ColorKt.colorFromLong(4293256677L), ColorKt.RectangleShape);
              androidx.compose.ui.layout.MeasurePolicy placeholderPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
              int placeholderKeyHash = composer.getCompoundKeyHash();
              CompositionLocalMap placeholderLocals = composer.getCurrentCompositionLocalMap();
              Modifier placeholderMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, placeholderModifier);
              composer.startReusableNode();
              if (composer.getInserting()) {
                composer.createNode(factory);
              } else {
                composer.useNode();
              }
              ComposerKt.set(setMeasurePolicy, composer, placeholderPolicy);
              ComposerKt.set(setLocalMap, composer, placeholderLocals);
              if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), placeholderKeyHash)) {
                ComposerKt.setKeyHash(placeholderKeyHash, composer, placeholderKeyHash, setCompositeKeyHash);
              }
              ComposerKt.set(setModifier, composer, placeholderMaterialized);
              LocalImageResource groupIcon = IconSource.GROUP_CHAT.getImage();
              long tint = Color.Tint;
              ColorFilter filter;
              // On API 29 and above the tint filter comes from ColorFilterFactory. Older releases
              // build a PorterDuffColorFilter from the tint's ARGB value and the converted blend
              // mode, so both paths tint with the same colour and mode.
              if (Build.VERSION.SDK_INT >= 29) {
                filter = ColorFilterFactory.INSTANCE.tint(tint, 5);
              } else {
                int argb = ColorKt.toArgb(tint);
                PorterDuff.Mode mode = ColorKt.toPorterDuffMode(5);
                filter = new PorterDuffColorFilter(argb, mode);
              }
              TintParams tintParams = new TintParams(tint, 5, filter);
              // The group icon fills half of the placeholder's size and is drawn with the tint
              // prepared above.
              ParcelHelper.drawIconTinted(groupIcon, SizeKt.fillMaxSize(modifier, 0.5F), tintParams, composer, 3512, 0);
              Modifier overlayModifier = SizeKt.fillMaxSize(modifier, 1.0F);
              // The overlay gradient runs from the base colour at 60 percent alpha to the
              // secondary colour and covers the whole placeholder.
              Color[] gradientColors = new Color[2];
              long shade = Color.withAlpha(0.6F, Color.Base);
              gradientColors[0] = new Color(shade);
              long secondary = Color.Secondary;
              gradientColors[1] = new Color(secondary);
              androidx.compose.foundation.layout.BoxKt.Box(androidx.compose.foundation.a_2.a(overlayModifier,
                  GradientHelper.createGradient(8, ArrayUtils.asList(gradientColors))), composer, 6);
              // Closes the placeholder box, so the edit button below lands in the outer image box
              // and not inside the placeholder.
              composer.endNode();
              composer.endReplaceGroup();
            }
            CompositionLocal themeLocal = ThemeLocal.INSTANCE;
            // The icon tint is read from the theme through a composition local, so a theme change
            // recomposes this body.
            long iconTint = ((ThemeColors) composer.consume(themeLocal)).getOnSurface();
            // Alignment comes from the box scope, which is why this call sits before the image box
            // is closed.
            Modifier aligned = boxScope.a(modifier, androidx.compose.ui.Alignment.Companion.getBottomEnd());
            float padding = 16;
            Modifier buttonModifier = androidx.compose.foundation.layout.a_2.o(aligned, 0.0F, 0.0F, padding, padding, 3);
            EditGroupConversationNameImageFragment fragment = (EditGroupConversationNameImageFragment) secondValue;
            ActionIcon.render(new EditGroupNameImageActions(fragment, 2), buttonModifier, null, iconTint,
                0L, null, GroupImageComposables.setGroupImageLambda, composer, 12582912, 108);
            // Closes the image box opened above; the column remains open for the row.
            composer.endNode();
            // The row is padded on its sides and bottom with the same padding value used for the
            // button.
            Modifier rowModifier = androidx.compose.foundation.layout.a_2.o(modifier, padding, 0.0F, padding, padding, 2);
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), androidx.compose.ui.Alignment.Companion.getCenterVertically(), composer, 54);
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
            // The label text is looked up from the app's string resources through the current
            // Context, so it follows the device locale.
            ProfileComposables.Text(AppHelpersKt.getComponents((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getStrings()
                .get(StringKey.MESSAGING_GROUP_NAME_PLACEHOLDER), null, 0L, 0L, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 0, 0, 131070);
            State nameState = (MutableState) thirdValue;
            String value = (String) nameState.getValue();
            // A null name shows as an empty field and never reaches the text field as null.
            String name = value == null ? "" : value;
            Modifier fieldModifier = androidx.compose.foundation.layout.a_2.o(modifier, padding, 0.0F, 0.0F, 0.0F, 14);
            TextFieldDefaults defaults = TextFieldDefaults.INSTANCE;
            TextFieldColors textFieldColors = TextFieldDefaults.colors(0L,
                ((ThemeColors) composer.consume(themeLocal)).getOnSurfaceVariant(), composer, 2097147);
            // Edits go to the fragment through DispatchLambda, and a remembered DecoratedLambda
            // over the same name state supplies a composable slot of the field. The field's
            // colours take the theme's onSurfaceVariant.
            TextFieldKt.TextField(name,
                                  new DispatchLambda(fragment, 10),
                                  fieldModifier,
                                  false,
                                  false,
                                  null,
                                  null,
                                  androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(235467044, true, new DecoratedLambda(nameState, 25, fragment), composer, 54),
                                  null,
                                  null,
                                  null,
                                  0,
                                  0,
                                  null,
                                  textFieldColors,
                                  composer,
                                  805306752,
                                  523768);
            // The first endNode closes the row and the second closes the outer column, balancing
            // the two nodes still open.
            composer.endNode();
            composer.endNode();
          }
          return unit;
        }

      case 12:
        {
          Composer composer = (Composer) first;
          if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
          } else {
            float spacing = Dimens.itemSpacing;
            // The captured modifier gets spacing padding and then the captured ListConfig before
            // the column is built, so the spacing sits inside any configuration the list applies.
            Modifier listModifier = ListItemHelper.applyListConfig(androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.a_2.m((Modifier) firstValue,
                0.0F, spacing, 1)), (ListConfig) secondValue, 14);
            androidx.compose.ui.layout.MeasurePolicy policy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, listModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
              composer.createNode(factory);
            } else {
              composer.useNode();
            }
            ComposerKt.set(androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), composer, policy);
            ComposerKt.set(androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
            kotlin.jvm.functions.Function2 setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
              ComposerKt.setKeyHash(keyHash, composer, keyHash, setCompositeKeyHash);
            }
            ComposerKt.set(androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            ProviderHolder scope = ProviderHolder.INSTANCE;
            Integer flags = 6;
            ((ComposableLambda) thirdValue).invoke(scope, composer, flags);
            composer.endNode();
          }
          return unit;
        }

      case 13:
        {
          Composer composer = (Composer) first;
          ((Number) second).intValue();
          // Lifecycle binding passes a fixed composite key instead of the caller's flags.
          int flags = ComposerKt.compositeKey(1);
          // The captured owner, callback and function are handed to CursorColumns.bind in that
          // order.
          CursorColumns.bind((LifecycleOwner) firstValue, (ActionCallback) secondValue, (Function0) thirdValue, composer, flags);
          return unit;
        }

      case 14:
        {
          Composer composer = (Composer) first;
          ((Number) second).intValue();
          int flags = ComposerKt.compositeKey(1);
          String content = (String) secondValue;
          Modifier modifier = (Modifier) thirdValue;
          ((MessageRow) firstValue).renderBody(content, modifier, composer, flags);
          return unit;
        }

      case 15:
        {
          Composer composer = (Composer) first;
          // The string lookup is skipped together with the group when nothing changed.
          if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
          } else {
            Object[] args = Arrays.copyOf((Object[]) thirdValue, 0);
            // The string is looked up by the captured pair of strings within the current
            // composition.
            StringResources.getString((String) firstValue, (String) secondValue, composer, args);
          }
          return unit;
        }

      case 16:
        {
          Composer composer = (Composer) first;
          ((Number) second).intValue();
          int flags = ComposerKt.compositeKey(9);
          // The captured image resource is drawn with the two captured strings as its remaining
          // arguments.
          ParcelHelper.drawLocalImage((LocalImageResource) firstValue, (String) secondValue, (String) thirdValue, composer, flags);
          return unit;
        }

      case 17:
        {
          Composer composer = (Composer) first;
          ((Number) second).intValue();
          int flags = ComposerKt.compositeKey(585);
          List articles = (List) thirdValue;
          ((ReadMoreWidget) firstValue).showArticles((ChannelContext) secondValue, articles, composer, flags);
          return unit;
        }

      default:
        {
          // Runs for any switchCase without a case of its own. The captured semantics modifier,
          // alignment and content are passed to DbUtil.render with fixed flags.
          Composer composer = (Composer) first;
          ((Number) second).intValue();
          ComposableLambda content = (ComposableLambda) thirdValue;
          DbUtil.render((SemanticsModifier) firstValue, (Alignment) secondValue, content, composer, 385);
          return unit;
        }
    }
  }
}
