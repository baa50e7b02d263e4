package com.renmetix.androidcore.engine.profiles.json

/**
 * A page of profiles. uids lists the members of the requested collection; resetCollection asks
 * the app to empty that collection first.
 */
public data class ProfilesResponse(
  public val profiles: List<Profile>? = null,
  public val uids: List<String>? = null,
  public val lastUpdated: Long? = null,
  public val serverTime: Long? = null,
  public val profilesHash: String? = null,
  public val resetCollection: Boolean? = null,
)
