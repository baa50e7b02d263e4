/*
 * Stand-in for the certificate transparency library's policy (see security.CertificateInterceptor),
 * under the level that CertificateTransparencyConfigurer gives it.
 */
package transparency;

public final class TransparencyPolicy {
    public final int level;

    public TransparencyPolicy(int level) {
        this.level = level;
    }
}
