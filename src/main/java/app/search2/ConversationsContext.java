/*
 * A child context for conversations whose tag is the localized conversations title and whose cache
 * is an observable that a context lambda builds lazily. isDetached always answers true, and the
 * parcelable records the messenger type plus the parent's parcelable chain.
 */
package app.search2;

import app.lambda.ContextLambda;
import app.network.ObservableValue;
import app.work.CursorColumns;
import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable;
import i18n.StringKey;
import kotlin.jvm.internal.Intrinsics;
import lazy.LazyValue;

public final class ConversationsContext extends ChildContext {
    public final boolean enabled;
    public final String title;
    public final LazyValue unreadCount;

    public ConversationsContext(ChildContext childContext) {
        super(childContext);
        Intrinsics.checkNotNullParameter(childContext, "parent");
        this.enabled = true;
        this.title = getRootContext().getSettingsManager().getString(StringKey.CONVERSATIONS);
        // Nothing is computed until getCache first reads the value; lambda id 26 selects what the
        // lambda produces.
        this.unreadCount = CursorColumns.lazy(new ContextLambda(this, 26));
    }

    @Override
    public final ObservableValue getCache() {
        return (ObservableValue) this.unreadCount.getValue();
    }

    @Override
    public final boolean isDetached() {
        return this.enabled;
    }

    @Override
    public final String getTag() {
        return this.title;
    }

    @Override
    public final ContextParcelable getParcelable() {
        ChildContext childContext = this.parent;
        // A null parent gives a parcelable with no parent link.
        return new ContextParcelable(ContextType.MESSENGER, null, childContext != null ? childContext.getParcelable() : null, this.initialized);
    }
}
