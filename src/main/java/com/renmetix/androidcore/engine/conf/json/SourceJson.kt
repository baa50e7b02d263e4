/*
 * Holds a source's required id, optional text attributes that default to null, and a sort value
 * that defaults to 0.
 */
package com.renmetix.androidcore.engine.conf.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SourceJson(
	val id: Long,
    val label: String? = null,
    val name: String? = null,
    val kind: String? = null,
    val srckind: String? = null,
    val srctype: String? = null,
    val sort: Int = 0,
)
