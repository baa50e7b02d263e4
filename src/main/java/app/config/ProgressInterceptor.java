package app.config;

import app.network.ProgressResponseBody;

import chain.RealInterceptorChain;

import http.Interceptor;
import http.Response;
import http.ResponseBody;
import http.ResponseBuilder;

import Bb.Intrinsics;

/**
 * Wraps non-empty responses so the listener sees download progress while the consumer reads the
 * body.
 */
public final class ProgressInterceptor implements Interceptor {

    public final ProgressCallback listener;

    public ProgressInterceptor(ProgressCallback progressCallback) {
        Intrinsics.checkNotNullParameter(progressCallback, "listener");
        this.listener = progressCallback;
    }

    @Override
    public final Response intercept(RealInterceptorChain chain) {
        // Progress is reported during later reads of the body, not when this method returns.
        Response response = chain.proceed(chain.request);
        ResponseBody body = response.body;
        if (body != null) {
            ResponseBuilder builder = response.newBuilder();
            builder.body = new ProgressResponseBody(body, this.listener);
            return builder.build();
        }
        // Responses without a body pass through unwrapped.
        return response;
    }
}
