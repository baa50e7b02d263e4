/*
 * One tab decoded by Moshi from JSON; type is required, every other field may be null.
 */
package com.renmetix.androidcore.content.tabs

import com.squareup.moshi.JsonClass
import tablayout.LayoutType

@JsonClass(generateAdapter = true)
data class TabJson(
    val title: String?,
    val type: LayoutType,
    val icon: String?,
    val params: Map<String, Any>?,
    val moduleId: String?
)
