/*
 * Moshi adapter that reads HttpUrl values from JSON strings with UrlParser.parse and writes them
 * back as their string form.
 */
package com.renmetix.androidcore.engine.plugin

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import okhttp3.HttpUrl
import urls.UrlParser

class HttpUrlJsonAdapter {

    @FromJson
    fun fromJson(value : String) = UrlParser.parse(value)

    @ToJson
    fun toJson(httpUrl: HttpUrl) = httpUrl.toString()
}
