/*
 * A Glide ModelLoader for GlideUrl models. It works out the pixel size to request and the cache
 * key, then hands fetching to an ArticleModel. Three memory options, set per request, tune it:
 * requestedSize can raise the size above the view width, includeWidthInKey (default true) makes
 * the cache key depend on the width, and skipProxy (default false) is passed on to the fetcher.
 */
package app.attachments;

import app.analytics.AppPreferencesRepository;
import app.config.ServiceFactory;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;

import kotlin.jvm.internal.Intrinsics;

public final class ResizingUrlLoader implements ModelLoader {
    public final AppPreferencesRepository pool;
    public final ServiceFactory urlCache;
    /**
     * Glide returns an option's default when a request didn't set it, so an unset size reads as 0
     * and the width decides.
     */
    public static final Option<Integer> requestedSizeOption = Option.memory("requestedSize", 0);
    public static final Option<Boolean> includeWidthInKeyOption = Option.memory("includeWidthInKey", Boolean.TRUE);
    public static final Option<Boolean> skipProxyOption  = Option.memory("skipProxy", Boolean.FALSE);

    public ResizingUrlLoader(AppPreferencesRepository pool, ServiceFactory serviceFactory) {
        this.pool = pool;
        this.urlCache = serviceFactory;
    }

    @Override
    public final boolean handles(Object obj) {
        // Accepts every GlideUrl; a null model fails the Kotlin null check.
        Intrinsics.checkNotNullParameter((GlideUrl) obj, "url");
        return true;
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object modelObj, int width, int height, Options options) {
        GlideUrl url = (GlideUrl) modelObj;
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(options, "options");
        Integer requestedSize = (Integer) options.get(requestedSizeOption);
        int size;
        if (requestedSize != null) {
            int iValue = requestedSize.intValue();
            // Takes the larger of the two: requested 400 with width 300 gives 400, and requested
            // 200 with width 300 gives 300.
            size = iValue < width ? width : iValue;
        } else {
            size = width;
        }
        // The cache key optionally carries the target width; the fetcher always gets the plain url.
        GlideUrl keyUrl = Intrinsics.areEqual(options.get(includeWidthInKeyOption), Boolean.TRUE) ? new GlideUrl(url + "?targetWidth=" + width) : url;
        Boolean bool = (Boolean) options.get(skipProxyOption);
        // A missing value counts as false.
        boolean skipProxy = bool == null ? false : bool;
        return new ModelLoader.LoadData(keyUrl, new app.imageloading.ArticleModel(url, size, this.pool, this.urlCache, skipProxy));
    }
}
