/*
 * Runs one database operation as a Callable. An integer kind picks the operation, an owner object
 * supplies the database and its adapters or statements, and argument supplies the input. Read
 * kinds run a query and turn each cursor row into entity objects; kinds 0, 1 and 7 first collect
 * related keys, let the owner fill the matching lists, and then build the results in a second
 * pass. Write kinds insert, update or delete through an adapter or a shared statement and return
 * Unit.INSTANCE, while read kinds return an ArrayList. Most branches wrap the work in a
 * transaction that is marked successful only after the work completes.
 */
package app.article2;

import android.database.Cursor;
import android.util.Log;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.channel.model.ChannelProfileCollection;
import app.channel.model.ChannelSource;
import app.channelfilter.ArticleAuthors;
import app.channelfilter.ArticleBase;
import app.channelfilter.LatestCommentItem;
import app.component.ArticleQuery;
import app.work.DbUtil;
import app.database.ChannelChannelRepository;
import app.database.ChannelSourceRepository;
import app.database.CollectionRepository;
import app.database.ChannelSourceLinkDao;
import app.shared.util.MapConverter;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import app.work.CursorColumns;

import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;
import com.renmetix.androidcore.engine.database.entity.Article;
import com.renmetix.androidcore.engine.database.entity.Conversation;
import com.renmetix.androidcore.engine.database.entity.LatestComment;
import com.renmetix.androidcore.engine.database.entity.Profile;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import kotlin.Unit;

/**
 * Each instance holds one operation that is fixed at construction: a kind, an owner and an
 * argument. Calling call runs that operation with exactly those three values, and nothing is
 * validated until the matching branch casts them.
 */
public final class DatabaseCallTask implements Callable {
    /**
     * Selects the branch in call. Values with no case, such as 3 or 27, fall through to the
     * default branch and throw there.
     */
    public final int kind;
    /**
     * Holds the database and its adapters or statements for the operation. Each case casts it to
     * one specific type, so if owner does not match kind, the ClassCastException appears when call
     * runs, not when the task is built.
     */
    public final Object owner;
    /**
     * Holds the operation's input, which depending on kind is a query, a list, a single entity, a
     * string or a boxed long. It is cast only inside the branch that uses it.
     */
    public final Object argument;

