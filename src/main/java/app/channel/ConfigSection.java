package app.channel;

/** The sections under "config" of the app's configuration, each with its path there. */
public enum ConfigSection {
    BEHAVIOR("behavior"),
    GENERAL("general"),
    MEDIA("media"),
    MESSENGER("messenger"),
    NOTIFICATION_CENTER("notificationCenter"),
    PEOPLEFINDER("peopleFinder"),
    SUBSCRIPTION("subscription"),
    WIZARDS("wizards");

    public final String path;

    ConfigSection(String path) {
        this.path = path;
    }
}
