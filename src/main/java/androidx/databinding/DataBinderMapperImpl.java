package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads, which the data-binding compiler generates for an app: it
 * hands each layout on to the app's own mapper, com.renmetix.androidcore.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.renmetix.androidcore.DataBinderMapperImpl");
    }
}
