/*
 * Turns the rows of a database cursor into a list of joined entities for a paged list, choosing
 * the row mapping by the integer variant. Each branch of convertRows reads its cursor twice. The
 * first pass collects the distinct keys of related rows into maps, then the cursor is rewound and
 * the host's dao fills those maps. The second pass builds one entity per row and attaches the
 * related rows it finds in the maps. Article branches pair an Article with profiles, tags and
 * sources, comment branches pair a Comment with profiles, and the fallback pairs a Message with
 * one sender Profile. The second constructor builds the statement from a SimpleSQLiteQuery and
 * fixes the variant to 2.
 */
package app.article2;

import app.paging.CursorListBase;

import android.database.Cursor;

import app.channelfilter.ArticleAuthors;
import app.channelfilter.CommentItem;
import app.channelfilter.ConversationMessage;
import androidx.sqlite.db.SimpleSQLiteQuery;
import app.converter.Message;
import app.converter.MessageType;
import app.media3.MediaHelpers;
import app.shared.util.AppUtilsKt;
import app.transaction.QueryBinder;
import app.transaction.SqlQuery;
import app.work.CursorColumns;

import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;
import com.renmetix.androidcore.engine.database.entity.Article;
import com.renmetix.androidcore.engine.database.entity.Comment;
import com.renmetix.androidcore.engine.database.entity.Profile;

import statements.RoomStatementFactory;
import app.work.DbUtil;
import access.DaoHost;
import app.paging.ObservableFactory;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.Date;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Row converter for CursorListBase: the base gets the database, the statement and the observed
 * table names, and this class supplies convertRows, which the base calls with a cursor over the
 * query result.
 */
public final class CursorListMapper extends CursorListBase {
    // Selects which row mapping convertRows applies.
    public final int variant;
    /**
     * Supplies the dao that loads related rows. It is stored untyped and only cast inside
     * convertRows, so its runtime class must match the variant or the first conversion fails.
     */
    public final ObservableFactory host;

    /**
     * Passes both base flags as true and keeps variant and host as given. Nothing here checks that
     * host suits variant, so a mismatch shows up only when rows are first converted.
     */
    public CursorListMapper(ObservableFactory host, CoreDatabase_Impl coreDatabase_Impl, SqlQuery sqlQuery, String[] tables, int variant) {
        super(coreDatabase_Impl, sqlQuery, true, true, tables);
        this.variant = variant;
        this.host = host;
    }

    /**
     * Entry point for ad hoc queries. It turns the SimpleSQLiteQuery into a bound SqlQuery and
     * always selects variant 2, the article mapping that tolerates absent columns. That branch
     * casts host to DaoHost, so any DaoHost passed here must carry an ArticleDao.
     */
    public CursorListMapper(DaoHost host, CoreDatabase_Impl coreDatabase_Impl, SimpleSQLiteQuery query, String[] tables) {
        this(host, coreDatabase_Impl, createSqlQuery(query), tables, 2);
    }

