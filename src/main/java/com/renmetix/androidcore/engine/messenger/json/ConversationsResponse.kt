/*
 * Holds the required list of conversations from a response body.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ConversationsResponse(
  public val conversations: List<Conversation>,
)
