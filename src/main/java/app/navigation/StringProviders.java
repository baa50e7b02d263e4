/*
 * Lazily produces configuration and text for an ArticleDetailViewModel, chosen by kind. Kind 0
 * loads configuration from the app's assets. Kinds 1 and 4 read the core and project i18n data
 * from the remote config held by navigationLazy. Kinds 2 and 3 look up the empty-state error
 * message and title in the view model's metadata state.
 */
package app.navigation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.content.Context;
import android.content.res.AssetManager;

import app.component.AssetLoader;
import app.channel.RemoteConfigData;
import i18n.StringKey;

public final class StringProviders extends Lambda implements Function0 {
    public final int kind;
    public final ArticleDetailViewModel viewModel;

    public StringProviders(ArticleDetailViewModel viewModel, int i) {
        super(0);
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ArticleDetailViewModel viewModel = this.viewModel;

                Context context = viewModel.appComponents.context;
                AssetManager assets = context.getAssets();
                // Throws if the context returns no AssetManager.
                Intrinsics.checkNotNullExpressionValue(assets, "getAssets(...)");
                return new AssetLoader(assets).loadConfiguration();
            case 1:
                // Calls getValue on navigationLazy each time, so whatever it holds at call time is
                // used.
                return ((RemoteConfigData) this.viewModel.navigationLazy.getValue()).coreI18n;
            case 2:
                // createMetadataState is called anew for each lookup; the message and title kinds
                // do not share one result.
                return ArticleDetailViewModel.createMetadataState(this.viewModel).get(StringKey.EMPTY_ERROR_MESSAGE);
            case 3:
                return ArticleDetailViewModel.createMetadataState(this.viewModel).get(StringKey.EMPTY_ERROR_TITLE);
            default:
                // Every kind other than 0 to 3 falls through to the project i18n data.
                return ((RemoteConfigData) this.viewModel.navigationLazy.getValue()).projectI18n;
        }
    }
}
