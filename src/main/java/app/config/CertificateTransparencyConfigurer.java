/*
 * Configures a certificate transparency interceptor builder by assigning its policy, packaged as a
 * one-argument function object that is applied to the builder. Both shared instances assign the
 * same TransparencyPolicy(3), whatever variant they carry.
 */
package app.config;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import transparency.CTInterceptorBuilder;
import transparency.TransparencyPolicy;

public final class CertificateTransparencyConfigurer extends Lambda implements Function1 {

    /**
     * Arity 1 matches the single builder argument that invoke receives; variant 0 takes the first
     * branch.
     */
    public static final CertificateTransparencyConfigurer TRANSPARENCY_DEFAULT = new CertificateTransparencyConfigurer(1, 0);

    public static final CertificateTransparencyConfigurer TRANSPARENCY_STRICT = new CertificateTransparencyConfigurer(1, 1);
    public final int variant;

    public CertificateTransparencyConfigurer(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        // The default branch serves variant 1 and any other value, and it sets the same policy as
        // case 0.
        switch (this.variant) {
            case 0:
                {
                    CTInterceptorBuilder builder = (CTInterceptorBuilder) obj;
                    // A null builder fails here with an exception naming the receiver parameter,
                    // before any policy is assigned.
                    Intrinsics.checkNotNullParameter(builder, "$this$certificateTransparencyInterceptor");
                    builder.policy = new TransparencyPolicy(3);
                    return Unit.INSTANCE;
                }
            default:
                {
                    CTInterceptorBuilder builder = (CTInterceptorBuilder) obj;
                    Intrinsics.checkNotNullParameter(builder, "$this$certificateTransparencyInterceptor");
                    builder.policy = new TransparencyPolicy(3);
                    return Unit.INSTANCE;
                }
        }
    }
}
