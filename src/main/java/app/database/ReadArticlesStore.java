package app.database;

import app.prefs.PreferenceStore;
import app.collections.CollectionUtils;

import java.util.Set;

/**
 * The ids of the articles read, kept in the app's preferences under "readArticles": store is the
 * PreferenceStore, context the cached set, holder the live ids state that CoreApplication seeds
 * (LorvaTo.markAsRead writes the set and posts it there).
 */
public final class ReadArticlesStore {
    public Object store;

    public Object context;

    public Object holder;

    public Object extra;

    /**
     * Caches the readArticles preference in context. A missing preference yields null, which is
     * not cached, so the preference is read again on the next call.
     */
    public Set getReadArticles() {
        Set readArticles = (Set) this.context;
        if (readArticles == null) {
            Set stringSet = ((PreferenceStore) store).sharedPreferences.getStringSet("readArticles", null);
            if (stringSet != null) {
                readArticles = CollectionUtils.toSet((Iterable) stringSet);
            } else {
                readArticles = null;
            }
            this.context = readArticles;
        }
        return readArticles;
    }
}
