/*
 * A child context with no data of its own. Its parcelable records the COMPONENT type, no payload,
 * the parent's parcelable chain and the initialized flag.
 */
package app.search2;

import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable;

public class ComponentContext extends ChildContext {
    public ComponentContext(ChildContext collectionRepository) {
        super(collectionRepository);
    }

    @Override
    public ContextParcelable getParcelable() {
        ChildContext parentContext = this.parent;
        return new ContextParcelable(ContextType.COMPONENT, null, parentContext != null ? parentContext.getParcelable() : null, this.initialized);
    }
}
