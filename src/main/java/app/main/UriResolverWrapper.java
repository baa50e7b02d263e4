package app.main;

import android.net.Uri;

import app.article2.ChannelSourceDao;
import app.media4.UriCallback;

/**
 * Wraps a URI callback so that the navigator's extra LiveData is cleared before the URI is
 * forwarded.
 */
public final class UriResolverWrapper implements UriCallback {
    public final ChannelSourceDao navigator;
    public final UriCallback resolver;

    public UriResolverWrapper(ChannelSourceDao channelSourceDao, UriCallback uriCallback) {
        this.navigator = channelSourceDao;
        this.resolver = uriCallback;
    }

    @Override
    public final void accept(Uri uri) {
        ((androidx.lifecycle.MutableLiveData) this.navigator.extra).setValue(null);
        this.resolver.accept(uri);
    }
}
