package app.connectivity

import android.content.Context
import android.net.ConnectivityManager
import app.callback.TrackerCallback
import app.network.registerDefaultCallbackCompat
import app.network.unregisterCallbackCompat
import app.tasks.TaskRunner

/**
 * 네트워크 모니터 / Network Monitor
 *
 * 기본 네트워크 콜백을 등록하여 기기의 네트워크 상태 변경을 추적합니다.
 * 이 클래스는 `BaseNetworkMonitor`를 상속받아 Android 기기에 특화된 구현을 제공합니다.
 * /
 * Tracks network state changes by registering a default network callback.
 * This class inherits from `BaseNetworkMonitor` and provides an Android-specific implementation.
 *
 * @param context 애플리케이션의 컨텍스트. / The application context.
 * @param taskRunner 작업 실행기. / The task runner.
 */
class NetworkMonitor(
    context: Context,
    taskRunner: TaskRunner
) : BaseNetworkMonitor(context, taskRunner) {

    private val connectivityManager: ConnectivityManager =
        appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * One callback instance is kept for the monitor's lifetime, so the object that is unregistered
     * is the same one that was registered.
     */
    private val networkCallback = TrackerCallback(this, 1)

    override fun getActiveNetwork(): Any = readNetworkState(connectivityManager)

    override fun startTracking() {
        // IllegalArgumentException and SecurityException are caught and ignored, so a failed
        // registration leaves tracking off without reaching the caller.
        try { registerDefaultCallbackCompat(connectivityManager, networkCallback) }
        catch (e: IllegalArgumentException) {  }
        catch (e: SecurityException) {  }
    }

    override fun stopTracking() {
        // Rejections from unregistering, such as a callback that was never registered, are ignored
        // in the same way.
        try { unregisterCallbackCompat(connectivityManager, networkCallback) }
        catch (e: IllegalArgumentException) {  }
        catch (e: SecurityException) {  }
    }

}
