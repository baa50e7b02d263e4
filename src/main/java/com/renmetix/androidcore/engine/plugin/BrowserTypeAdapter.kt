/*
 * Moshi adapter that maps BrowserType to and from its JSON string through findByName and
 * toJsonValue.
 */
package com.renmetix.androidcore.engine.plugin

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class BrowserTypeAdapter {

    @FromJson
    fun fromJson(value: String): BrowserType = BrowserType.findByName(value)

    @ToJson
    fun toJson(type: BrowserType): String = type.toJsonValue()
}
