package flags;

/** The feature flags part of the parsed settings (AppSettings.source); AppSettings only stores it. */
public final class FlagConfig {
}
