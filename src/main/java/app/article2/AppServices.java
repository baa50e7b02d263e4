/*
 * Holds a few shared services whose meaning depends on how an instance is set up: `source` and
 * `helper` are untyped slots that each method casts to what it needs. `updateDisplaySize` turns
 * the activity's display metrics into a dp `WindowSize` for a `MutableLiveData` in `source`.
 * `queryProfilesByUid` fills a uid-keyed map from the `Profile` table through `database`.
 * `loadPluginEntryPoints` reads a JSON string from a `PreferenceStore` in `source` with a lazily
 * supplied parser in `helper`.
 */
package app.article2;

import android.database.Cursor;
import android.util.DisplayMetrics;

import app.component.AppUtils;
import app.media4.WindowSize;
import app.network.ConstantState;
import androidx.lifecycle.MutableLiveData;
import app.shared.util.MapConverter;
import app.transaction.SqlStrings;
import app.transaction.SqlQuery;
import statements.RoomStatementFactory;
import app.work.CursorColumns;
import androidx.collection.ArrayMap;
import androidx.room.util.RelationUtil;
import kotlin.jvm.functions.Function1;
import app.collections.EmptyMaps;
import app.work.DbUtil;
import app.ui.DpUtils;
import jsonparse.JsonValueParser;
import lazy.LazyValue;
import android.content.SharedPreferences;
import app.prefs.PreferenceStore;

