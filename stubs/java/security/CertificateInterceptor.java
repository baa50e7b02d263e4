/*
 * Stand-in for the certificate transparency interceptor that the app's HTTP clients add (external
 * file downloads, the Vimeo client), a library that the registry doesn't serve. Checking a
 * server's certificate against the public transparency logs needs the logs' list and signatures
 * from outside; this stand-in checks nothing and hands every request on unchanged.
 */
package security;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class CertificateInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
