/*
 * Wraps the single required conversation object of a response body.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class ConversationResponse(
  public val conversation: Conversation,
)
