package com.renmetix.androidcore.engine.messenger.json

import com.renmetix.androidcore.engine.media.mediaItems.MediaItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A message to post to a conversation: its text, its meta JSON, its attachments, and the id the
 * client gave its local copy. Written under the keys of the server's Message ("message", "meta",
 * "attachments").
 */
@JsonClass(generateAdapter = true)
data class NewMessageBody(
  @Json(name = "message") val text: String? = null,
  @Json(name = "meta") val metadata: String? = null,
  val attachments: List<MediaItem>? = null,
  val clientId: String? = null,
)
