/*
 * Styles the tab bar. It reads the tab bar's section config, scales its title font around 10, and
 * redirects the generic bar, icon, font and text keys to their tab-bar or title counterparts.
 */
package app.style;

import app.search2.ChildContext;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class TabBarStyle extends StyleResolver {
   public final SectionType sectionType = SectionType.TAB_BAR;

   public TabBarStyle(ChildContext hostContext) {
      // No custom properties or explicit theme, so the theme comes from config.
      super(hostContext, null, null);
   }

   @Override
   public final SectionType getSectionType() {
      return sectionType;
   }

   @Override
   public final Map getBaseProperties() {
      StyleKey key = StyleKey.TITLE_FONT;
      float step = 4;
      // A scale of 6, 10 and 14: the normal size of 10, minus and plus 4.
      TypeScale scale = new TypeScale(10.0F - step, 10.0F, step + 10.0F);
      return MapsKt.mapOf(new kotlin.Pair(key, scale));
   }

   @Override
   public final Map getOverrideProperties() {
      kotlin.Pair[] pairs = new kotlin.Pair[4];
      pairs[0] = new kotlin.Pair(StyleKey.BAR_COLOR, StyleKey.TAB_BAR_COLOR);
      pairs[1] = new kotlin.Pair(StyleKey.ICON_COLOR, StyleKey.TAB_BAR_ICON_COLOR);
      pairs[2] = new kotlin.Pair(StyleKey.FONT, StyleKey.TITLE_FONT);
      pairs[3] = new kotlin.Pair(StyleKey.TEXT_COLOR, StyleKey.TITLE_TEXT_COLOR);
      return MapsKt.mapOf(pairs);
   }
}
