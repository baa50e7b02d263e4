package com.renmetix.androidcore.engine.messenger.json

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * A conversation as the messenger API sends it. properties holds the group's name and image;
 * each member is a map with at least a "uid".
 */
@JsonClass(generateAdapter = true)
public data class Conversation(
  public val id: String,
  public val type: String?,
  public val cdate: Date,
  public val mdate: Date? = null,
  public val latestMessage: Message? = null,
  public val lastSeenMsgDate: Date? = null,
  public val unreadCount: Int? = null,
  public val properties: Map<String, Any>? = null,
  public val members: List<Map<String, Any>> = emptyList(),
  public val auto: Boolean? = null,
  public val canPost: Boolean? = null,
)
