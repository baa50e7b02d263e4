package app.transaction

import androidx.room.RoomDatabase

/**
 * The app's Room database base, under the name the code uses: Room's RoomDatabase does the work.
 */
abstract class SqliteDatabase : RoomDatabase()
