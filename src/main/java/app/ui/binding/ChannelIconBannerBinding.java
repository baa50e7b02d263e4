/*
 * Fits the banner layout's five mapped views into the shared channel-thumb binding and takes the
 * channel icon URL from the banner item's lazy icon value.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import channel.ChannelIconBannerItem;
import channel.ChannelThumbGrid;

/**
 * Binds a channel banner (cell_channel_icon_banner) to its ChannelIconBannerItem: thumbnail (1),
 * the channel's thumb icon (2), title (3) and intro (4).
 */
public final class ChannelIconBannerBinding extends ChannelThumbCellBinding {
    public ChannelIconBannerBinding(View root) {
        this(root, S1.GeneratedBindingBase.mapBindings(root, 5, null, null));
    }

    private ChannelIconBannerBinding(View root, Object[] bindings) {
        super(root, (View) bindings[0], (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4]);
    }

    @Override
    protected String iconUrl(ChannelThumbGrid item) {
        // The cast assumes the bound item is a ChannelIconBannerItem; the base calls this only for
        // a non-null item in a layout with an icon view.
        return (String) ((ChannelIconBannerItem) item).iconLazy.getValue();
    }
}
