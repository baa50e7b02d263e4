/*
 * Runs the profile and collection-membership queries of the Room database kept in database. Each
 * read takes a pooled query, binds its arguments in placeholder order, and hands it with a
 * numbered kind to ProfileQueryCallable or ProfileTrackerFactory, which map the rows. Suspending
 * reads go through MediaHelpers.performQuery with a cancellation signal. The count, getByUids and
 * the writes run on the calling thread. The writes use statement providers that the database
 * constructor stores in the shared slots, so that constructor must run before any method that
 * reads those slots.
 */
package app.article2;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;

import java.util.List;
import java.util.TreeMap;

import kotlin.coroutines.Continuation;
import app.work.DbUtil;
import app.media3.MediaHelpers;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import app.transaction.SqlQuery;
import app.transaction.SqlStrings;
import statements.RoomStatementFactory;
import app.shared.util.MapConverter;

public final class ProfileDaoHolder {
  // Shared slots; what each one holds depends on the constructor used.
  public Object items;
  public Object entries;
  public Object database;
  public Object method;
  public Object lazily;

	/**
	 * Leaves every slot null. Each method below casts database or a statement slot, so they all
	 * need the constructor that takes the database.
	 */
	public ProfileDaoHolder() {
	}

	/**
	 * Resolves, through the continuation, to the uids linked to collectionId. The inner join drops
	 * links whose profile row no longer exists. Kind 6 maps the one-column rows to strings.
	 */
	public Object getProfileUidsInCollection(long collectionId, Continuation<? super List<String>> continuation) {
		TreeMap pool = SqlQuery.queryPool;
		SqlQuery statement = RoomStatementFactory.acquire(1,
				"SELECT profile.uid FROM profile INNER JOIN collectionProfiles ON profile.uid=collectionProfiles.profileId WHERE collectionProfiles.collectionId=?");
		statement.bindLong(1, collectionId);
		CancellationSignal signal = androidx.room.util.DBUtil.createCancellationSignal();
		ProfileQueryCallable callable = new ProfileQueryCallable(this, statement, 6);
		return MediaHelpers.performQuery((CoreDatabase_Impl) database, true, signal, callable, continuation);
	}

	/**
	 * Reads the count inside its own transaction on the calling thread. If the cursor has no first
	 * row, the result stays 0.
	 */
	public int countProfilesInCollection(long collectionId) {
		TreeMap pool = SqlQuery.queryPool;
		SqlQuery statement = RoomStatementFactory.acquire(1, "SELECT COUNT() FROM collectionProfiles WHERE collectionProfiles.collectionId=?");
		statement.bindLong(1, collectionId);
		RoomDatabase db = (CoreDatabase_Impl) database;
		db.assertNotSuspendingTransaction();
		db.beginTransaction();
		int count;
		try {
			count = 0;
			Cursor cursor = DbUtil.query(db, statement, false);
			try {
				if (cursor.moveToFirst()) {
					count = cursor.getInt(0);
				}
				// The transaction is marked successful only after the read. If getInt throws,
				// endTransaction runs without this mark and the transaction is not committed.
				db.setTransactionSuccessful();
			} finally {
				// The cursor is closed and the query released back to its pool even when the read
				// fails. Both happen before the outer finally ends the transaction.
				cursor.close();
				statement.release();
			}
		} finally {
			db.endTransaction();
		}
		return count;
	}

	/** Writes the profiles in one transaction, each replacing the stored row with the same uid. */
	public void insertAll(List profiles) {
		((CoreDatabase_Impl) database).assertNotSuspendingTransaction();
		new CollectionWriteTask(this, profiles, 1).call();
	}

	/** Rewrites the stored profiles with these uids in one transaction. */
	public void updateAll(List profiles) {
		((CoreDatabase_Impl) database).assertNotSuspendingTransaction();
		new CollectionWriteTask(this, profiles, 0).call();
	}

