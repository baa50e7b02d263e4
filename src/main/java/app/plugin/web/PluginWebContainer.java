package app.plugin.web;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.renmetix.androidcore.engine.plugin.PluginWebView;

import androidx.lifecycle.LiveData;

/**
 * Holds one web view for the life of this object; onActive() publishes it and onInactive() detaches it.
 */
public final class PluginWebContainer extends LiveData {
    public final MutableContextWrapper contextWrapper;
    public final PluginWebView view;

    public PluginWebContainer(Context baseContext) {
        contextWrapper = new MutableContextWrapper(baseContext);
        // The view gets the wrapper, not the base context, so the context can later be swapped
        // with setBaseContext without rebuilding the view.
        view = new PluginWebView(contextWrapper, null, 6);
    }

    // Publishes the web view as the current value.
    @Override
    public final void onActive() {
        setValue(view);
    }

    // Detaches the web view from whatever parent currently holds it.
    @Override
    public final void onInactive() {
        View view = this.view;
        ViewParent parent = view.getParent();
        ViewGroup group;
        if (parent instanceof ViewGroup) {
            group = (ViewGroup) parent;
        } else {
            group = null;
        }
        // A view may have only one parent, so it must be removed before being added elsewhere. A
        // null or non-ViewGroup parent means nothing to remove.
        if (group != null) {
            group.removeView(view);
        }
    }
}
