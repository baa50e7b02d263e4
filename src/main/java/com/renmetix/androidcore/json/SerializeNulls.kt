package com.renmetix.androidcore.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Runtime retention lets reflection read this annotation while the program runs. A value that it
 * marks is written even when null (the app's Moshi registers [JSON_ADAPTER_FACTORY]).
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SerializeNulls {
    companion object {
        /** The adapter of a marked value: the next adapter for its type, writing nulls. */
        @JvmField
        val JSON_ADAPTER_FACTORY = object : JsonAdapter.Factory {
            override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
                val others = Types.nextAnnotations(annotations, SerializeNulls::class.java) ?: return null
                return moshi.nextAdapter<Any>(this, type, others).serializeNulls()
            }
        }
    }
}