	/** Deletes the profiles that no collection links any more (entries holds that statement). */
	public void removeOrphans() {
		RoomDatabase db = (CoreDatabase_Impl) database;
		db.assertNotSuspendingTransaction();
		SqlStatementProvider statements = (SqlStatementProvider) entries;
		// The statement is acquired before the transaction and released in the outer finally. It
		// therefore returns to its provider even if beginTransaction or the delete throws.
		androidx.sqlite.db.SupportSQLiteStatement statement = statements.acquire();
		try {
			db.beginTransaction();
			try {
				statement.executeUpdateDelete();
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
			}
		} finally {
			statements.release(statement);
		}
	}

	/**
	 * Builds, but does not run, a query for members of collectionId that are not among uids,
	 * sorted case-insensitively by last name and then first name. Example: three uids give three
	 * placeholders and a four-slot statement, with collectionId at index 1 and the uids at 2, 3
	 * and 4.
	 */
	public ProfileTrackerFactory queryProfilesByLastName(long collectionId, List uids) {
		StringBuilder builder = SqlStrings.newBuilder("SELECT `uid`, `ruid`, `fullName`, `firstName`, `middleName`, `lastName`, `prefix`, `jobTitle`, `company`, `department`, `picture`, `phone`, `email`, `sort`, `sortInitial`, `content`, `lastUpdated` FROM (SELECT * FROM profile INNER JOIN collectionProfiles ON profile.uid=collectionProfiles.profileId WHERE collectionProfiles.collectionId=? AND profile.uid NOT IN (");
		int size = uids.size();
		MapConverter.appendPlaceholders(size, builder);
		// The first parenthesis closes the NOT IN list. The one after ASC closes the subquery
		// whose columns the outer SELECT names.
		String sql = builder.append(") ORDER BY lastName COLLATE NOCASE, firstName COLLATE NOCASE ASC)").toString();
		TreeMap pool = SqlQuery.queryPool;
		SqlQuery statement = RoomStatementFactory.acquire(size + 1, sql);
		statement.bindLong(1, collectionId);
		int argIndex = 2;
		for (String uid : (List<String>) uids) {
			statement.bindString(argIndex, uid);
			argIndex++;
		}
		return new ProfileTrackerFactory(this, statement, 0);
	}

	/**
	 * Uses the same statement shape and binding as queryProfilesByLastName. Only the sort order
	 * differs (first name before last name), along with mapping kind 5.
	 */
	public ProfileTrackerFactory queryProfilesByFirstName(long collectionId, List uids) {
		StringBuilder builder = SqlStrings.newBuilder("SELECT `uid`, `ruid`, `fullName`, `firstName`, `middleName`, `lastName`, `prefix`, `jobTitle`, `company`, `department`, `picture`, `phone`, `email`, `sort`, `sortInitial`, `content`, `lastUpdated` FROM (SELECT * FROM profile INNER JOIN collectionProfiles ON profile.uid=collectionProfiles.profileId WHERE collectionProfiles.collectionId=? AND profile.uid NOT IN (");
		int size = uids.size();
		MapConverter.appendPlaceholders(size, builder);
		String sql = builder.append(") ORDER BY firstName COLLATE NOCASE, lastName COLLATE NOCASE ASC)").toString();
		TreeMap pool = SqlQuery.queryPool;
		SqlQuery statement = RoomStatementFactory.acquire(size + 1, sql);
		statement.bindLong(1, collectionId);
		int argIndex = 2;
		for (String uid : (List<String>) uids) {
			statement.bindString(argIndex, uid);
			argIndex++;
		}
		return new ProfileTrackerFactory(this, statement, 5);
	}

