/*
 * Immutable value describing what a plugin web view should load: the URL plus an optional access
 * token, user-agent choice, container, device id and two reload flags. Equality and hashing cover
 * all eight fields. The mask constructor fills defaulted arguments, and PluginBridge and
 * PluginUrlLambda pass masks to drop the fields they do not supply.
 */
package app.profile;

import app.hash.HashUtils;
import app.lambda.StringFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class InlinePluginParams {
    public final String url;
    public final String accessToken;
    public final boolean useCustomUserAgent;
    public final PluginContainer container;
    public final boolean sendUdid;
    public final String udid;
    public final boolean refreshOnFocus;
    public final boolean forceReload;

    // Each set bit in mask replaces the matching optional argument with its default.
    public InlinePluginParams(String url, String accessToken, boolean useCustomUserAgent, PluginContainer container, boolean sendUdid, String udid, boolean refreshOnFocus, int mask) {
        // Bits 1 and 128 have no effect, url and refreshOnFocus are always kept, and forceReload
        // is always false. Mask 142 (128+8+4+2) clears accessToken, useCustomUserAgent and
        // container but keeps sendUdid and udid; mask 176 (128+32+16) clears sendUdid and udid and
        // keeps the rest.
        this(url, (mask & 2) != 0 ? null : accessToken, (mask & 4) != 0 ? false : useCustomUserAgent, (mask & 8) != 0 ? null : container, (mask & 16) != 0 ? false : sendUdid, (mask & 32) != 0 ? null : udid, refreshOnFocus, false);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InlinePluginParams)) {
            return false;
        }
        InlinePluginParams inlinePluginParams = (InlinePluginParams) other;
        // container is compared by reference rather than with equals, while the three strings use
        // null-safe equality.
        if (!Intrinsics.areEqual(this.url, inlinePluginParams.url) || !Intrinsics.areEqual(this.accessToken, inlinePluginParams.accessToken) || this.useCustomUserAgent != inlinePluginParams.useCustomUserAgent || this.container != inlinePluginParams.container || this.sendUdid != inlinePluginParams.sendUdid || !Intrinsics.areEqual(this.udid, inlinePluginParams.udid) || this.refreshOnFocus != inlinePluginParams.refreshOnFocus || this.forceReload != inlinePluginParams.forceReload) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // url is non-null by the constructor's check, so its hash needs no guard; the nullable
        // fields below contribute 0 when null.
        int result = this.url.hashCode() * 31;
        String accessToken = this.accessToken;
        result = HashUtils.combine((result + (accessToken == null ? 0 : accessToken.hashCode())) * 31, 31, this.useCustomUserAgent);
        PluginContainer container = this.container;
        result = HashUtils.combine((result + (container == null ? 0 : container.hashCode())) * 31, 31, this.sendUdid);
        String udid = this.udid;
        result = HashUtils.combine((result + (udid != null ? udid.hashCode() : 0)) * 31, 31, this.refreshOnFocus);
        return Boolean.hashCode(this.forceReload) + result;
    }

    @Override
    public final String toString() {
        // Produces every field in declaration order, for example InlinePluginParams(url=...,
        // accessToken=null, ..., forceReload=false).
        return StringFormatter.build(new StringBuilder("InlinePluginParams(url=").append(this.url).append(", accessToken=").append(this.accessToken)
                .append(", useCustomUserAgent=").append(this.useCustomUserAgent).append(", container=").append(this.container).append(", sendUdid=")
                .append(this.sendUdid).append(", udid=").append(this.udid).append(", refreshOnFocus=").append(this.refreshOnFocus).append(", forceReload="),
                this.forceReload, ')');
    }

    /**
     * Only url is checked for null; every other reference field may be null.
     */
    public InlinePluginParams(String url, String accessToken, boolean useCustomUserAgent, PluginContainer container, boolean sendUdid, String udid, boolean refreshOnFocus, boolean forceReload) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.accessToken = accessToken;
        this.useCustomUserAgent = useCustomUserAgent;
        this.container = container;
        this.sendUdid = sendUdid;
        this.udid = udid;
        this.refreshOnFocus = refreshOnFocus;
        this.forceReload = forceReload;
    }
}
