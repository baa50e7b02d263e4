/*
 * Builds either a display name or a profile image URL from the mentions map of an
 * ArticleMentionNotification, picking which by the integer given at construction.
 * mentions.getValue() is read afresh on each invoke, so later changes to it are seen. A null map
 * gives null in both modes.
 */
package app.comments4;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.json3.JsonMaps;

import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.Map;

public final class UserDisplayNameSupplier extends Lambda<String> implements Function0<String> {

    /**
     * 0 selects the joined first and last name; any other value selects profileImageUrl.
     */
    public final int COROUTINE_SUSPENDED;
    public final ArticleMentionNotification userState;

    public UserDisplayNameSupplier(ArticleMentionNotification articleMentionNotification, int i) {
        super(0);
        this.COROUTINE_SUSPENDED = i;
        this.userState = articleMentionNotification;
    }

    @Override
    public final String invoke() {
        switch (this.COROUTINE_SUSPENDED) {
            case 0:
                ArticleMentionNotification articleMentionNotification = this.userState;
                Map map = (Map) articleMentionNotification.mentions.getValue();
                // A missing map makes the name part null without calling JsonMaps.
                String str2 = map != null ? (String) JsonMaps.valueAtPath("firstName", map, true).cast(String.class, true) : null;
                Map map2 = (Map) articleMentionNotification.mentions.getValue();
                String str3 = map2 != null ? (String) JsonMaps.valueAtPath("lastName", map2, true).cast(String.class, true) : null;
                // listOfNotNull drops absent parts. For example, firstName "A" with no lastName
                // leaves ["A"], and both present leave ["A", "B"].
                List<String> names = CollectionsKt.listOfNotNull(new String[]{str2, str3});
                // With neither part present it returns null rather than an empty string. Otherwise
                // the parts are joined with one space, e.g. "A B". A limit of -1 means no
                // truncation, so "..." is never appended.
                return names.isEmpty() ? null : CollectionsKt.joinToString(names, " ", "", "", -1, "...", null);
            default:
                Map map3 = (Map) this.userState.mentions.getValue();
                // This branch runs for every value other than 0 and reads only profileImageUrl.
                return map3 != null ? (String) JsonMaps.valueAtPath("profileImageUrl", map3, true).cast(String.class, false) : null;
        }
    }
}
