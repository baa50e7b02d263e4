package app.plugin;

import androidx.lifecycle.LiveData;

import app.profile.PluginBridge;
import app.style.LocalImageResource;
import app.style.StyleResolver;

/**
 * What a plugin panel shows: its title and subtitle, its icon, the web bridge of the plugin inside
 * it and the style of the panel.
 */
public final class PluginPanelItem {
    public final String title;
    public final String subtitle;
    public final LiveData<LocalImageResource> icon;
    public final PluginBridge bridge;
    private final StyleResolver style;

    public PluginPanelItem(String title, String subtitle, LiveData<LocalImageResource> icon, PluginBridge bridge, StyleResolver style) {
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.bridge = bridge;
        this.style = style;
    }

    public StyleResolver getStyle() {
        return style;
    }
}
