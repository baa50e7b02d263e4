package app.conversation3;

import kotlin.jvm.internal.Intrinsics;

import app.converter.ConversationType;
import app.decoration.GridLayoutBase;
import app.gallery.LayoutType;
import app.main.AppComponent;
import app.navbar.NavItemFactory;
import app.search2.ConversationDetail;

import com.renmetix.tzorg.R;

import i18n.StringKey;
import i18n.Translator;

import java.util.List;
import java.util.Map;

import kotlin.collections.ArraysKt;

/**
 * Screen layout for a single conversation: a reversed linear list with zero padding and spacing.
 */
public final class ConversationScreen extends GridLayoutBase {
   public final boolean isGroup;
   public final String dismissLabel;
   public final String removeLabel;
   public final String addMediaLabel;
   public final String sendLabel;
   public final String messageHintLabel;
   public final LayoutType layout;
   public final boolean isEnabled;
   public final boolean hasFooter;

   public ConversationScreen(ConversationDetail context, Map parentProperties) {
      super(context, parentProperties);
      // Only ConversationType.GROUP counts as a group. Every other type gets the personal settings
      // entry.
      this.isGroup = context.conversation.getType() == ConversationType.GROUP;
      Translator translator = context.getTranslator();
      StringKey okKey = StringKey.OK;
      // Each label below uses the translation when one exists and falls back to the bundled string
      // resource otherwise.
      String label = translator.lookup("contentDescriptions.dismissButton");
      if (label == null) {
         label = ((AppComponent)context.getRootContext().root.component).context.getString(R.string.dismiss_button);
         Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
      }

      this.dismissLabel = label;
      label = context.getTranslator().lookup("contentDescriptions.removeButton");
      if (label == null) {
         label = ((AppComponent)context.getRootContext().root.component).context.getString(R.string.remove_button);
         Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
      }

      this.removeLabel = label;
      label = context.getTranslator().lookup("contentDescriptions.addMedia");
      if (label == null) {
         label = ((AppComponent)context.getRootContext().root.component).context.getString(R.string.add_media);
         Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
      }

      this.addMediaLabel = label;
      label = context.getTranslator().lookup("contentDescriptions.sendButton");
      if (label == null) {
         label = ((AppComponent)context.getRootContext().root.component).context.getString(R.string.send_button);
         Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
      }

      this.sendLabel = label;
      label = context.getTranslator().lookup("contentDescriptions.messageHint");
      if (label == null) {
         label = ((AppComponent)context.getRootContext().root.component).context.getString(R.string.message_hint);
         Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
      }

      this.messageHintLabel = label;
      if (context.getTranslator().lookup("contentDescriptions.attachedMedia") == null) {
         Intrinsics.checkNotNullExpressionValue(((AppComponent)context.getRootContext().root.component).context.getString(R.string.attached_media), "getString(...)");
      }

      // These values are fixed, so the layout, interactivity and title visibility never change per
      // conversation.
      this.layout = LayoutType.REVERSED_LINEAR;
      this.isEnabled = true;
      this.hasFooter = true;
   }

   @Override
   public final boolean isTitleShown() {
      // Returns hasFooter, which is always true, so the title is always shown.
      return this.hasFooter;
   }

   @Override
   public final List getRightItems() {
      // The conversation bar always comes first, followed by exactly one settings entry chosen by
      // isGroup. The list returned cannot be modified.
      List items = ArraysKt.toMutableList(new NavItemFactory[]{new NavItemFactory("conversation_bar", null, null)});
      if (!this.isGroup) {
         items.add(new NavItemFactory("personal_conversation_settings", null, null));
      } else {
         items.add(new NavItemFactory("group_conversation_settings", null, null));
      }

      return kotlin.collections.CollectionsKt.toList(items);
   }

   @Override
   public final float getEdgePadding() {
      return 0.0F;
   }

   @Override
   public final LayoutType getLayoutType() {
      return this.layout;
   }

   /** The message list shows its scroll indicator (GridLayoutBase.showsScrollIndicator). */
   @Override
   public final boolean showsScrollIndicator() {
      return this.isEnabled;
   }

   @Override
   public final float getVerticalGap() {
      return 0.0F;
   }

   /** A colour of the conversation screen's style, as the footer reads it. */
   public final int color(app.style.StyleKey key) {
      return getColorProperty(key);
   }

   /** The text of the footer's banners and reply preview: the body font and colour. */
   public final app.style.TextStyle getBannerFont() {
      return getBodyTextStyle();
   }

   /** The name of an attached file in the footer: the meta font and colour. */
   public final app.style.TextStyle getFileNameFont() {
      return metaStyle();
   }
}
