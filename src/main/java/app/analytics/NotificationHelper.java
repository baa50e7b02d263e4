package app.analytics;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Choreographer;

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.async.Tasks;
import app.base.LazyValue;
import app.bytes.ByteSequence;
import app.camera.Rotation;
import app.channel2.ImageDownload;
import app.channel2.NotificationParams;
import app.channel2.NotificationUtils;
import app.channels.ChannelCompat;
import app.comments.RunnableDispatcher;
import androidx.appcompat.content.res.AppCompatResources;
import app.compat.ContextColors;
import app.component.ProvidedComponent;
import app.article2.QueryStatementProvider;
import app.transaction.SqlQuery;
import app.transaction.SqliteDatabase;
import app.encoding.TextEncoding;
import app.fallback.FallbackChannels;
import app.fonts.FontResources;
import app.frame.FrameCallbackAdapter;
import app.graphics.ByteArrayKey;
import app.graphics.FrameTarget;
import app.image.BufferedImageStream;
import app.image.CardBindingBase2;
import app.imaging.HeaderParsers;
import app.inject.CachedProvider;
import app.json.JsonCodec;
import app.inject.Provider2;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.media4.TextUtilsKt;
import app.messaging.Guards;
import app.notification.BigPictureStyle;
import app.notification.BigTextStyle;
import app.notification.NotificationBuilder;
import app.notify.LocalNotification;
import app.pool.ByteArrayPool;
import app.prefs.PreferenceStore;
import font.FontRegistry;
import app.scheduling.DelayedTaskRegistry;
import app.state.VersionedState;
import statements.RoomStatementFactory;
import app.work.DbUtil;
import app.table.settings.DispatchingInvoker;
import app.tasks.DataCollectionHolder;
import app.tasks.Task;
import app.tasks.TaskCompleteListener;
import app.ui.util.ViewUtils;
import app.widget.DrawableManager;
import app.widget.FontCallback;
import app.work.CursorColumns;

import com.bumptech.glide.load.ImageHeaderParser;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;
import com.renmetix.androidcore.engine.preferences.AppPreferences;
import com.renmetix.androidcore.engine.preferences.MagazineConfiguration;
import com.renmetix.tzorg.R;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import net.network.WriteCallback;
import net.rentarex.TaskRunner;
import net.rentarex.WebSocketTransport;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * One class serving several unrelated roles through three untyped slots. Each method casts the
 * slots to the types its own constructor stored, so calling it on an instance built by another
 * constructor throws ClassCastException.
 */
public final class NotificationHelper implements TaskCompleteListener, Provider2, CardBindingBase2, WriteCallback {

    // Shared slots; what they hold depends on the constructor that was used.
    public Object first;

    public Object second;

    public Object third;

    public NotificationHelper(FrameTarget frameTarget) {
        this.first = frameTarget;
        this.second = Choreographer.getInstance();
        this.third = new FrameCallbackAdapter(this, 1);
    }

    public NotificationHelper(Runnable runnable) {
        this.first = runnable;
        this.second = new CopyOnWriteArrayList();
        this.third = new HashMap();
    }

    public NotificationHelper(Context context, TypedArray typedArray) {
        this.first = context;
        this.second = typedArray;
    }

    public NotificationHelper(Object obj, Object obj2, Object obj3) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * The returned helper owns the TypedArray. Call recycleAttributes when done, and use no
     * resolve method afterwards.
     */
    public static NotificationHelper obtain(Context context, AttributeSet attributeSet, int[] attrs, int defStyleAttr) {
        return new NotificationHelper(context, context.obtainStyledAttributes(attributeSet, attrs, defStyleAttr, 0));
    }

    /**
     * A resource reference goes through AppCompatResources first. A direct colour, or a reference it
     * cannot resolve, falls back to the TypedArray.
     */
    public ColorStateList resolveColor(int index) {
        TypedArray typedArray = (TypedArray) this.second;
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = AppCompatResources.getColorStateList((Context) this.first, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    public Drawable resolveDrawable(int index) {
        TypedArray typedArray = (TypedArray) this.second;
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                return ViewUtils.loadDrawable((Context) this.first, resourceId);
            }
        }
        return typedArray.getDrawable(index);
    }

