/*
 * Collection source for mention search that names a single collection, "profiles", for every
 * query.
 */
package app.feed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Collections;

import app.search.providers.CollectionSource;

import app.search.queries.SearchQuery;


public final class ProfilesProvider implements CollectionSource {
    public final MentionSearchManager this$0;

    public ProfilesProvider(MentionSearchManager mentionSearchManager) {
        this.this$0 = mentionSearchManager;
    }

    @Override
    public final List getCollections(SearchQuery searchQuery) {
        // Throws when built with a null manager. The query is ignored, and the returned list is
        // immutable.
        Intrinsics.checkNotNullParameter(this.this$0, "this$0");
        return Collections.singletonList("profiles");
    }
}
