package layout;

import app.channel.AppConfig;
import app.main.AppComponent;
import app.search2.ChannelContext;

import com.renmetix.tzorg.R;

/**
 * Whether a channel's screen lays out in several columns. Neither the settings nor the channel's
 * config name a column count, so the device decides: tablets (the isTablet resource) get several.
 */
public final class ColumnPolicy {
    public final boolean multiColumn;

    public ColumnPolicy(AppConfig settings, ChannelContext context) {
        multiColumn = ((AppComponent) context.getRootContext().root.component).context.getResources().getBoolean(R.bool.isTablet);
    }

    public boolean isMultiColumn() {
        return multiColumn;
    }
}
