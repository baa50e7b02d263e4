package com.renmetix.androidcore.engine.profiles.json

/**
 * Asks for the profiles that changed since lastUpdated, selected by uid, collection, channel,
 * ruid or name.
 */
public data class ProfilesRequestBody(
  public val uids: List<String>? = null,
  public val collectionIds: List<Long>? = null,
  public val lastUpdated: Long? = null,
  public val channelIds: String? = null,
  public val includeMeta: Boolean? = null,
  public val filters: Map<String, Any>? = null,
  public val fields: List<String>? = null,
  public val ruids: List<String>? = null,
  public val names: List<String>? = null,
)
