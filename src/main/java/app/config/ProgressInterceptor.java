/*
 * OkHttp interceptor that wraps each response body in a ProgressResponseBody tied to the given
 * callback, so that reading the body reports to it. Responses without a body pass through
 * unchanged.
 */
package app.config;

import app.network.ProgressResponseBody;


import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressInterceptor implements Interceptor {

    public final ProgressCallback listener;

    public ProgressInterceptor(ProgressCallback progressCallback) {
        Intrinsics.checkNotNullParameter(progressCallback, "listener");
        this.listener = progressCallback;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        if (body != null) {
            return response.newBuilder().body(new ProgressResponseBody(body, this.listener)).build();
        }
        return response;
    }
}
