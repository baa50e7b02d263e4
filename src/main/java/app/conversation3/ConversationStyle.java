package app.conversation3;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Typeface;

import app.media3.MediaHelpers;
import app.search2.ChildContext;
import app.style.IconSource;
import app.style.IconSourceImages;
import app.style.LocalImageResource;
import app.style.SectionType;
import app.style.StyleKey;
import app.style.StyleResolver;
import app.style.TextStyle;

import java.util.Map;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public final class ConversationStyle extends StyleResolver {
   /**
    * These values are fixed for every conversation row's avatar: corners rounded by 4 dp and a
    * centre crop, as the row bindings hand them to loadImageUrl.
    */
   public final int avatarSize;
   public final boolean avatarCircular;
   public final SectionType type;

   public ConversationStyle(ChildContext context, Map parentProperties) {
      super(context, parentProperties, null);
      Intrinsics.checkNotNullParameter(context, "context");
      this.avatarSize = 4;
      this.avatarCircular = true;
      this.type = SectionType.CONVERSATION_ROW;
   }

   @Override
   public final SectionType getSectionType() {
      return this.type;
   }

   @Override
   public final Map getBaseProperties() {
      // Base font values: title around 16, body around 12.
      return MapsKt.mapOf(
         new Pair[]{new Pair(StyleKey.TITLE_FONT, app.style.TypeScale.createRangeAround(16.0F)), new Pair(StyleKey.BODY_FONT, app.style.TypeScale.createRangeAround(12.0F))}
      );
   }

   public final TextStyle getMetaFont() {
      kotlin.Pair font = this.getFontSpec(StyleKey.META_FONT);
      // Uses the typeface (first) and size (second) of the META_FONT spec. The color argument is
      // fixed at -1.
      return new TextStyle((Typeface)font.getFirst(), -1, ((Number)font.getSecond()).floatValue());
   }

   public final LocalImageResource getAvatar() {
      // The group chat icon is the default. It is replaced only when AVATAR_FALL_BACK names an
      // image that resolves, and even then it stays as that image's fallback.
      LocalImageResource avatar = IconSourceImages.getImage(IconSource.GROUP_CHAT);
      String fallbackName = this.getStringProperty(StyleKey.AVATAR_FALL_BACK);
      if (fallbackName != null) {
         ChildContext context = this.context;
         LocalImageResource resolved = context.getAppConfig().getImageResource(fallbackName, context.getRouter().isDarkMode());
         LocalImageResource withFallback;
         if (resolved != null) {
            withFallback = LocalImageResource.withFallback(resolved, avatar);
         } else {
            withFallback = null;
         }

         if (withFallback != null) {
            avatar = withFallback;
         }
      }

      return avatar;
   }
}
