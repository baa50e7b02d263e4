/*
 * Drives a real OkHttpClient whose inner interceptor answers with a 20000-byte body in place of a
 * server, so ProgressInterceptor reports percentages to a ProgressCallback as the body is read,
 * once for a known length and once for an unknown one.
 */
package app.config

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

class ProgressInterceptorTest {
    @Test
    fun readingTheBodyReportsProgressThenCompletion() {
        val reports = mutableListOf<Int>()
        var completed = 0
        val listener = object : ProgressCallback {
            override fun onProgress(current: Int) { reports.add(current) }
            override fun onComplete() { completed++ }
        }
        val server = Interceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ByteArray(20000).toResponseBody()).build()
        }
        // ProgressInterceptor goes first so that it wraps the response the inner interceptor
        // builds; that one never calls proceed, so nothing is sent.
        val client = OkHttpClient.Builder().addInterceptor(ProgressInterceptor(listener)).addInterceptor(server).build()
        val bytes = client.newCall(Request.Builder().url("http://127.0.0.1/file").build()).execute().body!!.bytes()
        assertEquals(20000, bytes.size)
        // Consistent with reads of 8192 bytes: 8192*100/20000 truncates to 40, 16384 gives 81,
        // 20000 gives 100, and one more 100 at the end.
        assertEquals(listOf(40, 81, 100, 100), reports)
        // Completion comes once even though 100 is reported twice.
        assertEquals(1, completed)
    }

    /** A body of unknown length (chunked) reports 0 until its end, then 100. */
    @Test
    fun aBodyOfUnknownLengthReportsNoPercentageBeforeItsEnd() {
        val reports = mutableListOf<Int>()
        val listener = object : ProgressCallback {
            override fun onProgress(current: Int) { reports.add(current) }
            override fun onComplete() {}
        }
        val server = Interceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(Buffer().write(ByteArray(20000)).asResponseBody(null, -1)).build()
        }
        val client = OkHttpClient.Builder().addInterceptor(ProgressInterceptor(listener)).addInterceptor(server).build()
        client.newCall(Request.Builder().url("http://127.0.0.1/file").build()).execute().body!!.bytes()
        assertEquals(listOf(0, 0, 0, 100), reports)
    }
}
