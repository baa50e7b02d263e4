package app.paging;

import androidx.arch.core.util.Function;
import androidx.paging.DataSource;

/**
 * Paging's DataSource.Factory under the name the DAOs' query factories extend: each create()
 * builds a new paged source over the same query, so a list starts again when its tables change.
 */
public abstract class ObservableFactory<Key, Value> extends DataSource.Factory<Key, Value> {
    /** This factory's sources with each row passed through the function (paging's map). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public ObservableFactory observe(Function function) {
        DataSource.Factory rows = this;
        return new ObservableFactory() {
            @Override
            public DataSource create() {
                return rows.create().map(function);
            }
        };
    }
}
