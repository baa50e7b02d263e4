package com.renmetix.androidcore.json

import com.squareup.moshi.JsonQualifier

/**
 * Runtime retention lets reflection read this annotation while the program runs.
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SerializeNulls
