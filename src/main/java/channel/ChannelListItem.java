/*
 * A channel row in a list. It reads the channel's intro and a description for the handle. It
 * lazily builds the THUMB_ICON string and a handle icon derived from the edit-mode LiveData. One
 * public constructor takes an edit-mode source and a move callback with no style map; the other
 * takes a style map, keeps edit mode false and has no callback. bind cancels the view's running
 * animation before the base bind.
 */
package channel;

import android.view.View;
import app.channel.card.ChannelTextCard;
import com.renmetix.tzorg.R;
import app.search2.ChannelContext;
import i18n.StringKey;
import java.util.Map;
import app.json3.JsonValue;
import app.main.AppComponent;
import kotlin.jvm.functions.Function1;
import content.PropertyKey;
import app.style.StyleResolver;
import app.ui.DpUtils;
import androidx.lifecycle.MutableLiveData;
import app.network.MutableObservableValue;
import kotlin.LazyKt;
import kotlin.Lazy;

public final class ChannelListItem extends ChannelItem {

    public final MutableLiveData editMode;
    public final String handleDescription;
    public final Lazy handleLazy;
    public final Lazy iconLazy;
    public final String intro;
    public final Function1 onMove;
    public final int layoutRes;

    public ChannelListItem(final ChannelContext channelContext, final MutableLiveData editMode, final Function1 onMove) {
        // No style map is given here, so the base classes receive null styles.
        this(channelContext, null, editMode, onMove);
    }

    /**
     * A row of a channel section (the NORMAL and COMPACT item types, ChannelContext.createChannelItem):
     * styled by the section's map, never in edit mode.
     */
    public ChannelListItem(final ChannelContext channelContext, final Map map) {
        // Each row gets its own edit-mode value starting at false, and nothing in this class
        // changes it.
        this(channelContext, map, new MutableObservableValue(Boolean.FALSE), null);
    }

    private ChannelListItem(final ChannelContext channelContext, final Map map, final MutableLiveData editMode, final Function1 onMove) {
        super(channelContext, map);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channelContext, "context");
        // editMode must be non-null, but onMove may be null, as the map constructor passes.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editMode, "editModeEnabled");
        this.editMode = editMode;
        this.onMove = onMove;

        // LazyProvider kind 0 maps editMode through ChevronIconSelector when the lazy is first
        // read.
        handleLazy = LazyKt.lazy(new LazyProvider(this, 0));
        final JsonValue infoProperty = channelContext.channel.getInfoProperty(PropertyKey.INTRO);
        String castTo;
        if (infoProperty != null) {
            castTo = (String) infoProperty.castTo(String.class, true);
        }
        else {
            // A missing INTRO property leaves intro null.
            castTo = null;
        }
        intro = castTo;
        StringKey stringKey = StringKey.OK;
        // A configured contentDescriptions.channelOrderHandle string takes precedence. Otherwise
        // the channel_order_handle resource is used and checked non-null, so handleDescription is
        // never null.
        final String lookup = channelContext.getSettingsManager().lookup("contentDescriptions.channelOrderHandle");
        String handleDescription;
        if (lookup == null) {
            handleDescription = ((AppComponent)channelContext.getRootContext().root.component).context.getString(R.string.channel_order_handle);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(handleDescription, "getString(...)");
        }
        else {
            handleDescription = lookup;
        }
        this.handleDescription = handleDescription;
        layoutRes = R.layout.cell_channel_list;

        // LazyProvider kind 1 reads the THUMB_ICON property on the first access and gives null
        // when it is absent.
        iconLazy = LazyKt.lazy(new LazyProvider(this, 1));
    }

    @Override
    public StyleResolver createViewState() {
        final Map map = this.getStyle();
        return new ChannelTextCard(this.context6, map);
    }

    @Override
    public int getLayoutId() {
        return this.layoutRes;
    }

    @Override
    public void bind(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        // Cancelling first keeps an animation still running on this view from acting on it once
        // the new row data is bound.
        androidx.core.view.ViewCompat.animate(view).cancel();
        super.bind(view);
    }
}
