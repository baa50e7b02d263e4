package app.serialization

import app.shared.util.MapConverter

/** The value as JSON text through the app's one Moshi (MapConverter); null stays null. */
fun Any?.encodeJson(): String? = MapConverter.toJsonString(this)

/** The map as a JSON object's text. */
fun Map<String, Any?>.encodeJsonMap(): String = MapConverter.toJson(this)
