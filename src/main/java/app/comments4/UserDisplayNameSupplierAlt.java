/*
 * Builds either a display name or a profile image URL from the source data of a CommentItem,
 * chosen by the integer given at construction. getSourceData() is called on each read, so the
 * result reflects the item's current data. A null map yields null.
 */
package app.comments4;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.json3.JsonMaps;

import kotlin.collections.CollectionsKt;

import java.util.Map;

public final class UserDisplayNameSupplierAlt extends Lambda<String> implements Function0<String> {

    /**
     * 0 selects the first-and-last-name join; any other value selects profileImageUrl.
     */
    public final int COROUTINE_SUSPENDED;
    public final CommentItem userState;

    public UserDisplayNameSupplierAlt(CommentItem commentItem, int i) {
        super(0);
        this.COROUTINE_SUSPENDED = i;
        this.userState = commentItem;
    }

    @Override
    public final String invoke() {
        switch (this.COROUTINE_SUSPENDED) {
            case 0:
                CommentItem commentItem = this.userState;
                Map map = commentItem.getSourceData();
                String str2 = map != null ? (String) JsonMaps.valueAtPath("firstName", map, true).cast(String.class, true) : null;
                Map map2 = commentItem.getSourceData();
                String str3 = map2 != null ? (String) JsonMaps.valueAtPath("lastName", map2, true).cast(String.class, true) : null;
                // Returns null when both name parts are absent, so the join never sees an empty
                // list.
                if (str2 == null && str3 == null) {
                    return null;
                }
                // Only non-null parts are joined with one space: "A" alone stays "A", and "A" with
                // "B" becomes "A B". The -1 limit means no truncation, so "..." is never added.
                return CollectionsKt.joinToString(CollectionsKt.listOfNotNull(new String[]{str2, str3}), " ", "", "", -1, "...", null);
            default:
                Map map3 = this.userState.getSourceData();
                // Any value other than 0 comes here and reads only profileImageUrl.
                return map3 != null ? (String) JsonMaps.valueAtPath("profileImageUrl", map3, true).cast(String.class, false) : null;
        }
    }
}
