/*
 * Maps the plain thumb cell's four views into the shared channel-thumb binding with no icon view,
 * so the base skips its icon step and never calls iconUrl.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Binds a channel thumb cell (cell_channel_thumb): thumbnail (1), title (2) and intro (3). */
public final class ChannelTitleThumbBinding2 extends ChannelThumbCellBinding {
    public ChannelTitleThumbBinding2(View root) {
        this(root, S1.GeneratedBindingBase.mapBindings(root, 4, null, null));
    }

    private ChannelTitleThumbBinding2(View root, Object[] bindings) {
        super(root, (View) bindings[0], (ImageView) bindings[1], null, (TextView) bindings[2], (TextView) bindings[3]);
    }
}
