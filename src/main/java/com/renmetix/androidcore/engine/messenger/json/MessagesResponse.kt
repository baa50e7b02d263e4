/*
 * Holds the required list of messages from a response body.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class MessagesResponse(
  public val messages: List<Message>,
)
