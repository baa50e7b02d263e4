package providers;

/** What SettingsParser.parse reads the settings for; the parser is handed it. */
public interface SettingsSource {
}
