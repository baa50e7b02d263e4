/*
 * Stand-in for the certificate transparency library's interceptor builder (see
 * security.CertificateInterceptor): CertificateTransparencyConfigurer sets its policy, and it
 * builds the interceptor.
 */
package transparency;

import security.CertificateInterceptor;

public final class CTInterceptorBuilder {
    public TransparencyPolicy policy;

    public CertificateInterceptor build() {
        return new CertificateInterceptor();
    }
}
