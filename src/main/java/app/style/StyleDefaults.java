/*
 * Supplies default style values as Kotlin no-argument functions. CORE_STYLE fails when invoked, so
 * its value must be provided. SOCIAL_STYLE builds a map from each social source type's code to a
 * Theme carrying only that source's brand colour as themeColor. Each invoke call builds a fresh
 * map.
 */
package app.style;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.sources.SourceType;
import kotlin.collections.MapsKt;

public final class StyleDefaults extends Lambda<Object> implements Function0<Object> {
   public static final StyleDefaults CORE_STYLE = new StyleDefaults(0, 0);
   public static final StyleDefaults SOCIAL_STYLE = new StyleDefaults(0, 1);
   /**
    * Chooses what invoke does: 0 throws, and any other value builds the source-theme map.
    */
   public final int kind;

   public StyleDefaults(int arity, int kind) {
      super(arity);
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            throw new IllegalStateException("Core style not set");
         default: {
            kotlin.Pair[] pairs = new kotlin.Pair[7];
            pairs[0] = new kotlin.Pair(SourceType.TWEET, "#4dabe4");
            pairs[1] = new kotlin.Pair(SourceType.YOUTUBE, "#DA322A");
            pairs[2] = new kotlin.Pair(SourceType.FACEBOOK_POST, "#0071A1");
            pairs[3] = new kotlin.Pair(SourceType.FACEBOOK_AD, "#0071A1");
            pairs[4] = new kotlin.Pair(SourceType.LINKED_IN, "#395185");
            pairs[5] = new kotlin.Pair(SourceType.INSTAGRAM, "#a139a1");
            pairs[6] = new kotlin.Pair(SourceType.YAMMER_POST, "#265495");
            Map colors = MapsKt.mapOf(pairs);
            int size = colors.size();
            // Sized to the map, which holds one entry per distinct source type.
            ArrayList list = new ArrayList<>(size);
            // Each entry becomes code to a Theme named by the same code; if two types shared a
            // code, toMap would keep the later pair.
            for (Map.Entry entry : (Set<Map.Entry>) colors.entrySet()) {
               SourceType type = (SourceType) entry.getKey();
               String color = (String) entry.getValue();
               String name = type.code;
               Map properties = MapsKt.mapOf(new kotlin.Pair("themeColor", color));
               String themeName = type.code;
               Theme theme = new Theme(themeName, properties);
               list.add(new kotlin.Pair(name, theme));
            }
            return MapsKt.toMap(list);
         }
      }
   }
}