	/**
	 * Room's invalidation tracker reruns the kind 10 callable whenever profile or
	 * collectionProfiles changes. Edits to either table therefore refresh the emitted list.
	 */
	public LiveData observeCollectionProfiles(long collectionId) {
		TreeMap pool = SqlQuery.queryPool;
		SqlQuery statement = RoomStatementFactory.acquire(1,
				"SELECT `uid`, `ruid`, `fullName`, `firstName`, `middleName`, `lastName`, `prefix`, `jobTitle`, `company`, `department`, `picture`, `phone`, `email`, `sort`, `sortInitial`, `content`, `lastUpdated` FROM (SELECT * FROM profile INNER JOIN collectionProfiles ON profile.uid=collectionProfiles.profileId WHERE collectionProfiles.collectionId=? ORDER BY lastName COLLATE NOCASE, firstName COLLATE NOCASE ASC)");
		statement.bindLong(1, collectionId);
		RoomDatabase db = (CoreDatabase_Impl) database;
		String[] tables = {"profile", "collectionProfiles"};
		ProfileQueryCallable callable = new ProfileQueryCallable(this, statement, 10);
		return db.getInvalidationTracker().createLiveData(tables, true, callable);
	}

	/**
	 * Selects every column of the row whose uid matches. Kind 0 maps that row into the Profile the
	 * continuation receives.
	 */
	public Object findProfileById(String uid, Continuation<? super com.renmetix.androidcore.engine.database.entity.Profile> continuation) {
		TreeMap pool = SqlQuery.queryPool;
		SqlQuery statement = RoomStatementFactory.acquire(1, "SELECT * FROM profile WHERE uid=?");
		statement.bindString(1, uid);
		CancellationSignal signal = androidx.room.util.DBUtil.createCancellationSignal();
		ProfileQueryCallable callable = new ProfileQueryCallable(this, statement, 0);
		return MediaHelpers.performQuery((CoreDatabase_Impl) database, true, signal, callable, continuation);
	}

	public Object isProfileInCollection(long collectionId, String uid, Continuation<? super Boolean> continuation) {
		TreeMap pool = SqlQuery.queryPool;
		SqlQuery statement = RoomStatementFactory.acquire(2,
				"SELECT EXISTS(SELECT uid FROM profile INNER JOIN collectionProfiles ON profile.uid=collectionProfiles.profileId WHERE collectionProfiles.profileId=? AND collectionProfiles.collectionId=?)");
		// Binding follows the placeholder order: uid first for profileId, then collectionId.
		// Swapping the two would compare a uid against a collection id.
		statement.bindString(1, uid);
		statement.bindLong(2, collectionId);
		CancellationSignal signal = androidx.room.util.DBUtil.createCancellationSignal();
		// EXISTS always returns exactly one row holding 0 or 1, which kind 7 turns into the
		// Boolean.
		ProfileQueryCallable callable = new ProfileQueryCallable(this, statement, 7);
		return MediaHelpers.performQuery((CoreDatabase_Impl) database, true, signal, callable, continuation);
	}

	/** The stored profiles among uids, read on the calling thread; uids with no row are left out. */
	public List<com.renmetix.androidcore.engine.database.entity.Profile> getByUids(List<String> uids) {
		// With an empty list, no placeholders are appended and the statement gets zero argument
		// slots.
		StringBuilder builder = SqlStrings.newBuilder("SELECT * FROM profile WHERE uid IN (");
		int size = uids.size();
		MapConverter.appendPlaceholders(size, builder);
		builder.append(")");
		SqlQuery statement = RoomStatementFactory.acquire(size, builder.toString());
		int argIndex = 1;
		for (String uid : uids) {
			statement.bindString(argIndex, uid);
			argIndex++;
		}
		// call() runs the query and the kind 1 mapping synchronously, so the database work happens
		// on the caller's thread.
		return (List<com.renmetix.androidcore.engine.database.entity.Profile>) new ProfileQueryCallable(this, statement, 1).call();
	}

