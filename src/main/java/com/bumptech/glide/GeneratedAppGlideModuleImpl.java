package com.bumptech.glide;

import android.content.Context;

import com.renmetix.androidcore.engine.media.CoreGlideModule;

/**
 * The class that Glide's annotation processor makes of the app's @GlideModule, CoreGlideModule:
 * Glide looks the app's module up by this name, and hands its options and components on to it.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final CoreGlideModule appGlideModule = new CoreGlideModule();

    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }
}
