/*
 * Holds one analytics event as a numeric id plus its JSON text, with value equality over both
 * fields. The constructor rejects a null jsonValue, which hashCode relies on. Because jsonValue is
 * not final, changing it alters the hash of an object already stored in a hashed collection.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

import app.transaction.DataClassSupport;

/**
 * Bean class for an analytics event.
 *
 * @param id        the event id.
 * @param jsonValue the event data mapped to JSON object in the form of String.
 */
public final class AnalyticsEventData
{
    
    public final long id;
    
    public String jsonValue;
    
    public AnalyticsEventData(String jsonValue, long id)
    {
        Intrinsics.checkNotNullParameter(jsonValue, "jsonValue");
        this.id = id;
        this.jsonValue = jsonValue;
    }
    
    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnalyticsEventData)) {
            return false;
        }
        AnalyticsEventData analyticsEventData = (AnalyticsEventData) obj;
        long otherId = analyticsEventData.id;
        if (this.id != otherId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.jsonValue, analyticsEventData.jsonValue)) {
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode()
    {
        // Mixes the id into the hash. For id 2 the result is jsonValue.hashCode() + 62, which
        // stays consistent with equals because both use the same two fields.
        return this.jsonValue.hashCode() + Long.hashCode(this.id) * 31;
    }
    
    @Override
    public final String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("AnalyticsEventData(id=");
        builder.append(this.id);
        builder.append(", jsonValue=");
        return DataClassSupport.appendClosing(builder, this.jsonValue, ')');
    }
    
}
