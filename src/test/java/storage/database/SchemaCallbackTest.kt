package storage.database

import app.article2.SchemaDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SchemaCallbackTest {
    @Test
    fun profileSearchFollowsProfileRowsThroughTheFtsTable() {
        val db = SchemaDatabase.open()
        db.execSQL("INSERT INTO Profile (uid, ruid, fullName) VALUES ('u1', 'r1', 'Ann Lee')")
        db.execSQL("INSERT INTO CollectionProfiles (collectionId, profileId) VALUES (7, 'u1')")
        val search = "SELECT profile.uid FROM profile INNER JOIN profileFts ON profile.uid=profileFts.uid " +
            "INNER JOIN collectionProfiles ON profileFts.uid=collectionProfiles.profileId " +
            "WHERE collectionProfiles.collectionId=7 AND profileFts.fullName MATCH ?"
        fun count(term: String) = db.query(search, arrayOf(term)).use { it.count }
        assertEquals(1, count("ann*"))
        db.execSQL("UPDATE Profile SET fullName='Bo Berg' WHERE uid='u1'")
        assertEquals(0, count("ann*"))
        assertEquals(1, count("berg"))
        db.execSQL("DELETE FROM Profile WHERE uid='u1'")
        assertEquals(0, count("berg"))
        db.close()
    }
}
