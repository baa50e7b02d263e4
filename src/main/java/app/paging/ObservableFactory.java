package app.paging;

import androidx.paging.DataSource;

/**
 * Paging's DataSource.Factory under the name the DAOs' query factories extend: each create()
 * builds a new paged source over the same query, so a list starts again when its tables change.
 */
public abstract class ObservableFactory<Key, Value> extends DataSource.Factory<Key, Value> {
}
