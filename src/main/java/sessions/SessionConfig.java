package sessions;

/** The session part of the parsed settings (AppSettings.settings); AppSettings only stores it. */
public final class SessionConfig {
}