    /**
     * Unlike resolveDrawable, returns null when the attribute is absent or not a resource
     * reference.
     */
    public Drawable resolveCachedDrawable(int index) {
        if (((TypedArray) this.second).hasValue(index)) {
            int resourceId = ((TypedArray) this.second).getResourceId(index, 0);
            if (resourceId != 0) {
                DrawableManager manager = DrawableManager.get();
                Context context = (Context) this.first;
                Drawable drawable;
                synchronized (manager) {
                    drawable = manager.resourceManager.getDrawable(resourceId, context, true);
                }
                return drawable;
            }
        }
        return null;
    }

    /**
     * The TypedValue is created once and reused in the third slot. A restricted context yields
     * null without loading.
     */
    public Typeface resolveFont(int index, int style, FontCallback fontCallback) {
        int resourceId = ((TypedArray) this.second).getResourceId(index, 0);
        if (resourceId == 0) {
            return null;
        }
        if (((TypedValue) this.third) == null) {
            this.third = new TypedValue();
        }
        TypedValue typedValue = (TypedValue) this.third;
        ThreadLocal typedValueCache = FontResources.typedValueCache;
        Context context = (Context) this.first;
        return !context.isRestricted()
                ? FontResources.loadFont(context, resourceId, typedValue, style, fontCallback, true, false)
                : null;
    }

    public void recycleAttributes() {
        ((TypedArray) this.second).recycle();
    }

    // False only while the recorded version is still current and no parent reports readiness.
    public boolean isReady() {
        // Versions are compared by reference. Any change to the state's version makes this true at
        // once. While the version is unchanged, the answer comes from the parent chain, and a null
        // parent gives false.
        if (((VersionedState) this.first).version == this.third) {
            NotificationHelper parent = (NotificationHelper) this.second;
            if (parent == null || !parent.isReady()) {
                return false;
            }
        }
        return true;
    }

    public NotificationHelper(VersionedState state, NotificationHelper parent) {
        this.first = state;
        this.second = parent;
        // Records the version current at construction. isReady compares against this snapshot.
        this.third = state.version;
    }

    public NotificationHelper() {
    }

    @Override
    public Object buildSnapshot() {
        // Each slot is wrapped in its own caching provider, so each is resolved at most once per
        // snapshot.
        return new ProvidedComponent(CachedProvider.of((Provider2) this.first), CachedProvider.of((Provider2) this.second), CachedProvider.of((Provider2) this.third));
    }

    public List lookup(byte[] bytes) {
        List list = (List) ((ConcurrentHashMap) this.first).get(new ByteArrayKey(bytes));
        if (list == null) {
            // Unknown keys give an empty list, never null.
            return Collections.emptyList();
        }
        return list;
    }

