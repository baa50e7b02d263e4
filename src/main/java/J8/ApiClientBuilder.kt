package J8

import app.json3.Registry
import app.json3.RegistryKey
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds Retrofit clients for the login server and the content API: JSON through the registry's
 * codec, calls through [httpClient] once it is set. The base URL is kept between builds, so each
 * caller sets its own before building (ContentApi).
 */
class ApiClientBuilder(registry: Registry) {
    /** The HTTP client the APIs call through; CoreApplication sets it before the first build. */
    var httpClient: OkHttpClient? = null

    private val builder = Retrofit.Builder()
        .addConverterFactory(MoshiConverterFactory.create(registry.get(RegistryKey.DEFAULT).moshi))

    fun setBaseUrl(baseUrl: String) {
        builder.baseUrl(baseUrl)
    }

    /** A client over the base URL set last; throws while none is set. */
    fun build(): Retrofit {
        httpClient?.let { builder.client(it) }
        return builder.build()
    }
}
