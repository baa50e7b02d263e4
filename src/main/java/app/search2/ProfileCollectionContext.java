/*
 * Wraps a profile collection as a child context whose cache is an observable built through
 * CursorColumns.lazy by SwitchLambda kind 5 from the collection. getCache returns that lazy value.
 * The tag is always the translated birthdays title, looked up through the root context, whatever
 * the collection holds.
 */
package app.search2;

import i18n.StringKey;
import app.lambda.SwitchLambda;
import app.network.ObservableValue;
import app.work.CursorColumns;
import com.renmetix.androidcore.engine.database.entity.ProfileCollection;
import lazy.LazyValue;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileCollectionContext extends ProfileCollectionContext2 {
    public final boolean enabled;
    public final LazyValue lazyContents;

    public ProfileCollectionContext(ProfileCollection collection, ChildContext parent, boolean enabled) {
        super(collection, parent);
        Intrinsics.checkNotNullParameter(collection, "collection");
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.enabled = enabled;
        this.lazyContents = CursorColumns.lazy(new SwitchLambda(this, 5, collection));
    }

    @Override
    public final ObservableValue getCache() {
        return (ObservableValue) this.lazyContents.getValue();
    }

    @Override
    public final boolean isDetached() {
        return this.enabled;
    }

    @Override
    public final String getTag() {
        return getRootContext().getSettingsManager().translateKey(StringKey.BIRTHDAYS_TITLE);
    }
}
