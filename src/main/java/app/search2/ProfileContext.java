/*
 * Wraps one basic profile as a child context. Its one override is the parcelable. That records the
 * BASIC_PROFILE type, the profile, the parent's parcelable chain and the initialized flag. The
 * chain is null when there is no parent.
 */
package app.search2;

import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable;
import com.renmetix.androidcore.engine.database.models.BasicProfile;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileContext extends ChildContext {
    public final BasicProfile profile;

    public ProfileContext(BasicProfile basicProfile, ChildContext collectionRepository) {
        super(collectionRepository);
        Intrinsics.checkNotNullParameter(basicProfile, "profile");
        Intrinsics.checkNotNullParameter(collectionRepository, "parent");
        this.profile = basicProfile;
    }

    @Override
    public final ContextParcelable getParcelable() {
        ContextType contextType = ContextType.BASIC_PROFILE;
        ChildContext parentContext = this.parent;
        return new ContextParcelable(contextType, this.profile, parentContext != null ? parentContext.getParcelable() : null, this.initialized);
    }
}
