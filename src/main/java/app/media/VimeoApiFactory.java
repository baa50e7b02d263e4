/*
 * Builds the Vimeo API service. First it makes an OkHttpClient with one network interceptor
 * created from the default transparency configuration. Then it creates a VimeoService through a
 * UrlParser builder that uses the shared JsonCodec, that client and the API base URL.
 */
package app.media;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import F3.g_2;
import J8.d0_2;
import app.config.CertificateTransparencyConfigurer;
import app.json3.JsonCodec;
import http.UrlParser;
import okhttp3.OkHttpClient;
import app.ui.DpUtils;

public final class VimeoApiFactory extends Lambda implements Function0 {

  /**
   * Shared instance with arity 0, matching Function0.
   */
  public static final VimeoApiFactory INSTANCE = new VimeoApiFactory(0);

  public VimeoApiFactory(int i) {
    super(i);
  }

  @Override
  public final Object invoke() {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    g_2 interceptor =
        DpUtils.createInterceptor(CertificateTransparencyConfigurer.TRANSPARENCY_DEFAULT);
    // A network interceptor runs for each request that goes out over the network, rather than once
    // per application call.
    builder.networkInterceptors().add(interceptor);
    OkHttpClient okHttpClient = builder.build();

    d0_2 builder2 = UrlParser.newBuilder(JsonCodec.get());
    builder2.j_2 = okHttpClient;
    builder2.e("https://api.vimeo.com");
    return (VimeoService) builder2.f()
        .e(VimeoService.class);
  }
}
