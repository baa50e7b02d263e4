package app.messaging

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Path
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.renmetix.androidcore.engine.media.mediaItems.MediaItem
import com.renmetix.androidcore.engine.messenger.json.NewMessageBody
import com.renmetix.androidcore.engine.messenger.json.NewMessageBodyJsonAdapter
import com.renmetix.androidcore.engine.workers.MessengerWorker
import app.main.getComponents
import app.json3.JsonCodec
import kinds.Kind
import app.converter.Message
import app.converter.MessageType
import modes.Mode
import styles.Style
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException

/**
 * Members that the recovered MessageSender carried beside its app role (sendMessage), moved here
 * unchanged: the overrides of library interfaces under shrunk names (N5.i_2, V3.p_2, a6.o_2,
 * b5.f_2, t4.b_2), the constructors they are built by (Dc.l_2, variant), the instance field, and
 * lookups of kinds.Kind, modes.Mode and styles.Style and a line path. No project file calls any of
 * them, and they reach library internals that the real libraries keep private. This file does not
 * compile and stays out of the build (README).
 */
class MessageSenderLibraryParts() : N5.i_2, V3.p_2<Cipher>, a6.o_2, b5.f_2<Void?, Boolean>, t4.b_2<Any> {

    constructor(source: Dc.l_2) : this() {
        Dc.l_2.d
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    constructor(variant: Int) : this()

    companion object {
        @JvmField
        var instance: MessageSender? = null

        // Returns null when no entry matches; with duplicate values the first declared entry wins.
        @JvmStatic
        fun kindOf(value: String): Kind? = Kind.values().firstOrNull { it.value == value }

        @JvmStatic
        fun modeOf(value: String): Mode? = Mode.entries.firstOrNull { it.value == value }

        @JvmStatic
        fun styleOf(value: String): Style? = Style.values().firstOrNull { it.value == value }

        @JvmStatic
        fun linePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }
    }

    override fun a(pathList: Any?, files: ArrayList<*>?, exceptions: ArrayList<*>?): Array<Any?> {
        return U6.a_2.R(pathList, "makePathElements", Array<Any>::class.java, List::class.java, files) as Array<Any?>
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun b(algorithm: String, provider: Provider?): Cipher {
        // A null provider falls back to the highest-priority installed provider for the algorithm.
        return if (provider == null) Cipher.getInstance(algorithm) else Cipher.getInstance(algorithm, provider)
    }

    override fun c(image: P3.a_2?, bitmap: Bitmap?) {}

    override fun d0(result: Void?): b5.o_2<Boolean> {
        return T4.q_2.r(true)
    }

    override fun e() {}

    override fun get(): Any {
        return b5.n_2(Executors.newSingleThreadExecutor(), 2)
    }
}
