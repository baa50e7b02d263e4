/*
 * Models one message. id, cdate, status and type are required, while the other fields, including
 * the attachment maps, may be null.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
public data class Message(
  public val id: String,
  public val conversation: String?,
  public val from: String?,
  public val cdate: Date,
  public val message: String?,
  public val status: Boolean,
  public val type: String,
  public val meta: String?,
  public val attachments: List<Map<String, Any>>?,
)
