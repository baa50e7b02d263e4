/*
 * A child context for a profile collection. It takes its title from the parent channel when that
 * parent is a people-finder channel, and otherwise uses the localized people-finder title. The
 * parcelable carries the collection itself along with the parent's chain.
 */
package app.search2;

import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable;
import com.renmetix.androidcore.engine.database.entity.Channel;
import com.renmetix.androidcore.engine.database.entity.ProfileCollection;
import content.ContentType;
import i18n.StringKey;
import kotlin.jvm.internal.Intrinsics;

public class ProfileCollectionContext2 extends ChildContext {
    public final ProfileCollection collection;
    /** Set when the collection is opened as a group's participant picker (the destination factory's kind 11). */
    public boolean participantMode;

    public ProfileCollectionContext2(ProfileCollection profileCollection, ChildContext childContext) {
        super(childContext);
        Intrinsics.checkNotNullParameter(profileCollection, "collection");
        Intrinsics.checkNotNullParameter(childContext, "parent");
        this.collection = profileCollection;
    }

    @Override
    public String getTag() {
        ChildContext childContext = this.parent;
        ChannelContext channelContext;
        Channel channel;
        // Only a channel context whose content type is people finder supplies its channel; any
        // other parent, including null, leaves channel null.
        if (childContext instanceof ChannelContext && (channelContext = (ChannelContext) childContext).channel.getContentType() == ContentType.PEOPLE_FINDER) {
            channel = channelContext.channel;
        } else {
            channel = null;
        }
        String title;
        if (channel != null) {
            // The channel's localized title may be null, and then the code falls through to the
            // generic title below.
            title = channel.localizedTitle(getSettingsManager());
            if (title != null) {
                return title;
            }
        }
        // Read through the root context's settings manager, unlike the channel title above, which
        // uses this context's own.
        title = getRootContext().getSettingsManager().getString(StringKey.PEOPLEFINDER_TITLE);
        return title;
    }

    @Override
    public final ContextParcelable getParcelable() {
        ContextType contextType = ContextType.PROFILE_COLLECTION;
        ChildContext childContext = this.parent;
        return new ContextParcelable(contextType, this.collection, childContext != null ? childContext.getParcelable() : null, this.initialized);
    }
}
