package app.shared.util

import app.json3.JsonCodec

/** The value as JSON text through the app's one Moshi (JsonCodec.encode). */
fun Any?.toJson(): String = JsonCodec.encode(this)
