package app.search2;

import app.channel.AppConfig;
import app.coroutines.Dispatchers;
import app.network.FlowBuildersKt;
import app.network.ObservableValue;
import app.network.ObservableList;
import app.style.SectionType;
import app.work.CursorColumns;
import channel.ChannelEventItem;
import channel.ChannelFramedItem;
import channel.ChannelIconBannerItem;
import channel.ChannelIconThumbGrid;
import channel.ChannelItem;
import channel.ChannelItemType;
import channel.ChannelListItem;
import channel.ChannelSectionHeaderItem;
import channel.ChannelThumbGrid;
import channel.ChannelTitleItem;
import channel.MediaSource;
import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable;
import com.renmetix.androidcore.engine.database.entity.Channel;
import content.ContentType;
import lazy.LazyValue;
import kotlin.jvm.internal.Intrinsics;
import lookup.ItemTypeLookup;
import app.view.EventCardView;

import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

/**
 * Context for one channel. An unread-count job starts as soon as the context is built.
 */
public final class ChannelContext extends ChildContext {
    public final Channel channel;
    public final boolean enabled;
    public final ObservableList job;
    public final LazyValue resolvedType;
    public final LazyValue resourceParams;
    private ChannelSyncRepository syncRepository;

    public ChannelContext(Channel channel, ChildContext parent) {
        super(parent);
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.channel = channel;
        this.enabled = true;
        // The job launches on Dispatchers.Default during construction. Every ChannelContext
        // created, including each one built by ChannelListMapper, starts its own job.
        this.job = FlowBuildersKt.launch(Dispatchers.Default, new UnreadCountCoroutine(this, null), 2);
        CursorColumns.lazy(new ChannelLabelLambda(this, 1));
        // The source type is resolved on first read. That read may block, as kind 3 shows.
        this.resolvedType = CursorColumns.lazy(new ChannelLabelLambda(this, 3));
        this.resourceParams = CursorColumns.lazy(new ChannelLabelLambda(this, 2));
        CursorColumns.lazy(new ChannelLabelLambda(this, 0));
    }

    /** The channel's timeline sync, made on first use and kept for this context's life. */
    public final synchronized ChannelSyncRepository channelRepository() {
        if (this.syncRepository == null) {
            this.syncRepository = new ChannelSyncRepository(this);
        }
        return this.syncRepository;
    }

    /** How the channel opens: the resolved type (ContentNavigator reads it under this name). */
    public final LiveDataSource getDisplayType() {
        return (LiveDataSource) this.resolvedType.getValue();
    }

    /** The channel's place in the configured order (SearchFilterList sorts its filter channels by it). */
    public final int sortKey() {
        return this.channel.getSort();
    }

    @Override
    public final ObservableValue getCache() {
        return this.job;
    }

    @Override
    public final boolean isDetached() {
        // enabled is always true, so this context always reports itself as detached.
        return this.enabled;
    }

    @Override
    public final String getTag() {
        return this.channel.localizedTitle(getSettingsManager());
    }

    /** The channel's title in the user's language, under the name the widget's title row reads. */
    public final String getName() {
        return getTag();
    }

    /** The channel's title in the user's language, or null when it has none, as the channel filters label it. */
    public final String getLabel() {
        return getTag();
    }

    /** getLabel under the name that the channel search section calls. */
    public final String label() {
        return getLabel();
    }

    /** getLabel under the name that the channel filter rows call. */
    public final String displayName() {
        return getLabel();
    }

    @Override
    public final boolean isSameContext(ChildContext collectionRepository) {
        // Matches only another ChannelContext whose channel isEqual to this one. Parents are not
        // compared.
        return (collectionRepository instanceof ChannelContext) && this.channel.isEqual(((ChannelContext) collectionRepository).channel);
    }

    @Override
    public final ContextParcelable getParcelable() {
        ContextType contextType = ContextType.CHANNEL;
        ChildContext parentContext = this.parent;
        return new ContextParcelable(contextType, this.channel, parentContext != null ? parentContext.getParcelable() : null, this.initialized);
    }

    public final ChannelItem createChannelItem(ChannelItemType channelItemType, Map map) {
        // Section headers get the header row. Other types are replaced by the "channelThumbType"
        // layout value when it names a known type.
        if (channelItemType != ChannelItemType.SECTION_HEADER) {
            AppConfig appConfig = getAppConfig();
            SectionType styleKind = SectionType.NONE;
            String str = (String) appConfig.findLayout(this, "channelThumbType").castTo(String.class, false);
            if (str != null) {
                ChannelItemType.Companion.getClass();
                ChannelItemType channelItemType2 = ItemTypeLookup.findLayoutByKey(str);
                if (channelItemType2 != null) {
                    channelItemType = channelItemType2;
                }
            }
        } else {
            return new ChannelSectionHeaderItem(this, map);
        }
        return switch (channelItemType.ordinal()) {
            case 0 -> new ChannelListItem(this, map);
            // Agenda channels render as event cards, and other content renders as MediaSource.
            case 1 -> this.channel.getContentType() == ContentType.AGENDA ? new EventCardView(this, map) : new MediaSource(this, map);
            case 2 -> new ChannelIconThumbGrid(this, map);
            // Ordinals 3 and 6 fall back to the list item.
            case 3, 6 -> {
                channelItemType.toString();
                yield new ChannelListItem(this, map);
            }
            case 4 -> new ChannelTitleItem(this, map);
            case 5 -> new ChannelFramedItem(this, map);
            case 7 -> new ChannelEventItem(this, map);
            case 8 -> new ChannelIconBannerItem(this, map);
            case 9 -> new ChannelThumbGrid(this, map);
            // Reached only if ChannelItemType has an ordinal above 9.
            default -> throw new NoWhenBranchMatchedException();
        };
    }
}
