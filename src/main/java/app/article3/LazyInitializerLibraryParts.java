package app.article3;

import app.main.AppHelpersKt;
import app.http.RequestInterceptor;
import U6.NetworkModule;

/**
 * The kind of the recovered LazyInitializer (the first commit's ArticleComponentFactory) that
 * nothing reads, moved here unchanged: kind 1, an HTTP client with a request interceptor
 * (app.http.RequestInterceptor over AppComponent's interceptorState and interceptorConfig, which
 * no file holds). AppWebViewClient builds its lazy and drops it, so the kind never runs. This file
 * does not compile and stays out of the build (README).
 */
public final class LazyInitializerLibraryParts {
	public static Object invoke(AppWebViewClient host) {
		final RequestInterceptor options2;
		final okhttp3.OkHttpClient.Builder session;
		options2 = new RequestInterceptor(AppHelpersKt.getAppComponent(host.context).interceptorState, AppHelpersKt.getAppComponent(host.context).interceptorConfig, null);
		session = NetworkModule.createClientBuilder(host.context);
		// The interceptor is added to the builder before the client is built from it.
		session.interceptors().add(options2);
		return session.build();
	}
}
