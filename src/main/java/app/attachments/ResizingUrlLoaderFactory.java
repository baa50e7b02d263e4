/*
 * A Glide factory that gives each build call a new ResizingUrlLoader sharing the two collaborators
 * passed in at construction. The registry argument is not consulted, and teardown has nothing to
 * release.
 */
package app.attachments;

import app.analytics.AppPreferencesRepository;
import app.config.ServiceFactory;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public final class ResizingUrlLoaderFactory implements ModelLoaderFactory {

    public final AppPreferencesRepository pool;
    public final ServiceFactory urlCache;

    public ResizingUrlLoaderFactory(AppPreferencesRepository pool, ServiceFactory urlCache) {
        this.pool = pool;
        this.urlCache = urlCache;
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory registry) {
        return new ResizingUrlLoader(pool, urlCache);
    }

    @Override
    public void teardown() {
        // Nothing to release.
    }
}
