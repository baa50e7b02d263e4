/*
 * Room row for the "collections" table. An id of 0 lets Room generate the key on insert, and
 * lastUpdated and profilesHash default to null.
 */
package com.renmetix.androidcore.engine.database.entity

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.converter.ProfileCollectionType
import kotlinx.parcelize.Parcelize

@Entity(tableName = "collections")
@Parcelize
data class ProfileCollection(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val type: ProfileCollectionType,
    val lastUpdated: Long? = null,
    val profilesHash: String? = null
) : Parcelable
