/*
 * Wizard step for the plugin layout. The empty-state title and message are translated at
 * construction, while the empty image, the URL-built plugin and the tab bridge are Lazy values
 * made from EmptyChannelSupplier and PluginSupplier, built only when first read.
 */
package app.onboarding;

import app.search2.RootContext;
import app.wizard.WizardStep;
import app.work.CursorColumns;

import com.renmetix.tzorg.R;

import i18n.StringKey;

import java.util.Map;

import kotlin.Lazy;

public final class PluginStep extends WizardStep {
    public final String emptyTitle;
    public final String emptyMessage;

    public final int layoutId = R.layout.wizard_plugin_step;
    public final Lazy emptyImage;
    public final Lazy urlPlugin;
    public final Lazy tabPlugin;


    @Override
    public final int getStepType() {
        return layoutId;
    }

    public PluginStep(RootContext arg, Map<String,? extends Object> map) {
        super(arg, map);
        this.emptyTitle = arg.getSettingsManager().translateKey(StringKey.EMPTY_ERROR_TITLE);
        this.emptyMessage = arg.getSettingsManager().translateKey(StringKey.EMPTY_ERROR_MESSAGE);
        this.emptyImage = CursorColumns.lazy(EmptyChannelSupplier.instance);
        this.urlPlugin = CursorColumns.lazy(new PluginSupplier(this, arg, 0));
        // Mode 1 reads urlPlugin, so reading the tab bridge builds the plugin first.
        this.tabPlugin = CursorColumns.lazy(new PluginSupplier(this, arg, 1));
    }
}
