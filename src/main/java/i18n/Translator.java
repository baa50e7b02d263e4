package i18n;

import kotlin.jvm.internal.Intrinsics;

import app.json3.JsonMaps;

import app.media4.TextUtilsKt;

import app.util.DrawableUtils;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/**
 * Resolves translated strings from three maps. The app map may be null and every use of it is
 * guarded; the build and project maps are read without a null check.
 */
public final class Translator {
    public final Map appTranslations;
    public final Map buildTranslations;
    public final Map projectTranslations;
    public final String language;

    public Translator(Map appI18nData, Map buildI18nData, Map projectI18nData, String language) {
        Intrinsics.checkNotNullParameter(buildI18nData, "buildI18nData");
        Intrinsics.checkNotNullParameter(projectI18nData, "projectI18nData");
        this.appTranslations = appI18nData;
        this.buildTranslations = buildI18nData;
        this.projectTranslations = projectI18nData;
        this.language = language;
    }

    // App and project maps by plain and language path, the build map by language path, then all three in English.
    public final String lookup(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        String lang = this.language;
        // A null language falls back to the default locale's language, read on each call, so a
        // locale change applies to the next lookup.
        if (lang == null) {
            lang = Locale.getDefault().getLanguage();
        }
        Map appMap = this.appTranslations;
        // Each step goes through nullIfEmpty, so an empty string counts as a miss and falls
        // through to the next source. With language "de" and path "menu.title", the keys tried are
        // "menu.title" and "de.menu.title" in app then project, "de.menu.title" in build, then
        // "en.menu.title" in app, project and build. The build map is never searched by the plain
        // path.
        String result = TextUtilsKt.nullIfEmpty(appMap != null ? (String) JsonMaps.find(path, appMap, true).getAs(String.class, true) : null);
        if (result == null) {
            result = TextUtilsKt.nullIfEmpty(appMap != null ? (String) JsonMaps.find(lang + "." + path, appMap, true).getAs(String.class, true) : null);
            if (result == null) {
                Map projectMap = this.projectTranslations;
                result = TextUtilsKt.nullIfEmpty((String) JsonMaps.find(path, projectMap, true).getAs(String.class, true));
                if (result == null) {
                    result = TextUtilsKt.nullIfEmpty((String) JsonMaps.find(lang + "." + path, projectMap, true).getAs(String.class, true));
                    if (result == null) {
                        Map buildMap = this.buildTranslations;
                        result = TextUtilsKt.nullIfEmpty((String) JsonMaps.find(lang + "." + path, buildMap, true).getAs(String.class, true));
                        if (result == null) {
                            result = TextUtilsKt.nullIfEmpty(appMap != null ? (String) JsonMaps.find("en.".concat(path), appMap, true).getAs(String.class, true) : null);
                            if (result == null) {
                                result = TextUtilsKt.nullIfEmpty((String) JsonMaps.find("en.".concat(path), projectMap, true).getAs(String.class, true));
                                if (result == null) {
                                    result = TextUtilsKt.nullIfEmpty((String) JsonMaps.find("en.".concat(path), buildMap, true).getAs(String.class, true));
                                }
                            }
                        }
                    }
                }
            }
        }
        // Null when every source missed; translateKey supplies the fallback.
        return result;
    }

