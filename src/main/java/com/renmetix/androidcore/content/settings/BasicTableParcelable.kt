/*
 * Parcelable, shrinker-kept navigation argument for a table screen: type, optional title and data,
 * and a refresh flag.
 */
package com.renmetix.androidcore.content.settings

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import app.settings2.NavigationItemType

@Keep
@Parcelize
open class BasicTableParcelable(
    val type: NavigationItemType,
    val title: String? = null,
    val data: String? = null,
    val initiateFullRefreshIfNeeded: Boolean = false
) : Parcelable
