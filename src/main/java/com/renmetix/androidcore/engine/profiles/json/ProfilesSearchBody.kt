package com.renmetix.androidcore.engine.profiles.json

/**
 * A people search: the query text, the selected filter values and the most results to return.
 */
public data class ProfilesSearchBody(
  public val query: String,
  public val filters: Map<String, Any>,
  public val limit: Int?,
)
