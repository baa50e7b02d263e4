package com.renmetix.androidcore.engine.messenger.json

import com.squareup.moshi.JsonClass

/**
 * Request body that creates a conversation of the given type with the given member uids.
 */
@JsonClass(generateAdapter = true)
public data class ConversationPropertiesBody(
  public val name: String? = null,
  public val type: String,
  public val members: List<String>,
  public val image: String? = null,
)
