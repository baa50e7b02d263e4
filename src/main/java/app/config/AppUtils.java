/*
 * Static helpers grouped by concern: millisecond-based date comparisons and a relative-time label,
 * SHA-256 and MD5 hex digests, host and path checks for OkHttp URLs against the
 * AppHelpersKt.hostNames array, a launcher for the system app-details screen, and a link rewriter
 * that routes matching links through a proxy URL read from stored preferences. isAllowedUrl runs
 * isTrustedHost first, and getWildcardHost reads the same host array, so all three depend on that
 * array's contents and order. Both digest methods pass any failure through rethrow, which lets the
 * original exception propagate without wrapping.
 */
package app.config;

import app.search2.LorvaTo;
import app.work.CursorColumns;
import app.main.AppComponent;
import app.main.AppHelpersKt;
import okhttp3.HttpUrl;
import kotlin.Lazy;
import kotlin.text.StringsKt;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.net.Uri;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

/**
 * Helpers for dates, hashing, trusted URLs and the app settings screen.
 */
public abstract class AppUtils {

    public static final Lazy LAZY_VALUE = CursorColumns.lazy(AppInitializer.INSTANCE);

    public static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();


    /**
     * Computes the whole-day difference between two dates.
     */
    public static int daysBetween(Date date1, Date date2) {
        // Works on the raw millisecond difference, so argument order does not matter and partial
        // days are truncated: 36 hours apart gives 1 and 23 hours gives 0. Calendar days and
        // daylight-saving shifts play no part.
        return (int) (Math.abs(date1.getTime() - date2.getTime()) / ((long) 1000 * 60 * 60 * 24));
    }

    public static boolean isWithinOneDay(Date date1, Date date2) {
        // The comparison against 86,400,000 ms is strict, so dates exactly 24 hours apart give
        // false; argument order does not matter.
        return Math.abs(date1.getTime() - date2.getTime()) < 24 * 60 * 60 * 1000;
    }

    public static boolean isSameDay(Date date1, Date date2) {
        // Both calendars use the default time zone and locale, so the result depends on device
        // settings.
        java.util.Calendar cal1 = java.util.Calendar.getInstance();
        cal1.setTime(date1);

        java.util.Calendar cal2 = java.util.Calendar.getInstance();
        cal2.setTime(date2);

        // Only the MONTH and DAY_OF_MONTH fields are compared; for example, 01:00 and 23:00 on the
        // 5th of March give true.
        return cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
                cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
    }

    public static String getWildcardHost() {
        // Only the first entry of the host array is inspected, and an empty array leaves the
        // result null.
        String hostName = (String) kotlin.collections.ArraysKt.firstOrNull(AppHelpersKt.hostNames);
        String wildcardHost = null;
        if (hostName != null) {
            if (StringsKt.startsWith(hostName, "*.", false)) {
                wildcardHost = hostName;
            }
            // An entry such as "*.news.test" becomes "news.test", and an entry without the "*."
            // prefix is returned unchanged.
            wildcardHost = wildcardHost != null ? StringsKt.replace(wildcardHost, "*.", "", false) : hostName;
        }
        return wildcardHost;
    }

