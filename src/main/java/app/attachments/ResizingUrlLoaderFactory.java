package app.attachments;

import app.analytics.NotificationHelper;
import app.config.ServiceFactory;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * Each build call creates a new ResizingUrlLoader sharing the same pool and urlCache.
 */
public final class ResizingUrlLoaderFactory implements ModelLoaderFactory {

    public final NotificationHelper pool;
    public final ServiceFactory urlCache;

    public ResizingUrlLoaderFactory(NotificationHelper pool, ServiceFactory urlCache) {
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
