package com.renmetix.androidcore.engine.messenger.json

/**
 * Asks for the conversation members' profiles that changed since lastUpdated, and for the given
 * profiles that the app does not hold yet.
 */
public data class ConversationProfilesRequestBody(
  public val lastUpdated: Long?,
  public val uids: List<String>,
)
