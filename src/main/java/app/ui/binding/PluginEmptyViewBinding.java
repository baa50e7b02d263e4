package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.databinding.BindingBase;
import app.databinding.BindingComponent;
import app.plugin.web.PluginTabController;

/**
 * The views and the view model of a plugin's empty view (plugin_empty_view): its icon, message
 * and title.
 */
public abstract class PluginEmptyViewBinding extends BindingBase {

    public final ImageView iconView;

    public final TextView messageView;

    public final TextView titleView;

    public PluginTabController tabController;

    protected PluginEmptyViewBinding(BindingComponent component, View root, ImageView iconView, TextView messageView,
            TextView titleView) {
        // One observed field: the web controller's loading state.
        super(1, root, component);
        this.iconView = iconView;
        this.messageView = messageView;
        this.titleView = titleView;
    }

    public abstract void setViewModel(PluginTabController viewModel);

    /** Data binding's field-change hook in the form the plugin bindings write it (field id before the object). */
    public abstract boolean onFieldChange(int localFieldId, int fieldId, Object object);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return onFieldChange(localFieldId, fieldId, object);
    }
}