    /**
     * The parameters come in the order owner, kind, argument, which differs from the field order.
     * The constructor only stores the three values and checks none of them.
     */
    public DatabaseCallTask(final Object owner, final int kind, final Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    // Runs the operation selected by kind against the owner, using argument as its input.
    @Override
    public final Object call() {
        // Each case takes the database from a field of owner and, in most cases, casts it to
        // CoreDatabase_Impl before using it as a RoomDatabase. Every branch either returns or
        // throws, so none falls through to the next case.
        switch (kind) {
            case 0: {
                // Kind 0 loads articles from the caller's query, together with each article's tag
                // entities and sources, and returns one ArticleBase per cursor row.
                final ArticleDao self = (ArticleDao) owner;
                final RoomDatabase _db = (CoreDatabase_Impl) self.database;
                // The read runs inside a transaction so that the main query and the two relation
                // fetches below share one transaction. The outer finally calls endTransaction
                // whether the mapping succeeds or throws.
                _db.beginTransaction();
                try {
                    // The argument must be a SupportSQLiteQuery. The flag is passed as true, as in
                    // the other relation-loading kinds. The inner finally closes the cursor before
                    // the outer finally ends the transaction.
                    final Cursor _cursor = DbUtil.queryCursor(_db, (SupportSQLiteQuery)argument, true);
                    try {
                        // The code treats -1 from columnIndex as a column the query did not
                        // select. For such a column the reads below fall back to a default: 0 for
                        // long ids, null for text and nullable numbers, and false for the two
                        // flags.
                        final int _cursorIndexOfId = CursorColumns.columnIndex(_cursor, "id");
                        final int _cursorIndexOfChannelId = CursorColumns.columnIndex(_cursor, "channelId");
                        final int _cursorIndexOfChannelCategory = CursorColumns.columnIndex(_cursor, "channelCategory");
                        final int _cursorIndexOfCdate = CursorColumns.columnIndex(_cursor, "cdate");
                        final int _cursorIndexOfMdate = CursorColumns.columnIndex(_cursor, "mdate");
                        final int _cursorIndexOfLink = CursorColumns.columnIndex(_cursor, "link");
                        final int _cursorIndexOfTitle = CursorColumns.columnIndex(_cursor, "title");
                        final int _cursorIndexOfIntro = CursorColumns.columnIndex(_cursor, "intro");
                        final int _cursorIndexOfContent = CursorColumns.columnIndex(_cursor, "content");
                        final int _cursorIndexOfDescr = CursorColumns.columnIndex(_cursor, "descr");
                        final int _cursorIndexOfAuthorId = CursorColumns.columnIndex(_cursor, "authorId");
                        final int _cursorIndexOfAuthorName = CursorColumns.columnIndex(_cursor, "authorName");
                        final int _cursorIndexOfMedia = CursorColumns.columnIndex(_cursor, "media");
                        final int _cursorIndexOfMeta = CursorColumns.columnIndex(_cursor, "meta");
                        final int _cursorIndexOfNumberOfLikes = CursorColumns.columnIndex(_cursor, "numberOfLikes");
                        final int _cursorIndexOfNumberOfComments = CursorColumns.columnIndex(_cursor, "numberOfComments");
                        final int _cursorIndexOfLiked = CursorColumns.columnIndex(_cursor, "liked");
                        final int _cursorIndexOfSort = CursorColumns.columnIndex(_cursor, "sort");
                        final int _cursorIndexOfCoverMedia = CursorColumns.columnIndex(_cursor, "coverMedia");
                        final int _cursorIndexOfSourceId = CursorColumns.columnIndex(_cursor, "sourceId");
                        final int _cursorIndexOfContentSpecTag = CursorColumns.columnIndex(_cursor, "contentSpecTag");
                        final int _cursorIndexOfWorkUUID = CursorColumns.columnIndex(_cursor, "workUUID");
                        // Keyed by article id and by source id respectively. Each distinct key
                        // receives one empty list here, and the relation fetches fill those lists
                        // before any item is built.
                        final LongSparseArray _collectionTagEntities = new LongSparseArray(10);
                        final LongSparseArray _collectionSources = new LongSparseArray(10);
                        // The first pass only collects keys. It reads id and sourceId without a -1
                        // check, so the query has to select both columns. If two rows both have
                        // sourceId 7, the second row finds key 7 already present, so both articles
                        // end up holding the same sources list object.
                        while (_cursor.moveToNext()) {
                            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                            if (!_collectionTagEntities.containsKey(_tmpKey)) {
                                _collectionTagEntities.put(_tmpKey, new ArrayList<>());
                            }
                            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfSourceId);
                            if (!_collectionSources.containsKey(_tmpKey_1)) {
                                _collectionSources.put(_tmpKey_1, new ArrayList<>());
                            }
                        }
                        // Rewinds to the position before the first row. Without this, the second
                        // loop's first moveToNext would return false and the result would be empty
                        // even though rows were read.
                        _cursor.moveToPosition(-1);
                        // The owner's fetch methods receive the keyed maps, and the second pass
                        // reads back whatever lists are stored under each key. For that reason
                        // these calls must come after the key pass and before the mapping pass.
                        self.__fetchRelationshiptagEntitiesAsappDatabaseModelTagTagEntity(_collectionTagEntities);
                        self.__fetchRelationshipsourcesAsappChannelDatabaseSourceArticleSource(_collectionSources);
                        // The list is sized to the row count because the second pass adds exactly
                        // one item per row.
                        final ArrayList<ArticleBase> _result = new ArrayList<ArticleBase>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final long _tmpId;
                            // A query that does not select id yields 0 here. The relation lookups
                            // below still read the id column directly, so id is needed in
                            // practice.
                            if (_cursorIndexOfId == -1) {
                                _tmpId = 0;
                            } else {
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                            }
                            final long _tmpChannelId;
                            if (_cursorIndexOfChannelId == -1) {
                                _tmpChannelId = 0;
                            } else {
                                _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId);
                            }
                            // Unlike the nullable text columns further down, channelCategory is
                            // read without an isNull check once the column is known to be present.
                            final String _tmpChannelCategory;
                            if (_cursorIndexOfChannelCategory == -1) {
                                _tmpChannelCategory = null;
                            } else {
                                _tmpChannelCategory = _cursor.getString(_cursorIndexOfChannelCategory);
                            }
                            final Date _tmpCdate;
                            // When cdate is selected, a null cell or any text that DbUtil.toDate
                            // turns into null throws IllegalStateException and aborts the whole
                            // read. A null date is only possible when the column is not selected
                            // at all.
                            if (_cursorIndexOfCdate == -1) {
                                _tmpCdate = null;
                            } else {
                                final String _tmp;
                                if (_cursor.isNull(_cursorIndexOfCdate)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getString(_cursorIndexOfCdate);
                                }
                                // A missing value and an unconvertible one take the same path:
                                // both reach toDate and both end in the exception below.
                                final Date _tmp_1 = DbUtil.toDate(_tmp);
                                if (_tmp_1 == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                                }
                                _tmpCdate = _tmp_1;
                            }
                            final Date _tmpMdate;
                            // mdate follows the same rule as cdate. If it is selected but null or
                            // unconvertible, the read aborts, and no partial list is returned.
                            if (_cursorIndexOfMdate == -1) {
                                _tmpMdate = null;
                            } else {
                                final String _tmp_2;
                                if (_cursor.isNull(_cursorIndexOfMdate)) {
                                    _tmp_2 = null;
                                } else {
                                    _tmp_2 = _cursor.getString(_cursorIndexOfMdate);
                                }
                                final Date _tmp_3 = DbUtil.toDate(_tmp_2);
                                if (_tmp_3 == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                                }
                                _tmpMdate = _tmp_3;
                            }
                            final String _tmpLink;
                            // Nullable text columns make two checks: that the column was selected,
                            // and that the cell is not null. Only a present, non-null cell is read
                            // as a string.
                            if (_cursorIndexOfLink == -1) {
                                _tmpLink = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfLink)) {
                                    _tmpLink = null;
                                } else {
                                    _tmpLink = _cursor.getString(_cursorIndexOfLink);
                                }
                            }
                            final String _tmpTitle;
                            if (_cursorIndexOfTitle == -1) {
                                _tmpTitle = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfTitle)) {
                                    _tmpTitle = null;
                                } else {
                                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                                }
                            }
                            final String _tmpIntro;
                            if (_cursorIndexOfIntro == -1) {
                                _tmpIntro = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfIntro)) {
                                    _tmpIntro = null;
                                } else {
                                    _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
                                }
                            }
                            final String _tmpContent;
                            if (_cursorIndexOfContent == -1) {
                                _tmpContent = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfContent)) {
                                    _tmpContent = null;
                                } else {
                                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                                }
                            }
                            final String _tmpDescr;
                            if (_cursorIndexOfDescr == -1) {
                                _tmpDescr = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfDescr)) {
                                    _tmpDescr = null;
                                } else {
                                    _tmpDescr = _cursor.getString(_cursorIndexOfDescr);
                                }
                            }
                            final String _tmpAuthorId;
                            if (_cursorIndexOfAuthorId == -1) {
                                _tmpAuthorId = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfAuthorId)) {
                                    _tmpAuthorId = null;
                                } else {
                                    _tmpAuthorId = _cursor.getString(_cursorIndexOfAuthorId);
                                }
                            }
                            final String _tmpAuthorName;
                            if (_cursorIndexOfAuthorName == -1) {
                                _tmpAuthorName = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfAuthorName)) {
                                    _tmpAuthorName = null;
                                } else {
                                    _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
                                }
                            }
                            final String _tmpMedia;
                            if (_cursorIndexOfMedia == -1) {
                                _tmpMedia = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfMedia)) {
                                    _tmpMedia = null;
                                } else {
                                    _tmpMedia = _cursor.getString(_cursorIndexOfMedia);
                                }
                            }
                            final String _tmpMeta;
                            if (_cursorIndexOfMeta == -1) {
                                _tmpMeta = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfMeta)) {
                                    _tmpMeta = null;
                                } else {
                                    _tmpMeta = _cursor.getString(_cursorIndexOfMeta);
                                }
                            }
                            // The counts stay boxed as Integer so that a null cell stays null
                            // instead of becoming 0. A caller can therefore tell an unknown count
                            // from zero.
                            final Integer _tmpNumberOfLikes;
                            if (_cursorIndexOfNumberOfLikes == -1) {
                                _tmpNumberOfLikes = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfNumberOfLikes)) {
                                    _tmpNumberOfLikes = null;
                                } else {
                                    _tmpNumberOfLikes = _cursor.getInt(_cursorIndexOfNumberOfLikes);
                                }
                            }
                            final Integer _tmpNumberOfComments;
                            if (_cursorIndexOfNumberOfComments == -1) {
                                _tmpNumberOfComments = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfNumberOfComments)) {
                                    _tmpNumberOfComments = null;
                                } else {
                                    _tmpNumberOfComments = _cursor.getInt(_cursorIndexOfNumberOfComments);
                                }
                            }
                            // liked is stored as an integer and any nonzero value reads as true,
                            // so 1 gives true and 0 gives false. Unlike the Integer columns, it
                            // has no isNull check.
                            final boolean _tmpLiked;
                            if (_cursorIndexOfLiked == -1) {
                                _tmpLiked = false;
                            } else {
                                final int _tmp_4;
                                _tmp_4 = _cursor.getInt(_cursorIndexOfLiked);
                                _tmpLiked = _tmp_4 != 0;
                            }
                            final Integer _tmpSort;
                            if (_cursorIndexOfSort == -1) {
                                _tmpSort = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfSort)) {
                                    _tmpSort = null;
                                } else {
                                    _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                                }
                            }
                            // coverMedia follows the same rule as liked: nonzero means true, and
                            // an unselected column means false.
                            final boolean _tmpCoverMedia;
                            if (_cursorIndexOfCoverMedia == -1) {
                                _tmpCoverMedia = false;
                            } else {
                                final int _tmp_5;
                                _tmp_5 = _cursor.getInt(_cursorIndexOfCoverMedia);
                                _tmpCoverMedia = _tmp_5 != 0;
                            }
                            // An unselected sourceId yields 0 in the entity, but the sources
                            // lookup below reads the column directly.
                            final long _tmpSourceId;
                            if (_cursorIndexOfSourceId == -1) {
                                _tmpSourceId = 0;
                            } else {
                                _tmpSourceId = _cursor.getLong(_cursorIndexOfSourceId);
                            }
                            final String _tmpContentSpecTag;
                            if (_cursorIndexOfContentSpecTag == -1) {
                                _tmpContentSpecTag = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfContentSpecTag)) {
                                    _tmpContentSpecTag = null;
                                } else {
                                    _tmpContentSpecTag = _cursor.getString(_cursorIndexOfContentSpecTag);
                                }
                            }
                            final String _tmpWorkUUID;
                            if (_cursorIndexOfWorkUUID == -1) {
                                _tmpWorkUUID = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfWorkUUID)) {
                                    _tmpWorkUUID = null;
                                } else {
                                    _tmpWorkUUID = _cursor.getString(_cursorIndexOfWorkUUID);
                                }
                            }
                            // The 22 values are passed by position, so their order must follow
                            // Article's constructor parameters. Swapping two String arguments
                            // would compile and silently store the values in the wrong fields.
                            final Article _tmpArticle = new Article(_tmpId,_tmpChannelId,_tmpChannelCategory,_tmpCdate,_tmpMdate,_tmpLink,_tmpTitle,_tmpIntro,_tmpContent,_tmpDescr,_tmpAuthorId,_tmpAuthorName,_tmpMedia,_tmpMeta,_tmpNumberOfLikes,_tmpNumberOfComments,_tmpLiked,_tmpSort,_tmpCoverMedia,_tmpSourceId,_tmpContentSpecTag,_tmpWorkUUID);
                            // Both lookups re-read the key columns from the cursor. Each key was
                            // put in the map during the first pass over the same rows, so every
                            // row finds the list created for its own id and sourceId.
                            final ArrayList _tmpTagEntitiesCollection = (ArrayList) _collectionTagEntities.get(_cursor.getLong(_cursorIndexOfId));
                            final ArrayList _tmpSourcesCollection = (ArrayList) _collectionSources.get(_cursor.getLong(_cursorIndexOfSourceId));
                            // The item gets the fetched lists themselves, not copies, so items
                            // that share a key share one list.
                            final ArticleBase _item = new ArticleBase();
                            _item.article = _tmpArticle;
                            _item.tagEntities = _tmpTagEntitiesCollection;
                            _item.sources = _tmpSourcesCollection;
                            _result.add(_item);
                        }
                        // The transaction is marked successful only after every row has been
                        // mapped. A date exception skips this step, so endTransaction then closes
                        // the transaction without the success mark.
                        _db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    _db.endTransaction();
                }
            }
            // Kind 1 does what kind 0 does and also attaches author profiles keyed by the authorId
            // text. It returns ArticleAuthors items instead of ArticleBase.
            case 1: {
                final ArticleDao self = (ArticleDao) owner;
                final RoomDatabase _db = (CoreDatabase_Impl) self.database;
                _db.beginTransaction();
                try {
                    final Cursor _cursor = DbUtil.queryCursor(_db, (androidx.sqlite.db.SupportSQLiteQuery)argument, true);
                    try {
                        final int _cursorIndexOfId = CursorColumns.columnIndex(_cursor, "id");
                        final int _cursorIndexOfChannelId = CursorColumns.columnIndex(_cursor, "channelId");
                        final int _cursorIndexOfChannelCategory = CursorColumns.columnIndex(_cursor, "channelCategory");
                        final int _cursorIndexOfCdate = CursorColumns.columnIndex(_cursor, "cdate");
                        final int _cursorIndexOfMdate = CursorColumns.columnIndex(_cursor, "mdate");
                        final int _cursorIndexOfLink = CursorColumns.columnIndex(_cursor, "link");
                        final int _cursorIndexOfTitle = CursorColumns.columnIndex(_cursor, "title");
                        final int _cursorIndexOfIntro = CursorColumns.columnIndex(_cursor, "intro");
                        final int _cursorIndexOfContent = CursorColumns.columnIndex(_cursor, "content");
                        final int _cursorIndexOfDescr = CursorColumns.columnIndex(_cursor, "descr");
                        final int _cursorIndexOfAuthorId = CursorColumns.columnIndex(_cursor, "authorId");
                        final int _cursorIndexOfAuthorName = CursorColumns.columnIndex(_cursor, "authorName");
                        final int _cursorIndexOfMedia = CursorColumns.columnIndex(_cursor, "media");
                        final int _cursorIndexOfMeta = CursorColumns.columnIndex(_cursor, "meta");
                        final int _cursorIndexOfNumberOfLikes = CursorColumns.columnIndex(_cursor, "numberOfLikes");
                        final int _cursorIndexOfNumberOfComments = CursorColumns.columnIndex(_cursor, "numberOfComments");
                        final int _cursorIndexOfLiked = CursorColumns.columnIndex(_cursor, "liked");
                        final int _cursorIndexOfSort = CursorColumns.columnIndex(_cursor, "sort");
                        final int _cursorIndexOfCoverMedia = CursorColumns.columnIndex(_cursor, "coverMedia");
                        final int _cursorIndexOfSourceId = CursorColumns.columnIndex(_cursor, "sourceId");
                        final int _cursorIndexOfContentSpecTag = CursorColumns.columnIndex(_cursor, "contentSpecTag");
                        final int _cursorIndexOfWorkUUID = CursorColumns.columnIndex(_cursor, "workUUID");
                        // Profiles are keyed by String in an ArrayMap because author ids are text.
                        // Tags and sources stay keyed by long in LongSparseArray, as in kind 0.
                        final ArrayMap _collectionProfiles = new ArrayMap(0);
                        final LongSparseArray _collectionTagEntities = new LongSparseArray(10);
                        final LongSparseArray _collectionSources = new LongSparseArray(10);
                        while (_cursor.moveToNext()) {
                            final String _tmpKey;
                            // authorId is read without a -1 check, so the query has to select it.
                            // Rows whose author id is null are left out of the profile keys.
                            if (_cursor.isNull(_cursorIndexOfAuthorId)) {
                                _tmpKey = null;
                            } else {
                                _tmpKey = _cursor.getString(_cursorIndexOfAuthorId);
                            }
                            // Only ids that are non-null and not yet seen get a list. For example,
                            // rows with authors "a", "a" and null produce a single key "a", and
                            // the first two rows share its list.
                            if (_tmpKey != null && !_collectionProfiles.containsKey(_tmpKey)) {
                                _collectionProfiles.put(_tmpKey, new ArrayList<>());
                            }
                            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                            if (!_collectionTagEntities.containsKey(_tmpKey_1)) {
                                _collectionTagEntities.put(_tmpKey_1, new ArrayList<>());
                            }
                            final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfSourceId);
                            if (!_collectionSources.containsKey(_tmpKey_2)) {
                                _collectionSources.put(_tmpKey_2, new ArrayList<>());
                            }
                        }
                        _cursor.moveToPosition(-1);
                        // The three fetches run in the order profiles, tags, sources, and each
                        // receives its own map. The second pass needs all three to have finished
                        // before it builds any item.
                        self.__fetchRelationshipprofilesAsappCollectionDatabaseModelProfileProfile(_collectionProfiles);
                        self.__fetchRelationshiptagEntitiesAsappDatabaseModelTagTagEntity(_collectionTagEntities);
                        self.__fetchRelationshipsourcesAsappChannelDatabaseSourceArticleSource(_collectionSources);
                        // Capacity matches the row count, because one ArticleAuthors is added per
                        // row.
                        final ArrayList<ArticleAuthors> _result = new ArrayList<ArticleAuthors>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final long _tmpId;
                            if (_cursorIndexOfId == -1) {
                                _tmpId = 0;
                            } else {
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                            }
                            final long _tmpChannelId;
                            if (_cursorIndexOfChannelId == -1) {
                                _tmpChannelId = 0;
                            } else {
                                _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId);
                            }
                            final String _tmpChannelCategory;
                            if (_cursorIndexOfChannelCategory == -1) {
                                _tmpChannelCategory = null;
                            } else {
                                _tmpChannelCategory = _cursor.getString(_cursorIndexOfChannelCategory);
                            }
                            final Date _tmpCdate;
                            if (_cursorIndexOfCdate == -1) {
                                _tmpCdate = null;
                            } else {
                                final String _tmp;
                                if (_cursor.isNull(_cursorIndexOfCdate)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getString(_cursorIndexOfCdate);
                                }
                                final Date _tmp_1 = DbUtil.toDate(_tmp);
                                if (_tmp_1 == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                                }
                                // As in kind 0, a selected cdate that is null or unconvertible
                                // throws, so every returned article has a creation date whenever
                                // the column was queried.
                                _tmpCdate = _tmp_1;
                            }
                            final Date _tmpMdate;
                            if (_cursorIndexOfMdate == -1) {
                                _tmpMdate = null;
                            } else {
                                final String _tmp_2;
                                if (_cursor.isNull(_cursorIndexOfMdate)) {
                                    _tmp_2 = null;
                                } else {
                                    _tmp_2 = _cursor.getString(_cursorIndexOfMdate);
                                }
                                final Date _tmp_3 = DbUtil.toDate(_tmp_2);
                                if (_tmp_3 == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                                }
                                _tmpMdate = _tmp_3;
                            }
                            final String _tmpLink;
                            if (_cursorIndexOfLink == -1) {
                                _tmpLink = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfLink)) {
                                    _tmpLink = null;
                                } else {
                                    _tmpLink = _cursor.getString(_cursorIndexOfLink);
                                }
                            }
                            final String _tmpTitle;
                            if (_cursorIndexOfTitle == -1) {
                                _tmpTitle = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfTitle)) {
                                    _tmpTitle = null;
                                } else {
                                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                                }
                            }
                            final String _tmpIntro;
                            if (_cursorIndexOfIntro == -1) {
                                _tmpIntro = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfIntro)) {
                                    _tmpIntro = null;
                                } else {
                                    _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
                                }
                            }
                            final String _tmpContent;
                            if (_cursorIndexOfContent == -1) {
                                _tmpContent = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfContent)) {
                                    _tmpContent = null;
                                } else {
                                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                                }
                            }
                            final String _tmpDescr;
                            if (_cursorIndexOfDescr == -1) {
                                _tmpDescr = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfDescr)) {
                                    _tmpDescr = null;
                                } else {
                                    _tmpDescr = _cursor.getString(_cursorIndexOfDescr);
                                }
                            }
                            final String _tmpAuthorId;
                            if (_cursorIndexOfAuthorId == -1) {
                                _tmpAuthorId = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfAuthorId)) {
                                    _tmpAuthorId = null;
                                } else {
                                    _tmpAuthorId = _cursor.getString(_cursorIndexOfAuthorId);
                                }
                            }
                            final String _tmpAuthorName;
                            if (_cursorIndexOfAuthorName == -1) {
                                _tmpAuthorName = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfAuthorName)) {
                                    _tmpAuthorName = null;
                                } else {
                                    _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
                                }
                            }
                            final String _tmpMedia;
                            if (_cursorIndexOfMedia == -1) {
                                _tmpMedia = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfMedia)) {
                                    _tmpMedia = null;
                                } else {
                                    _tmpMedia = _cursor.getString(_cursorIndexOfMedia);
                                }
                            }
                            final String _tmpMeta;
                            if (_cursorIndexOfMeta == -1) {
                                _tmpMeta = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfMeta)) {
                                    _tmpMeta = null;
                                } else {
                                    _tmpMeta = _cursor.getString(_cursorIndexOfMeta);
                                }
                            }
                            final Integer _tmpNumberOfLikes;
                            if (_cursorIndexOfNumberOfLikes == -1) {
                                _tmpNumberOfLikes = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfNumberOfLikes)) {
                                    _tmpNumberOfLikes = null;
                                } else {
                                    _tmpNumberOfLikes = _cursor.getInt(_cursorIndexOfNumberOfLikes);
                                }
                            }
                            final Integer _tmpNumberOfComments;
                            if (_cursorIndexOfNumberOfComments == -1) {
                                _tmpNumberOfComments = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfNumberOfComments)) {
                                    _tmpNumberOfComments = null;
                                } else {
                                    _tmpNumberOfComments = _cursor.getInt(_cursorIndexOfNumberOfComments);
                                }
                            }
                            final boolean _tmpLiked;
                            if (_cursorIndexOfLiked == -1) {
                                _tmpLiked = false;
                            } else {
                                final int _tmp_4;
                                _tmp_4 = _cursor.getInt(_cursorIndexOfLiked);
                                _tmpLiked = _tmp_4 != 0;
                            }
                            final Integer _tmpSort;
                            if (_cursorIndexOfSort == -1) {
                                _tmpSort = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfSort)) {
                                    _tmpSort = null;
                                } else {
                                    _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                                }
                            }
                            final boolean _tmpCoverMedia;
                            if (_cursorIndexOfCoverMedia == -1) {
                                _tmpCoverMedia = false;
                            } else {
                                final int _tmp_5;
                                _tmp_5 = _cursor.getInt(_cursorIndexOfCoverMedia);
                                _tmpCoverMedia = _tmp_5 != 0;
                            }
                            final long _tmpSourceId;
                            if (_cursorIndexOfSourceId == -1) {
                                _tmpSourceId = 0;
                            } else {
                                _tmpSourceId = _cursor.getLong(_cursorIndexOfSourceId);
                            }
                            final String _tmpContentSpecTag;
                            if (_cursorIndexOfContentSpecTag == -1) {
                                _tmpContentSpecTag = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfContentSpecTag)) {
                                    _tmpContentSpecTag = null;
                                } else {
                                    _tmpContentSpecTag = _cursor.getString(_cursorIndexOfContentSpecTag);
                                }
                            }
                            final String _tmpWorkUUID;
                            if (_cursorIndexOfWorkUUID == -1) {
                                _tmpWorkUUID = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfWorkUUID)) {
                                    _tmpWorkUUID = null;
                                } else {
                                    _tmpWorkUUID = _cursor.getString(_cursorIndexOfWorkUUID);
                                }
                            }
                            // The Article is built exactly as in kind 0, with the same 22
                            // positional values in the same order.
                            final Article _tmpArticle = new Article(_tmpId,_tmpChannelId,_tmpChannelCategory,_tmpCdate,_tmpMdate,_tmpLink,_tmpTitle,_tmpIntro,_tmpContent,_tmpDescr,_tmpAuthorId,_tmpAuthorName,_tmpMedia,_tmpMeta,_tmpNumberOfLikes,_tmpNumberOfComments,_tmpLiked,_tmpSort,_tmpCoverMedia,_tmpSourceId,_tmpContentSpecTag,_tmpWorkUUID);
                            final ArrayList _tmpProfilesCollection;
                            final String _tmpKey_3;
                            // A row with a null authorId gets a new empty list that no fetch has
                            // touched, so its profiles are always empty. A non-null id returns the
                            // list that was fetched under that key.
                            if (_cursor.isNull(_cursorIndexOfAuthorId)) {
                                _tmpKey_3 = null;
                            } else {
                                _tmpKey_3 = _cursor.getString(_cursorIndexOfAuthorId);
                            }
                            if (_tmpKey_3 != null) {
                                _tmpProfilesCollection = (ArrayList) _collectionProfiles.get(_tmpKey_3);
                            } else {
                                _tmpProfilesCollection = new ArrayList<>();
                            }
                            // Tag and source lookups work exactly as in kind 0, keyed by the
                            // article id and source id of the current row.
                            final ArrayList _tmpTagEntitiesCollection = (ArrayList) _collectionTagEntities.get(_cursor.getLong(_cursorIndexOfId));
                            final ArrayList _tmpSourcesCollection = (ArrayList) _collectionSources.get(_cursor.getLong(_cursorIndexOfSourceId));
                            final ArticleAuthors _item = new ArticleAuthors();
                            _item.article = _tmpArticle;
                            _item.profiles = _tmpProfilesCollection;
                            _item.tagEntities = _tmpTagEntitiesCollection;
                            _item.sources = _tmpSourcesCollection;
                            _result.add(_item);
                        }
                        // This line is reached only when no row threw. Because the return sits
                        // inside the try, the cursor close and endTransaction still run after it.
                        _db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    _db.endTransaction();
                }
            }
            // Kind 2 inserts a List through the owner's insertAdapter inside a transaction. If the
            // insert throws, the exception propagates after endTransaction, and the transaction
            // stays unmarked.
            case 2: {
                final ChannelDao self = (ChannelDao) owner;
                final RoomDatabase _db = (CoreDatabase_Impl) self.database;
                _db.beginTransaction();
                try {
                    self.insertAdapter.insert((List)argument);
                    _db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    _db.endTransaction();
                }
            }
            // Kind 5 inserts one Conversation through the adapter stored in the field named
            // channelDeleter, which is cast to EntityInsertionAdapter.
            case 5: {
                final ConversationDao self = (ConversationDao) owner;
                final RoomDatabase _db = (CoreDatabase_Impl) self.database;
                _db.beginTransaction();
                try {
                    ((EntityInsertionAdapter) self.channelDeleter).insert((Conversation)argument);
                    _db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    _db.endTransaction();
                }
            }
            // Kind 6 inserts through the owner's insertAdapter inside a transaction. The argument
            // must be an ArrayList; any other List type fails the cast.
            case 6: {
                final AppServices self = (AppServices) owner;
                final RoomDatabase _db = (CoreDatabase_Impl) self.database;
                _db.beginTransaction();
                try {
                    self.insertAdapter.insert((ArrayList)argument);
                    _db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    _db.endTransaction();
                }
            }
            // Kind 7 loads the latest comments together with the profiles that match each
            // comment's uid. It returns one LatestCommentItem per row.
            case 7: {
                final AppServices self = (AppServices) owner;
                final RoomDatabase _db = (CoreDatabase_Impl) self.database;
                _db.beginTransaction();
                try {
                    // The argument must be a RoomSQLiteQuery. In this branch's finally, only the
                    // cursor is closed.
                    final Cursor _cursor = DbUtil.queryCursor(_db, (RoomSQLiteQuery)argument, true);
                    try {
                        // columnIndexOrThrow fails at once when a column is missing, so none of
                        // the reads below need -1 fallbacks. The author id comes from the column
                        // named author.
                        final int _cursorIndexOfId = CursorColumns.columnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfArticleId = CursorColumns.columnIndexOrThrow(_cursor, "articleId");
                        final int _cursorIndexOfChannelId = CursorColumns.columnIndexOrThrow(_cursor, "channelId");
                        final int _cursorIndexOfChannelCategory = CursorColumns.columnIndexOrThrow(_cursor, "channelCategory");
                        final int _cursorIndexOfUid = CursorColumns.columnIndexOrThrow(_cursor, "uid");
                        final int _cursorIndexOfComment = CursorColumns.columnIndexOrThrow(_cursor, "comment");
                        final int _cursorIndexOfAuthorId = CursorColumns.columnIndexOrThrow(_cursor, "author");
                        final int _cursorIndexOfCdate = CursorColumns.columnIndexOrThrow(_cursor, "cdate");
                        final ArrayMap _collectionProfiles = new ArrayMap(0);
                        // The first pass keys the profiles by uid and skips null uids and repeated
                        // ones, the same way kind 1 keys by author id.
                        while (_cursor.moveToNext()) {
                            final String _tmpKey;
                            if (_cursor.isNull(_cursorIndexOfUid)) {
                                _tmpKey = null;
                            } else {
                                _tmpKey = _cursor.getString(_cursorIndexOfUid);
                            }
                            if (_tmpKey != null && !_collectionProfiles.containsKey(_tmpKey)) {
                                _collectionProfiles.put(_tmpKey, new ArrayList<>());
                            }
                        }
                        _cursor.moveToPosition(-1);
                        // The owner fills the list stored under each uid. The second pass then
                        // reads those lists back by the same key.
                        self.queryProfilesByUid(_collectionProfiles);
                        // Capacity matches the row count, because one LatestCommentItem is added
                        // per row.
                        final ArrayList<LatestCommentItem> _result = new ArrayList<LatestCommentItem>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final long _tmpId;
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                            final long _tmpArticleId;
                            _tmpArticleId = _cursor.getLong(_cursorIndexOfArticleId);
                            final long _tmpChannelId;
                            _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId);
                            final String _tmpChannelCategory;
                            _tmpChannelCategory = _cursor.getString(_cursorIndexOfChannelCategory);
                            final String _tmpUid;
                            if (_cursor.isNull(_cursorIndexOfUid)) {
                                _tmpUid = null;
                            } else {
                                _tmpUid = _cursor.getString(_cursorIndexOfUid);
                            }
                            final String _tmpComment;
                            if (_cursor.isNull(_cursorIndexOfComment)) {
                                _tmpComment = null;
                            } else {
                                _tmpComment = _cursor.getString(_cursorIndexOfComment);
                            }
                            final String _tmpAuthorId;
                            _tmpAuthorId = _cursor.getString(_cursorIndexOfAuthorId);
                            final String _tmp;
                            if (_cursor.isNull(_cursorIndexOfCdate)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfCdate);
                            }
                            // A null or unconvertible cdate throws here, which ends the
                            // transaction without the success mark and returns no comments.
                            final Date _tmpCdate = DbUtil.toDate(_tmp);
                            if (_tmpCdate == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            }
                            // The comment entity is built from eight positional values whose order
                            // must follow LatestComment's constructor.
                            final LatestComment _tmpLatestComment = new LatestComment(_tmpId,_tmpArticleId,_tmpChannelId,_tmpChannelCategory,_tmpUid,_tmpComment,_tmpAuthorId,_tmpCdate);
                            final ArrayList _tmpProfilesCollection;
                            final String _tmpKey_1;
                            if (_cursor.isNull(_cursorIndexOfUid)) {
                                _tmpKey_1 = null;
                            } else {
                                _tmpKey_1 = _cursor.getString(_cursorIndexOfUid);
                            }
                            // A null uid gets a fresh empty list. Comments that share a uid share
                            // one profiles list.
                            if (_tmpKey_1 != null) {
                                _tmpProfilesCollection = (ArrayList) _collectionProfiles.get(_tmpKey_1);
                            } else {
                                _tmpProfilesCollection = new ArrayList<>();
                            }
                            final LatestCommentItem _item = new LatestCommentItem();
                            _item.latestComment = _tmpLatestComment;
                            _item.profiles = _tmpProfilesCollection;
                            _result.add(_item);
                        }
                        // The transaction is marked successful only after all rows have been
                        // mapped. The query itself is still held after this branch returns.
                        _db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    _db.endTransaction();
                }
            }
            // Kind 8 runs the shared statement held in the owner's field fifth as an update or
            // delete, with the string argument bound to the first placeholder.
            case 8: {
                final TimelineSyncRepository self = (TimelineSyncRepository) owner;
                final RoomDatabase _db = (CoreDatabase_Impl) self.getDatabase();
                final androidx.room.SharedSQLiteStatement _mutex = (androidx.room.SharedSQLiteStatement) self.fifth;
                // acquire hands out the shared statement, and the outer finally releases it. The
                // release happens after the transaction has ended, including when execution
                // throws.
                final SupportSQLiteStatement _stmt = _mutex.acquire();
                int _argIndex = 1;
                // SQLite placeholders are numbered from 1, so index 1 is the statement's first and
                // only bound value.
                _stmt.bindString(_argIndex, (String)argument);
                try {
                    _db.beginTransaction();
                    try {
                        // executeUpdateDelete runs the statement once. Its affected-row count is
                        // not used, and the branch returns Unit.INSTANCE either way.
                        _stmt.executeUpdateDelete();
                        _db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        _db.endTransaction();
                    }
                } finally {
                    _mutex.release(_stmt);
                }
            }
            // Kind 9 inserts an ArrayList through the adapter kept in the owner's field second,
            // taking the database from getDatabase.
            case 9: {
                final TimelineSyncRepository self = (TimelineSyncRepository) owner;
                final RoomDatabase _db = (CoreDatabase_Impl) self.getDatabase();
                _db.beginTransaction();
                try {
                    ((androidx.room.EntityInsertionAdapter) self.second).insert((ArrayList)argument);
                    _db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    _db.endTransaction();
                }
            }
            // Kind 10 deletes the profilecollection rows whose id is in the argument list. The IN
            // list is built at run time so that it holds one placeholder per element.
            case 10: {
                final StringBuilder _stringBuilder = new StringBuilder("DELETE FROM profilecollection WHERE id IN(");
                final ArrayList<Long> _inputList = (ArrayList<Long>)argument;
                final int _inputSize = _inputList.size();
                // The helper receives the list size, and the loop below binds exactly that many
                // values at indexes 1 through size. For ids 4 and 9, 4 is bound at index 1 and 9
                // at index 2.
                MapConverter.appendPlaceholders(_inputSize, _stringBuilder);
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                final ProfileCollectionDao self = (ProfileCollectionDao) owner;
                final RoomDatabase _db = (CoreDatabase_Impl) self.database;
                // The statement is compiled for this call alone rather than taken from a shared
                // pool, which is why the finally closes it instead of releasing it.
                final SupportSQLiteStatement _stmt = _db.compileStatement(_sql);
                int _argIndex = 1;
                // Each element is unboxed to long, so a null element throws NullPointerException
                // before the transaction begins.
                for (long _item : _inputList) {
                    _stmt.bindLong(_argIndex, _item);
                    _argIndex++;
                }
                // Compiling and binding happen before the transaction begins; only the execution
                // runs inside it.
                _db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    _db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    _db.endTransaction();
                    // The statement is closed after endTransaction. An IOException from close is
                    // caught here, so it cannot replace this branch's result or exception.
                    try { _stmt.close(); } catch (java.io.IOException e) { }
                }
            }
            // Kind 12 inserts one Profile through the adapter in the owner's field method, which
            // is cast to EntityAdapter.
            case 12: {
                final ProfileDaoHolder self = (ProfileDaoHolder) owner;
                final RoomDatabase _db = (CoreDatabase_Impl) self.database;
                _db.beginTransaction();
                try {
                    ((EntityAdapter) self.method).insert((Profile)argument);
                    _db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    _db.endTransaction();
                }
            }
            // Kind 13 follows the same pattern as kind 6, with a StateManager owner and an
            // ArrayList argument.
            case 13: {
                final StateManager self = (StateManager) owner;
                final RoomDatabase _db = (CoreDatabase_Impl) self.database;
                _db.beginTransaction();
                try {
                    self.insertAdapter.insert((ArrayList)argument);
                    _db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    _db.endTransaction();
                }
            }
            // Kind 14 mirrors kind 8. A statement from primaryStatement is acquired, bound with
            // the string argument at index 1, run inside a transaction, and released once the
            // transaction has ended.
            case 14: {
                final StateManager self = (StateManager) owner;
                final RoomDatabase _db = (CoreDatabase_Impl) self.database;
                final SqlStatementProvider _statements = self.primaryStatement;
                final SupportSQLiteStatement _stmt = _statements.acquire();
                int _argIndex = 1;
                _stmt.bindString(_argIndex, (String)argument);
                try {
                    _db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        _db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        _db.endTransaction();
                    }
                } finally {
                    _statements.release(_stmt);
                }
            }
            // Kind 15 takes its database from the field primary and inserts an ArrayList through
            // the adapter in the field secondary.
            case 15: {
                final ChannelSourceDao self = (ChannelSourceDao) owner;
                final RoomDatabase _db = (CoreDatabase_Impl) self.primary;
                _db.beginTransaction();
                try {
                    ((EntityInsertionAdapter) self.secondary).insert((ArrayList)argument);
                    _db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    _db.endTransaction();
                }
            }
            // Kind 16 takes its database from the field named context and its adapter from intent,
            // and inserts a List.
            case 16: {
                final ProfileStore self = (ProfileStore) owner;
                final RoomDatabase _db = (CoreDatabase_Impl) self.context;
                _db.beginTransaction();
                try {
                    ((EntityInsertionAdapter) self.intent).insert((List)argument);
                    _db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    _db.endTransaction();
                }
            }
            // Kind 17 returns the first column of every row as a string, reading inside a
            // transaction.
            case 17: {
                final RoomSQLiteQuery _statement = (RoomSQLiteQuery)argument;
                final ProfileStore self = (ProfileStore) owner;
                final RoomDatabase _db = (CoreDatabase_Impl) self.context;
                _db.beginTransaction();
                try {
                    // The flag is passed as false here, unlike the true passed by kinds 0, 1 and
                    // 7, which load related lists.
                    final Cursor _cursor = DbUtil.queryCursor(_db, _statement, false);
                    try {
                        final ArrayList<String> _result = new ArrayList<String>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            // Only column 0 is read, so the first selected column of the query
                            // supplies every value in the result.
                            final String _item = _cursor.getString(0);
                            _result.add(_item);
                        }
                        _db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                        // Closing the cursor and releasing the query both happen before the outer
                        // finally calls endTransaction.
                        _statement.release();
                    }
                } finally {
                    _db.endTransaction();
                }
            }
            // Kind 19 inserts a List through ChannelChannelRepository's insertAdapter inside a
            // transaction.
            case 19: {
                final ChannelChannelRepository self = (ChannelChannelRepository) owner;
                final RoomDatabase _db = (CoreDatabase_Impl) self.database;
                _db.beginTransaction();
                try {
                    self.insertAdapter.insert((List)argument);
                    _db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    _db.endTransaction();
                }
            }
            // Kind 20 inserts a single ChannelProfileCollection rather than a list, through
            // ChannelSourceRepository's insertAdapter.
            case 20: {
                final ChannelSourceRepository self = (ChannelSourceRepository) owner;
                final RoomDatabase _db = (CoreDatabase_Impl) self.database;
                _db.beginTransaction();
                try {
                    self.insertAdapter.insert((ChannelProfileCollection)argument);
                    _db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    _db.endTransaction();
                }
            }
            // Kind 21 reads channel-source links without a transaction. The query runs directly,
            // and each row becomes one ChannelSource.
            case 21: {
                final ChannelSourceLinkDao self = (ChannelSourceLinkDao) owner;
                final CoreDatabase_Impl _db = (CoreDatabase_Impl) self.store;
                final RoomSQLiteQuery _statement = (RoomSQLiteQuery)argument;
                final Cursor _cursor = DbUtil.queryCursor(_db, _statement, false);
                try {
                    final int _cursorIndexOfChannelId = CursorColumns.columnIndexOrThrow(_cursor, "channelId");
                    final int _cursorIndexOfSourceId = CursorColumns.columnIndexOrThrow(_cursor, "sourceId");
                    final int _cursorIndexOfSort = CursorColumns.columnIndexOrThrow(_cursor, "sort");
                    final int _cursorIndexOfChannelCategory = CursorColumns.columnIndexOrThrow(_cursor, "channelCategory");
                    // Capacity matches the row count, because each row adds one ChannelSource.
                    final ArrayList<ChannelSource> _result = new ArrayList<ChannelSource>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final long _tmpChannelId;
                        _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId);
                        final long _tmpSourceId;
                        _tmpSourceId = _cursor.getLong(_cursorIndexOfSourceId);
                        final int _tmpSort;
                        // Here sort is a plain int, while articles keep sort as a nullable
                        // Integer.
                        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                        final String _tmpChannelCategory;
                        _tmpChannelCategory = _cursor.getString(_cursorIndexOfChannelCategory);
                        final ChannelSource _item = new ChannelSource(_tmpChannelId,_tmpSourceId,_tmpSort,_tmpChannelCategory);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The query is released after the cursor closes. Both steps run even when a
                    // row fails to map.
                    _statement.release();
                }
            }
            // Kind 22 passes one ChannelSource to the adapter in holder. Its handle method runs
            // that adapter's statement for this single entity inside a transaction.
            case 22: {
                final ChannelSourceLinkDao self = (ChannelSourceLinkDao) owner;
                final RoomDatabase _db = (CoreDatabase_Impl) self.store;
                _db.beginTransaction();
                try {
                    ((EntityDeletionOrUpdateAdapter) self.holder).handle((ChannelSource)argument);
                    _db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    _db.endTransaction();
                }
            }
            // Kind 23 uses the owner's database as a RoomDatabase without the CoreDatabase_Impl
            // cast, and inserts a List through collectionDao.
            case 23: {
                final CollectionRepository self = (CollectionRepository) owner;
                final RoomDatabase _db = self.database;
                _db.beginTransaction();
                try {
                    self.collectionDao.insert((List)argument);
                    _db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    _db.endTransaction();
                }
            }
            // Kind 25 acquires a statement from the owner's field articleDao, binds the argument
            // as a long at index 1, and runs it in a transaction. The outer finally releases the
            // statement.
            case 25: {
                final CollectionRepository self = (CollectionRepository) owner;
                final RoomDatabase _db = self.database;
                final SupportSQLiteStatement _stmt = self.articleDao.acquire();
                int _argIndex = 1;
                // The Long argument is unboxed here, so a null argument throws
                // NullPointerException.
                _stmt.bindLong(_argIndex, (Long)argument);
                try {
                    _db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        _db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        _db.endTransaction();
                    }
                } finally {
                    self.articleDao.release(_stmt);
                }
            }
            // Kind 26 is the transaction-free counterpart of kind 17. It collects column 0 of each
            // row as a string and releases the query when done.
            case 26: {
                final CollectionRepository self = (CollectionRepository) owner;
                final RoomSQLiteQuery _statement = (RoomSQLiteQuery)argument;
                final Cursor _cursor = DbUtil.queryCursor(self.database, _statement, false);
                try {
                    final ArrayList<String> _result = new ArrayList<String>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _item = _cursor.getString(0);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
            // Any kind without a case above ends up here, and the exception message names that
            // kind.
            default:
                // Kinds 3 and 4 (a tag store's batch delete and insert), 11 (a collection batch
                // insert through ProfileCollectionDao's upsertion helper), 18 (a channel-link batch
                // delete through an adapter ChannelChannelRepository lacks), 24 (a batch insert
                // through the collection repository's deletion adapter), kind 28 and the default
                // branch, the Crashlytics copy's (k6) tasks, are kinds that no project file builds:
                // they are in DatabaseCallTaskLibraryParts.
                throw new IllegalStateException("DatabaseCallTask kind " + kind);
        }
    }

    // The latest-comments task keeps its query until it is collected and releases it here.
    @Override
    public void finalize() throws Throwable {
        // For kind 7, finalize releases the query and does not call super.finalize. Every other
        // kind defers to Object's finalize.
        switch (kind) {
            case 7: {
                ((RoomSQLiteQuery)argument).release();
                break;
            }
            default: {
                super.finalize();
                break;
            }
        }
    }
}