    /**
     * Returns false only when the screen is unlocked and this process is in the foreground,
     * leaving display to the running app. Otherwise it returns true after posting, or at once for
     * "gcm.n.noui" messages.
     */
    public boolean showNotification() {
        if (((NotificationParams) this.third).getBoolean("gcm.n.noui")) {
            return true;
        }
        Context context = (FirebaseMessagingService) this.second;
        // A locked keyguard skips the foreground check, so the notification is posted even if the
        // app is running.
        if (!((KeyguardManager) context.getSystemService("keyguard")).inKeyguardRestrictedInputMode()) {
            int myPid = android.os.Process.myPid();
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService("activity")).getRunningAppProcesses();
            if (runningAppProcesses != null) {
                Iterator<ActivityManager.RunningAppProcessInfo> it = runningAppProcesses.iterator();
                while (it.hasNext()) {
                    ActivityManager.RunningAppProcessInfo next = it.next();
                    if (next.pid == myPid) {
                        // Importance 100 means this process runs in the foreground.
                        if (next.importance == 100) {
                            return false;
                        }
                        break;
                    }
                }
            }
        }
        NotificationParams params = (NotificationParams) this.third;
        String imageUrl = params.getString("gcm.n.image");
        ImageDownload download;
        if (!TextUtils.isEmpty(imageUrl)) {
            try {
                download = new ImageDownload(new URL(imageUrl));
            } catch (MalformedURLException ignored) {
                download = null;
            }
        } else {
            download = null;
        }
        // The download is submitted before the rest of the notification is built, so fetching
        // overlaps with building and the later wait is shorter.
        if (download != null) {
            ExecutorService executorService = (ExecutorService) this.first;
            DataCollectionHolder dataCollectionHolder = new DataCollectionHolder();
            download.future = executorService.submit(new RunnableDispatcher(download, 2, dataCollectionHolder));
            download.task = dataCollectionHolder.task;
        }
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        BaseBundle metaData = null;
        try {
            // 128 is GET_META_DATA. Without it, metaData is null and every manifest default below
            // is skipped.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 128);
            if (applicationInfo != null) {
                metaData = applicationInfo.metaData;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.toString();
        }
        if (metaData == null) {
            metaData = Bundle.EMPTY;
        }
        String channelId = params.getString("gcm.n.android_channel_id");
        boolean targetsOreo = false;
        // A channel is used only when both the device and the app's target SDK are 26 or higher.
        // Otherwise the builder gets a null channel.
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                targetsOreo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).targetSdkVersion >= 26;
            } catch (PackageManager.NameNotFoundException ignored) {
                targetsOreo = false;
            }
        }
        if (!targetsOreo) {
            channelId = null;
        } else {
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            // Channel lookup order is the sender's channel, then the manifest default, then the
            // fallback channel. The fallback channel is created once if absent and labelled "Misc"
            // when no label string resource exists.
            if (TextUtils.isEmpty(channelId) || notificationManager.getNotificationChannel(channelId) == null) {
                channelId = metaData.getString("com.google.firebase.messaging.default_notification_channel_id");
                if (TextUtils.isEmpty(channelId) || notificationManager.getNotificationChannel(channelId) == null) {
                    if (FallbackChannels.find(notificationManager) == null) {
                        int identifier = context.getResources().getIdentifier("fcm_fallback_notification_channel_label", "string", context.getPackageName());
                        notificationManager.createNotificationChannel(FallbackChannels.create(identifier == 0 ? "Misc" : context.getString(identifier)));
                    }
                    channelId = "fcm_fallback_notification_channel";
                }
            }
        }
        Resources resources = context.getResources();
        NotificationBuilder builder = new NotificationBuilder(context, channelId);
        String title = params.getLocalizedString(resources, packageName, "gcm.n.title");
        if (!TextUtils.isEmpty(title)) {
            builder.contentTitle = NotificationBuilder.limitLength(title);
        }
        String body = params.getLocalizedString(resources, packageName, "gcm.n.body");
        if (!TextUtils.isEmpty(body)) {
            builder.contentText = NotificationBuilder.limitLength(body);
            BigTextStyle bigTextStyle = new BigTextStyle();
            bigTextStyle.bigText = NotificationBuilder.limitLength(body);
            builder.setStyle(bigTextStyle);
        }
        String iconName = params.getString("gcm.n.icon");
        int icon;
        // Icon order is the named drawable, the named mipmap, the manifest default, the app icon,
        // then the system default icon. Each candidate must be non-zero and pass isValidIcon.
        resolveIcon:
        {
            if (!TextUtils.isEmpty(iconName)) {
                icon = resources.getIdentifier(iconName, "drawable", packageName);
                if (icon != 0 && NotificationUtils.isValidIcon(resources, icon)) {
                    break resolveIcon;
                }
                icon = resources.getIdentifier(iconName, "mipmap", packageName);
                if (icon != 0 && NotificationUtils.isValidIcon(resources, icon)) {
                    break resolveIcon;
                }
            }
            icon = metaData.getInt("com.google.firebase.messaging.default_notification_icon", 0);
            if (icon == 0 || !NotificationUtils.isValidIcon(resources, icon)) {
                try {
                    icon = packageManager.getApplicationInfo(packageName, 0).icon;
                } catch (PackageManager.NameNotFoundException e) {
                    e.toString();
                }
            }
            if (icon == 0 || !NotificationUtils.isValidIcon(resources, icon)) {
                icon = android.R.drawable.sym_def_app_icon;
            }
        }
        builder.notification.icon = icon;
        // "gcm.n.sound2" wins over "gcm.n.sound". The value "default" or a name with no raw
        // resource falls back to the default notification sound (ringtone type 2).
        String sound = params.getString("gcm.n.sound2");
        if (TextUtils.isEmpty(sound)) {
            sound = params.getString("gcm.n.sound");
        }
        Uri uri;
        if (TextUtils.isEmpty(sound)) {
            uri = null;
        } else if (!"default".equals(sound) && resources.getIdentifier(sound, "raw", packageName) != 0) {
            uri = Uri.parse("android.resource://" + packageName + "/raw/" + sound);
        } else {
            uri = RingtoneManager.getDefaultUri(2);
        }
        if (uri != null) {
            builder.setSound(uri);
        }
        String clickAction = params.getString("gcm.n.click_action");
        Intent intent;
        if (!TextUtils.isEmpty(clickAction)) {
            intent = new Intent(clickAction);
            intent.setPackage(packageName);
            // 268435456 is FLAG_ACTIVITY_NEW_TASK, needed because the intent is started from a
            // non-activity context.
            intent.setFlags(268435456);
        } else {
            String link = params.getString("gcm.n.link_android");
            if (TextUtils.isEmpty(link)) {
                link = params.getString("gcm.n.link");
            }
            Uri parse = !TextUtils.isEmpty(link) ? Uri.parse(link) : null;
            if (parse != null) {
                intent = new Intent("android.intent.action.VIEW");
                intent.setPackage(packageName);
                intent.setData(parse);
            } else {
                intent = packageManager.getLaunchIntentForPackage(packageName);
            }
        }
        AtomicInteger requestCodes = NotificationUtils.requestCodes;
        PendingIntent pendingIntent;
        if (intent == null) {
            pendingIntent = null;
        } else {
            // 67108864 is FLAG_ACTIVITY_CLEAR_TOP. It is added to all three intent kinds,
            // including the launch intent.
            intent.addFlags(67108864);
            Bundle data = params.data;
            Bundle extras = new Bundle(data);
            // Keys are read from the original bundle and removed from the copy, so removal never
            // alters the set being iterated. Only the sender's custom data reaches the opened
            // activity.
            for (String key : data.keySet()) {
                if (key.startsWith("google.c.") || key.startsWith("gcm.n.") || key.startsWith("gcm.notification.")) {
                    extras.remove(key);
                }
            }
            intent.putExtras(extras);
            if (params.getBoolean("google.c.a.e")) {
                intent.putExtra("gcm.n.analytics_data", params.getAnalyticsBundle());
            }
            // 1140850688 is FLAG_ONE_SHOT | FLAG_IMMUTABLE. Each pending intent gets a fresh
            // request code from the shared counter, so it does not replace an earlier
            // notification's intent.
            pendingIntent = PendingIntent.getActivity(context, requestCodes.incrementAndGet(), intent, 1140850688);
        }
        builder.contentIntent = pendingIntent;
        PendingIntent pendingIntent2;
        if (!params.getBoolean("google.c.a.e")) {
            pendingIntent2 = null;
        } else {
            // The dismiss action is wrapped inside a RECEIVE broadcast aimed at this package.
            // Dismissal analytics are therefore delivered back through the messaging receiver.
            Intent dismissIntent = new Intent("com.google.firebase.messaging.NOTIFICATION_DISMISS").putExtras(params.getAnalyticsBundle());
            pendingIntent2 = PendingIntent.getBroadcast(context, requestCodes.incrementAndGet(),
                    new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(context.getPackageName())
                            .putExtra("wrapped_intent", dismissIntent), 1140850688);
        }
        if (pendingIntent2 != null) {
            builder.notification.deleteIntent = pendingIntent2;
        }
        String colorValue = params.getString("gcm.n.color");
        Integer num;
        resolveColor:
        {
            // A colour string that fails to parse falls through to the manifest colour resource. A
            // missing resource leaves the builder's colour unchanged.
            if (!TextUtils.isEmpty(colorValue)) {
                try {
                    num = Integer.valueOf(Color.parseColor(colorValue));
                    break resolveColor;
                } catch (IllegalArgumentException ignored) {
                }
            }
            int colorResource = metaData.getInt("com.google.firebase.messaging.default_notification_color", 0);
            if (colorResource != 0) {
                try {
                    num = ContextColors.getColor(context, colorResource);
                } catch (Resources.NotFoundException ignored) {
                    num = null;
                }
            } else {
                num = null;
            }
        }
        if (num != null) {
            builder.color = num.intValue();
        }
        // Sticky messages are the only ones not removed when tapped.
        builder.setAutoCancel(!params.getBoolean("gcm.n.sticky"));
        builder.localOnly = params.getBoolean("gcm.n.local_only");
        String ticker = params.getString("gcm.n.ticker");
        if (ticker != null) {
            builder.notification.tickerText = NotificationBuilder.limitLength(ticker);
        }
        Integer priority = params.getInteger("gcm.n.notification_priority");
        // Priority is accepted only in -2..2, visibility only in -1..1, and count only when
        // non-negative. Out-of-range values leave the builder's own value in place.
        if (priority == null || priority.intValue() < -2 || priority.intValue() > 2) {
            priority = null;
        }
        if (priority != null) {
            builder.priority = priority.intValue();
        }
        Integer visibility = params.getInteger("gcm.n.visibility");
        if (visibility == null || visibility.intValue() < -1 || visibility.intValue() > 1) {
            visibility = null;
        }
        if (visibility != null) {
            builder.visibility = visibility.intValue();
        }
        Integer count = params.getInteger("gcm.n.notification_count");
        if (count == null || count.intValue() < 0) {
            count = null;
        }
        if (count != null) {
            builder.number = count.intValue();
        }
        String eventTime = params.getString("gcm.n.event_time");
        Long l;
        if (!TextUtils.isEmpty(eventTime)) {
            try {
                l = Long.valueOf(Long.parseLong(eventTime));
            } catch (NumberFormatException ignored) {
                NotificationParams.describeKey("gcm.n.event_time");
                l = null;
            }
        } else {
            l = null;
        }
        if (l != null) {
            builder.showWhen = true;
            long longValue = l.longValue();
            builder.notification.when = longValue;
        }
        JSONArray vibrateTimings = params.getJSONArray("gcm.n.vibrate_timings");
        long[] vibrate;
        if (vibrateTimings != null) {
            try {
                // At least two timings are required. optLong yields 0 for a non-numeric entry
                // rather than failing.
                if (vibrateTimings.length() <= 1) {
                    throw new JSONException("vibrateTimings have invalid length");
                }
                int length = vibrateTimings.length();
                vibrate = new long[length];
                for (int index = 0; index < length; index++) {
                    vibrate[index] = vibrateTimings.optLong(index);
                }
            } catch (JSONException | NumberFormatException ignored) {
                vibrateTimings.toString();
                vibrate = null;
            }
        } else {
            vibrate = null;
        }
        if (vibrate != null) {
            builder.notification.vibrate = vibrate;
        }
        JSONArray lightSettings = params.getJSONArray("gcm.n.light_settings");
        int[] lights;
        if (lightSettings != null) {
            lights = new int[3];
            try {
                // Exactly three entries are required: colour string, on milliseconds, off
                // milliseconds. A bad length, an unparsable colour or the colour -16777216 drops
                // light settings entirely.
                if (lightSettings.length() != 3) {
                    throw new JSONException("lightSettings don't have all three fields");
                }
                int parseColor = Color.parseColor(lightSettings.optString(0));
                if (parseColor == -16777216) {
                    throw new IllegalArgumentException("Transparent color is invalid");
                }
                lights[0] = parseColor;
                lights[1] = lightSettings.optInt(1);
                lights[2] = lightSettings.optInt(2);
            } catch (JSONException ignored) {
                lightSettings.toString();
                lights = null;
            } catch (IllegalArgumentException e) {
                lightSettings.toString();
                e.getMessage();
                lights = null;
            }
        } else {
            lights = null;
        }
        if (lights != null) {
            int argb = lights[0];
            int onMs = lights[1];
            int offMs = lights[2];
            Notification notification = builder.notification;
            notification.ledARGB = argb;
            notification.ledOnMS = onMs;
            notification.ledOffMS = offMs;
            // Bit 1 of flags (FLAG_SHOW_LIGHTS) is set only when both durations are non-zero, and
            // every other flag bit is kept. For example, on 500 and off 0 clears the bit, so the
            // LED values are stored but not shown.
            notification.flags = (onMs != 0 && offMs != 0 ? 1 : 0) | (notification.flags & (-2));
        }
        // The bits are DEFAULT_SOUND (1), DEFAULT_VIBRATE (2) and DEFAULT_LIGHTS (4). These
        // defaults replace any earlier defaults value. Default lights also force the show-lights
        // flag on.
        int defaults = params.getBoolean("gcm.n.default_sound") ? 1 : 0;
        if (params.getBoolean("gcm.n.default_vibrate_timings")) {
            defaults |= 2;
        }
        if (params.getBoolean("gcm.n.default_light_settings")) {
            defaults |= 4;
        }
        Notification notification = builder.notification;
        notification.defaults = defaults;
        if ((defaults & 4) != 0) {
            notification.flags |= 1;
        }
        String tag = params.getString("gcm.n.tag");
        // With no tag, the uptime in milliseconds makes each message its own notification. A
        // sender-supplied tag with id 0 replaces any earlier notification with that tag.
        String notificationTag = TextUtils.isEmpty(tag) ? "FCM-Notification:" + SystemClock.uptimeMillis() : tag;
        if (download != null) {
            try {
                Task task = download.task;
                Guards.requireNonNull(task);
                // The image download started earlier is given at most 5 seconds. On timeout or
                // interrupt it is closed and the notification goes out without an image. On
                // interrupt the thread's interrupt flag is restored. A failed download also posts
                // without an image.
                Bitmap bitmap = (Bitmap) Tasks.await(task, 5L, TimeUnit.SECONDS);
                builder.setLargeIcon(bitmap);
                BigPictureStyle bigPictureStyle = new BigPictureStyle(0);
                bigPictureStyle.picture = bitmap == null ? null : IconCompat.b(bitmap);
                bigPictureStyle.bigLargeIcon = null;
                bigPictureStyle.bigLargeIconSet = true;
                builder.setStyle(bigPictureStyle);
            } catch (ExecutionException e) {
                Objects.toString(e.getCause());
            } catch (InterruptedException ignored) {
                download.close();
                Thread.currentThread().interrupt();
            } catch (TimeoutException ignored) {
                download.close();
            }
        }
        Log.isLoggable("FirebaseMessaging", 3);
        ((NotificationManager) ((FirebaseMessagingService) this.second).getSystemService("notification")).notify(notificationTag, 0, builder.build());
        return true;
    }

    /**
     * Values other than 0, 90, 180 and 270 leave the previous rotation in place.
     */
    public void setRotation(int degrees) {
        if (degrees == 0) {
            this.first = Rotation.ROTATION_0;
        } else if (degrees == 90) {
            this.first = Rotation.ROTATION_90;
        } else if (degrees == 180) {
            this.first = Rotation.ROTATION_180;
        } else if (degrees == 270) {
            this.first = Rotation.ROTATION_270;
        }
    }

    @Override
    public void markEnd() {
        BufferedImageStream stream = (BufferedImageStream) ((com.bumptech.glide.load.data.h_2) this.first).j;
        synchronized (stream) {
            stream.markLimit = stream.buffer.length;
        }
    }

    @Override
    public Bitmap decodeBitmap(BitmapFactory.Options options) {
        // Every read resets the shared stream first, so decoding and both header checks each start
        // from the mark.
        BufferedImageStream stream = (BufferedImageStream) ((com.bumptech.glide.load.data.h_2) this.first).j;
        stream.reset();
        return BitmapFactory.decodeStream(stream, null, options);
    }

    @Override
    public ImageHeaderParser.ImageType getImageType() throws IOException {
        BufferedImageStream stream = (BufferedImageStream) ((com.bumptech.glide.load.data.h_2) this.first).j;
        stream.reset();
        return HeaderParsers.getType((ArrayList) this.third, stream, (ByteArrayPool) this.second);
    }

    @Override
    public int getOrientation() throws IOException {
        BufferedImageStream stream = (BufferedImageStream) ((com.bumptech.glide.load.data.h_2) this.first).j;
        stream.reset();
        return HeaderParsers.getOrientation((ArrayList) this.third, stream, (ByteArrayPool) this.second);
    }

    @Override
    public void write(Object obj) {
        int[] pending;
        try {
            WebSocketTransport transport = (WebSocketTransport) this.first;
            if (obj instanceof String) {
                String text = (String) obj;
                // Opcode 1 sends a text frame and 2 a binary frame. The byte array is copied, so
                // later changes by the caller do not alter the queued frame.
                transport.webSocket.send(1, TextEncoding.encodeUtf8(text));
            } else if (obj instanceof byte[]) {
                byte[] bytes = (byte[]) obj;
                transport.webSocket.send(2, new ByteSequence(Arrays.copyOf(bytes, bytes.length)));
            }
            pending = (int[]) this.second;
            pending[0] = pending[0] - 1;
        } catch (IllegalStateException ignored) {
            WebSocketTransport.logger.fine("websocket closed before we could write");
            pending = (int[]) this.second;
            pending[0] = pending[0] - 1;
        }
        // The counter drops on both a successful send and a closed socket. The runner therefore
        // fires once, after the last pending write, even if the socket closed midway. It never
        // fires if the counter starts at or below zero.
        if (pending[0] == 0) {
            ((TaskRunner) this.third).run();
        }
    }

    @Override
    public void cancelPending(Task task) {
        DelayedTaskRegistry registry = (DelayedTaskRegistry) this.first;
        String str = (String) this.second;
        ScheduledFuture scheduledFuture = (ScheduledFuture) this.third;
        synchronized (registry.pending) {
            registry.pending.remove(str);
        }
        // Passing false lets a task that already started run to completion. Removing the entry
        // under the registry's lock first keeps the name from being looked up again.
        scheduledFuture.cancel(false);
    }
}
