package com.renmetix.androidcore.content.settings

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import settings.TableType

@Keep
@Parcelize
open class BasicTableParcelable(
    val type: TableType,
    val title: String? = null,
    val data: String? = null,
    val initiateFullRefreshIfNeeded: Boolean = false
) : Parcelable
