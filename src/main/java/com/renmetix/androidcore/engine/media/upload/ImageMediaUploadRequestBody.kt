/*
 * Holds an image string and its MIME type as JSON.
 */
package com.renmetix.androidcore.engine.media.upload

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ImageMediaUploadRequestBody(
    val image: String,
    val mimeType: String
)
