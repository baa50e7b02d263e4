/*
 * Holds a single optional date read from the mdate key.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
public data class ConversationUpdateResponse(
  public val mdate: Date?,
)
