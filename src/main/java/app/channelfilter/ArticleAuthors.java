/*
 * Adds author profiles to the article, source and tag data inherited from ArticleBase. profiles
 * must be set through setProfiles before any read, or the getter throws
 * UninitializedPropertyAccessException; getAuthorsProfile gives the first profile, or null when
 * the list is empty.
 */
package app.channelfilter;

import kotlin.jvm.internal.Intrinsics;

import com.renmetix.androidcore.engine.database.entity.Profile;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ArticleAuthors extends ArticleBase {

    public static final int $stable = 8;

    public List<Profile> profiles;

    public final List<Profile> getProfiles() {
        List<Profile> list = this.profiles;
        if (list != null) {
            return list;
        }
        Intrinsics.throwUninitializedPropertyAccessException("profiles");
        throw null;
    }

    public final Profile getAuthorsProfile() {
        return (Profile) CollectionsKt.firstOrNull(getProfiles());
    }

    public final void setProfiles(List<Profile> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.profiles = list;
    }
}
