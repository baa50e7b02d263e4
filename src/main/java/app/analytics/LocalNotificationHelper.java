package app.analytics;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import app.channels.ChannelCompat;
import app.notify.LocalNotification;
import app.table.settings.DispatchingInvoker;

import com.renmetix.tzorg.R;

import java.util.UUID;

/**
 * Posts and updates the app's own local notifications (downloads, progress) on its notification
 * channel. first is the context, second the channel id, third the lazy notification manager.
 */
public final class LocalNotificationHelper {
    public Object first;

    public Object second;

    public Object third;

    public LocalNotificationHelper(Context context) {
        this.first = context;
        this.second = context.getString(R.string.local_notification_channel_id);
        // The notification manager is looked up lazily, on first use.
        this.third = kotlin.LazyKt.lazy(new DispatchingInvoker(this, 19));
    }

    public void showLocalNotification(LocalNotification localNotification) {
        Notification notification = buildNotification(localNotification);
        Integer num = localNotification.id;
        // Without an id, each call posts a new notification under a random id. A later update then
        // cannot target it.
        int notificationId = num != null ? num.intValue() : UUID.randomUUID().hashCode();
        getNotificationManager().notify(notificationId, notification);
    }

    /** The notification manager that local notifications are posted through, looked up on first use. */
    public NotificationManager getNotificationManager() {
        return (NotificationManager) ((kotlin.Lazy) this.third).getValue();
    }

    /** Posts the notification again under its id, so the shown one takes the new content. */
    public void updateLocalNotification(LocalNotification localNotification) {
        showLocalNotification(localNotification);
    }

    public Notification buildNotification(LocalNotification localNotification) {
        String channelId = (String) this.second;
        if (Build.VERSION.SDK_INT >= 26) {
            ChannelCompat.prepare();
            NotificationChannel channel = ChannelCompat.createChannel(channelId);
            ChannelCompat.configure(channel);
            getNotificationManager().createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder((Context) this.first, channelId);
        builder.setPriority(-1);
        builder.setSmallIcon(2131231009);
        builder.setContentTitle(localNotification.title);
        String message = localNotification.message;
        builder.setContentText(message);
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        builder.setAutoCancel(true);
        PendingIntent contentIntent = localNotification.contentIntent;
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent);
        }
        if (localNotification.showProgress) {
            // Progress is measured against a maximum of 100.
            builder.setProgress(100, localNotification.progress, false);
        }
        return builder.build();
    }
}
