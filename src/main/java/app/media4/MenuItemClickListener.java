/*
 * Menu-item click listener that passes the toolbar to the config's forwardNavigationCallback and
 * consumes the click.
 */
package app.media4;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.navbar.WizardNavBarConfig;

import kotlin.jvm.internal.Intrinsics;

public final class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final WizardNavBarConfig $config$inlined;
    public final Toolbar $toolbar$inlined;

    public MenuItemClickListener(WizardNavBarConfig wizardNavBarConfig, Toolbar toolbar) {
        $config$inlined = wizardNavBarConfig;
        $toolbar$inlined = toolbar;
    }

    /**
     * Returning true marks the click as handled. The config, the toolbar and the item must all be
     * non-null, or the checks throw.
     */
    @Override public boolean onMenuItemClick(MenuItem it) {
        WizardNavBarConfig $config2 = $config$inlined;
        Intrinsics.checkNotNullParameter($config2, "$config");
        Toolbar $toolbar2 = $toolbar$inlined;
        Intrinsics.checkNotNullParameter($toolbar2, "$toolbar");
        Intrinsics.checkNotNullParameter(it, "it");
        $config2.forwardNavigationCallback.invoke($toolbar2);
        return true;
    }
}
