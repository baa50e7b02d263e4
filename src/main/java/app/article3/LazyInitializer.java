package app.article3;

import app.main.AppHelpersKt;
import app.http.RequestInterceptor;
import app.search2.LorvaTo;
import U6.NetworkModule;

import java.lang.ref.Reference;

/**
 * Lazy factory: branch 0 creates the page style (ArticleWebStyle) of the referenced cell, any
 * other value an HTTP client with the request interceptor.
 */
public final class LazyInitializer extends Bb.n_2 implements Ab.a_2 {
	public final int branch;
	public final AppWebViewClient host;

	public LazyInitializer(AppWebViewClient host, int flags) {
		super(0);
		branch = flags;
		this.host = host;
	}

	@Override
	public final Object invoke() {
		switch (branch) {
			case 0: {
				final Reference ref;
				ArticleWebStyle coil;
				ref = host.listenerRef;
				// Returns null when there is no reference or the cell has been cleared.
				if (ref != null) {
					final LorvaTo fragment = (LorvaTo) ref.get();
					if (fragment != null)
						coil = new ArticleWebStyle(fragment, null);
					else
						coil = null;

					return coil;
				}

				return null;
			}
			default: {
				final RequestInterceptor options2;
				final okhttp3.OkHttpClient.Builder session;
				options2 = new RequestInterceptor(AppHelpersKt.getAppComponent(host.context).interceptorState, AppHelpersKt.getAppComponent(host.context).interceptorConfig, null);
				session = NetworkModule.createClientBuilder(host.context);
				// The interceptor is added to the builder before the client is built from it.
				session.interceptors().add(options2);
				return session.build();
			}
		}
	}
}
