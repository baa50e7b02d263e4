/*
 * Allowed MIME types and a maximum file size, read from JSON by Moshi.
 */
package com.renmetix.androidcore.engine.feature

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessengerFileUploadConfiguration(
    val allowedMimeTypes: List<String>,
    val maxFileSize: Double
)
