/*
 * Holds optional profile fields, each defaulting to null, in a Parcelable that Android components
 * can pass between them.
 */
package com.renmetix.androidcore.engine.database.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BasicProfile(
    val uid: String? = null,
    val ruid: String? = null,
    val fullName: String? = null,
    val lastName: String? = null,
    val jobTitle: String? = null,
    val picture: String? = null
) : Parcelable
