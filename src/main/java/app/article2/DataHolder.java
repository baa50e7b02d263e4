/*
 * Holds up to three untyped objects whose meaning depends on the constructor used, with type
 * recording which one was used. The database form keeps a CoreDatabase_Impl in primary and serves
 * findTagsForChannel. The file form keeps a root directory and a FontLoader for extractZip. A
 * four-argument form can carry RequestParams in tertiary for buildLogoutUri, and the sized form
 * keeps parallel tables filled by setTables. Each method casts the fields it reads, so calling it
 * on a holder built another way fails with a ClassCastException.
 */
package app.article2;

import android.content.res.AssetManager;
import android.net.Uri;

import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;

import app.params.RequestParams;
import kotlin.jvm.internal.Intrinsics;
import app.config.ServiceFactory;
import app.shared.util.AppUtilsKt;
import app.shared.util.MapConverter;
import app.analytics.AppPreferencesRepository;
import app.analytics.FontLoader;
import text.RegexMatch;
import text.StringSplitter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class DataHolder {
    public static DataHolder instance;
    public int type;
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Sets only type; all three object fields stay null, and the char argument is not stored.
     */
    public DataHolder(char c, int kind) {
        this.type = kind;
    }

    /**
     * Type 18: primary is the extraction root directory and secondary the FontLoader, both of
     * which extractZip reads; tertiary keeps the ServiceFactory.
     */
    public DataHolder(File root, AssetManager assets, AppPreferencesRepository preferences, ServiceFactory formatters, FontLoader navigation) {
        this.type = 18;
        this.primary = root;
        this.secondary = navigation;
        this.tertiary = formatters;
    }

    /**
     * Type 0: primary is the database that findTagsForChannel and CacheQueryTask cast and query.
     */
    public DataHolder(CoreDatabase_Impl delegate) {
        this.type = 0;
        this.primary = delegate;
        this.secondary = new EntityAdapterProvider(delegate, 3);
        this.tertiary = new CollectionDao(delegate, 4);
        new SqlStatementProvider(delegate, 5);
    }

    /**
     * The tags of one channel, by its id and category together (CacheQueryTask's string kind), on
     * the holder built from a CoreDatabase_Impl.
     */
    public Object findTagsForChannel(long channelId, String channelCategory, kotlin.coroutines.Continuation<? super List<String>> continuation) {
        // The statement has two placeholders, so it is acquired with an argument count of 2, and
        // both are bound below by 1-based index.
        app.transaction.SqlQuery query = statements.RoomStatementFactory.acquire(2, "SELECT tag FROM channeltag WHERE channelId=? AND channelCategory=?");
        query.bindLong(1, channelId);
        query.bindString(2, channelCategory);
        // Runs in a transaction with a cancellation signal. Kind 1 sends CacheQueryTask down its
        // single-column branch, so the result delivered through the continuation is a list of tag
        // strings.
        return androidx.room.CoroutinesRoom.execute((CoreDatabase_Impl) this.primary, true, androidx.room.util.DBUtil.createCancellationSignal(), new CacheQueryTask(this, query, 1), continuation);
    }

    public static final void extractZip(DataHolder holder, InputStream stream) throws IOException {
        // Group 1 is a run of letters before a slash, used as the folder, and group 2 is the file
        // name with its extension; for example fonts/Body.ttf gives folder fonts and name
        // Body.ttf.
        Pattern pattern = Pattern.compile("([a-zA-Z]+)/([\\w-_@\\s*]+\\.\\w+)");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        ZipInputStream zipInputStream = new ZipInputStream(stream);
        try {
            // Highest image scale written so far per file name without the @Nx suffix
            LinkedHashMap dependencies = new LinkedHashMap();
            while (true) {
                ZipEntry rawEntry = zipInputStream.getNextEntry();
                // getNextEntry returns null after the last entry, which ends the loop.
                if (rawEntry == null) {
                    break;
                }
                if (rawEntry == null) {
                    rawEntry = zipInputStream.getNextEntry();
                }
                Intrinsics.checkNotNull(rawEntry);
                String rawEntryName = rawEntry.getName();
                Intrinsics.checkNotNullExpressionValue(rawEntryName, "getName(...)");
                Matcher matcher = pattern.matcher(rawEntryName);
                Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
                RegexMatch result = !matcher.find(0)
                    ? null
                    : new RegexMatch(matcher, rawEntryName);

                // Entries whose names do not match, such as a file at the archive's top level with
                // no folder, are skipped without being written.
                if (result != null) {
                    String resultProfileSlug = (String) result.getGroupValues().get(1);
                    String compositionName = (String) result.getGroupValues().get(2);
                    File file = new File((File) holder.primary, resultProfileSlug);
                    // Creates the folder under the root before writing; a folder that already
                    // exists is kept.
                    file.mkdirs();
                    if (!Intrinsics.areEqual(resultProfileSlug, "images")) {
                        // Every folder other than images is written under the entry's own name,
                        // and FileOutputStream truncates any existing file with that name.
                        FileOutputStream fileOutputStream = new FileOutputStream(new File(file, compositionName));
                        try {
                            MapConverter.copy(zipInputStream, fileOutputStream);
                        } catch (Throwable copyError) {
                            try {
                                throw copyError;
                            } catch (Throwable th) {
                                // The output stream is closed with copyError passed along and the
                                // error is rethrown, which ends the whole extraction.
                                AppUtilsKt.closeFinally(fileOutputStream, copyError);
                                throw th;
                            }
                        }
                        AppUtilsKt.closeFinally(fileOutputStream, null);
                    } else {
                        // Images keep only the highest available scale, stored without the @Nx suffix
                        int scale;
                        if (StringSplitter.contains(compositionName, "@3x", false)) {
                            scale = 3;
                        } else {
                            scale = StringSplitter.contains(compositionName, "@2x", false) ? 2 : 1;
                        }
                        Pattern dPattern = Pattern.compile("@\\dx");
                        Intrinsics.checkNotNullExpressionValue(dPattern, "compile(...)");
                        String inner = dPattern.matcher(compositionName).replaceAll("");
                        Intrinsics.checkNotNullExpressionValue(inner, "replaceAll(...)");
                        Integer num = (Integer) dependencies.get(inner);
                        // A name not seen yet counts as scale 0, so its first image is always
                        // written.
                        int intValue = num != null ? num.intValue() : 0;
                        if (scale > intValue) {
                            FileOutputStream fileOutputStream2 = new FileOutputStream(new File(file, inner));
                            try {
                                MapConverter.copy(zipInputStream, fileOutputStream2);
                            } catch (Throwable copyError) {
                                try {
                                    throw copyError;
                                } catch (Throwable th) {
                                    AppUtilsKt.closeFinally(fileOutputStream2, copyError);
                                    throw th;
                                }
                            }
                            AppUtilsKt.closeFinally(fileOutputStream2, null);

                            // The scale is recorded only after the copy has completed.
                            dependencies.put(inner, Integer.valueOf(scale));
                        }
                    }
                }
            }
        } catch (Throwable error) {
            // On any failure the archive stream is closed with the error attached and the error is
            // rethrown, so loadFonts is not reached.
            AppUtilsKt.closeFinally(zipInputStream, error);
            throw error;
        }
        // Fonts are loaded only after every entry has been handled and the archive has been
        // closed.
        AppUtilsKt.closeFinally(zipInputStream, null);
        ((FontLoader) holder.secondary).loadFonts();
    }

    /**
     * Appends a logout path segment and a fixed redirectUrl parameter to the account URL, then
     * hands the result to the request parameters in tertiary, as the login page's address takes them.
     */
    public static final Uri buildLogoutUri(DataHolder holder) {
        // Tertiary must hold a RequestParams, which the four-argument constructor can set; its
        // preferences store supplies the login URL from the stored or default preferences.
        RequestParams builder = (RequestParams) holder.tertiary;
        // appendPath adds logout as a new path segment, so a login URL ending in /account becomes
        // /account/logout, followed by the redirectUrl query parameter.
        Uri uri = Uri.parse(((AppPreferencesRepository) builder.getPreferencesStore()).getPreferencesOrDefault().getMagazineConfiguration().getLoginUrl()).buildUpon().appendPath("logout").appendQueryParameter("redirectUrl", "o4ctzorg://deep.link").build();
        Intrinsics.checkNotNull(uri);
        return builder.prepareUri(uri);
    }

    /**
     * Stores one row in each of the three parallel tables made by the sized constructor; index
     * must be below the size given there, or an ArrayIndexOutOfBoundsException is thrown. Note the
     * mapping: strs goes to primary, is to secondary and js to tertiary.
     */
    public void setTables(int index, int[] is, int[] js, String[] strs) {
        ((String[][]) this.primary)[index] = strs;
        ((int[][]) this.secondary)[index] = is;
        ((int[][]) this.tertiary)[index] = js;
    }

    /**
     * Stores the three objects as given, together with the caller's own type value.
     */
    public DataHolder(Object primary, Object secondary, Object tertiary, int nArgs1) {
        this.type = nArgs1;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Type 7: allocates three tables of nArgs1 rows each, all null until setTables fills them.
     */
    public DataHolder(int nArgs1) {
        this.type = 7;
        this.primary = new String[nArgs1][];
        this.secondary = new int[nArgs1][];
        this.tertiary = new int[nArgs1][];
    }

}
