/*
 * JSON body holding a size and an approach defaulting to "tus".
 */
package com.renmetix.androidcore.engine.media.upload

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PlatformVimeoUrlRequestBody(
    val approach: String? = "tus",
    val size: String
)
