package app.storage;

import kotlin.jvm.internal.Intrinsics;

import E8.X_2;

import app.table.settings.DispatchingInvoker;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import ob.IndexedValue;
import kotlin.collections.MapsKt;

import vc.c_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Builds one signature. parameters lists (type, qualifier map) pairs in call order, and returnType
 * holds one pair that starts as ("V", null) until returns replaces it. owner is not stored.
 */
public final class FunctionEnhancementBuilder {

    public final String functionName;
    public final ArrayList parameters;
    public Pair returnType;

    public FunctionEnhancementBuilder(n3.b_2 owner, String functionName) {
        this.functionName = functionName;
        this.parameters = new ArrayList();
        this.returnType = new Pair("V", null);
    }

    public final void parameter(String type, d_2... qualifiers) {
        Intrinsics.checkNotNullParameter(type, "type");
        ArrayList list = this.parameters;
        o_2 params = null;

        // With no qualifiers, the entry gets null rather than an empty map, so the two cases stay
        // distinguishable.
        if (qualifiers.length != 0) {
            X_2 indexed = new X_2(new DispatchingInvoker(qualifiers, 15));
            int capacity = MapsKt.K(CollectionsKt.f0(indexed, 10));
            // Whatever size estimate comes back, the capacity is at least 16.
            if (capacity < 16) {
                capacity = 16;
            }
            // LinkedHashMap keeps positions in insertion order.
            LinkedHashMap byPosition = new LinkedHashMap(capacity);
            Iterator iterator = indexed.iterator();
            while (true) {
                Oc.b_2 indexingIterator = (Oc.b_2) iterator;
                if (!indexingIterator.k.hasNext())
                    break;
                IndexedValue value = (IndexedValue) indexingIterator.next();
                byPosition.put(value.a, value.b);
            }
            params = new o_2(byPosition);
        }

        list.add(new Pair(type, params));
    }

    /**
     * Unlike parameter, this always builds a map. returns(type) with no qualifiers stores an empty
     * map, not null.
     */
    public final void returns(String type, d_2... qualifiers) {
        Intrinsics.checkNotNullParameter(type, "type");
        X_2 indexed = new X_2(new DispatchingInvoker(qualifiers, 15));
        int capacity = MapsKt.K(CollectionsKt.f0(indexed, 10));
        if (capacity < 16) {
            capacity = 16;
        }

        // index the qualifiers by their position
        LinkedHashMap byPosition = new LinkedHashMap(capacity);
        Iterator iterator = indexed.iterator();
        while (true) {
            Oc.b_2 indexingIterator = (Oc.b_2) iterator;
            if (!indexingIterator.k.hasNext())
                break;
            IndexedValue value = (IndexedValue) indexingIterator.next();
            byPosition.put(value.a, value.b);
        }
        o_2 params = new o_2(byPosition);
        // Overwrites any earlier value of returnType.
        this.returnType = new Pair(type, params);
    }

    public final void returns(c_2 type) {
        Intrinsics.checkNotNullParameter(type, "type");
        String desc = type.c();
        Intrinsics.checkNotNullExpressionValue(desc, "type.desc");
        // Setting returnType from a type object clears its qualifiers to null.
        this.returnType = new Pair(desc, null);
    }
}
