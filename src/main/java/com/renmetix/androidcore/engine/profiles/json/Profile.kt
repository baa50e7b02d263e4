package com.renmetix.androidcore.engine.profiles.json

/**
 * A profile as the profiles API sends it: its uid, the uid of its source and its properties as
 * raw JSON text.
 */
public class Profile(
  @JvmField public val id: String,
  @JvmField public val sourceId: String,
  @JvmField public val properties: String?,
)
