package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.plugin.web.PluginTabController;

/**
 * The views and the view model of the plugin screen (fragment_plugin): the coordinator, the root
 * layout and the web view container.
 */
public abstract class PluginPageBindingBase extends S1.GeneratedBindingBase {

    public final CoordinatorLayout coordinator;

    public final ConstraintLayout contentLayout;

    public final LinearLayout webviewContainer;

    public PluginTabController viewModel;

    protected PluginPageBindingBase(Object bindingComponent, View root, CoordinatorLayout coordinator,
            ConstraintLayout contentLayout, LinearLayout webviewContainer) {
        // One observed field: the plugin bridge's download progress.
        super(1, root, bindingComponent);
        this.coordinator = coordinator;
        this.contentLayout = contentLayout;
        this.webviewContainer = webviewContainer;
    }

    public abstract void setViewModel(PluginTabController viewModel);

    /** The web view that the container shows, as the screen's view model publishes it. */
    private Object controller;

    public Object getController() {
        return controller;
    }

    /**
     * Shows the web view in the container, filling it, in place of the one shown before. It comes
     * as the view model's live value, so it is taken as an Object like any binding variable.
     */
    public void setController(Object webView) {
        this.controller = webView;
        webviewContainer.removeAllViews();
        if (webView != null) {
            webviewContainer.addView((View) webView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }
}
