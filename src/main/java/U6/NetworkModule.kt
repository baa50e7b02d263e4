package U6

import J8.ApiClientBuilder
import android.content.Context
import app.json3.Registry
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient

/** The app's HTTP plumbing, which CoreApplication wires the interceptors and APIs onto. */
object NetworkModule {
    /** 10 MiB of responses are cached under the app's cache directory. */
    private const val CACHE_SIZE = 10L * 1024 * 1024

    /** A client builder with a response cache and the timeouts every call shares. */
    @JvmStatic
    fun createClientBuilder(context: Context): OkHttpClient.Builder =
        OkHttpClient.Builder()
            .cache(Cache(File(context.cacheDir, "http"), CACHE_SIZE))
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)

    @JvmStatic
    fun createApiBuilder(registry: Registry): ApiClientBuilder = ApiClientBuilder(registry)
}
