/*
 * Computes each of AppConfig's lazily built values; the index given at construction picks the
 * case, and kotlin lazy calls invoke once per field. Indices 0 to 15 yield the article rules,
 * channel rules, conditions, contextual section, navigation reader, templates, i18n, images,
 * notification center, plugins, profile filters, themes, resources, selectors, source types and
 * sources. Several cases read other lazies of the same owner (selectors, resources, themes), which
 * are then built on demand first. Cases 0, 1, 8 and 15 fall back to empty collections when their
 * source is missing.
 */
package app.channel;

import app.article.metadata.ChannelConfig;
import app.article.metadata.ReferenceLookup;
import app.article.metadata.RemoteConfigReader;
import app.json3.JsonMaps;
import app.style.StyleMode;
import app.style.Theme;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfigValueSupplier extends Lambda<Object> implements Function0<Object> {
    /**
     * Picks the case in invoke; AppConfig's constructor uses each of 0 to 15 exactly once.
     */
    public final int index;

    public final AppConfig owner;

    public ConfigValueSupplier(AppConfig appConfig, int index) {
        super(0);
        this.index = index;
        this.owner = appConfig;
    }

    @Override
    public final Object invoke() {
        List emptyList = java.util.Collections.emptyList();
        Map emptyMap = java.util.Collections.emptyMap();
        Map value = null;
        switch (this.index) {
            // Article rules: the selectors' article list comes first, then the defaults' list, and
            // each entry becomes a ChannelRule that also receives an ActionDispatcher bound to the
            // owner. Example: two selector entries and one default entry give three rules, with
            // the selector ones first.
            case 0:
                List articles;
                Map map2 = (Map) this.owner.selectorsLazy.getValue();
                if (map2 == null || (articles = (List) JsonMaps.valueAtPath("article", map2, true).castTo(List.class, true)) == null) {
                    articles = emptyList;
                }
                List list = (List) JsonMaps.valueAtPath("article", this.owner.defaults, true).castTo(List.class, true);
                if (list == null) {
                    list = emptyList;
                }
                List combinedArticles = kotlin.collections.CollectionsKt.plus(articles, list);
                List arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(combinedArticles, 10));
                Iterator it = ((ArrayList) combinedArticles).iterator();
                while (it.hasNext()) {
                    arrayList.add(new ChannelRule(new ActionDispatcher(1, this.owner, AppConfig.class, "findChannelSelectorConfig", "findChannelSelectorConfig(Ljava/lang/String;)Lcom/renmetix/androidcore/engine/config/ChannelSelectorConfig;", 0, 0), (Map) it.next()));
                }
                return arrayList;
            // Channel rules, built the same way but as EventRules; because selectors come first,
            // findSelector prefers them over a default with the same id.
            case 1:
                List selectors;
                Map map3 = (Map) this.owner.selectorsLazy.getValue();
                if (map3 == null || (selectors = (List) JsonMaps.valueAtPath("channel", map3, true).castTo(List.class, true)) == null) {
                    selectors = emptyList;
                }
                List list2 = (List) JsonMaps.valueAtPath("channel", this.owner.defaults, true).castTo(List.class, true);
                if (list2 == null) {
                    list2 = emptyList;
                }
                List combinedSelectors = kotlin.collections.CollectionsKt.plus(selectors, list2);
                List arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(combinedSelectors, 10));
                Iterator it2 = ((ArrayList) combinedSelectors).iterator();
                while (it2.hasNext()) {
                    arrayList2.add(new EventRule((Map) it2.next()));
                }
                return arrayList2;
            // Conditions: entries without a string id are dropped and the rest are keyed by id.
            // With duplicate ids toMap keeps the last pair, so [{id:a,x:1},{id:a,x:2}] maps a to
            // the second entry. Null when there is no conditions list.
            case 2:
                SectionKey sectionKey = SectionKey.RESOURCES;
                List list3 = (List) this.owner.findValue("conditions").castTo(List.class, true);
                if (list3 != null) {
                    ArrayList arrayList3 = new ArrayList();
                    for (Object next : list3) {
                        if (JsonMaps.valueAtPath("id", (Map) next, true).castTo(String.class, true) != null) {
                            arrayList3.add(next);
                        }
                    }
                    ArrayList arrayList4 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList3, 10));
                    for (Map map4 : (ArrayList<Map>) arrayList3) {
                        Object castTo = JsonMaps.valueAtPath("id", map4, true).castTo(String.class, true);
                        kotlin.jvm.internal.Intrinsics.checkNotNull(castTo);
                        arrayList4.add(new kotlin.Pair(castTo, map4));
                    }
                    value = kotlin.collections.MapsKt.toMap(arrayList4);
                }
                return value;
            case 3:
                // The contextual section, which findContextValue and mergeConfig read for
                // per-context overrides.
                return this.owner.getSection(SectionKey.CONTEXTUAL);
            case 4:
                return new RemoteConfigReader(this.owner);
            // Templates are returned only when resources.templates is itself a map; anything else
            // gives null.
            case 5:
                Map resources = (Map) this.owner.resourcesLazy.getValue();
                Object templates;
                if (resources != null) {
                    templates = resources.get("templates");
                } else {
                    templates = null;
                }
                return templates instanceof Map ? (Map) templates : null;
            case 6:
                return this.owner.getSection(SectionKey.I18N);
            case 7:
                Map map5 = (Map) this.owner.resourcesLazy.getValue();
                return map5 != null ? (Map) JsonMaps.valueAtPath("images", map5, true).castTo(Map.class, true) : null;
            case 8:
                // A missing notification-center section is replaced by an empty map before it is
                // wrapped.
                Map map6 = (Map) this.owner.getConfigSection(ConfigSection.NOTIFICATION_CENTER).castTo(Map.class, true);
                Map notificationConfig = map6 != null ? map6 : emptyMap;
                return new ChannelConfig(1, notificationConfig);
            case 9:
                Map map7 = this.owner.rawConfig;
                SectionKey sectionKey2 = SectionKey.RESOURCES;
                return new ReferenceLookup((Map) JsonMaps.valueAtPath("plugins", map7, true).castTo(Map.class, false));
            case 10:
                SectionKey sectionKey3 = SectionKey.RESOURCES;
                return (Map) this.owner.findValue("profileFilters").castTo(Map.class, true);
            case 11:
                SectionKey sectionKey4 = SectionKey.RESOURCES;
                return (Map) this.owner.findValue("config.themes").castTo(Map.class, true);
            case 12:
                return this.owner.getSection(SectionKey.RESOURCES);
            case 13:
                return this.owner.getSection(SectionKey.SELECTORS);
            case 14:
                SectionKey sectionKey5 = SectionKey.RESOURCES;
                StyleMode styleMode = StyleMode.NONE;
                return (Map) this.owner.findValue("config.sourceTypes").castTo(Map.class, true);
            case 15:
                Map styleEntries = emptyMap;
                // Reads index 11's result, so config.themes is resolved first; the finished
                // name-to-Theme map passes through JsonMaps.deepCopy before it is returned.
                Map map8 = (Map) this.owner.themesLazy.getValue();
                if (map8 != null) {
                    ArrayList collection = new ArrayList(map8.size());
                    // Each theme name is both the key and an argument to its Theme. With no
                    // themes, emptyMap is used instead.
                    for (Map.Entry entry : (Set<Map.Entry>) map8.entrySet()) {
                        String str = (String) entry.getKey();
                        collection.add(new kotlin.Pair(str, new Theme(str, (Map) entry.getValue())));
                    }
                    styleEntries = kotlin.collections.MapsKt.toMap(collection);
                }
                return JsonMaps.deepCopy(styleEntries);
            // Reached for any index other than 0 to 15; returns the general config section as a
            // map.
            default:
                return (Map) this.owner.getConfigSection(ConfigSection.GENERAL).castTo(Map.class, true);
        }
    }
}
