package app.search2;

import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable;

public class ComponentContext extends CollectionRepository {
    public ComponentContext(CollectionRepository collectionRepository) {
        super(collectionRepository);
    }

    @Override
    public ContextParcelable getParcelable() {
        CollectionRepository parentContext = this.parent;
        // Carries no payload, only the parent chain and the initialized flag.
        return new ContextParcelable(ContextType.COMPONENT, null, parentContext != null ? parentContext.getParcelable() : null, this.initialized);
    }
}
