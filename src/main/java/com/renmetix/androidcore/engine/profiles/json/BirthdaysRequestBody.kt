package com.renmetix.androidcore.engine.profiles.json

/**
 * Asks for the profiles with a birthday soon; offset is the device's UTC offset in minutes.
 */
public data class BirthdaysRequestBody(
  public val offset: Int,
  public val params: Map<String, Any?>,
)
