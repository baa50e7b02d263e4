/*
 * Function object that maps an AnalyticsEventData to its jsonValue string. invoke casts its
 * argument, so any other type throws ClassCastException and null fails the null check.
 */
package app.analytics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EventJsonMapper
extends
Lambda
implements Function1
{
    
    public static final EventJsonMapper INSTANCE = new EventJsonMapper(1);
    
    @Override
    public final Object invoke(Object p1)
    {
        AnalyticsEventData analyticsEventData = (AnalyticsEventData) p1;
        Intrinsics.checkNotNullParameter(analyticsEventData, "it");
        return analyticsEventData.jsonValue;
    }
    
    public EventJsonMapper(int arity)
    {
        super(arity);
    }
    
}
