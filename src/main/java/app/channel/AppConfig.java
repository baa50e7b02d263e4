/*
 * Holds one parsed configuration map and answers lookups into it: raw paths under config. and
 * layout., per-context overrides from the contextual section, images and colors, locale and
 * language, and typed sub-configs. Most derived pieces are kotlin lazy values whose computations
 * live in ConfigValueSupplier, chosen by an index, so each is built once on first use and may read
 * other lazies of the same instance. Context-aware lookups walk a ChildContext chain through
 * parent, ask findContextValue at each step, and fall back to findValue on the raw map. getLocale
 * also replaces the process default locale, and getLanguage2 writes the chosen language into the
 * preferences repository.
 */
package app.channel;

import android.content.Context;
import android.content.res.Resources;
import android.os.LocaleList;
import android.text.format.DateUtils;

import app.actions.UserProfile;
import app.analytics.AppPreferencesRepository;
import app.article.metadata.ChannelConfig;
import app.article.metadata.PeopleFinderConfig;
import app.article.metadata.PreferredRatioContent;
import app.article.metadata.ProfileCollectionLoader;
import app.article.metadata.RemoteConfigReader;
import app.article2.StateManager;
import app.config.ConditionEvaluator;
import app.json3.JsonMaps;
import app.json3.JsonValue;
import app.profiles2.ProfileField;
import app.search2.ChannelContext;
import app.search2.ChildContext;
import app.search2.ContextType;
import app.style.LocalImageResource;
import app.style.StyleMode;
import com.renmetix.androidcore.engine.preferences.AppPreferences;
import i18n.Translator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class AppConfig {
    /**
     * Static, so one mutex is shared by every AppConfig instance; it is created unlocked.
     */
    public static final kotlinx.coroutines.sync.Mutex sharedLock = kotlinx.coroutines.sync.MutexKt.Mutex(false);
    /**
     * Fallback map whose "article" and "channel" lists are appended after the selectors' own lists
     * when the rule lists are built.
     */
    public final Map defaults;
    /**
     * Passed together with extras into each Translator that getThemeConfig builds.
     */
    public final Map styles;
    public final Map extras;
    public final StateManager profileStore;
    /**
     * The whole configuration tree; findValue, getSection and every section reader resolve their
     * paths against it.
     */
    public final Map rawConfig;
    public final AppPreferencesRepository preferences;
    /**
     * The only field that equals compares.
     */
    public final String userId;
    public final String language;
    public final kotlin.Lazy themesLazy;
    public final kotlin.Lazy sourcesLazy;
    public final kotlin.Lazy imagesLazy;
    public final kotlin.Lazy pluginsLazy;
    public final kotlin.Lazy notificationLazy;
    public final kotlin.Lazy sourceTypesLazy;
    public final Map modules;
    public final kotlin.Lazy i18nLazy;
    public final kotlin.Lazy contextualLazy;
    public final kotlin.Lazy selectorsLazy;
    public final kotlin.Lazy resourcesLazy;
    public final kotlin.Lazy channelsLazy;
    public final kotlin.Lazy articlesLazy;
    public final kotlin.Lazy conditionsLazy;
    public final kotlin.Lazy profileFiltersLazy;
    public final kotlin.Lazy templatesLazy;
    public final kotlin.Lazy navigationLazy;
    /**
     * Null when resources.url is absent, and also when okhttp's HttpUrl.parse cannot parse the
     * string.
     */
    public final okhttp3.HttpUrl resourceBaseUrl;
    /** The configuration's name ("config.name"), which the debug menu shows; null when it has none. */
    public final String configurationName;

    /**
     * Only the resource URL, the configuration name and modules are read eagerly; every Lazy wraps
     * a ConfigValueSupplier whose index picks the value, so nothing else is computed until first
     * asked for. Some lazies read others (articles and channels read selectors, images and
     * templates read resources, sources reads themes), which is why all of them must be assigned
     * before any is used.
     */
    public AppConfig(Map map, Map map2, Map map3, Map map4, String str, String str2, AppPreferencesRepository preferences, StateManager stateManager) {
        this.rawConfig = map;
        this.defaults = map2;
        this.styles = map3;
        this.extras = map4;
        this.userId = str;
        this.language = str2;
        this.preferences = preferences;
        this.profileStore = stateManager;
        this.navigationLazy = kotlin.LazyKt.lazy(new ConfigValueSupplier(this, 4));
        String str4 = (String) JsonMaps.valueAtPath("resources.url", map, true).castTo(String.class, true);
        this.resourceBaseUrl = str4 != null ? okhttp3.HttpUrl.parse(str4) : null;
        this.configurationName = (String) JsonMaps.valueAtPath("config.name", map, true).castTo(String.class, true);
        this.themesLazy = kotlin.LazyKt.lazy(new ConfigValueSupplier(this, 11));
        this.sourcesLazy = kotlin.LazyKt.lazy(new ConfigValueSupplier(this, 15));
        this.imagesLazy = kotlin.LazyKt.lazy(new ConfigValueSupplier(this, 7));
        this.pluginsLazy = kotlin.LazyKt.lazy(new ConfigValueSupplier(this, 9));
        this.notificationLazy = kotlin.LazyKt.lazy(new ConfigValueSupplier(this, 8));
        this.sourceTypesLazy = kotlin.LazyKt.lazy(new ConfigValueSupplier(this, 14));
        SectionKey sectionKey = SectionKey.RESOURCES;
        this.modules = (Map) JsonMaps.valueAtPath("modules", map, true).castTo(Map.class, false);
        this.i18nLazy = kotlin.LazyKt.lazy(new ConfigValueSupplier(this, 6));
        this.contextualLazy = kotlin.LazyKt.lazy(new ConfigValueSupplier(this, 3));
        this.selectorsLazy = kotlin.LazyKt.lazy(new ConfigValueSupplier(this, 13));
        this.resourcesLazy = kotlin.LazyKt.lazy(new ConfigValueSupplier(this, 12));
        this.channelsLazy = kotlin.LazyKt.lazy(new ConfigValueSupplier(this, 1));
        this.articlesLazy = kotlin.LazyKt.lazy(new ConfigValueSupplier(this, 0));
        this.conditionsLazy = kotlin.LazyKt.lazy(new ConfigValueSupplier(this, 2));
        this.profileFiltersLazy = kotlin.LazyKt.lazy(new ConfigValueSupplier(this, 10));
        this.templatesLazy = kotlin.LazyKt.lazy(new ConfigValueSupplier(this, 5));
    }

    /**
     * Rules built from the selectors' "article" list followed by the defaults' "article" list,
     * each wrapped as a ChannelRule.
     */
    public final List<ChannelRule> getArticles() {
        return (List<ChannelRule>) this.articlesLazy.getValue();
    }

    /** The configuration reader (getNavigation), under the name the main view model reads its feature flags by. */
    public final RemoteConfigReader getPreferences() {
        return getNavigation();
    }

    /**
     * Built once on first call; getLocale calls this several times per lookup and receives the
     * same reader each time.
     */
    public final RemoteConfigReader getNavigation() {
        Object obj = this.navigationLazy.getValue();
        return (RemoteConfigReader) obj;
    }

    /**
     * Linear search of the channel rules. Selectors' entries come before defaults', so with a
     * duplicate id the selectors' rule is returned; null when no rule matches.
     */
    public final EventRule findSelector(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "selectorId");
        for (Object next : (List) this.channelsLazy.getValue()) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(((EventRule) next).id, str)) {
                return (EventRule) next;
            }
        }
        return null;
    }

    /** The raw config, under the name the module tabs look their config paths up in. */
    public final Map getMobileTheme() {
        return this.rawConfig;
    }

    /**
     * Used by the lazies for the contextual, i18n, resources and selectors sections, and by
     * getSetting for settings.
     */
    public final Map getSection(SectionKey sectionKey) {
        return (Map) JsonMaps.getAtPath(sectionKey.path, this.rawConfig, true);
    }

    /**
     * Looks for config.<path> on each context from the given one up through its parents and
     * returns the first non-null value; if none has one, the global value in rawConfig is
     * returned. When bool is TRUE only the nearest ChannelContext is consulted, while with FALSE
     * every ChannelContext in the chain is tried. Example: for a plain context C inside channel
     * contexts B then A, C is tried first, then B, then A only when bool is FALSE.
     */
    public final JsonValue findConfig(ChildContext childContext, String str, Boolean bool) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "path");
        SectionKey sectionKey = SectionKey.RESOURCES;
        String str2 = "config.".concat(str);
        boolean z = false;
        if (childContext != null) {
            while (childContext != null) {
                ChildContext parent = childContext.parent;
                kotlin.jvm.internal.Intrinsics.checkNotNull(childContext);
                // Once the flag is set, further channel contexts up the chain are skipped.
                if (childContext instanceof ChannelContext) {
                    if (z) {
                        childContext = parent;
                        continue;
                    } else if (bool.equals(Boolean.TRUE)) {
                        z = true;
                    }
                }
                JsonValue findContextValue = findContextValue(childContext, str2);
                // A missing context value and an explicit JSON null are treated alike and both
                // move the search on to the parent.
                if (!(findContextValue == null || findContextValue.isNull())) {
                    return findContextValue;
                }
                childContext = parent;
            }
        }
        return findValue(str2);
    }

    /**
     * Same walk as findConfig but for layout.<path>, with the flag always set, so only the nearest
     * ChannelContext in the chain contributes while non-channel contexts above it are still
     * searched. With a null context the global layout value is returned directly.
     */
    public final JsonValue findLayout(ChildContext childContext, String str) {
        SectionKey sectionKey = SectionKey.RESOURCES;
        String str3 = "layout.".concat(str);
        boolean z = false;
        while (childContext != null) {
            ChildContext parent = childContext.parent;
            kotlin.jvm.internal.Intrinsics.checkNotNull(childContext);
            if (childContext instanceof ChannelContext) {
                if (z) {
                    childContext = parent;
                    continue;
                } else {
                    z = true;
                }
            }
            JsonValue findContextValue = findContextValue(childContext, str3);
            if (!(findContextValue == null || findContextValue.isNull())) {
                return findContextValue;
            }
            childContext = parent;
        }
        return findValue(str3);
    }

    /**
     * With an end date, DateUtils formats the range using flag 4 (FORMAT_SHOW_YEAR); without one,
     * the start alone is printed as full month name, day and four-digit year in getLocale(), which
     * also resets the default locale as a side effect. date must be non-null in both branches.
     */
    public final String formatDateRange(Date date, Date date2, Context context) {
        String format;
        if (date2 != null) {
            format = DateUtils.formatDateRange(context, date.getTime(), date2.getTime(), 4);
        } else {
            format = new SimpleDateFormat("MMMM d, yyyy", getLocale()).format(date);
        }
        return format;
    }

    /**
     * Two configs are equal when their userId values are equal, two nulls included; the maps
     * themselves are not compared.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (obj instanceof AppConfig) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(this.userId, ((AppConfig) obj).userId)) {
                z = true;
            }
        }
        return z;
    }

    /**
     * Reads config.initialWizard from the raw map only; no context is consulted.
     */
    public final String getInitialWizard() {
        SectionKey sectionKey = SectionKey.RESOURCES;
        StyleMode styleMode = StyleMode.NONE;
        return (String) findValue("config.initialWizard").castTo(String.class, true);
    }

    /** The address of the web app that the main screen loads, from the config like initialWizard. */
    public final String getWebAppUrl() {
        return (String) findValue("config.webAppUrl").castTo(String.class, true);
    }

    /**
     * Returns getLocale's language code and, when it differs from the stored preference, saves a
     * copy of the current preferences carrying that language. A call can therefore write
     * preferences as well as change the default locale.
     */
    public final String getLanguage2() {
        Locale locale = getLocale();
        String language = locale.getLanguage();
        AppPreferencesRepository preferences = this.preferences;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(language, preferences.getPreferencesOrDefault().getLanguage())) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(language);
            preferences.savePreferences(AppPreferences.copy(preferences.getPreferencesOrDefault(), null, 0, false, false, language, false, false, null, false, 991));
        }
        kotlin.jvm.internal.Intrinsics.checkNotNull(language);
        return language;
    }

    /**
     * Chooses the language in this order: the reader's forced language; else the profile's
     * language if it is in the allowed list (any profile language passes when no list is set);
     * else the language of the first system locale that matches an allowed tag; else the first
     * allowed tag; else "en". Example: system locales fr-CA then de-DE, allowed [de, en], no
     * profile and no forced value, gives the match de-DE and so the result de_DE.
     */
    public final Locale getLocale() {
        UserProfile userProfile = (UserProfile) this.profileStore.getLazyInstance().getValue();
        Locale matchedLocale = null;
        String forLanguageTag;
        if (userProfile != null) {
            forLanguageTag = userProfile.getProfileString(ProfileField.LANGUAGE.getKey());
        } else {
            forLanguageTag = null;
        }
        LocaleList systemLocales = Resources.getSystem().getConfiguration().getLocales();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(systemLocales, "getLocales(...)");
        Locale systemLocale = systemLocales.get(0);
        Collection allowedLanguages = this.getNavigation().getAllowedLanguages();
        if (allowedLanguages != null) {
            String[] toArray = (String[]) allowedLanguages.toArray(new String[0]);
            if (toArray != null) {
                matchedLocale = systemLocales.getFirstMatch(toArray);
                // matchedLocale is kept only if its language equals the language of some allowed
                // tag; a match whose language is not allowed is cleared.
                boolean matchAllowed = false;
                if (matchedLocale != null) {
                    for (String tag : toArray) {
                        if (tag != null && Locale.forLanguageTag(tag).getLanguage().equals(matchedLocale.getLanguage())) {
                            matchAllowed = true;
                        }
                    }
                }
                if (!matchAllowed) {
                    matchedLocale = null;
                }
            }
        }
        // A forced language overrides both the profile and the system match and is not checked
        // against the allowed list.
        if (this.getNavigation().getForcedLanguage() != null) {
            forLanguageTag = this.getNavigation().getForcedLanguage();
        } else {
            boolean z;
            if (forLanguageTag != null) {
                List allowedLanguages2 = this.getNavigation().getAllowedLanguages();
                if (allowedLanguages2 != null) {
                    z = allowedLanguages2.contains(forLanguageTag);
                } else {
                    z = true;
                }
            } else {
                z = false;
            }
            if (!z) {
                if (matchedLocale != null) {
                    forLanguageTag = matchedLocale.getLanguage();
                } else {
                    List allowedLanguages3 = this.getNavigation().getAllowedLanguages();
                    // With no allowed list configured at all, "en" is the final choice.
                    if (allowedLanguages3 == null || (forLanguageTag = (String) kotlin.collections.CollectionsKt.first(allowedLanguages3)) == null) {
                        forLanguageTag = "en";
                    }
                }
            }
        }
        String country;
        // The country comes from the matched locale only when the chosen language is that locale's
        // language, otherwise from the first system locale. Continuing the example, an allowed
        // profile language en gives the system country CA, so the result is en_CA.
        if (matchedLocale != null) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(forLanguageTag, matchedLocale.getLanguage())) {
                country = matchedLocale.getCountry();
            } else {
                country = systemLocale.getCountry();
            }
            if (country == null) {
                country = systemLocale.getCountry();
            }
        } else {
            country = systemLocale.getCountry();
        }
        kotlin.jvm.internal.Intrinsics.checkNotNull(forLanguageTag);
        Locale locale = new Locale(forLanguageTag, country);
        // This also replaces the process-wide default locale. A Throwable from setDefault is
        // caught and passed to ResultKt.createFailure, so the lookup still returns.
        if (!locale.equals(Locale.getDefault())) {
            try {
                Locale.setDefault(locale);
            } catch (Throwable throwable) {
                kotlin.ResultKt.createFailure(throwable);
            }
        }
        return locale;
    }

    /**
     * Builds a new Translator on every call from the i18n section, styles and extras; getLanguage2
     * supplies its language, so this call may also update preferences and the default locale.
     */
    public final Translator getThemeConfig() {
        return new Translator((Map) this.i18nLazy.getValue(), this.styles, this.extras, getLanguage2());
    }

    public final PreferredRatioContent getMediaConfig() {
        // A null section result is replaced by an empty map, so PreferredRatioContent never
        // receives null; the messenger, people-finder and subscription readers below do the same.
        Map map = (Map) getConfigSection(ConfigSection.MEDIA).castTo(Map.class, true);
        if (map == null) {
            map = java.util.Collections.emptyMap();
        }
        return new PreferredRatioContent(1, map);
    }

    public final ProfileCollectionLoader getMessengerConfig() {
        Map map = (Map) getConfigSection(ConfigSection.MESSENGER).castTo(Map.class, true);
        if (map == null) {
            map = java.util.Collections.emptyMap();
        }
        return new ProfileCollectionLoader(map);
    }

    public final ChannelConfig getNotificationCenter() {
        return (ChannelConfig) this.notificationLazy.getValue();
    }

    /** getNotificationCenter under the name the channel notification settings read it by. */
    public final ChannelConfig getChannelConfig() {
        return getNotificationCenter();
    }

    public final PeopleFinderConfig getPeopleFinderConfig() {
        Map map = (Map) getConfigSection(ConfigSection.PEOPLEFINDER).castTo(Map.class, true);
        if (map == null) {
            map = java.util.Collections.emptyMap();
        }
        return new PeopleFinderConfig(map);
    }

    public final SubscriptionConfig getSubscription() {
        Map map = (Map) getConfigSection(ConfigSection.SUBSCRIPTION).castTo(Map.class, true);
        return new SubscriptionConfig(map != null ? map : java.util.Collections.emptyMap());
    }

    public final Map getSourceTypes() {
        return (Map) this.sourceTypesLazy.getValue();
    }

    /**
     * Looks the name up in the resources' images map. A map entry with light and dark picks dark
     * when z is true and dark exists, otherwise light; if that yields null, or the entry is not a
     * map, the entry itself is read as a string. Example: {"bg":{"light":"#fff","dark":"#000"}}
     * gives "#000" for true and "#fff" for false, and {"bg":"#eee"} gives "#eee" either way. Null
     * when there is no images map.
     */
    public final String getColorResource(String str, boolean z) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "resourceName");
        String str2 = null;
        Map map = (Map) this.imagesLazy.getValue();
        if (map != null) {
            JsonValue valueAtPath = JsonMaps.valueAtPath(str, map, true);
            Map map2 = (Map) valueAtPath.castTo(Map.class, false);
            if (map2 != null) {
                str2 = (String) JsonMaps.valueAtPath("light", map2, true).castTo(String.class, true);
                String str3 = (String) JsonMaps.valueAtPath("dark", map2, true).castTo(String.class, true);
                if (z && str3 != null) {
                    str2 = str3;
                }
                if (str2 != null) {
                    return str2;
                }
            }
            str2 = (String) valueAtPath.castTo(String.class, false);
        }
        return str2;
    }

    /**
     * Uses the same light and dark choice as getColorResource, wrapping the chosen name in a
     * LocalImageResource with a null second argument; null when nothing resolves.
     */
    public final LocalImageResource getImageResource(String str, boolean z) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "imageName");
        LocalImageResource localImageResource = null;
        Map map = (Map) this.imagesLazy.getValue();
        if (map != null) {
            JsonValue valueAtPath = JsonMaps.valueAtPath(str, map, true);
            Map map2 = (Map) valueAtPath.castTo(Map.class, false);
            if (map2 != null) {
                String str2 = (String) JsonMaps.valueAtPath("light", map2, true).castTo(String.class, true);
                String str3 = (String) JsonMaps.valueAtPath("dark", map2, true).castTo(String.class, true);
                if (z && str3 != null) {
                    str2 = str3;
                }
                if (str2 != null) {
                    localImageResource = new LocalImageResource(str2, null);
                }
            }
            if (localImageResource == null) {
                String str4 = (String) valueAtPath.castTo(String.class, false);
                if (str4 != null) {
                    localImageResource = new LocalImageResource(str4, null);
                }
            }
        }
        return localImageResource;
    }

    /** getImageResource under the name the wizard's top bar calls. */
    public final LocalImageResource findImage(String imageName, boolean darkMode) {
        return getImageResource(imageName, darkMode);
    }

    /**
     * Keeps only the profileFilters entries whose keys are in list, in the map's own iteration
     * order rather than the order of list, and returns the first map entry whose "condition" the
     * evaluator accepts, wrapped whole in a JsonValue. Entries that are not maps are skipped; null
     * when nothing passes or there are no profile filters.
     */
    public final JsonValue findConditionalValue(List list, ConditionEvaluator conditionEvaluator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(conditionEvaluator, "conditions");
        Map map = (Map) this.profileFiltersLazy.getValue();
        if (map != null) {
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                if (list.contains(entry.getKey())) {
                    linkedHashMap.put(entry.getKey(), entry.getValue());
                }
            }
            Iterator it = linkedHashMap.values().iterator();
            while (it.hasNext()) {
                Object next = it.next();
                Map candidate = null;
                if (next != null && Map.class.isInstance(next)) {
                    candidate = (Map) next;
                }
                if (candidate != null && conditionEvaluator.evaluate(JsonMaps.valueAtPath("condition", candidate, true))) {
                    return new JsonValue(next);
                }
            }
        }
        return null;
    }

    /**
     * Collects maps for config.<str> in this order: first the merge of every condition config
     * whose condition the context's evaluator accepts, then the value from each context up the
     * parent chain (only the nearest ChannelContext counts), then the global value;
     * mergeAllReversed combines the list in that order. Non-map context values and missing pieces
     * are left out.
     */
    public final Map mergeConfig(ChildContext childContext, String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(childContext, "context");
        List arrayList = new ArrayList();
        Map map = (Map) this.conditionsLazy.getValue();
        Map map2;
        Map conditionConfig;
        Map merged;
        if (map != null && (map2 = (Map) this.contextualLazy.getValue()) != null
                && (conditionConfig = (Map) JsonMaps.valueAtPath("condition", map2, true).castTo(Map.class, true)) != null) {
            List list = new ArrayList();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                String str2 = (String) JsonMaps.valueAtPath("id", (Map) entry.getValue(), true).castTo(String.class, true);
                Map map3 = null;
                if (str2 != null) {
                    // Condition configs live in the contextual section under
                    // condition.<id>.config.<str>, where id is read from each condition entry.
                    Map map4 = (Map) JsonMaps.valueAtPath(str2 + ".config." + str, conditionConfig, true).castTo(Map.class, true);
                    if (map4 != null) {
                        // The evaluator judges the condition entry itself; its config is kept only
                        // when that check passes.
                        if (childContext.getConditionEvaluator().evaluate(new JsonValue(entry.getValue()))) {
                            map3 = map4;
                        }
                    }
                }
                if (map3 != null) {
                    list.add(map3);
                }
            }
            merged = JsonMaps.mergeAllReversed(list);
        } else {
            merged = null;
        }
        if (merged != null) {
            arrayList.add(merged);
        }
        boolean z = false;
        while (childContext != null) {
            ChildContext parent = childContext.parent;
            kotlin.jvm.internal.Intrinsics.checkNotNull(childContext);
            if (childContext instanceof ChannelContext) {
                if (z) {
                    childContext = parent;
                    continue;
                } else {
                    z = true;
                }
            }
            JsonValue findContextValue = findContextValue(childContext, "config.".concat(str));
            if (!(findContextValue == null || findContextValue.isNull())) {
                Map contextMap = (Map) findContextValue.castTo(Map.class, false);
                if (contextMap != null) {
                    arrayList.add(contextMap);
                }
            }
            childContext = parent;
        }
        Map map5 = (Map) findValue("config.".concat(str)).castTo(Map.class, true);
        if (map5 != null) {
            arrayList.add(map5);
        }
        return JsonMaps.mergeAllReversed(arrayList);
    }

    /**
     * Null when the settings section is absent; otherwise the map found at path str inside it.
     */
    public final Map getSetting(String str) {
        Map section = getSection(SectionKey.SETTINGS);
        if (section != null) {
            return (Map) JsonMaps.valueAtPath(str, section, true).castTo(Map.class, true);
        }
        return null;
    }

    public final JsonValue getConfigSection(ConfigSection configSection) {
        return findValue("config.".concat(configSection.path));
    }

    /**
     * Unlike findLayout, this asks only the given context, with no parent walk and no global
     * fallback, so it may return null or a JSON null.
     */
    public final JsonValue findLayoutValue(ChildContext childContext, String str) {
        SectionKey sectionKey = SectionKey.RESOURCES;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(childContext, "context");
        return findContextValue(childContext, "layout.".concat(str));
    }

    public final JsonValue findValue(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "path");
        return JsonMaps.valueAtPath(str, this.rawConfig, true);
    }

    /**
     * Returns null when the context has no type or the contextual section lacks that type's path;
     * a JsonValue holding null when no rule contributes; otherwise the merge of the matching
     * rules' maps.
     */
    public final JsonValue findContextValue(ChildContext childContext, String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(childContext, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "path");
        ContextType contextType = (ContextType) childContext.getContextType().getValue();
        if (contextType == null) {
            return null;
        }
        Map map = (Map) this.contextualLazy.getValue();
        if (map != null) {
            Map map2 = (Map) JsonMaps.getAtPath(contextType.path, map, true);
            if (map2 != null) {
                List list;
                int ordinal = contextType.ordinal();
                // Ordinals 1 and 2 are rule-based, with 1 searching the article rules and 2 the
                // channel rules; any other type contributes nothing and yields a JSON null.
                if (ordinal != 1 && ordinal != 2) {
                    list = java.util.Collections.emptyList();
                    if (ordinal == 3) {
                        JsonMaps.valueAtPath("TBD.".concat(str), map2, true);
                    }
                } else {
                    Iterable rules;
                    int ordinal2 = contextType.ordinal();
                    if (ordinal2 != 1) {
                        if (ordinal2 != 2) {
                            throw new IllegalArgumentException();
                        }
                        rules = (List) this.channelsLazy.getValue();
                    } else {
                        rules = getArticles();
                    }
                    List matched = new ArrayList();
                    for (ConfigRule configRule : (Iterable<ConfigRule>) rules) {
                        Map map3 = null;
                        String str2;
                        if (configRule.matches(childContext) && (str2 = configRule.id) != null) {
                            // Each matching rule with an id contributes <id>.<path> from the
                            // type's section. Example: rules sports and news both match for path
                            // config.feed with section {sports:{config:{feed:{a:1}}},
                            // news:{config:{feed:{b:2}}}}, giving the merge of {a:1} and {b:2}.
                            JsonValue valueAtPath = JsonMaps.valueAtPath(str2 + "." + str, map2, true);
                            if (!valueAtPath.isNull()) {
                                map3 = (Map) valueAtPath.castTo(Map.class, false);
                                // A non-null value that is not a map is returned at once and ends
                                // the search, so a scalar from an earlier rule wins over maps from
                                // later rules.
                                if (map3 == null) {
                                    return valueAtPath;
                                }
                            }
                        }
                        if (map3 != null) {
                            matched.add(map3);
                        }
                    }
                    list = matched;
                }
                JsonValue jsonValue;
                if (list.isEmpty()) {
                    jsonValue = new JsonValue((Object) null);
                } else {
                    jsonValue = new JsonValue(JsonMaps.mergeAllReversed(list));
                }
                return jsonValue;
            }
        }
        return null;
    }

    /** The messenger's permissions: the "permissions" map of the messenger config (empty without one). */
    public final app.chat.ui2.ChatPermissions getPermissions() {
        Map map = (Map) JsonMaps.valueAtPath("permissions", ((app.search2.ActionConfig) getMessengerConfig()).data, true).castTo(Map.class, true);
        return new app.chat.ui2.ChatPermissions(map != null ? map : java.util.Collections.emptyMap());
    }

    /** Whether the messenger follows the detected activities (its activity detection setting). */
    public final app.conversations.ActivityRecognition getActivityRecognition() {
        return new app.conversations.ActivityRecognition(getMessengerConfig());
    }
}
