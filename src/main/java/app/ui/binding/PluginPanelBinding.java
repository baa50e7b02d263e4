/*
 * Holds the views of a panel with an icon, a container, a title and a subtitle, and in one layout
 * form a plugin web view as well. The two constructors differ in the count given to the base (1 or
 * 0) and in whether pluginWebView is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renmetix.androidcore.engine.plugin.PluginWebView;

public abstract class PluginPanelBinding
        extends S1.GeneratedBindingBase
        {

    /**
     * Nothing in this class reads or writes it.
     */
    public Object model;

    public final ImageView iconView;

    public final ConstraintLayout container;

    /**
     * Typed Object although only a PluginWebView is ever stored; the second constructor leaves it
     * null.
     */
    public Object pluginWebView;

    public final TextView titleView;

    public final TextView subtitleView;

    public PluginPanelBinding (androidx.databinding.DataBindingComponent parent,
            View self, ImageView icon, ConstraintLayout layout, PluginWebView webView, TextView title, TextView subtitle)
            {
        super (
                1, self, parent);

        this.iconView =
                icon;

        this.container =
                layout;

        this.pluginWebView =
                webView;

        this.titleView =
                title;

        this.subtitleView =
                subtitle;
    }

    /**
     * Takes its views in a different order from the first constructor and never sets
     * pluginWebView, so that field stays null for panels built this way.
     */
    public PluginPanelBinding (androidx.databinding.DataBindingComponent parent,
            View self, TextView title, ImageView icon, ConstraintLayout layout, TextView subtitle)
            {
        super (
                0, self, parent);

        this.titleView =
                title;

        this.iconView =
                icon;

        this.container =
                layout;

        this.subtitleView =
                subtitle;
    }
}
