package app.article2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import app.database.ChannelChannelRepository;
import app.database.CollectionRepository;
import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

/**
 * DatabaseCallTask's kinds that no project file builds, moved verbatim: kinds 3 and 4 (a batch
 * delete and insert through a TagStore, which no file holds), kind 11 (a batch insert through
 * ProfileCollectionDao's helper, an upsertion ChannelClearer and no insertion adapter), kind 18 (a
 * batch delete through ChannelChannelRepository's channelDeleter, which it lacks: its own delete
 * runs the SQL), kind 24 (a batch insert
 * through CollectionRepository's profileDao, a deletion adapter with no insertAll), kind 28 and the
 * default branch, tasks of the Crashlytics copy (k6; k6.n_2 is its controller, as in
 * AppServicesLibraryParts), whose owners are library internals the app never makes. The file
 * stays out of the build.
 */
final class DatabaseCallTaskLibraryParts {
    static Object call(int kind, Object owner, Object argument) {
        switch (kind) {
            case 3: {
                final TagStore self = (TagStore) owner;
                final RoomDatabase _db = (CoreDatabase_Impl) self.__db;
                _db.beginTransaction();
                try {
                    ((EntityDeletionOrUpdateAdapter) self.deleter).handleMultiple((List)argument);
                    _db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    _db.endTransaction();
                }
            }
            case 4: {
                final TagStore self = (TagStore) owner;
                final RoomDatabase _db = (CoreDatabase_Impl) self.__db;
                _db.beginTransaction();
                try {
                    ((EntityInsertionAdapter) self.tags).insert((ArrayList)argument);
                    _db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    _db.endTransaction();
                }
            }
            case 11: {
                final ProfileCollectionDao self = (ProfileCollectionDao) owner;
                final RoomDatabase _db = (CoreDatabase_Impl) self.database;
                _db.beginTransaction();
                try {
                    ((EntityInsertionAdapter) self.helper).insert((List)argument);
                    _db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    _db.endTransaction();
                }
            }
            case 18: {
                final ChannelChannelRepository self = (ChannelChannelRepository) owner;
                final RoomDatabase _db = (CoreDatabase_Impl) self.database;
                // The list of deletions commits as one unit.
                _db.beginTransaction();
                try {
                    ((EntityDeletionOrUpdateAdapter) self.channelDeleter).handleMultiple((ArrayList)argument);
                    _db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    _db.endTransaction();
                }
            }
            case 24: {
                final CollectionRepository self = (CollectionRepository) owner;
                final RoomDatabase _db = self.database;
                // The batch insert commits as one unit or not at all.
                _db.beginTransaction();
                try {
                    self.profileDao.insertAll((ArrayList)argument);
                    _db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    _db.endTransaction();
                }
            }
            case 28: {
                final Boolean flag = Boolean.FALSE;
                // The flag is always false in this branch, and the task returns null rather than
                // Unit.INSTANCE.
                k6.n_2.a((k6.n_2) owner, (String) argument, flag);
                return null;
            }
            default:{
                // Any kind not matched above ends up here, and owner and argument must then be of
                // the types cast below.
                return k6.p_2.a((k6.p_2) owner, (Ac.k) argument);
            }
        }
    }
}
