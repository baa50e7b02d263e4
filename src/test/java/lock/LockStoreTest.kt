/*
 * Walks LockStore through a lockout on a plain Application. Five failures and an end time a minute
 * ahead keep it locked, even after updateLockout. An end time in the past unlocks it, and
 * updateLockout then zeroes the end time but keeps the failed count. update(null) finally returns
 * the store to cleared.
 */
package lock

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LockStoreTest {
    private val lockStore = LockStore(RuntimeEnvironment.getApplication())

    @Test
    fun aLockoutHoldsUntilItsTimeAndThenEndsKeepingTheFailedCount() {
        assertTrue(lockStore.isCleared())
        lockStore.setFailedAttempts(5)
        lockStore.setLockedUntil(System.currentTimeMillis() + 60000L)
        assertTrue(lockStore.isLocked())
        // While the end time is still ahead, updateLockout leaves the lock in place.
        lockStore.updateLockout()
        assertTrue(lockStore.isLocked())

        // One millisecond in the past is enough for isLocked to turn false.
        lockStore.setLockedUntil(System.currentTimeMillis() - 1)
        assertFalse(lockStore.isLocked())
        lockStore.updateLockout()
        assertEquals(0L, lockStore.lockedUntil())
        // the count stays, so the next failure locks for longer
        assertEquals(5, lockStore.store.prefs.getInt("failedAttemptsCount", 0))
        assertFalse(lockStore.isCleared())

        lockStore.update(null)
        assertTrue(lockStore.isCleared())
    }
}
