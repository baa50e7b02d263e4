/*
 * Creates Profile list sources. Each create call returns a new EntityMapper over the holder's
 * database and the shared query. The kind only picks the table-name list and the final integer
 * passed to the mapper. Kinds 0 through 8 pass kind plus 2, so 0 gives 2 and 8 gives 10, and any
 * other kind gives 11. Kinds 0 and 5 list only profile and collectionProfiles; every other kind
 * also lists profileFts.
 */
package app.article2;

import app.paging.CursorListBase;

import app.transaction.SqlQuery;

import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;

import app.paging.ObservableFactory;

public final class ProfileTrackerFactory extends ObservableFactory<Integer, com.renmetix.androidcore.engine.database.entity.Profile> {

    public final int kind;

    /**
     * Passed to every mapper this factory creates.
     */
    public final SqlQuery tableInfo;
    /**
     * Only its database is read, and it is cast to CoreDatabase_Impl on each create.
     */
    public final ProfileDaoHolder store;

    public ProfileTrackerFactory(ProfileDaoHolder store, SqlQuery info, int n) {
        super();
        kind = n;
        this.store = store;
        tableInfo = info;
    }

    @Override
    public final CursorListBase create() {
        // Each call builds a fresh mapper and a fresh name array; nothing is cached between calls.
        switch (kind) {
            case 0:
                CoreDatabase_Impl coreDatabase_Impl = (CoreDatabase_Impl) store.database;
                // Kind 0 leaves out profileFts, as kind 5 does.
                String[] stringArray = new String[]{"profile", "collectionProfiles"};
                SqlQuery querySpec = tableInfo;
                // Both boolean arguments are true in every case; only the name list and the last
                // integer change.
                return new EntityMapper(coreDatabase_Impl, querySpec, true, true, stringArray, 2);
            case 1:
                CoreDatabase_Impl coreDatabase_Impl2 = (CoreDatabase_Impl) store.database;
                String[] stringArray2 = new String[]{"profile", "profileFts", "collectionProfiles"};
                SqlQuery querySpec2 = tableInfo;
                return new EntityMapper(coreDatabase_Impl2, querySpec2, true, true, stringArray2, 3);
            case 2:
                CoreDatabase_Impl coreDatabase_Impl3 = (CoreDatabase_Impl) store.database;
                String[] stringArray3 = new String[]{"profile", "profileFts", "collectionProfiles"};
                SqlQuery querySpec3 = tableInfo;
                return new EntityMapper(coreDatabase_Impl3, querySpec3, true, true, stringArray3, 4);
            case 3:
                CoreDatabase_Impl coreDatabase_Impl4 = (CoreDatabase_Impl) store.database;
                String[] stringArray4 = new String[]{"profile", "profileFts", "collectionProfiles"};
                SqlQuery querySpec4 = tableInfo;
                return new EntityMapper(coreDatabase_Impl4, querySpec4, true, true, stringArray4, 5);
            case 4:
                CoreDatabase_Impl coreDatabase_Impl5 = (CoreDatabase_Impl) store.database;
                String[] stringArray5 = new String[]{"profile", "profileFts", "collectionProfiles"};
                SqlQuery querySpec5 = tableInfo;
                return new EntityMapper(coreDatabase_Impl5, querySpec5, true, true, stringArray5, 6);
            case 5:
                CoreDatabase_Impl coreDatabase_Impl6 = (CoreDatabase_Impl) store.database;
                // Kind 5 lists only profile and collectionProfiles, as kind 0 does, and its last
                // argument is 7, which is kind plus 2.
                String[] stringArray6 = new String[]{"profile", "collectionProfiles"};
                SqlQuery querySpec6 = tableInfo;
                return new EntityMapper(coreDatabase_Impl6, querySpec6, true, true, stringArray6, 7);
            case 6:
                CoreDatabase_Impl coreDatabase_Impl7 = (CoreDatabase_Impl) store.database;
                String[] stringArray7 = new String[]{"profile", "profileFts", "collectionProfiles"};
                SqlQuery querySpec7 = tableInfo;
                return new EntityMapper(coreDatabase_Impl7, querySpec7, true, true, stringArray7, 8);
            case 7:
                CoreDatabase_Impl coreDatabase_Impl8 = (CoreDatabase_Impl) store.database;
                String[] stringArray8 = new String[]{"profile", "profileFts", "collectionProfiles"};
                SqlQuery querySpec8 = tableInfo;
                return new EntityMapper(coreDatabase_Impl8, querySpec8, true, true, stringArray8, 9);
            case 8:
                CoreDatabase_Impl coreDatabase_Impl9 = (CoreDatabase_Impl) store.database;
                String[] stringArray9 = new String[]{"profile", "profileFts", "collectionProfiles"};
                SqlQuery querySpec9 = tableInfo;
                return new EntityMapper(coreDatabase_Impl9, querySpec9, true, true, stringArray9, 10);
        }
        // Reached for kind 9 or any other value outside 0 to 8, such as -1 or 12. All of them
        // share the last argument 11, which for kind 9 equals kind plus 2.
        CoreDatabase_Impl coreDatabase_Impl10 = (CoreDatabase_Impl) store.database;
        String[] stringArray10 = new String[]{"profile", "profileFts", "collectionProfiles"};
        SqlQuery querySpec10 = tableInfo;
        return new EntityMapper(coreDatabase_Impl10, querySpec10, true, true, stringArray10, 11);
    }
}
