package app.article2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renmetix.androidcore.engine.database.entity.Profile;

/**
 * Room's insertion adapter for the profile DAO (ProfileDaoHolder): kind 11 writes a Profile row
 * and replaces the stored row with the same uid. Other kinds are refused when the statement is
 * first prepared. (EntityAdapterProvider holds the kinds whose entities are in the build.)
 */
public final class EntityAdapter extends EntityInsertionAdapter<Object> {
    public final int kind;

    public EntityAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        if (kind != 11) {
            throw new IllegalStateException("No insertion statement for kind " + kind);
        }
        return "INSERT OR REPLACE INTO `Profile` (`uid`,`ruid`,`fullName`,`firstName`,`middleName`,`lastName`,`prefix`,`jobTitle`,`company`,`department`,`picture`,`phone`,`email`,`sort`,`sortInitial`,`content`,`lastUpdated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        bindProfile(statement, (Profile) entity);
    }

    /** Binds every Profile column in table order to the placeholders 1 to 17. */
    static void bindProfile(SupportSQLiteStatement statement, Profile profile) {
        statement.bindString(1, profile.getUid());
        statement.bindString(2, profile.getRuid());
        Object[] values = {profile.getFullName(), profile.getFirstName(), profile.getMiddleName(),
                profile.getLastName(), profile.getPrefix(), profile.getJobTitle(), profile.getCompany(),
                profile.getDepartment(), profile.getPicture(), profile.getPhone(), profile.getEmail(),
                profile.getSort(), profile.getSortInitial(), profile.getContent(), profile.getLastUpdated()};
        for (int i = 0; i < values.length; i++) {
            Object value = values[i];
            if (value == null) {
                statement.bindNull(i + 3);
            } else if (value instanceof Number) {
                statement.bindLong(i + 3, ((Number) value).longValue());
            } else {
                statement.bindString(i + 3, (String) value);
            }
        }
    }
}
