package o7

import app.params.RequestParams
import okhttp3.Interceptor
import okhttp3.Response

/** Adds the device's request parameters to the url of every request the app's HTTP client sends. */
class DeviceInfoInterceptor(private val deviceInfo: RequestParams) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return chain.proceed(request.newBuilder().url(deviceInfo.appendTo(request.url)).build())
    }
}
