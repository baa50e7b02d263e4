package app.flow;

public final class DataStoreProperties {
    public static final Hb.x_2[] delegatedProperties;

    static {
        Bb.s_2 dataStoreReference = new Bb.s_2("dataStore", DataStoreProperties.class, "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;");
        // The single entry is the property reference behind the dataStore extension on Context.
        delegatedProperties = new Hb.x_2[]{Bb.z_2.a.h(dataStoreReference)};
    }
}
