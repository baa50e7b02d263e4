package app.network;

/** A value holder that can be set: MutableLiveData under the code's name. */
public class ConstantState<T> extends MutableObservableValue<T> {
    public ConstantState() {
    }

    public ConstantState(T value) {
        super(value);
    }

    /**
     * Kind 14, which CoreApplication makes over the client provider, the custom-tabs connection
     * and the request params for the content loader; it starts without a value.
     */
    public ConstantState(Object clientProvider, Object buildInfo, Object deviceInfo, int kind) {
    }

    /**
     * The resource provider that CoreApplication makes over the resources directory, the assets,
     * the font store, the content client and the preferences, for the config manager and
     * AppComponent; it starts without a value.
     */
    public ConstantState(java.io.File resourcesDir, android.content.res.AssetManager assets, Object fontStore,
                         Object contentClient, Object preferencesStore) {
    }
}
