/*
 * Turns a numeric kind into one action on the given activity: opening the app settings, asking for
 * a runtime permission, opening the notification settings, navigating to the content screen again
 * or hiding the soft keyboard. Each permission request carries its own request code, which the
 * activity's permission result callback receives.
 */
package app.conversations

import android.content.Intent
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import app.config.AppUtils
import app.media4.ResultCallback
import com.renmetix.tzorg.R

class PermissionRequester(private val kind: Int) : ResultCallback {
    override fun onResult(activity: AppCompatActivity) {
        when (kind) {
            0 -> AppUtils.openAppSettings(activity)
            1 -> AppUtils.openAppSettings(activity)
            // Kind 2 and any unlisted kind ask for the camera with request code 4.
            2 -> activity.requestPermissions(arrayOf("android.permission.CAMERA"), 4)
            3 -> AppUtils.openAppSettings(activity)
            4 -> {
                val intent = Intent()
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                // The package goes under the older settings extra keys and also under the
                // platform's EXTRA_APP_PACKAGE key, so both older and newer Android versions find
                // it.
                intent.putExtra("app_package", activity.packageName)
                intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
                intent.putExtra("app_uid", activity.applicationInfo.uid)
                activity.startActivity(intent)
            }
            5 -> activity.requestPermissions(arrayOf("android.permission.POST_NOTIFICATIONS"), 7)
            6 -> {
                val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
                val dest = navController.currentDestination
                // Navigates only when the content fragment is already the current destination, so
                // that screen opens again instead of replacing another one.
                if (dest != null && dest.id == R.id.contentFragment) {
                    navController.navigate(R.id.contentFragment, null, null)
                }
            }
            7 -> {
                val imm = activity.getSystemService("input_method") as InputMethodManager
                val win = activity.currentFocus?.windowToken
                imm.hideSoftInputFromWindow(win, 0)
            }
            8 -> activity.requestPermissions(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"), 10)
            9 -> activity.requestPermissions(arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"), 6)
            else -> activity.requestPermissions(arrayOf("android.permission.CAMERA"), 4)
        }
    }
}
