/*
 * Creates Retrofit service implementations for a given interface and base URL from one shared
 * builder.
 */
package app.config;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;

public final class ServiceFactory {

    public final Retrofit.Builder retrofitBuilder;

    public ServiceFactory(Retrofit.Builder retrofitBuilder) {
        this.retrofitBuilder = retrofitBuilder;
    }

    public final Object createService(Class cls, String baseUrl) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Retrofit.Builder retrofitBuilder = this.retrofitBuilder;
        // The base URL is set on the shared builder itself, so it remains set for later builds.
        retrofitBuilder.baseUrl(baseUrl);
        return retrofitBuilder.build().create(cls);
    }
}