    /**
     * Same source order as lookup, but each step first finds a "project" section map, such as
     * "de.project", and then looks the key up inside that section. It returns the key itself
     * rather than null when nothing matches.
     */
    public final String lookupProject(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        String lang = this.language;
        if (lang == null) {
            lang = Locale.getDefault().getLanguage();
        }
        Map appMap = this.appTranslations;
        Map section;
        String value;
        if (appMap != null && (section = (Map) JsonMaps.find("project", appMap, true).getAs(Map.class, true)) != null) {
            value = (String) JsonMaps.find(key, section, false).getAs(String.class, true);
        } else {
            value = null;
        }
        String result = TextUtilsKt.nullIfEmpty(value);
        if (result != null) {
            return result;
        }
        if (appMap != null && (section = (Map) JsonMaps.find(lang + ".project", appMap, true).getAs(Map.class, true)) != null) {
            value = (String) JsonMaps.find(key, section, false).getAs(String.class, true);
        } else {
            value = null;
        }
        result = TextUtilsKt.nullIfEmpty(value);
        if (result != null) {
            return result;
        }
        Map projectMap = this.projectTranslations;
        section = (Map) JsonMaps.find("project", projectMap, true).getAs(Map.class, true);
        result = TextUtilsKt.nullIfEmpty(section != null ? (String) JsonMaps.find(key, section, false).getAs(String.class, true) : null);
        if (result != null) {
            return result;
        }
        section = (Map) JsonMaps.find(lang + ".project", projectMap, true).getAs(Map.class, true);
        result = TextUtilsKt.nullIfEmpty(section != null ? (String) JsonMaps.find(key, section, false).getAs(String.class, true) : null);
        if (result != null) {
            return result;
        }
        Map buildMap = this.buildTranslations;
        section = (Map) JsonMaps.find(lang + ".project", buildMap, true).getAs(Map.class, true);
        result = TextUtilsKt.nullIfEmpty(section != null ? (String) JsonMaps.find(key, section, false).getAs(String.class, true) : null);
        if (result != null) {
            return result;
        }
        if (appMap != null && (section = (Map) JsonMaps.find("en.project", appMap, true).getAs(Map.class, true)) != null) {
            value = (String) JsonMaps.find(key, section, false).getAs(String.class, true);
        } else {
            value = null;
        }
        result = TextUtilsKt.nullIfEmpty(value);
        if (result != null) {
            return result;
        }
        section = (Map) JsonMaps.find("en.project", projectMap, true).getAs(Map.class, true);
        result = TextUtilsKt.nullIfEmpty(section != null ? (String) JsonMaps.find(key, section, false).getAs(String.class, true) : null);
        if (result != null) {
            return result;
        }
        section = (Map) JsonMaps.find("en.project", buildMap, true).getAs(Map.class, true);
        result = TextUtilsKt.nullIfEmpty(section != null ? (String) JsonMaps.find(key, section, false).getAs(String.class, true) : null);
        if (result != null) {
            return result;
        }
        // Unlike lookup, the caller gets the key back instead of null.
        return key;
    }

    /**
     * A text from the configuration (a title, a question) as shown: its project translation, or the
     * text itself when there is none.
     */
    public final String resolve(String key) {
        return lookupProject(key);
    }

    public final String greeting() {
        // Field 11 is Calendar.HOUR_OF_DAY (0–23) in the default time zone. Hours 0–5 give night,
        // 6–11 morning, 12–17 afternoon and 18–23 evening.
        int hour = Calendar.getInstance().get(11);
        return hour < 6 ? translateKey(StringKey.GREET_NIGHT) : hour < 12 ? translateKey(StringKey.GREET_MORNING) : hour < 18 ? translateKey(StringKey.GREET_AFTERNOON) : translateKey(StringKey.GREET_EVENING);
    }

    public final String translateKey(StringKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        String path = key.path;
        String text = lookup(path);
        // A path missing from every map is shown as keyToText of the path.
        return text == null ? DrawableUtils.keyToText(path) : text;
    }

    /** translateKey under the name that the flag form, the navigation items, the quiz pages, the styles and screens call. */
    public final String getString(StringKey key) {
        return translateKey(key);
    }

    /** lookupProject of the key's path (the agenda row's content descriptions). */
    public final String lookupProject(StringKey key) {
        return lookupProject(key.path);
    }

    /** translateKey under the name that the conversation screen and the cells use (translator[key]). */
    public final String get(StringKey key) {
        return translateKey(key);
    }

    /** translateKey with its %@ filled by the given text (the comments switch's failure messages). */
    public final String get(StringKey key, String text) {
        return translateKey(key).replace("%@", String.valueOf(text));
    }

    /** translateKey under the name that most callers use. */
    public final String translate(StringKey key) {
        return translateKey(key);
    }

    /** A text from the configuration (a table's title, a button label), as resolve shows it. */
    public final String translate(String text) {
        return resolve(text);
    }

    /**
     * A text that the configuration gives as a translation path (a wizard step's title),
     * translated; a text that no translation holds is shown as it is.
     */
    public final String getString(String path) {
        String text = lookup(path);
        return text == null ? path : text;
    }

    /** lookup under the name the profile settings table calls it by: null when no translation holds the path. */
    public final String findLabel(String path) {
        return lookup(path);
    }

    /** translateKey under the name that the login buttons use. */
    public final String getText(StringKey key) {
        return translateKey(key);
    }

    /** A row's label for a configuration key: its translation, or the key shown as text. */
    public final String getLabel(String key) {
        String text = lookup(key);
        return text == null ? DrawableUtils.keyToText(key) : text;
    }
}
