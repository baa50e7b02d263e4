/*
 * Value object for four URL strings (base, proxy, social and socket) with field-by-field equality,
 * hashing and text form.
 */
package app.config;

import app.transaction.DataClassSupport;

import kotlin.jvm.internal.Intrinsics;

public final class PlatformConfiguration {

    /**
     * Must not be null when hashCode runs, which calls baseUrl.hashCode() directly; socketUrl is
     * explicitly null-checked there.
     */
    public final String baseUrl;

    public final String proxyUrl;

    public final String socialUrl;

    public final String socketUrl;

    public PlatformConfiguration(String baseUrl, String proxyUrl, String socialUrl, String socketUrl) {
        this.baseUrl = baseUrl;
        this.proxyUrl = proxyUrl;
        this.socialUrl = socialUrl;
        this.socketUrl = socketUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean sameUrls;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlatformConfiguration)) {
            return false;
        }
        PlatformConfiguration platformConfiguration = (PlatformConfiguration) obj;
        // The first three URLs are compared together and socketUrl after them; equality requires
        // all four to match.
        if (Intrinsics.areEqual(this.baseUrl, platformConfiguration.baseUrl) && Intrinsics.areEqual(this.proxyUrl, platformConfiguration.proxyUrl) && Intrinsics.areEqual(this.socialUrl, platformConfiguration.socialUrl)) {
            sameUrls = true;
        } else {
            sameUrls = false;
        }
        if (!sameUrls) {
            return false;
        }
        if (!Intrinsics.areEqual(this.socketUrl, platformConfiguration.socketUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String socketUrl = this.socketUrl;
        // hashStep is chained over proxyUrl and then socialUrl, starting from baseUrl's hash times
        // 31, and socketUrl's hash, or 0 when null, is added last.
        int result = DataClassSupport.hashStep(this.socialUrl, DataClassSupport.hashStep(this.proxyUrl, this.baseUrl.hashCode() * 31, 31), 31);
        int socketHash = 0;
        if (socketUrl != null) {
            socketHash = socketUrl.hashCode();
        }
        return result + socketHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PlatformConfiguration(baseUrl=");
        builder.append(this.baseUrl);
        builder.append(", proxyUrl=");
        builder.append(this.proxyUrl);
        builder.append(", socialUrl=");
        builder.append(this.socialUrl);
        builder.append(", socketUrl=");
        return DataClassSupport.appendClosing(builder, this.socketUrl, ')');
    }
}
