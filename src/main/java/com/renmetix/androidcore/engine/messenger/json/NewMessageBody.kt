package com.renmetix.androidcore.engine.messenger.json

import com.renmetix.androidcore.engine.media.mediaItems.MediaItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body that posts a message to a conversation: its text, its meta JSON (a reply's
 * original, for example), its media and the sender's own id for it. Names as the server's
 * [Message] has them.
 */
@JsonClass(generateAdapter = true)
public data class NewMessageBody(
  @Json(name = "message") public val text: String? = null,
  @Json(name = "meta") public val extra: String? = null,
  @Json(name = "attachments") public val mediaItems: List<MediaItem>? = null,
  public val clientId: String? = null,
)