	/**
	 * Checks only the profile table, so a profile with no collection link still counts.
	 * isProfileInCollection also requires the link.
	 */
	public Object existsProfile(String uid, Continuation<? super Boolean> continuation) {
		TreeMap pool = SqlQuery.queryPool;
		SqlQuery statement = RoomStatementFactory.acquire(1, "SELECT EXISTS(SELECT * FROM profile WHERE uid=?)");
		statement.bindString(1, uid);
		CancellationSignal signal = androidx.room.util.DBUtil.createCancellationSignal();
		ProfileQueryCallable callable = new ProfileQueryCallable(this, statement, 2);
		return MediaHelpers.performQuery((CoreDatabase_Impl) database, false, signal, callable, continuation);
	}

	/**
	 * Keeps members of collectionId that are outside uids and whose full-text entry matches query.
	 * Example: two uids make queryIndex 4, with collectionId at 1, the uids at 2 and 3, and the
	 * match text at 4. With no uids, the match text moves to index 2.
	 */
	public ProfileTrackerFactory searchProfilesByLastName(long collectionId, String query, List uids) {
		StringBuilder builder = SqlStrings.newBuilder("SELECT * FROM profile INNER JOIN profileFts ON profile.uid=profileFts.uid INNER JOIN collectionProfiles ON profileFts.uid=collectionProfiles.profileId WHERE collectionProfiles.collectionId=? AND profile.uid NOT IN (");
		int size = uids.size();
		MapConverter.appendPlaceholders(size, builder);
		String sql = builder.append(") AND profileFts MATCH ").append("?")
				.append(" ORDER BY lastName COLLATE NOCASE, firstName COLLATE NOCASE ASC").toString();
		int argIndex = 2;
		// The MATCH placeholder is the last one in the SQL. Its index is one past the final uid
		// and also sets the statement's slot count.
		int queryIndex = size + 2;
		TreeMap pool = SqlQuery.queryPool;
		SqlQuery statement = RoomStatementFactory.acquire(queryIndex, sql);
		statement.bindLong(1, collectionId);
		for (String uid : (List<String>) uids) {
			statement.bindString(argIndex, uid);
			argIndex++;
		}
		statement.bindString(queryIndex, query);
		return new ProfileTrackerFactory(this, statement, 1);
	}

	/**
	 * Mirrors searchProfilesByLastName, except that it sorts by first name first and maps with
	 * kind 6.
	 */
	public ProfileTrackerFactory searchProfilesByFirstName(long collectionId, String query, List uids) {
		StringBuilder builder = SqlStrings.newBuilder("SELECT * FROM profile INNER JOIN profileFts ON profile.uid=profileFts.uid INNER JOIN collectionProfiles ON profileFts.uid=collectionProfiles.profileId WHERE collectionProfiles.collectionId=? AND profile.uid NOT IN (");
		int size = uids.size();
		MapConverter.appendPlaceholders(size, builder);
		String sql = builder.append(") AND profileFts MATCH ").append("?")
				.append(" ORDER BY firstName COLLATE NOCASE, lastName COLLATE NOCASE ASC").toString();
		int argIndex = 2;
		int queryIndex = size + 2;
		TreeMap pool = SqlQuery.queryPool;
		SqlQuery statement = RoomStatementFactory.acquire(queryIndex, sql);
		statement.bindLong(1, collectionId);
		for (String uid : (List<String>) uids) {
			statement.bindString(argIndex, uid);
			argIndex++;
		}
		statement.bindString(queryIndex, query);
		return new ProfileTrackerFactory(this, statement, 6);
	}

