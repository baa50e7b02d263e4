package app.article2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renmetix.androidcore.engine.database.entity.Profile;

/**
 * Room's update adapter for the profile DAO (ProfileDaoHolder): kind 17 rewrites every column of
 * the Profile with that uid. Other kinds are refused when the statement is first prepared.
 */
public final class SharedStatement extends EntityDeletionOrUpdateAdapter<Object> {
    public final int kind;

    public SharedStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        if (kind != 17) {
            throw new IllegalStateException("No deletion or update statement for kind " + kind);
        }
        return "UPDATE OR ABORT `Profile` SET `uid` = ?,`ruid` = ?,`fullName` = ?,`firstName` = ?,`middleName` = ?,`lastName` = ?,`prefix` = ?,`jobTitle` = ?,`company` = ?,`department` = ?,`picture` = ?,`phone` = ?,`email` = ?,`sort` = ?,`sortInitial` = ?,`content` = ?,`lastUpdated` = ? WHERE `uid` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        Profile profile = (Profile) entity;
        EntityAdapter.bindProfile(statement, profile);
        statement.bindString(18, profile.getUid());
    }
}