import com.renmetix.androidcore.CoreActivity;
import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;
import com.renmetix.androidcore.engine.database.entity.Profile;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class AppServices
{

    public Object source;
    public Object helper;
    /** Latest-comment DAO form (CoreDatabase_Impl.latestCommentDao): its database and row adapter. */
    public com.renmetix.androidcore.engine.database.CoreDatabase database;
    public EntityAdapterProvider insertAdapter;

    /** Stores LatestCommentsLoader's rows in one transaction, replacing an article's earlier latest comment. */
    public Object insertConversationList(List comments) throws Exception {
        // The list is copied before the task runs, so later changes to the caller's list do not
        // alter what gets stored.
        return new DatabaseCallTask(this, 6, new ArrayList(comments)).call();
    }

    public void updateDisplaySize(CoreActivity coreActivity) {
        final DisplayMetrics displayMetrics = coreActivity.getResources().getDisplayMetrics();
        // Pixels divided by the display density gives the size in dp; for example, 1080 px
        // at density 2.625 is about 411.4 before rounding.
        final int windowWidthDp = DpUtils.roundToInt(displayMetrics.widthPixels / displayMetrics.density);
        final int windowHeightDp = DpUtils.roundToInt(displayMetrics.heightPixels / displayMetrics.density);
        // This replaces whatever `helper` held with the raw pixel width. An instance used here
        // cannot also use `helper` as the parser holder that `loadPluginEntryPoints` casts it to.
        this.helper = displayMetrics.widthPixels;
        WindowSize windowSize = new WindowSize(windowWidthDp, windowHeightDp);
        // `source` must hold a `MutableLiveData` here; any other type fails the cast.
        MutableLiveData constantState = (MutableLiveData) this.source;
        utils.DrawableUtils.setValue(constantState, windowSize);
    }

    /**
     * Fills each uid's ArrayList in arrayMap with the matching Profile rows; the database is the
     * one CoreDatabase_Impl set.
     */
    public void queryProfilesByUid(ArrayMap arrayMap)
    {
        java.util.Set keys = arrayMap.keySet();
        ArrayMap keyMap = arrayMap;
        // With no keys there is nothing to fill, and no query with an empty IN list is built.
        if (keyMap.isEmpty()) {
            return;
        }
        else if (arrayMap.size() > 999) {
            // Room's `recursiveFetchArrayMap` splits a map that is too large into batches within
            // SQLite's 999 bound-variable limit and passes each batch to the callback. The
            // callback's results are merged back into `arrayMap`.
            RelationUtil.recursiveFetchArrayMap(arrayMap, true, (Function1) new LambdaAdapter(this, 2));
            return;
        }
        StringBuilder sb = SqlStrings.newBuilder("SELECT `uid`,`ruid`,`fullName`,`firstName`,`middleName`,`lastName`,`prefix`,`jobTitle`,`company`,`department`,`picture`,`phone`,`email`,`sort`,`sortInitial`,`content`,`lastUpdated` FROM `Profile` WHERE `uid` IN (");

        int size = keyMap.size();
        // Appends one `?` per key, comma-separated. For 3 keys the statement ends in `IN (?,?,?)`.
        MapConverter.appendPlaceholders(size, sb);
        String sql = sb.append(")").toString();
        TreeMap queryPool = SqlQuery.queryPool;
        SqlQuery prepare = RoomStatementFactory.acquire(size, sql);
        // Bind indexes are 1-based. Keys are bound in key-set order, which the IN clause does not
        // depend on.
        int i = 1;
        for (Object key : keys) {
            prepare.bindString(i, (String) key);
            i = i + 1;
        }
        Cursor query = DbUtil.query((CoreDatabase_Impl) this.database, prepare, false);
        try {
            int uidIndex = CursorColumns.getColumnIndex(query, "uid");
            // Without a uid column no row can be matched to a key. The finally block still closes
            // the cursor on this early return.
            if (uidIndex == -1) {
                return;
            }
            while (query.moveToNext()) {
                // A row whose uid maps to no list is skipped.
                ArrayList profiles = (ArrayList) arrayMap.get(query.getString(uidIndex));
                if (profiles != null) {
                    // Column indexes follow the SELECT order. Columns 0 and 1 are read without
                    // null checks, 13 and 14 become `Integer`, 16 becomes `Long`, and the other
                    // nullable text columns map SQL NULL to null.
                    Profile profile = new Profile(query
                            .getString(0),
                            query.getString(1), query.isNull(2)
                            ? null
                            :query.getString(2), query.isNull(3)
                            ? null
                            :query.getString(3),
                            query.isNull(4)
                            ? null
                            :query.getString(4),
                            query.isNull(5)
                            ? null
                            :query.getString(5),
                            query.isNull(6)
                            ? null
                            :query.getString(6),
                            query.isNull(7)
                            ? null
                            :query.getString(7),
                            query.isNull(8)
                            ? null
                            :query.getString(8),
                            query.isNull(9)
                            ? null
                            :query.getString(9),
                            query.isNull(10)
                            ? null
                            :query.getString(10),
                            query.isNull(11)
                            ? null
                            :query.getString(11),
                            query.isNull(12)
                            ? null
                            :query.getString(12),
                            query.isNull(13) ? null :
                                    Integer.valueOf(query.getInt(13)),
                            query.isNull(14) ? null :
                                    Integer.valueOf(query.getInt(14)),
                            query.isNull(15) ? null :
                                    query.getString(15),
                            query.isNull(16) ? null :
                                    Long.valueOf(query.getLong(16)));
                    profiles.add(profile);
                } // end if profiles != null
            }
        }
        finally {
            query.close();
        }
        return;
    }

    public Map loadPluginEntryPoints()
    {
        SharedPreferences preferences = ((PreferenceStore) this.source).sharedPreferences;
        Map map = null;
        // A missing preference gives null and leads straight to the empty map.
        String pluginEntryPointUrl = preferences.getString("pluginEntryPointUrl", null);
        Map entryPoints = EmptyMaps.INSTANCE;
        if (pluginEntryPointUrl != null) {
            // `helper` must be a `LazyValue` whose value is a `JsonValueParser`. If the stored
            // JSON parses to anything but an object, such as an array or a plain string, the empty
            // map is returned instead.
            Object obj = ((JsonValueParser) ((LazyValue) this.helper).getValue()).parse(pluginEntryPointUrl);
            if (obj instanceof Map) {
                map = (Map) obj;
            }
            if (map != null) {
                entryPoints = map;
            }
        }
        return entryPoints;
    }

    /** loadPluginEntryPoints under the name the plugin screens read it by: each plugin's entry point URL. */
    public Map<String, String> pluginEntryPointUrls() {
        // The raw map is returned under a typed signature, so callers get whatever values the
        // stored JSON object held.
        return loadPluginEntryPoints();
    }

    /** The app preferences store the entry points are kept in (source), as the plugin screens write them. */
    public PreferenceStore getStore() {
        return (PreferenceStore) this.source;
    }

    public AppServices(Object source, Object helper) {
        this.source = source;
        this.helper = helper;
    }

    /**
     * Leaves every field null, so the fields a method casts must be assigned before that method is
     * called.
     */
    public AppServices() {}

}
