/*
 * Shares one preferences key, named session_id, for storing the session id.
 */
package app.flow;

public abstract class SessionKeys {
    public static final androidx.datastore.preferences.core.Preferences.Key SESSION_ID = new androidx.datastore.preferences.core.Preferences.Key("session_id");
}
