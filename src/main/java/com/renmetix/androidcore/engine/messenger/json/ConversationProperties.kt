package com.renmetix.androidcore.engine.messenger.json

import com.squareup.moshi.JsonClass

/**
 * The editable properties of a group conversation. A null image is still written, to clear it.
 */
@JsonClass(generateAdapter = true)
public data class ConversationProperties(
  public val name: String? = null,
  public val image: String? = null,
)
