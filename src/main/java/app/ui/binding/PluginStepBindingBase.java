package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.onboarding.PluginStep;
import com.renmetix.androidcore.engine.plugin.PluginWebView;

/**
 * Base of the wizard plugin step's binding (wizard_plugin_step): the plugin's web view and the
 * icon, title and message shown while it has nothing to show, and the step bound (variable 5).
 * One observed field: the step's loading state.
 */
public abstract class PluginStepBindingBase extends S1.GeneratedBindingBase {
    public final ImageView iconView;
    public final TextView messageView;
    public final TextView titleView;
    public final PluginWebView pluginView;
    public PluginStep item;

    protected PluginStepBindingBase(Object bindingComponent, View root, ImageView iconView, TextView messageView,
            TextView titleView, PluginWebView pluginView) {
        super(1, root, bindingComponent);
        this.iconView = iconView;
        this.messageView = messageView;
        this.titleView = titleView;
        this.pluginView = pluginView;
    }
}
