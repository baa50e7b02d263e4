package app.repository.continuation;

/**
 * A module that a MODULE tab opens: the screen it navigates to and where its configuration stands
 * in the mobile theme (DestinationStartFragment merges the map at configPath, or else at
 * fallbackConfigPath, into the screen's arguments). Tabs compare it by identity.
 */
public final class AppModule {
    public final int destinationId;
    public final String configPath;
    public final String fallbackConfigPath;

    public AppModule(int destinationId, String configPath, String fallbackConfigPath) {
        this.destinationId = destinationId;
        this.configPath = configPath;
        this.fallbackConfigPath = fallbackConfigPath;
    }
}
