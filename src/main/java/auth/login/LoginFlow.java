package auth.login;

import kotlin.jvm.internal.Intrinsics;

import client.LoginClient;

import functions.Callback;

public final class LoginFlow {
    public final LoginClient client;
    public final boolean enabled;
    public final FlagScope scope;

    public LoginFlow(LoginClient loginClient, boolean enabled) {
        Intrinsics.checkNotNullParameter(loginClient, "loginClient");
        this.client = loginClient;
        this.enabled = enabled;
        // The scope is created last because perform starts at once, and it must find client and
        // enabled already assigned.
        this.scope = new FlagScope(new Callback(0, this, LoginFlow.class, "perform", "perform()Z", 0, 12));
    }

    /**
     * Refreshes the login token once. With enabled, a failed refresh drops the tokens and still
     * counts as done.
     */
    public final boolean perform() {
        return client.getAuthClient().refreshBlocking(enabled);
    }
}
