/*
 * Carries a required child id plus an optional parent id and an optional sort value.
 */
package com.renmetix.androidcore.engine.conf.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelChannelJson(
	val parent: Long?,
	val child: Long,
	val sort: Int?,
)