    /**
     * Expects a cursor positioned before its first row. Each branch walks it, rewinds with
     * moveToPosition(-1) and walks it again. The result holds one element per row, in cursor
     * order, and is presized with getCount.
     */
    @Override
    public final ArrayList convertRows(Cursor cursor) {
        // Each variant needs a matching host type, or the casts below throw ClassCastException.
        // Variants 0 and 1 need SourceTableFactory. Variant 2 needs DaoHost with an ArticleDao
        // dao. Variants 3 and 4 need CommentTableObserverFactory. Every other value needs DaoHost with a
        // TimelineSyncRepository dao.
        int i10 = this.variant;
        // Cases 0 to 4 name fixed mappings. Any other int, negative or large, falls to the default
        // message mapping, so for example a variant of 7 reads message rows.
        switch (i10) {
            case 0: {
                // These OrThrow lookups make the branch fail before any row is read if the
                // projection lacks any of these twenty-two columns, rather than failing partway
                // through the list.
                int articleIndex = CursorColumns.getColumnIndexOrThrow(cursor, "id");
                int channelIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "channelId");
                int channelCategoryIndex = CursorColumns.getColumnIndexOrThrow(cursor, "channelCategory");
                int cdateIndex = CursorColumns.getColumnIndexOrThrow(cursor, "cdate");
                int mdateIndex = CursorColumns.getColumnIndexOrThrow(cursor, "mdate");
                int linkIndex = CursorColumns.getColumnIndexOrThrow(cursor, "link");
                int titleIndex = CursorColumns.getColumnIndexOrThrow(cursor, "title");
                int introIndex = CursorColumns.getColumnIndexOrThrow(cursor, "intro");
                int contentIndex = CursorColumns.getColumnIndexOrThrow(cursor, "content");
                int descrIndex = CursorColumns.getColumnIndexOrThrow(cursor, "descr");
                int authorIndex = CursorColumns.getColumnIndexOrThrow(cursor, "authorId");
                int authornameIndex = CursorColumns.getColumnIndexOrThrow(cursor, "authorName");
                int mediaIndex = CursorColumns.getColumnIndexOrThrow(cursor, "media");
                int metaIndex = CursorColumns.getColumnIndexOrThrow(cursor, "meta");
                int numberOfLikesIndex = CursorColumns.getColumnIndexOrThrow(cursor, "numberOfLikes");
                int numberOfCommentsIndex = CursorColumns.getColumnIndexOrThrow(cursor, "numberOfComments");
                int likedIndex = CursorColumns.getColumnIndexOrThrow(cursor, "liked");
                int sortIndex = CursorColumns.getColumnIndexOrThrow(cursor, "sort");
                int coverMediaIndex = CursorColumns.getColumnIndexOrThrow(cursor, "coverMedia");
                int sourceIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "sourceId");
                int contentSpecTagIndex = CursorColumns.getColumnIndexOrThrow(cursor, "contentSpecTag");
                int workUUIDIndex = CursorColumns.getColumnIndexOrThrow(cursor, "workUUID");
                // Three placeholder maps, keyed by author id, article id and source id. Each key
                // gets an empty list that the dao fills in place, so the second pass reads fetched
                // rows out of the same list objects.
                ArrayMap arrayMap = new ArrayMap(0);
                LongSparseArray relation = new LongSparseArray(10);
                LongSparseArray longArrayList = new LongSparseArray(10);
                // Holds the author id of the current row only. It is cleared at the end of each
                // iteration, so a row whose authorId is NULL does not inherit the previous row's
                // id.
                String key = null;
                // First pass: collect the keys of the related rows.
                while (cursor.moveToNext()) {
                    if (!cursor.isNull(authorIndex)) {
                        key = cursor.getString(authorIndex);
                    }
                    // Repeated author ids keep their first list, so two articles by one author
                    // share one profile list. A NULL author adds no entry.
                    if (key != null && !arrayMap.containsKey(key)) {
                        arrayMap.put(key, new ArrayList());
                    }
                    // Every article id gets an entry, so the later tag lookup finds the
                    // placeholder instead of null even when the dao adds nothing for that id.
                    long key2 = cursor.getLong(articleIndex);
                    if (!relation.containsKey(key2)) {
                        relation.put(key2, new ArrayList());
                    }
                    // The source id is collected the same way. Articles with equal sourceId share
                    // one sources list.
                    long key3 = cursor.getLong(sourceIdIndex);
                    if (!longArrayList.containsKey(key3)) {
                        longArrayList.put(key3, new ArrayList());
                    }
                    key = null;
                }

                // Rewinds to before row 0. Without this the second loop's first moveToNext would
                // return false and the method would return an empty list.
                cursor.moveToPosition(-1);

                // The cast throws ClassCastException here, after the first pass, if the host is
                // not a SourceTableFactory.
                SourceTableFactory host = (SourceTableFactory)this.host;
                // All three fetches must finish before the second pass starts, because that pass
                // only reads the maps and never queries on its own.
                host.dao.fetchProfiles(arrayMap);
                host.dao.fetchTags(relation);
                host.dao.fetchSources(longArrayList);
                ArrayList<ArticleAuthors> arrayList = new ArrayList<>(cursor.getCount());

                while(cursor.moveToNext()) {
                    long articleId = cursor.getLong(articleIndex);
                    long channelId = cursor.getLong(channelIdIndex);
                    // channelCategory is read with no NULL check, unlike the optional text columns
                    // below.
                    String channelCategory = cursor.getString(channelCategoryIndex);
                    // cdate and mdate are required. A NULL column, or any text for which
                    // DbUtil.parseDate returns null, ends the whole conversion with
                    // IllegalStateException, and no partial list is returned.
                    String cDate = cursor.isNull(cdateIndex) ? null : cursor.getString(cdateIndex);
                    Date cdate = DbUtil.parseDate(cDate);
                    if (cdate == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    } else {
                        String mDate = cursor.isNull(mdateIndex) ? null : cursor.getString(mdateIndex);
                        Date mdate = DbUtil.parseDate(mDate);
                        if (mdate == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        } else {
                            String link = cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex);
                            String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                            String intro = cursor.isNull(introIndex) ? null : cursor.getString(introIndex);
                            String contents = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                            String description = cursor.isNull(descrIndex) ? null : cursor.getString(descrIndex);
                            String authorId = cursor.isNull(authorIndex) ? null : cursor.getString(authorIndex);
                            String authorName = cursor.isNull(authornameIndex) ? null : cursor.getString(authornameIndex);
                            String media = cursor.isNull(mediaIndex) ? null : cursor.getString(mediaIndex);
                            String meta = cursor.isNull(metaIndex) ? null : cursor.getString(metaIndex);
                            // Nullable counters are boxed so SQL NULL stays null instead of
                            // reading as 0. For example, numberOfLikes NULL gives null and 12
                            // gives 12.
                            Integer numberOfLikes = cursor.isNull(numberOfLikesIndex) ? null : cursor.getInt(numberOfLikesIndex);
                            Integer numberOfComments = cursor.isNull(numberOfCommentsIndex) ? null : cursor.getInt(numberOfCommentsIndex);
                            // Flags are stored as integers and any nonzero value counts as true,
                            // so 1 or 2 both give liked true and 0 gives false.
                            boolean liked = cursor.getInt(likedIndex) != 0;
                            Integer sort = cursor.isNull(sortIndex) ? null : cursor.getInt(sortIndex);
                            boolean coverMedia = cursor.getInt(coverMediaIndex) != 0;
                            long sourceId = cursor.getLong(sourceIdIndex);
                            String contentSpecTag = cursor.isNull(contentSpecTagIndex) ? null : cursor.getString(contentSpecTagIndex);
                            String workUUID = cursor.isNull(workUUIDIndex) ? null : cursor.getString(workUUIDIndex);
                            // The argument order must match the Article constructor's twenty-two
                            // parameters exactly, and several neighbours share a type, so a swap
                            // would still compile.
                            Article article = new Article(articleId, channelId, channelCategory, cdate, mdate, link, title, intro, contents, description, authorId, authorName, media, meta, numberOfLikes, numberOfComments, liked, sort, coverMedia, sourceId, contentSpecTag, workUUID);
                            // The author column is read again for the lookup. A NULL id gets a
                            // fresh empty list, because the first pass never made a key for null
                            // and the map has nothing to return for it.
                            String authorId2 = cursor.isNull(authorIndex) ? null : cursor.getString(authorIndex);
                            ArrayList<Profile> profiles;
                            if (authorId2 != null) {
                                profiles = (ArrayList<Profile>) arrayMap.get(authorId2);
                            } else {
                                profiles = new java.util.ArrayList<>();
                            }

                            // Both lookups re-read their key columns. Every key was entered during
                            // the first pass, so these return the filled placeholders, and rows
                            // that share a key share the same list instance.
                            ArrayList tags = (ArrayList) relation.get(cursor.getLong(articleIndex));
                            ArrayList sources = (ArrayList) longArrayList.get(cursor.getLong(sourceIdIndex));
                            // The wrapper takes the row's Article plus the three related lists by
                            // direct field assignment.
                            ArticleAuthors authors = new ArticleAuthors();
                            authors.article = article;
                            authors.profiles = profiles;
                            authors.tagEntities = tags;
                            authors.sources = sources;
                            arrayList.add(authors);
                        }
                    }
                }
                // One ArticleAuthors per cursor row, in cursor order.
                return arrayList;
            }
            // Uses the same columns, key collection, dao calls and Article mapping as variant 0,
            // with the same host type. A change to one of these two branches needs the same change
            // in the other.
            case 1: {
                int articleIndex2 = CursorColumns.getColumnIndexOrThrow(cursor, "id");
                int channelIdIndex2 = CursorColumns.getColumnIndexOrThrow(cursor, "channelId");
                int channelCategoryIndex2 = CursorColumns.getColumnIndexOrThrow(cursor, "channelCategory");
                int cdateIndex2 = CursorColumns.getColumnIndexOrThrow(cursor, "cdate");
                int mdateIndex2 = CursorColumns.getColumnIndexOrThrow(cursor, "mdate");
                int linkIndex2 = CursorColumns.getColumnIndexOrThrow(cursor, "link");
                int titleIndex2 = CursorColumns.getColumnIndexOrThrow(cursor, "title");
                int introIndex2 = CursorColumns.getColumnIndexOrThrow(cursor, "intro");
                int contentIndex2 = CursorColumns.getColumnIndexOrThrow(cursor, "content");
                int descrIndex2 = CursorColumns.getColumnIndexOrThrow(cursor, "descr");
                int authorIndex2 = CursorColumns.getColumnIndexOrThrow(cursor, "authorId");
                int authornameIndex2 = CursorColumns.getColumnIndexOrThrow(cursor, "authorName");
                int mediaIndex2 = CursorColumns.getColumnIndexOrThrow(cursor, "media");
                int metaIndex2 = CursorColumns.getColumnIndexOrThrow(cursor, "meta");
                int numberOfLikesIndex2 = CursorColumns.getColumnIndexOrThrow(cursor, "numberOfLikes");
                int numberOfCommentsIndex2 = CursorColumns.getColumnIndexOrThrow(cursor, "numberOfComments");
                int likedIndex2 = CursorColumns.getColumnIndexOrThrow(cursor, "liked");
                int sortIndex2 = CursorColumns.getColumnIndexOrThrow(cursor, "sort");
                int coverMediaIndex2 = CursorColumns.getColumnIndexOrThrow(cursor, "coverMedia");
                int sourceIdIndex2 = CursorColumns.getColumnIndexOrThrow(cursor, "sourceId");
                int contentSpecTagIndex2 = CursorColumns.getColumnIndexOrThrow(cursor, "contentSpecTag");
                int workUUIDIndex2 = CursorColumns.getColumnIndexOrThrow(cursor, "workUUID");
                // Same placeholder maps as in variant 0, filled in place by the dao below.
                ArrayMap arrayMap2 = new ArrayMap(0);
                LongSparseArray relation2 = new LongSparseArray(10);
                LongSparseArray longArrayList2 = new LongSparseArray(10);
                String key = null;

                // First pass: collect the keys of the related rows.
                while(cursor.moveToNext()) {
                    if (!cursor.isNull(authorIndex2)) {
                        key = cursor.getString(authorIndex2);
                    }

                    // Repeated author ids keep the first list. A NULL author creates no key and
                    // later gets an empty list of its own.
                    if (key != null && !arrayMap2.containsKey(key)) {
                        arrayMap2.put(key, new ArrayList());
                    }

                    long key2 = cursor.getLong(articleIndex2);
                    if (!relation2.containsKey(key2)) {
                        relation2.put(key2, new ArrayList());
                    }

                    long key3 = cursor.getLong(sourceIdIndex2);
                    if (!longArrayList2.containsKey(key3)) {
                        longArrayList2.put(key3, new ArrayList());
                    }

                    key = null;
                }

                // Rewind required before the second pass, as in variant 0.
                cursor.moveToPosition(-1);

                // Throws ClassCastException if the host is not a SourceTableFactory.
                SourceTableFactory host3 = (SourceTableFactory)this.host;
                host3.dao.fetchProfiles(arrayMap2);
                host3.dao.fetchTags(relation2);
                host3.dao.fetchSources(longArrayList2);
                ArrayList<ArticleAuthors> articleList2 = new ArrayList<>(cursor.getCount());

                while(cursor.moveToNext()) {
                    long articleId = cursor.getLong(articleIndex2);
                    long channelId = cursor.getLong(channelIdIndex2);
                    String categoryChannel = cursor.getString(channelCategoryIndex2);
                    // A missing or unparsable cdate or mdate aborts the conversion, as in variant
                    // 0.
                    String cDate = cursor.isNull(cdateIndex2) ? null : cursor.getString(cdateIndex2);
                    Date cdate = DbUtil.parseDate(cDate);
                    if (cdate == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    } else {
                        String mDate = cursor.isNull(mdateIndex2) ? null : cursor.getString(mdateIndex2);
                        Date mdate = DbUtil.parseDate(mDate);
                        if (mdate == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        } else {
                            String link = cursor.isNull(linkIndex2) ? null : cursor.getString(linkIndex2);
                            String title = cursor.isNull(titleIndex2) ? null : cursor.getString(titleIndex2);
                            String intro = cursor.isNull(introIndex2) ? null : cursor.getString(introIndex2);
                            String contents = cursor.isNull(contentIndex2) ? null : cursor.getString(contentIndex2);
                            String description = cursor.isNull(descrIndex2) ? null : cursor.getString(descrIndex2);
                            String authorId = cursor.isNull(authorIndex2) ? null : cursor.getString(authorIndex2);
                            String authorName = cursor.isNull(authornameIndex2) ? null : cursor.getString(authornameIndex2);
                            String media = cursor.isNull(mediaIndex2) ? null : cursor.getString(mediaIndex2);
                            String meta = cursor.isNull(metaIndex2) ? null : cursor.getString(metaIndex2);
                            Integer numberOfLikes = cursor.isNull(numberOfLikesIndex2) ? null : cursor.getInt(numberOfLikesIndex2);
                            Integer numberOfComments = cursor.isNull(numberOfCommentsIndex2) ? null : cursor.getInt(numberOfCommentsIndex2);
                            boolean liked = cursor.getInt(likedIndex2) != 0;
                            Integer sort = cursor.isNull(sortIndex2) ? null : cursor.getInt(sortIndex2);
                            boolean coverMedia = cursor.getInt(coverMediaIndex2) != 0;
                            long sourceId = cursor.getLong(sourceIdIndex2);
                            String contentSpecTag = cursor.isNull(contentSpecTagIndex2) ? null : cursor.getString(contentSpecTagIndex2);
                            String workUUID = cursor.isNull(workUUIDIndex2) ? null : cursor.getString(workUUIDIndex2);
                            Article article = new Article(articleId, channelId, categoryChannel, cdate, mdate, link, title, intro, contents, description, authorId, authorName, media, meta, numberOfLikes, numberOfComments, liked, sort, coverMedia, sourceId, contentSpecTag, workUUID);
                            // Same null-author handling as variant 0: no lookup, and a new empty
                            // profile list.
                            String id2 = cursor.isNull(authorIndex2) ? null : cursor.getString(authorIndex2);
                            ArrayList<Profile> profiles;
                            if (id2 != null) {
                                profiles = (ArrayList<Profile>) arrayMap2.get(id2);
                            } else {
                                profiles = new ArrayList<>();
                            }

                            // Rows with equal article id or source id get the same list instance.
                            ArrayList tagsList = (ArrayList) relation2.get(cursor.getLong(articleIndex2));
                            ArrayList sourcesList = (ArrayList) longArrayList2.get(cursor.getLong(sourceIdIndex2));
                            ArticleAuthors article2 = new ArticleAuthors();
                            article2.article = article;
                            article2.profiles = profiles;
                            article2.tagEntities = tagsList;
                            article2.sources = sourcesList;
                            articleList2.add(article2);
                        }
                    }
                }

                // One entry per row, in cursor order.
                return articleList2;
            }
            // This is the mapping selected by the SimpleSQLiteQuery constructor, whose projection
            // may be any subset of the article columns.
            case 2: {
                // Columns may be absent here; a missing column yields -1.
                int articleIndex3 = CursorColumns.getColumnIndex(cursor, "id");
                int channelIdIndex3 = CursorColumns.getColumnIndex(cursor, "channelId");
                int channelCategoryIndex3 = CursorColumns.getColumnIndex(cursor, "channelCategory");
                int cdateIndex3 = CursorColumns.getColumnIndex(cursor, "cdate");
                int mdateIndex3 = CursorColumns.getColumnIndex(cursor, "mdate");
                int linkIndex3 = CursorColumns.getColumnIndex(cursor, "link");
                int titleIndex3 = CursorColumns.getColumnIndex(cursor, "title");
                int introIndex3 = CursorColumns.getColumnIndex(cursor, "intro");
                int contentIndex3 = CursorColumns.getColumnIndex(cursor, "content");
                int descrIndex3 = CursorColumns.getColumnIndex(cursor, "descr");
                int authorIndex3 = CursorColumns.getColumnIndex(cursor, "authorId");
                int authornameIndex3 = CursorColumns.getColumnIndex(cursor, "authorName");
                int mediaIndex3 = CursorColumns.getColumnIndex(cursor, "media");
                int metaIndex3 = CursorColumns.getColumnIndex(cursor, "meta");
                int numberOfLikesIndex3 = CursorColumns.getColumnIndex(cursor, "numberOfLikes");
                int numberOfCommentsIndex3 = CursorColumns.getColumnIndex(cursor, "numberOfComments");
                int likedIndex3 = CursorColumns.getColumnIndex(cursor, "liked");
                int sortIndex3 = CursorColumns.getColumnIndex(cursor, "sort");
                int coverMediaIndex3 = CursorColumns.getColumnIndex(cursor, "coverMedia");
                int sourceIdIndex3 = CursorColumns.getColumnIndex(cursor, "sourceId");
                int contentSpecTagIndex3 = CursorColumns.getColumnIndex(cursor, "contentSpecTag");
                int workUUIDIndex3 = CursorColumns.getColumnIndex(cursor, "workUUID");
                // Placeholder maps keyed as in variants 0 and 1, filled in place by the dao.
                ArrayMap arrayMap3 = new ArrayMap(0);
                LongSparseArray relation3 = new LongSparseArray(10);
                LongSparseArray longArrayList3 = new LongSparseArray(10);
                String key = null;

                // First pass: collect the keys of the related rows.
                while(cursor.moveToNext()) {
                    // The first pass reads the author, id and sourceId columns directly to build
                    // keys, in the same way as the strict branches.
                    if (!cursor.isNull(authorIndex3)) {
                        key = cursor.getString(authorIndex3);
                    }

                    if (key != null && !arrayMap3.containsKey(key)) {
                        arrayMap3.put(key, new ArrayList());
                    }

                    long id = cursor.getLong(articleIndex3);
                    if (!relation3.containsKey(id)) {
                        relation3.put(id, new ArrayList());
                    }

                    long sourceId = cursor.getLong(sourceIdIndex3);
                    if (!longArrayList3.containsKey(sourceId)) {
                        longArrayList3.put(sourceId, new ArrayList());
                    }

                    key = null;
                }

                // Rewind so the second pass starts from row 0 again.
                cursor.moveToPosition(-1);

                // Variant 2 reaches the dao through DaoHost and casts it to ArticleDao,
                // unlike variants 0 and 1, which use SourceTableFactory.
                DaoHost host2 = (DaoHost)this.host;
                ((ArticleDao) host2.dao).fetchProfiles(arrayMap3);
                ((ArticleDao) host2.dao).fetchTags(relation3);
                ((ArticleDao) host2.dao).fetchSources(longArrayList3);
                // Presized to the row count. Each row adds exactly one element.
                ArrayList<ArticleAuthors> list2 = new ArrayList<>(cursor.getCount());

                while(cursor.moveToNext()) {
                    String link;
                    String title;
                    String intro;
                    long id = 0L;
                    // A missing id column gives 0 instead of failing. The other numeric columns
                    // below follow the same rule, each defaulting to 0.
                    if (articleIndex3 == -1) {
                        id = 0L;
                    } else {
                        id = cursor.getLong(articleIndex3);
                    }

                    long channelId = 0L;
                    if (channelIdIndex3 == -1) {
                        channelId = 0L;
                    } else {
                        channelId = cursor.getLong(channelIdIndex3);
                    }

                    String channelCategory;
                    if (channelCategoryIndex3 == -1) {
                        // A missing text column gives null, which the Article receives just as it
                        // would a SQL NULL.
                        channelCategory = null;
                    } else {
                        channelCategory = cursor.getString(channelCategoryIndex3);
                    }

                    Date cdate;
                    // A missing date column yields a null Date. When the column is present, NULL
                    // or unparsable text still throws, so the non-null rule applies only when the
                    // query selects the column.
                    if (cdateIndex3 == -1) {
                        cdate = null;
                    } else {
                        String cDate = cursor.isNull(cdateIndex3) ? null : cursor.getString(cdateIndex3);
                        cdate = DbUtil.parseDate(cDate);
                        if (cdate == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                    }

                    Date mdate;
                    if (mdateIndex3 == -1) {
                        mdate = null;
                    } else {
                        String mDate = cursor.isNull(mdateIndex3) ? null : cursor.getString(mdateIndex3);
                        mdate = DbUtil.parseDate(mDate);
                        if (mdate == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                    }

                    // authorId first serves as a scratch variable: link, title, intro, contents
                    // and description are each read into it and copied at once. Its real value is
                    // assigned only at the author column below.
                    String authorId;
                    if (linkIndex3 == -1) {
                        link = null;
                    } else {
                        authorId = cursor.isNull(linkIndex3) ? null : cursor.getString(linkIndex3);
                        link = authorId;
                    }

                    if (titleIndex3 == -1) {
                        title = null;
                    } else {
                        authorId = cursor.isNull(titleIndex3) ? null : cursor.getString(titleIndex3);
                        title = authorId;
                    }

                    if (introIndex3 == -1) {
                        intro = null;
                    } else {
                        authorId = cursor.isNull(introIndex3) ? null : cursor.getString(introIndex3);
                        intro = authorId;
                    }

                    String contents;
                    if (contentIndex3 == -1) {
                        contents = null;
                    } else {
                        authorId = cursor.isNull(contentIndex3) ? null : cursor.getString(contentIndex3);
                        contents = authorId;
                    }

                    String description;
                    if (descrIndex3 == -1) {
                        description = null;
                    } else {
                        authorId = cursor.isNull(descrIndex3) ? null : cursor.getString(descrIndex3);
                        description = authorId;
                    }

                    // This is the real author id assignment. It overwrites the scratch value left
                    // by the description column, so the Article receives the author column and not
                    // the description.
                    if (authorIndex3 == -1) {
                        authorId = null;
                    } else {
                        authorId = cursor.isNull(authorIndex3) ? null : cursor.getString(authorIndex3);
                    }

                    String authorName;
                    if (authornameIndex3 == -1) {
                        authorName = null;
                    } else {
                        authorName = cursor.isNull(authornameIndex3) ? null : cursor.getString(authornameIndex3);
                    }

                    String media;
                    if (mediaIndex3 == -1) {
                        media = null;
                    } else {
                        media = cursor.isNull(mediaIndex3) ? null : cursor.getString(mediaIndex3);
                    }

                    String meta;
                    if (metaIndex3 == -1) {
                        meta = null;
                    } else {
                        meta = cursor.isNull(metaIndex3) ? null : cursor.getString(metaIndex3);
                    }

                    Integer numberOfLikes;
                    // An absent column and a NULL value both give null. For example, a projection
                    // without numberOfLikes yields null for every row.
                    if (numberOfLikesIndex3 != -1 && !cursor.isNull(numberOfLikesIndex3)) {
                        numberOfLikes = cursor.getInt(numberOfLikesIndex3);
                    } else {
                        numberOfLikes = null;
                    }

                    Integer numberOfComments;
                    // Written as the inverse test but with the same result as the likes counter:
                    // absent or NULL gives null, otherwise the int value.
                    if (numberOfCommentsIndex3 == -1 || cursor.isNull(numberOfCommentsIndex3)) {
                        numberOfComments = null;
                    } else {
                        numberOfComments = cursor.getInt(numberOfCommentsIndex3);
                    }

                    // Flags default to false when the column is missing, and otherwise any nonzero
                    // value is true.
                    boolean liked = false;
                    if (likedIndex3 != -1) {
                        liked = cursor.getInt(likedIndex3) != 0;
                    }

                    Integer sort;
                    if (sortIndex3 != -1 && !cursor.isNull(sortIndex3)) {
                        sort = cursor.getInt(sortIndex3);
                    } else {
                        sort = null;
                    }

                    // coverMedia follows the same rule: false if absent, true only for a nonzero
                    // value.
                    boolean coverMedia = false;
                    if (coverMediaIndex3 != -1) {
                        if (cursor.getInt(coverMediaIndex3) != 0) {
                            coverMedia = true;
                        }
                    }

                    // sourceId falls back to 0 when the column is missing.
                    long sourceId = 0L;
                    if (sourceIdIndex3 != -1) {
                        sourceId = cursor.getLong(sourceIdIndex3);
                    }

                    String contentSpecTag;
                    if (contentSpecTagIndex3 == -1) {
                        contentSpecTag = null;
                    } else {
                        contentSpecTag = cursor.isNull(contentSpecTagIndex3) ? null : cursor.getString(contentSpecTagIndex3);
                    }

                    String workUUID;
                    if (workUUIDIndex3 == -1) {
                        workUUID = null;
                    } else {
                        workUUID = cursor.isNull(workUUIDIndex3) ? null : cursor.getString(workUUIDIndex3);
                    }

                    // The Article is built from the defaulted values, so it can carry zero ids and
                    // null dates when the projection is narrow.
                    Article article1 = new Article(id, channelId, channelCategory, cdate, mdate, link, title, intro, contents, description, authorId, authorName, media, meta, numberOfLikes, numberOfComments, liked, sort, coverMedia, sourceId, contentSpecTag, workUUID);

                    // The profile key is read straight from the author column, matching how the
                    // first pass built the map keys.
                    String id2;
                    if (cursor.isNull(authorIndex3)) {
                        id2 = null;
                    } else {
                        id2 = cursor.getString(authorIndex3);
                    }

                    ArrayList<Profile> profiles;
                    // A non-null id returns the list the dao filled. A null id gets a new empty
                    // list.
                    if (id2 != null) {
                        profiles = (ArrayList<Profile>) arrayMap3.get(id2);
                    } else {
                        profiles = new ArrayList<>();
                    }

                    // The tag and source lookups also read their key columns directly and reuse
                    // the placeholders from the first pass.
                    ArrayList tags = (ArrayList) relation3.get(cursor.getLong(articleIndex3));
                    ArrayList sources = (ArrayList) longArrayList3.get(cursor.getLong(sourceIdIndex3));
                    ArticleAuthors articleAuthors = new ArticleAuthors();
                    articleAuthors.article = article1;
                    articleAuthors.profiles = profiles;
                    articleAuthors.tagEntities = tags;
                    articleAuthors.sources = sources;
                    list2.add(articleAuthors);
                }

                // One ArticleAuthors per row, in cursor order.
                return list2;
            }
            // Maps comment rows. Each CommentItem holds one Comment plus the profiles keyed by its
            // uid column. Only profiles are fetched here: no tags or sources.
            case 3: {
                // Thirteen required columns. Here articleId names the parent article, while id is
                // the comment's own id.
                int articleIndex4 = CursorColumns.getColumnIndexOrThrow(cursor, "articleId");
                int channelIdIndex4 = CursorColumns.getColumnIndexOrThrow(cursor, "channelId");
                int channelCategoryIndex4 = CursorColumns.getColumnIndexOrThrow(cursor, "channelCategory");
                int idIndex = CursorColumns.getColumnIndexOrThrow(cursor, "id");
                int parentIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "parent_id");
                int cdateIndex4 = CursorColumns.getColumnIndexOrThrow(cursor, "cdate");
                int textIndex = CursorColumns.getColumnIndexOrThrow(cursor, "text");
                int uidIndex = CursorColumns.getColumnIndexOrThrow(cursor, "uid");
                int authorIndex4 = CursorColumns.getColumnIndexOrThrow(cursor, "author");
                int deletedIndex = CursorColumns.getColumnIndexOrThrow(cursor, "deleted");
                int metaIndex4 = CursorColumns.getColumnIndexOrThrow(cursor, "meta");
                int checksumIndex = CursorColumns.getColumnIndexOrThrow(cursor, "checksum");
                int pendingIndex = CursorColumns.getColumnIndexOrThrow(cursor, "pending");
                // Holds the current row's uid and is reset every iteration, so a NULL uid never
                // takes the previous row's value.
                String uid = null;
                ArrayMap arrayMap4 = new ArrayMap(0);

                // First pass: collect the commenter ids.
                while(cursor.moveToNext()) {
                    if (!cursor.isNull(uidIndex)) {
                        uid = cursor.getString(uidIndex);
                    }

                    // Each distinct non-null uid gets one empty list. Comments by the same uid
                    // share it.
                    if (uid != null && !arrayMap4.containsKey(uid)) {
                        arrayMap4.put(uid, new ArrayList());
                    }

                    uid = null;
                }

                // Rewind before the second pass so it starts at row 0.
                cursor.moveToPosition(-1);

                // Throws ClassCastException if the host is not a CommentTableObserverFactory.
                CommentTableObserverFactory commentHost = (CommentTableObserverFactory)this.host;
                // Fills the uid lists in place before any Comment is built.
                commentHost.dao.fetchProfiles(arrayMap4);
                ArrayList<CommentItem> list3 = new ArrayList<>(cursor.getCount());

                while(cursor.moveToNext()) {
                    long articleId = cursor.getLong(articleIndex4);
                    long channelId = cursor.getLong(channelIdIndex4);
                    String categoryChannel = cursor.getString(channelCategoryIndex4);
                    long id = cursor.getLong(idIndex);
                    Long parentId;
                    // The parent id is boxed so that a NULL parent_id stays null rather than
                    // becoming 0.
                    if (cursor.isNull(parentIdIndex)) {
                        parentId = null;
                    } else {
                        parentId = cursor.getLong(parentIdIndex);
                    }

                    String cDate;
                    if (cursor.isNull(cdateIndex4)) {
                        cDate = null;
                    } else {
                        cDate = cursor.getString(cdateIndex4);
                    }

                    // The comment date is required. A NULL or unparsable value throws and aborts
                    // the whole list.
                    Date cdate = DbUtil.parseDate(cDate);
                    if (cdate == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }

                    String text;
                    if (cursor.isNull(textIndex)) {
                        text = null;
                    } else {
                        text = cursor.getString(textIndex);
                    }

                    String uidLocal;
                    if (cursor.isNull(uidIndex)) {
                        uidLocal = null;
                    } else {
                        uidLocal = cursor.getString(uidIndex);
                    }

                    // author and checksum are read without NULL checks, unlike text, uid and meta.
                    String author = cursor.getString(authorIndex4);
                    boolean deleted = cursor.getInt(deletedIndex) != 0;

                    String meta;
                    if (cursor.isNull(metaIndex4)) {
                        meta = null;
                    } else {
                        meta = cursor.getString(metaIndex4);
                    }

                    String checksum = cursor.getString(checksumIndex);
                    boolean pending = cursor.getInt(pendingIndex) != 0;
                    // The Comment constructor takes its thirteen values in this order. Adjacent
                    // String parameters make a swap compile silently.
                    Comment comment = new Comment(articleId, channelId, categoryChannel, id, parentId, cdate, text, uidLocal, author, deleted, meta, checksum, pending);

                    // uid is read again for the lookup, and a NULL uid gets a new empty profile
                    // list because null was never a key.
                    String uidLocal2;
                    if (cursor.isNull(uidIndex)) {
                        uidLocal2 = null;
                    } else {
                        uidLocal2 = cursor.getString(uidIndex);
                    }

                    ArrayList<Profile> profiles;
                    if (uidLocal2 != null) {
                        profiles = (ArrayList<Profile>) arrayMap4.get(uidLocal2);
                    } else {
                        profiles = new ArrayList<>();
                    }

                    CommentItem item = new CommentItem();
                    item.comment = comment;
                    item.profiles = profiles;
                    list3.add(item);
                }

                // One CommentItem per row, in cursor order.
                return list3;
            }
            // Maps comment rows exactly as variant 3 does, with the same columns, the same profile
            // fetch and the same host type. An edit to either branch needs the same edit in the
            // other.
            case 4: {
                int articleIndex5 = CursorColumns.getColumnIndexOrThrow(cursor, "articleId");
                int channelIdIndex5 = CursorColumns.getColumnIndexOrThrow(cursor, "channelId");
                int channelCategoryIndex5 = CursorColumns.getColumnIndexOrThrow(cursor, "channelCategory");
                int idIndex5 = CursorColumns.getColumnIndexOrThrow(cursor, "id");
                int parentIdIndex5 = CursorColumns.getColumnIndexOrThrow(cursor, "parent_id");
                int cdateIndex5 = CursorColumns.getColumnIndexOrThrow(cursor, "cdate");
                int textIndex5 = CursorColumns.getColumnIndexOrThrow(cursor, "text");
                int uidIndex5 = CursorColumns.getColumnIndexOrThrow(cursor, "uid");
                int authorIndex5 = CursorColumns.getColumnIndexOrThrow(cursor, "author");
                int deletedIndex5 = CursorColumns.getColumnIndexOrThrow(cursor, "deleted");
                int metaIndex5 = CursorColumns.getColumnIndexOrThrow(cursor, "meta");
                int checksumIndex5 = CursorColumns.getColumnIndexOrThrow(cursor, "checksum");
                int pendingIndex5 = CursorColumns.getColumnIndexOrThrow(cursor, "pending");
                // Placeholder map keyed by uid, filled in place by the dao below.
                ArrayMap arrayMap5 = new ArrayMap(0);
                String key = null;

                // First pass: collect the commenter ids.
                while(cursor.moveToNext()) {
                    if (!cursor.isNull(uidIndex5)) {
                        key = cursor.getString(uidIndex5);
                    }

                    // Duplicate uids keep their first list. A NULL uid adds nothing.
                    if (key != null && !arrayMap5.containsKey(key)) {
                        arrayMap5.put(key, new ArrayList());
                    }

                    key = null;
                }

                // Rewind so the second pass reads from row 0.
                cursor.moveToPosition(-1);

                CommentTableObserverFactory commentHost2 = (CommentTableObserverFactory)this.host;
                // The profiles must be fetched before the second pass, which only reads arrayMap5.
                commentHost2.dao.fetchProfiles(arrayMap5);
                ArrayList<CommentItem> list4 = new ArrayList<>(cursor.getCount());

                while(cursor.moveToNext()) {
                    long articleId = cursor.getLong(articleIndex5);
                    long channelId = cursor.getLong(channelIdIndex5);
                    String categoryChannel = cursor.getString(channelCategoryIndex5);
                    long id = cursor.getLong(idIndex5);
                    Long parentId;
                    if (cursor.isNull(parentIdIndex5)) {
                        parentId = null;
                    } else {
                        parentId = cursor.getLong(parentIdIndex5);
                    }

                    String cDate;
                    if (cursor.isNull(cdateIndex5)) {
                        cDate = null;
                    } else {
                        cDate = cursor.getString(cdateIndex5);
                    }

                    // A NULL or unparsable cdate throws IllegalStateException, as in variant 3.
                    Date cdate = DbUtil.parseDate(cDate);
                    if (cdate == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }

                    String text;
                    if (cursor.isNull(textIndex5)) {
                        text = null;
                    } else {
                        text = cursor.getString(textIndex5);
                    }

                    String uidLocal;
                    if (cursor.isNull(uidIndex5)) {
                        uidLocal = null;
                    } else {
                        uidLocal = cursor.getString(uidIndex5);
                    }

                    String author = cursor.getString(authorIndex5);
                    boolean deleted = cursor.getInt(deletedIndex5) != 0;

                    String meta;
                    if (cursor.isNull(metaIndex5)) {
                        meta = null;
                    } else {
                        meta = cursor.getString(metaIndex5);
                    }

                    String checksum = cursor.getString(checksumIndex5);
                    boolean pending = cursor.getInt(pendingIndex5) != 0;
                    // Same Comment argument order as variant 3.
                    Comment comment = new Comment(articleId, channelId, categoryChannel, id, parentId, cdate, text, uidLocal, author, deleted, meta, checksum, pending);

                    String uidLocal2;
                    if (cursor.isNull(uidIndex5)) {
                        uidLocal2 = null;
                    } else {
                        uidLocal2 = cursor.getString(uidIndex5);
                    }

                    ArrayList<Profile> profiles;
                    // A non-null uid returns the filled list. A NULL uid gets a new empty list.
                    if (uidLocal2 != null) {
                        profiles = (ArrayList<Profile>) arrayMap5.get(uidLocal2);
                    } else {
                        profiles = new ArrayList<>();
                    }

                    CommentItem item = new CommentItem();
                    item.comment = comment;
                    item.profiles = profiles;
                    list4.add(item);
                }

                return list4;
            }
            // Reached for every variant outside 0 to 4. It maps message rows, and each
            // ConversationMessage gets at most one sender Profile instead of a list.
            default: {
                // Ten required columns, checked before any row is read.
                int messageRowIndex = CursorColumns.getColumnIndexOrThrow(cursor, "id");
                int conversationIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "conversationId");
                int fromIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "fromId");
                int typeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "type");
                int cdateIndex6 = CursorColumns.getColumnIndexOrThrow(cursor, "cdate");
                int messageIndex = CursorColumns.getColumnIndexOrThrow(cursor, "message");
                int metaIndex6 = CursorColumns.getColumnIndexOrThrow(cursor, "meta");
                int attachmentsIndex = CursorColumns.getColumnIndexOrThrow(cursor, "attachments");
                int statusIndex = CursorColumns.getColumnIndexOrThrow(cursor, "status");
                int workUUIDIndex2 = CursorColumns.getColumnIndexOrThrow(cursor, "workUUID");
                String uid = null;
                // Unlike the other branches, each sender id is stored with a null value rather
                // than an empty list. After the fetch, the values are read back as single Profile
                // objects.
                ArrayMap arrayMap6 = new ArrayMap(0);

                // First pass: collect the sender ids.
                while(cursor.moveToNext()) {
                    if (cursor.isNull(fromIdIndex)) {
                        uid = null;
                    } else {
                        uid = cursor.getString(fromIdIndex);
                    }
                    if (uid != null) {
                        // A repeated sender id just overwrites null with null, so this map needs
                        // no containsKey check.
                        arrayMap6.put(uid, null);
                    }

                    uid = null;
                }

                // Rewind before the second pass.
                cursor.moveToPosition(-1);

                // The dao comes through DaoHost and is cast to TimelineSyncRepository. Either cast
                // throws ClassCastException if the host or its dao has another type.
                TimelineSyncRepository repository = (TimelineSyncRepository)((DaoHost)this.host).dao;
                // This fetch must run before the second pass. Any sender it leaves with a null
                // value produces a null profile below.
                repository.fetchProfileRelation(arrayMap6);
                ArrayList<ConversationMessage> list6 = new ArrayList<>(cursor.getCount());

                while(cursor.moveToNext()) {
                    // Message ids are read as strings here, whereas the article and comment
                    // branches read their ids as longs.
                    String id = cursor.getString(messageRowIndex);
                    String conversationId = cursor.getString(conversationIdIndex);

                    String fromId;
                    if (cursor.isNull(fromIdIndex)) {
                        fromId = null;
                    } else {
                        fromId = cursor.getString(fromIdIndex);
                    }

                    String typeString = cursor.getString(typeIndex);
                    // The stored type string is parsed into a MessageType. Any string for which
                    // MediaHelpers.parseFromString returns null aborts the conversion.
                    MessageType messageType = MediaHelpers.parseFromString(typeString);
                    if (messageType == null) {
                        throw new IllegalStateException("Expected NON-NULL 'com.renmetix.androidcore.engine.database.entity.MessageType', but it was NULL.");
                    }

                    String cDate;
                    if (cursor.isNull(cdateIndex6)) {
                        cDate = null;
                    } else {
                        cDate = cursor.getString(cdateIndex6);
                    }

                    // Unlike the article and comment branches, a NULL or unparsable cdate is not
                    // rejected here and reaches the Message as null.
                    Date cdate = DbUtil.parseDate(cDate);

                    String messageText;
                    if (cursor.isNull(messageIndex)) {
                        messageText = null;
                    } else {
                        messageText = cursor.getString(messageIndex);
                    }

                    String meta;
                    if (cursor.isNull(metaIndex6)) {
                        meta = null;
                    } else {
                        meta = cursor.getString(metaIndex6);
                    }

                    String attachments;
                    if (cursor.isNull(attachmentsIndex)) {
                        attachments = null;
                    } else {
                        attachments = cursor.getString(attachmentsIndex);
                    }

                    // status is read as a plain int, so a NULL value is not kept as null.
                    int status = cursor.getInt(statusIndex);
                    String workUUIDString;
                    if (cursor.isNull(workUUIDIndex2)) {
                        workUUIDString = null;
                    } else {
                        workUUIDString = cursor.getString(workUUIDIndex2);
                    }
                    // A NULL workUUID column passes null into AppUtilsKt.parseUuid.
                    UUID workUUID = AppUtilsKt.parseUuid(workUUIDString);

                    // The Message constructor takes its ten values in this order.
                    Message message = new Message(id, conversationId, fromId, messageType, cdate, messageText, meta, attachments, status, workUUID);

                    String fromId2;
                    if (cursor.isNull(fromIdIndex)) {
                        fromId2 = null;
                    } else {
                        fromId2 = cursor.getString(fromIdIndex);
                    }

                    // The sender profile is looked up by the re-read fromId. A NULL fromId skips
                    // the lookup and leaves the profile null.
                    Profile profile;
                    if (fromId2 != null) {
                        profile = (Profile) arrayMap6.get(fromId2);
                    } else {
                        profile = null;
                    }

                    ConversationMessage conversationMessage = new ConversationMessage();
                    conversationMessage.message = message;
                    // The profile goes through a setter, whereas message is assigned as a field.
                    conversationMessage.setSenderProfile(profile);
                    list6.add(conversationMessage);
                }

                // One ConversationMessage per row, in cursor order.
                return list6;
            }
        }
    }

    // Builds the statement from the query text and binds its arguments.
    private static SqlQuery createSqlQuery(SimpleSQLiteQuery query) {
        TreeMap pool = SqlQuery.queryPool;
        // The statement is created for the query's argument count, and its arguments are then
        // bound to it through the QueryBinder.
        SqlQuery sqlQuery2 = RoomStatementFactory.acquire(query.getArgCount(), query.getSql());

        // The binder wraps the new statement so that bindTo writes each of the query's arguments
        // into it. After this the statement carries both the SQL text and the bound values.
        QueryBinder queryBinder = new QueryBinder(sqlQuery2);
        query.bindTo(queryBinder);

        // Returned to the variant-2 constructor, which hands it to CursorListBase as the statement
        // to run.
        return sqlQuery2;
    }
}
