package com.renmetix.androidcore.engine.messenger.json

/**
 * The server's answer to a posted message: the message as it stored it.
 */
data class NewMessageResponse(
  val message: Message,
)
