package app.transaction

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * The settings of a Room database that is about to be opened; build() hands them to Room.
 */
class DatabaseBuilder<T : RoomDatabase>(
    private val context: Context,
    private val klass: Class<T>,
    private val name: String?
) {
    @JvmField
    var openHelperFactory: SupportSQLiteOpenHelper.Factory? = null

    @JvmField
    var allowMainThreadQueries: Boolean = false

    @JvmField
    var multiInstance: Boolean = false

    fun build(): T {
        val builder = Room.databaseBuilder(context, klass, name)
        openHelperFactory?.let { builder.openHelperFactory(it) }
        if (allowMainThreadQueries) builder.allowMainThreadQueries()
        if (multiInstance) builder.enableMultiInstanceInvalidation()
        return builder.build()
    }
}
