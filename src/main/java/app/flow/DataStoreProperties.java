/*
 * Builds once, at class load, a one-element array of property references for a dataStore property
 * that is read through getDataStore(Context).
 */
package app.flow;

public final class DataStoreProperties {
    public static final kotlin.reflect.KProperty1[] delegatedProperties;

    static {
        Bb.DelegatedPropertyReference dataStoreReference = new Bb.DelegatedPropertyReference("dataStore", DataStoreProperties.class, "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;");
        delegatedProperties = new kotlin.reflect.KProperty1[]{kotlin.jvm.internal.Reflection.property1(dataStoreReference)};
    }
}