    /**
     * Returns the SHA-256 digest of the string as a lower-case hexadecimal string.
     */
    public static String sha256Hex(String input) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            // The text is encoded as UTF-8 before hashing, so equal strings always give the same
            // 64-character result.
            byte[] bytes = md.digest(input.getBytes(kotlin.text.Charsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                // "%02x" writes each byte as two digits using its unsigned value, so a byte of -1
                // becomes "ff" and 5 becomes "05".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Returns true if the URL's host is one of the trusted hosts or ends with a
     * wildcard ("*.") host.
     */
    public static boolean isTrustedHost(HttpUrl httpUrl) {
        String hn = httpUrl.host();
        String wwwHost = StringsKt.startsWith(hn, "www.", false) ? hn : null;
        if (wwwHost != null) {
            hn = StringsKt.replace(wwwHost, "www.", "", false);
        }
        String[] hostNames = AppHelpersKt.hostNames;
        // An exact match in the host array returns true at once and skips the wildcard scan.
        if (!kotlin.collections.ArraysKt.contains(hostNames, hn)) {
            ArrayList<String> list = new ArrayList<>();
            // Only entries at positions 0 to 2 of the array are examined for the "*." prefix.
            for (int index = 0; index < 3; index++) {
                String s = hostNames[index];
                if (StringsKt.startsWith(s, "*.", false)) {
                    list.add(s);
                }
            }
            ArrayList<String> list2 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
            for (String it : list) {
                list2.add(StringsKt.replace(it, "*.", "", false));
            }
            if (list2.isEmpty()) {
                return false;
            }
            Iterator<String> it2 = list2.iterator();
            while (it2.hasNext()) {
                String suffix = it2.next();
                // The suffix must equal the whole host or follow a dot: with entry "*.news.test",
                // both "news.test" and "a.news.test" match, but "badnews.test" does not.
                if (hn.equals(suffix) || StringsKt.endsWith(hn, "." + suffix, false)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Returns true if the URL is on a trusted host and its path is empty or the given selector.
     */
    public static boolean isAllowedUrl(HttpUrl httpUrl, String pathSelector) {
        if (!isTrustedHost(httpUrl)) {
            return false;
        }
        var pathList = httpUrl.pathSegments();
        // OkHttp reports "/" as one empty segment, "/s" as ["s"] and "/s/" as ["s", ""], so with
        // selector s those three paths pass and anything deeper, such as "/s/x", fails.
        if (pathList.size() != 1) {
            if (pathList.size() != 2) {
                return false;
            } else {
                Object actualSelector = kotlin.collections.CollectionsKt.first(pathList);
                // Two segments pass only when the first equals the selector and the second is
                // blank, which is the trailing-slash form.
                return Intrinsics.areEqual(actualSelector, pathSelector) && kotlin.text.StringsKt.isBlank((CharSequence) kotlin.collections.CollectionsKt.last(pathList));
            }
        } else {
            Object actualSelector = kotlin.collections.CollectionsKt.first(pathList);
            return kotlin.text.StringsKt.isBlank((CharSequence) actualSelector) || Intrinsics.areEqual(actualSelector, pathSelector);
        }
    }

    public static String md5Hex(String input) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Same UTF-8 encoding as sha256Hex; the 16-byte digest becomes 32 lower-case hex
            // characters, two per byte.
            byte[] bytes = md.digest(input.getBytes(kotlin.text.Charsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            int i = 0;
            for (byte b : bytes) {
                if (++i > 1) {
                    hex.append("");
                }
                hex.append(String.format("%02x", Byte.valueOf(b)));
            }
            hex.append("");
            return hex.toString();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Opens the application-specific **system-settings** screen so the user can tweak
     * permissions/options for this package.
     */
    public static void openAppSettings(AppCompatActivity activity) {
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package is passed under several extra keys as well as in the package: data URI,
        // which ACTION_APPLICATION_DETAILS_SETTINGS uses to pick the app.
        intent.putExtra("app_package", activity.getPackageName());
        intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
        intent.putExtra("app_uid", activity.getApplicationInfo().uid);
        intent.setData(android.net.Uri.fromParts("package", activity.getPackageName(), null));

        // Only launch when some activity can handle the intent
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            // startActivity would throw ActivityNotFoundException if no activity could handle the
            // intent, which the resolveActivity check above prevents.
            activity.startActivity(intent);
        }
    }

    /**
     * Routes links on the platform host through the configured share URL (the platform's proxy
     * URL, with the request parameters), adding the original link, the article id and, when
     * present, the signed-in user's token.
     */
    public static String rewriteLink(String link, LorvaTo context) {
        Uri uri = Uri.parse(link);
        String finalLink;
        if (uri != null) {
            String host = uri.getHost();
            if (host != null) {
                // The host is lower-cased so that the substring test ignores case; any host
                // containing "publisher.example", such as "news.publisher.example", qualifies.
                String lowerHost = host.toLowerCase(Locale.getDefault());
                if (kotlin.text.StringsKt.contains(lowerHost, "publisher.example", false)) {
                    String shareUrl = ((AppComponent) context.getRootContext().root.component).notificationHelper.getPreferencesOrDefault().getMagazineConfiguration().getProxyUrl();
                    // A missing proxy URL means no rewrite, and the original link is returned.
                    if (shareUrl != null) {
                        AppComponent component = AppHelpersKt.getAppComponent(((AppComponent) context.getRootContext().root.component).context);
                        // The proxy URL passes through prepareUri before the parameters are added;
                        // url carries the unmodified input link, and art carries the id of the
                        // article in context.articleDetail.
                        Uri.Builder builder = component.workManagerHolder.prepareUri(Uri.parse(shareUrl)).buildUpon();
                        builder.appendQueryParameter("url", link);
                        builder.appendQueryParameter("art", String.valueOf(context.articleDetail.getArticle().getId()));
                        // The token is left out when nobody is signed in.
                        String token = ((AppComponent) context.getRootContext().root.component).actionHolder.getAuthToken();
                        if (token != null) {
                            builder.appendQueryParameter("token", token);
                        }
                        Uri builtUri = builder.build();
                        // If building yields nothing usable, the input link is used instead.
                        if (builtUri == null || (finalLink = builtUri.toString()) == null) {
                            finalLink = link;
                        }
                    } else {
                        finalLink = link;
                    }
                } else {
                    finalLink = link;
                }
            } else {
                finalLink = link;
            }
        } else {
            // A null parse result leaves finalLink null, and the return below then falls back to
            // the input link, so every path yields either the rewritten string or the input.
            finalLink = null;
        }
        return finalLink != null ? finalLink : link;

    }

    public static String getRelativeTime(Date date) {
        long time = date.getTime();
        long now = System.currentTimeMillis();
        // Elapsed time is negative for future dates, which lands in the first branch and uses
        // one-second resolution.
        long elapsedTime = now - time;
        long minResolutionMs;
        // The resolution steps up with age: under a minute uses seconds, under an hour minutes,
        // under a day hours, under a week days, under 28 days weeks, and beyond that 0 lets
        // DateUtils choose. For example, 90 minutes ago uses hour resolution.
        if (elapsedTime < android.text.format.DateUtils.MINUTE_IN_MILLIS) {
            minResolutionMs = android.text.format.DateUtils.SECOND_IN_MILLIS;
        } else if (elapsedTime < android.text.format.DateUtils.HOUR_IN_MILLIS) {
            minResolutionMs = android.text.format.DateUtils.MINUTE_IN_MILLIS;
        } else if (elapsedTime < android.text.format.DateUtils.DAY_IN_MILLIS) {
            minResolutionMs = android.text.format.DateUtils.HOUR_IN_MILLIS;
        } else if (elapsedTime < android.text.format.DateUtils.WEEK_IN_MILLIS) {
            minResolutionMs = android.text.format.DateUtils.DAY_IN_MILLIS;
        } else if (elapsedTime < android.text.format.DateUtils.DAY_IN_MILLIS * 28) { // 28 days
            minResolutionMs = android.text.format.DateUtils.WEEK_IN_MILLIS;
        } else {
            minResolutionMs = 0L;
        }

        // The reference time is read from the clock again rather than reusing now;
        // FORMAT_ABBREV_RELATIVE requests abbreviated unit names.
        return android.text.format.DateUtils.getRelativeTimeSpanString(
                time,
                new Date().getTime(),
                minResolutionMs,
                android.text.format.DateUtils.FORMAT_ABBREV_RELATIVE

        ).toString();
    }

    // Rethrows the original throwable unchanged, checked or not
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast is unchecked and the compiler treats the throw as type T,
        // so a checked exception leaves without wrapping. No RuntimeException is ever returned;
        // the return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }

}
