/*
 * Holds the identity and version details of an app as fixed values set once in the constructor,
 * with no logic of its own.
 */
package app.settings3;

import common.IdProvider;

public final class AppInfo {
    public final String appId;
    public final String appName;
    public final String buildVersion;
    public final String versionName;
    public final IdProvider iconInfo;
    public final String instanceId;
    public final String installerId;
    public final String developerToken;
    public final int sdkVersion;

    /**
     * The arguments are stored as given, with no checks, so null strings are kept.
     */
    public AppInfo(String appId, String appName, String buildVersion, String versionName, IdProvider resourceIconInfo, String instanceId, String installerId, String developerToken, int sdkVersion) {
        this.appId = appId;
        this.appName = appName;
        this.buildVersion = buildVersion;
        this.versionName = versionName;
        this.iconInfo = resourceIconInfo;
        this.instanceId = instanceId;
        this.installerId = installerId;
        this.developerToken = developerToken;
        this.sdkVersion = sdkVersion;
    }
}
