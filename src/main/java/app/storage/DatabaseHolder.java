package app.storage;

import androidx.room.RoomDatabase;

/** Holds the app's database for DatabaseCleanup's variant 0, which clears every table of it. */
public final class DatabaseHolder {
    public final RoomDatabase database;

    public DatabaseHolder(RoomDatabase database) {
        this.database = database;
    }
}
