/*
 * Immutable value holding a notification's id, type, creation date and optional channel and
 * article ids, with equals, hashCode and toString over all five fields.
 */
package app.channelfilter;

import app.comments4.ContentNotificationType;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

/**
 * Basic content notification.
 */
public final class ContentNotification2 {

    public final long id;
    public final ContentNotificationType type;
    public final Date createdDate;
    /**
     * channelId and articleId may be null; equality treats two nulls as equal and hashing counts
     * null as 0.
     */
    public final Long channelId;
    public final Long articleId;

    public ContentNotification2(long id,
                                ContentNotificationType type,
                                Date date,
                                Long channelId,
                                Long articleId) {
        this.id = id;
        this.type = type;
        this.createdDate = date;
        this.channelId = channelId;
        this.articleId = articleId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ContentNotification2)) return false;
        ContentNotification2 contentNotificationBasic = (ContentNotification2) obj;
        if (this.id != contentNotificationBasic.id) return false;
        // Type is compared by reference, not with equals.
        if (this.type != contentNotificationBasic.type) return false;
        // areEqual is null-safe, so a null date only equals another null date.
        if (!Intrinsics.areEqual(this.createdDate, contentNotificationBasic.createdDate)) return false;
        if (!Intrinsics.areEqual(this.channelId, contentNotificationBasic.channelId)) return false;
        if (!Intrinsics.areEqual(this.articleId, contentNotificationBasic.articleId)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = Long.hashCode(this.id);
        // type and createdDate must be non-null here, or hashCode throws NullPointerException. The
        // chain gives (((id*31 + type)*31 + date)*31 + channel)*31 + article, with a missing id
        // adding 0.
        int hashCode2 = this.type.hashCode();
        int hashCode3 = this.createdDate.hashCode();
        int i3 = ((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31;
        Long l = this.channelId;
        int hashCode4 = (i3 + (l == null ? 0 : l.hashCode())) * 31;
        Long l3 = this.articleId;
        return hashCode4 + (l3 != null ? l3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The text labels the class ContentNotificationBasic and the date cdate.
        return "ContentNotificationBasic(id=" + this.id + ", type=" + this.type + ", cdate=" + this.createdDate + ", channelId=" + this.channelId + ", articleId=" + this.articleId + ")";
    }
}
