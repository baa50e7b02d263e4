/*
 * Computes, on first read, each lazily held value of a StyleResolver, with the selector choosing
 * which: 0 corner radius, 1 font size, 2 font scales, 3 merged properties, 4 config properties, 5
 * property aliases, 6 spacing, and any other value the theme. Typed properties read the merged
 * map, which needs the theme and the config layers; the theme needs the config layers, which need
 * the aliases. Neither the theme code nor the config code reads through getProperty; doing so
 * would re-enter the merged-properties lazy while it is still being computed.
 */
package app.style;

import app.channel.AppConfig;

import com.renmetix.androidcore.engine.database.entity.Source;

import app.search2.ChildContext;
import app.search2.RootContext;
import app.search2.LorvaTo;

import fontsize.FontSizeCompanion;

import app.json3.JsonMaps;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import radius.CornerRadiusCompanion;

import spacing.SpacingCompanion;

import themes.ThemeCompanion;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

// Computes the lazily initialized values of a StyleResolver; the selector picks which one.
public final class StyleInitializer extends Lambda<Object> implements Function0<Object> {
   /**
    * Which of the owner's lazy values this instance computes; StyleResolver's constructor pairs
    * each lazy with its number.
    */
   public final int selector;
   public final StyleResolver owner;

   public StyleInitializer(StyleResolver owner, int selector) {
      super(0);
      this.selector = selector;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      // Shared by the cases: result stays null unless a case sets it, and case 3 returns it as its
      // null.
      Integer radiusValue = null;
      Object result = null;
      StyleResolver owner = this.owner;
      switch (this.selector) {
         case 0: {
            StyleKey key = StyleKey.CORNER_RADIUS;
            String text = owner.getStringProperty(key);
            int intValue;
            Number number;
            // A named radius wins. A value that is no known radius name, or no string, is read as
            // a number, and with no number the theme's corner radius applies.
            if (text != null) {
               CornerRadius radius = CornerRadiusCompanion.fromKey(text);
               if (radius != null) {
                  radiusValue = radius.value;
                  result = radiusValue;
               }
               if (result != null) {
                  intValue = radiusValue;
               } else {
                  number = owner.getProperty(key).asInt();
                  intValue = number != null ? number.intValue() : ((CornerRadius) owner.getTheme().cornerRadius.getValue()).value;
               }
            } else {
               number = owner.getProperty(key).asInt();
               intValue = number != null ? number.intValue() : ((CornerRadius) owner.getTheme().cornerRadius.getValue()).value;
            }
            return intValue;
         }
         case 1: {
            String text = owner.getStringProperty(StyleKey.FONT_SIZE);
            FontSize size;
            if (text != null) {
               size = FontSizeCompanion.fromKey(text);
               if (size != null) {
                  return size;
               }
            }
            // A missing or unknown size name gives NORMAL.
            size = FontSize.NORMAL;
            return size;
         }
         case 2:
            // The style's per-key type scales, which getFontSpec reads ahead of the shared
            // defaults.
            return owner.getBaseProperties();
         case 3: {
            // Theme properties come first, then the config layers; nulls are dropped before
            // merging.
            java.util.List list = kotlin.collections.ArraysKt.filterNotNull(new Map[]{owner.getTheme().properties, (Map) owner.configProperties.getValue()});
            // With both absent the merged map is null, and getProperty falls back to the theme
            // alone.
            if (list.isEmpty()) {
               list = null;
            }
            return list != null ? JsonMaps.mergeAll(list) : result;
         }
         case 4: {
            // Layers in merge order: the alias map, the base section's app config, the style's own
            // section config, then the custom properties.
            ArrayList list = new ArrayList<>();
            Map aliasKeys = new LinkedHashMap<>();
            Map aliases = (Map) owner.propertyAliases.getValue();
            if (aliases != null) {
               for (Map.Entry entry : (Set<Map.Entry>) aliases.entrySet()) {
                  StyleKey from = (StyleKey) entry.getKey();
                  StyleKey to = (StyleKey) entry.getValue();
                  // Each alias goes in by key string, so an aliased property holds the target
                  // key's name, which getProperty follows to that key; a tab bar's BAR_COLOR holds
                  // TAB_BAR_COLOR's key.
                  aliasKeys.put(from.key, to.key);
               }
            }
            // The alias map is always the first layer, even when empty.
            list.add(aliasKeys);
            SectionType baseType = owner.getBaseSectionType();
            ChildContext context = owner.context;
            // NONE, like null, adds no base section layer.
            if (baseType != null && baseType != SectionType.NONE) {
               Map section = context.getAppConfig().mergeConfig(context, baseType.value);
               if (section != null) {
                  list.add(section);
               }
            }
            // The own section is added only for a named section; the base class reports NONE.
            if (owner.getSectionType() != SectionType.NONE) {
               Map section = context.getAppConfig().mergeConfig(context, owner.getSectionType().value);
               if (section != null) {
                  list.add(section);
               }
            }
            Map custom = owner.customProperties;
            if (custom != null) {
               list.add(custom);
            }
            return JsonMaps.mergeAll(list);
         }
         case 5:
            // The aliases are the style's override pairs, StyleKey to StyleKey.
            return owner.getOverrideProperties();
         case 6: {
            String text = owner.getStringProperty(StyleKey.SPACING);
            Spacing spacing;
            if (text != null) {
               spacing = SpacingCompanion.fromKey(text);
               if (spacing != null) {
                  return spacing;
               }
            }
            // A missing or unknown spacing name takes the theme's spacing.
            spacing = (Spacing) owner.getTheme().spacing.getValue();
            return spacing;
         }
         default: {
            // Theme order is: the constructor's theme, the config's "theme" string,
            // "<section>.theme" from app config, the app's "theme", the content source's raw type
            // for an article's context, and finally "main".
            Object theme = owner.theme;
            // An explicit theme is returned untouched, with no lookup.
            if (theme == null) {
               Map config = (Map) owner.configProperties.getValue();
               Object themeValue;
               if (config != null) {
                  themeValue = config.get("theme");
               } else {
                  themeValue = null;
               }
               String themeName;
               // A non-string theme value counts as absent.
               if (themeValue instanceof String) {
                  themeName = (String) themeValue;
               } else {
                  themeName = null;
               }
               ChildContext context = owner.context;
               if (themeName != null) {
                  // A name given in config ends the search here, whatever resolve returns.
                  theme = ThemeCompanion.resolve(themeName, context.getAppConfig());
               } else {
                  SectionType sectionType = owner.getThemeSectionType();
                  if (sectionType != null) {
                     String sectionKey = sectionType.value;
                     String themeKey = sectionKey.concat(".theme");
                     String sectionTheme = (String) context.getAppConfig().findConfig(context, themeKey, Boolean.TRUE).castTo(String.class, true);
                     Theme resolved;
                     if (sectionTheme != null) {
                        resolved = ThemeCompanion.resolve(sectionTheme, context.getAppConfig());
                     } else {
                        resolved = null;
                     }
                     // An unresolvable section theme falls through to the app-wide steps.
                     if (resolved != null) {
                        return resolved;
                     }
                  }
                  AppConfig appConfig = context.getAppConfig();
                  String defaultTheme = (String) appConfig.findConfig(context, "theme", Boolean.FALSE).castTo(String.class, true);
                  // An app theme name, once set, decides the path: if it resolves to nothing, the
                  // search goes straight to main and skips the source type.
                  if (defaultTheme != null) {
                     result = ThemeCompanion.resolve(defaultTheme, appConfig);
                  } else {
                     LorvaTo root;
                     // Only an article context (LorvaTo) carries a source that can name a theme.
                     if (context instanceof LorvaTo) {
                        root = (LorvaTo) context;
                     } else {
                        root = null;
                     }
                     if (root != null) {
                        Source source = root.articleDetail.getSource();
                        if (source != null) {
                           String rawType = source.getRawType();
                           if (rawType != null) {
                              result = ThemeCompanion.resolve(rawType, appConfig);
                           }
                        }
                     }
                  }
                  if (result == null) {
                     AppConfig mainConfig = context.getAppConfig();
                     theme = ThemeCompanion.resolve("main", mainConfig);
                  } else {
                     theme = result;
                  }
               }
            }
            return theme;
         }
      }
   }
}
