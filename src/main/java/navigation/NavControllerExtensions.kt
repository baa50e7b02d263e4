@file:JvmName("NavControllerExtensions")

package navigation

import android.os.Bundle
import androidx.navigation.NavController

/** Opens the destination or action [resId] with [args], as the tab start screens do. */
fun NavController.navigateTo(resId: Int, args: Bundle?) = navigate(resId, args)
