/*
 * Value holder for a page view: a content type and a content id, compared field by field. The
 * constructor null-checks only contentId, yet hashCode dereferences contentType as well, so
 * hashCode requires a non-null contentType.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

import app.transaction.DataClassSupport;

/**
 * Bean class that holds data which is required to track a page view event.
 *
 * @param contentType type of the visited page.
 * @param contentId   id of the visited content.
 */
public final class PageViewEventData
{
    
    public final ContentType contentType;
    
    public final String contentId;
    
    public PageViewEventData(ContentType contentType, String contentId)
    {
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        this.contentType = contentType;
        this.contentId = contentId;
    }
    
    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageViewEventData)) {
            return false;
        }
        PageViewEventData pageViewEventData = (PageViewEventData) obj;
        // contentType is compared by identity rather than with equals.
        if (this.contentType != pageViewEventData.contentType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentId, pageViewEventData.contentId)) {
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode()
    {
        // contentId's hash plus 31 times contentType's hash, built from the same two fields that
        // equals compares.
        return this.contentId.hashCode() + this.contentType.hashCode() * 31;
    }
    
    @Override
    public final String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("PageViewEventData(contentType=");
        builder.append(this.contentType);
        builder.append(", contentId=");
        return DataClassSupport.appendClosing(builder, this.contentId, ')');
    }
    
}
