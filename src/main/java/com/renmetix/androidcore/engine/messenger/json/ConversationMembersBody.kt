package com.renmetix.androidcore.engine.messenger.json

/**
 * Adds ("add") or removes ("remove") the given members of a conversation.
 */
public data class ConversationMembersBody(
  public val action: String,
  public val uids: List<String>,
)
