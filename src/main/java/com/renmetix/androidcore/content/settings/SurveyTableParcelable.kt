/*
 * Survey table argument: type is fixed to SURVEY, tableTitle becomes title, and it carries a
 * ParcelableInsert.
 */
package com.renmetix.androidcore.content.settings

import androidx.annotation.Keep
import com.renmetix.androidcore.engine.inserts.ParcelableInsert
import kotlinx.parcelize.Parcelize
import app.settings2.NavigationItemType

@Keep
@Parcelize
class SurveyTableParcelable(
    val tableTitle: String? = null,
    val parcelableInsert: ParcelableInsert
) : BasicTableParcelable(type=NavigationItemType.SURVEY, title=tableTitle)
