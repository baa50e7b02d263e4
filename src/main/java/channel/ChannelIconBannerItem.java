/*
 * A channel thumbnail cell in the icon banner layout. createChannelThumbStyle and createViewState
 * each build a new IconChannelCard from the channel context and style map. iconLazy comes from
 * SwitchLambda with code 4 and runs on its first read.
 */
package channel;

import app.channel.card.ChannelCardBase;
import app.channel.card.IconChannelCard;
import com.renmetix.tzorg.R;
import app.search2.ChannelContext;
import kotlin.LazyKt;
import java.util.Map;
import app.conversation2.SwitchLambda;
import kotlin.Lazy;
import app.style.StyleResolver;

public final class ChannelIconBannerItem extends ChannelThumbGrid {

    public final Lazy iconLazy;
    public final int layoutRes4;

    public ChannelIconBannerItem(final ChannelContext channelContext, final Map map) {
        super(channelContext, map);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channelContext, "context");
        layoutRes4 = R.layout.cell_channel_icon_banner;
        iconLazy = LazyKt.lazy(new SwitchLambda(this, 4));
    }

    @Override
    public ChannelCardBase createChannelThumbStyle() {
        return new IconChannelCard((ChannelContext)this.getContext(), this.getStyle());
    }

    @Override
    public StyleResolver createViewState() {
        // This does not call createChannelThumbStyle, so the view state and the thumb style are
        // separate IconChannelCard objects.
        return new IconChannelCard((ChannelContext)this.getContext(), this.getStyle());
    }

    @Override
    public int getLayoutId() {
        return this.layoutRes4;
    }
}
