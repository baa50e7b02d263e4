/*
 * Computes the values behind ThemeViewModel's lazy fields, chosen by kind. Kind 0 loads the
 * configuration from the view model's assets, and kinds 1 and 3 read coreI18n and projectI18n from
 * that loaded configuration. Kind 2 takes the remote config's theme config or, when none is set
 * yet, builds a Translator from the values of kinds 1 and 3.
 */
package app.messenger.sync;

import app.channel.AppConfig;
import app.channel.RemoteConfigData;
import app.component.AssetLoader;
import i18n.Translator;

import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingsFactory extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final ThemeViewModel viewModel;

    public SettingsFactory(ThemeViewModel themeViewModel, int i) {
        super(0);
        this.kind = i;
        this.viewModel = themeViewModel;
    }

    @Override
    public final Object invoke() {
        RemoteConfigData remoteConfigData;
        ThemeViewModel themeViewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                return new AssetLoader(themeViewModel.assets).loadConfiguration();
            case 1:
                // Reading themeConfig here forces it, so the first use of kind 1 or 3 triggers the
                // asset load.
                return ((RemoteConfigData) themeViewModel.themeConfig.getValue()).coreI18n;
            case 2:
                AppConfig appConfig = themeViewModel.remote.config.getValue();
                return appConfig != null ? appConfig.getThemeConfig() : new Translator(null, (Map) themeViewModel.fontConfig.getValue(), (Map) themeViewModel.colorMap.getValue(), null);
            default:
                remoteConfigData = (RemoteConfigData) themeViewModel.themeConfig.getValue();
                break;
        }
        return remoteConfigData.projectI18n;
    }
}
