package lock

import android.content.Context
import android.content.SharedPreferences

/**
 * The app lock: the derived PIN key and its salt, the count of failed attempts and the time until
 * which PIN entry stays locked, all kept in one preferences file.
 */
class LockStore(context: Context) {
    /** Holds the preferences; the PIN key and salt are read from [Store.prefs] directly. */
    class Store(@JvmField val prefs: SharedPreferences)

    @JvmField
    val store = Store(context.getSharedPreferences("app_lock", Context.MODE_PRIVATE))

    fun isPinSet(): Boolean = store.prefs.getString("appLockPinKey", null) != null

    fun setPinKey(key: String?) {
        store.prefs.edit().putString("appLockPinKey", key).apply()
    }

    fun setFailedAttempts(count: Int?) {
        val editor = store.prefs.edit()
        if (count == null) editor.remove("failedAttemptsCount") else editor.putInt("failedAttemptsCount", count)
        editor.apply()
    }

    fun setLockedUntil(time: Long?) {
        val editor = store.prefs.edit()
        if (time == null) editor.remove("lockedUntil") else editor.putLong("lockedUntil", time)
        editor.apply()
    }

    /** The end of the lockout in epoch milliseconds; 0 when PIN entry is not locked. */
    fun lockedUntil(): Long = store.prefs.getLong("lockedUntil", 0L)

    /** PIN entry is locked while the lockout time is still ahead. */
    fun isLocked(): Boolean = !hasLockExpired()

    fun hasLockExpired(): Boolean = lockedUntil() <= System.currentTimeMillis()

    /** Ends a lockout whose time has passed; the failed attempts stay counted. */
    fun updateLockout() {
        if (hasLockExpired()) setLockedUntil(null)
    }

    fun resetLockout() {
        setLockedUntil(null)
    }

    /** No failed attempt is counted and no lockout is set. */
    fun isCleared(): Boolean = !store.prefs.contains("failedAttemptsCount") && !isLocked()

    /** Forgets the PIN, the failed attempts and any lockout, so that the lock screen asks for a new PIN (the settings' PIN reset). */
    fun dismiss() {
        setPinKey(null)
        update(null)
    }

    /** Sets the failed attempts count and lifts any lockout, as after a successful biometric check. */
    fun update(failedAttempts: Int?) {
        setFailedAttempts(failedAttempts)
        setLockedUntil(null)
    }
}
