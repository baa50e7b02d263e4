package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads, which the data-binding compiler generates for an app: it
 * hands each layout on to the app's own mapper, com.renmetix.androidcore.DataBinderMapperImpl
 * (named by its package: the merged mapper loads the package's DataBinderMapperImpl).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.renmetix.androidcore");
    }
}
