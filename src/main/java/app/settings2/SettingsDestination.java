/*
 * Navigation destination for the settings screen: passes the root context and map to
 * NavigationDestination and reports ScreenType.SETTINGS as its screen type.
 */
package app.settings2;

import app.search2.RootContext;

import app.settings.NavigationDestination;

import app.style.ScreenType;

import java.util.Map;

public final class SettingsDestination extends NavigationDestination {

    public final ScreenType screenType;

    public SettingsDestination(RootContext rootContext, Map map) {
        super(rootContext, map);
        this.screenType = ScreenType.SETTINGS;
    }

    @Override
    public final ScreenType getScreenType() {
        return this.screenType;
    }
}