	/** The profiles of a collection once, in observeCollectionProfiles' order. */
	public Object getCollectionProfiles(long collectionId, Continuation<? super List<com.renmetix.androidcore.engine.database.entity.Profile>> continuation) {
		SqlQuery statement = RoomStatementFactory.acquire(1,
				"SELECT `uid`, `ruid`, `fullName`, `firstName`, `middleName`, `lastName`, `prefix`, `jobTitle`, `company`, `department`, `picture`, `phone`, `email`, `sort`, `sortInitial`, `content`, `lastUpdated` FROM (SELECT * FROM profile INNER JOIN collectionProfiles ON profile.uid=collectionProfiles.profileId WHERE collectionProfiles.collectionId=? ORDER BY lastName COLLATE NOCASE, firstName COLLATE NOCASE ASC)");
		statement.bindLong(1, collectionId);
		CancellationSignal signal = androidx.room.util.DBUtil.createCancellationSignal();
		ProfileQueryCallable callable = new ProfileQueryCallable(this, statement, 1);
		// Runs once through performQuery with kind 1, the same list mapping getByUids uses.
		return MediaHelpers.performQuery((CoreDatabase_Impl) database, false, signal, callable, continuation);
	}

	/** Unlinks every profile from the collection (items holds that statement). */
	public void deleteCollectionProfilesBulk(long collectionId) {
		RoomDatabase db = (CoreDatabase_Impl) database;
		db.assertNotSuspendingTransaction();
		SqlStatementProvider statements = (SqlStatementProvider) items;
		androidx.sqlite.db.SupportSQLiteStatement statement = statements.acquire();
		// The provider's single placeholder is bound to the collection before the transaction
		// opens. The statement is released in the outer finally whether or not the delete
		// succeeds.
		statement.bindLong(1, collectionId);
		try {
			db.beginTransaction();
			try {
				statement.executeUpdateDelete();
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
			}
		} finally {
			statements.release(statement);
		}
	}

	// The name search of searchProfilesBy*Name over two collections at once; a profile linked to
	// both is listed once. Rows map as those searches' do (kinds 1 and 6).
	ProfileTrackerFactory autoCompleteInCollections(long collectionId1, long collectionId2, String query, List excludedIds, String order, int kind) {
		StringBuilder builder = SqlStrings.newBuilder("SELECT * FROM profile INNER JOIN profileFts ON profile.uid=profileFts.uid INNER JOIN collectionProfiles ON profileFts.uid=collectionProfiles.profileId WHERE collectionProfiles.collectionId IN (?, ?) AND profile.uid NOT IN (");
		int size = excludedIds.size();
		MapConverter.appendPlaceholders(size, builder);
		// order is spliced into the SQL as text rather than bound, so it must be column
		// expressions. For example, "lastName COLLATE NOCASE, firstName COLLATE NOCASE" reproduces
		// searchProfilesByLastName's order. GROUP BY profile.uid collapses the two joined rows a
		// profile gets when both collections link it.
		String sql = builder.append(") AND profileFts MATCH ? GROUP BY profile.uid ORDER BY ").append(order).append(" ASC").toString();
		// Both collection ids come before the excluded ids, so the MATCH index is size + 3. With
		// two excluded ids, the collections bind at 1 and 2, the excluded ids at 3 and 4, and the
		// query at 5.
		int queryIndex = size + 3;
		SqlQuery statement = RoomStatementFactory.acquire(queryIndex, sql);
		statement.bindLong(1, collectionId1);
		statement.bindLong(2, collectionId2);
		int argIndex = 3;
		for (String uid : (List<String>) excludedIds) {
			statement.bindString(argIndex, uid);
			argIndex++;
		}
		statement.bindString(queryIndex, query);
		return new ProfileTrackerFactory(this, statement, kind);
	}

	/**
	 * Fills the slots that the other methods cast. The numbers passed to each provider and adapter
	 * are their own kinds and are not tied to the query kinds used above.
	 */
	public ProfileDaoHolder(CoreDatabase_Impl database) {
		this.database = database;
		method = new EntityAdapter(database, 11);
		new SharedStatement(database, 16);
		// lazily keeps the SharedStatement built with kind 17. The one built with kind 16 on the
		// line before is not stored in any slot.
		lazily = new SharedStatement(database, 17);
		items = new SqlStatementProvider(database, 11);
		entries = new SqlStatementProvider(database, 12);
	}

}
