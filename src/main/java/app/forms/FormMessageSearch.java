/*
 * Runs as a coroutine body that never suspends, so it returns its Boolean result directly instead
 * of COROUTINE_SUSPENDED. It reads every stored analytics event in one DAO call and parses each
 * JSON value into a map. It keeps the maps whose msgtype is "form" and stops at the first whose
 * formId matches the owner's form id.
 */
package app.forms;

import app.analytics.AnalyticsEventData;
import kotlinx.coroutines.CoroutineScope;
import app.json3.JsonMaps;
import app.shared.util.MapConverter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

// Looks through the stored events for a "form" message whose formId matches the owner's form.
public final class FormMessageSearch extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InsertForm owner;

    public FormMessageSearch(InsertForm insertForm, Continuation continuation) {
        super(2, continuation);
        this.owner = insertForm;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FormMessageSearch(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance bound to the given continuation, then runs it with
        // Unit as input.
        return ((FormMessageSearch) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before any database work starts.
        ResultKt.throwOnFailure(obj);
        ArrayList allEvents = this.owner.context.getDatabase().analyticsEventDao().loadAnalyticsEvents();
        ArrayList arrayList = new ArrayList();
        for (AnalyticsEventData analyticsEventData : (ArrayList<AnalyticsEventData>) allEvents) {
            // Events whose JSON does not parse to a map are dropped silently rather than failing
            // the search.
            Map map = MapConverter.parse(analyticsEventData.jsonValue);
            if (map != null) {
                arrayList.add(map);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj2 : arrayList) {
            if (Intrinsics.areEqual(JsonMaps.valueAtPath("msgtype", (Map) obj2, true).getAs(String.class, false), "form")) {
                arrayList2.add(obj2);
            }
        }
        if (!arrayList2.isEmpty()) {
            Iterator it = arrayList2.iterator();
            while (it.hasNext()) {
                Double asDouble = JsonMaps.valueAtPath("formId", (Map) it.next(), true).asDouble();
                // formId is read as a double and truncated to int before comparing, so 12.0 and
                // 12.7 both match form id 12. A missing formId gives null, which matches only when
                // getFormId() is also null.
                if (Intrinsics.areEqual(asDouble != null ? Integer.valueOf((int) asDouble.doubleValue()) : null, this.owner.getFormId())) {
                    z = true;
                    return Boolean.valueOf(z);
                }
            }
        }
        z = false;
        return Boolean.valueOf(z);
    }
}
