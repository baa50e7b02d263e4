package app.channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The Android 8 notification-channel calls of the local notifications, kept apart so that older
 * devices never load NotificationChannel (LocalNotificationHelper calls them only on API 26+).
 */
public final class ChannelCompat {
    private ChannelCompat() {
    }

    /** Nothing has to be set up before the channel is built; kept for the callers' order of calls. */
    public static void prepare() {
    }

    /** The low-importance channel under the given id, named by its id as no label is given. */
    public static NotificationChannel createChannel(String channelId) {
        return new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_LOW);
    }

    /** Progress and download notifications put no badge on the launcher icon (a guess: no caller says). */
    public static void configure(NotificationChannel channel) {
        channel.setShowBadge(false);
    }
}
