package com.renmetix.androidcore.engine.feature

import Ba.I_2
import Ba.N_2
import Ba.s_2
import Ba.v_2
import Ba.w_2
import Ba.z_2
import Da.e_2
import java.lang.reflect.Constructor

class SearchEngineJsonAdapter(moshi: I_2) : s_2<SearchEngine>() {
    /**
     * Index 3 (filters) matches bit 3 of mask1. Reordering these names shifts both the when
     * branches and that mask bit.
     */
    private val options: v_2 = v_2.a("key", "label", "type", "filters")

    private val stringAdapter: s_2<String> = moshi.c(String::class.java, emptySet(), "key")

    private val nullableStringAdapter: s_2<String?> = moshi.c(String::class.java, emptySet(), "label")

    private val searchEngineResultsTypeAdapter: s_2<SearchEngineResultsType> =
            moshi.c(SearchEngineResultsType::class.java, emptySet(), "type")

    private val nullableListOfSearchEngineFilterAdapter: s_2<List<SearchEngineFilter>?> =
            moshi.c(N_2.f(List::class.java, SearchEngineFilter::class.java), emptySet(), "filters")

    /**
     * Caches the reflective constructor lookup without locking. Concurrent first calls may each
     * look it up and store an equivalent result.
     */
    @Volatile
    private var constructorRef: Constructor<SearchEngine>? = null
    override fun a(reader: w_2): SearchEngine {
        var key: String? = null
        var label: String? = null
        var type: SearchEngineResultsType? = null
        var filters: List<SearchEngineFilter>? = null
        // All bits set means every parameter takes its default. A bit is cleared once its field
        // has been read.
        var mask1 = -1
        reader.d()
        while (reader.j()) {
            when (reader.D(options)) {
                0 -> key = stringAdapter.a(reader) ?: throw e_2.m("key", "key", reader)
                1 -> label = nullableStringAdapter.a(reader)
                2 -> type = searchEngineResultsTypeAdapter.a(reader) ?: throw e_2.m("type", "type", reader)
                3 -> {
                    filters = nullableListOfSearchEngineFilterAdapter.a(reader)
                    // -9 is ~8, so only bit 3 is cleared: -1 and -9 == -9.
                    mask1 = mask1 and -9
                }
                -1 -> {
                    reader.I()
                    reader.L()
                }
            }
        }
        reader.g()
        // True whenever filters was present, even as an explicit null. That null then reaches the
        // primary constructor and bypasses the default.
        if (mask1 == -9) {
            return SearchEngine(
                    key = key ?: throw e_2.g("key", "key", reader),
                    label = label,
                    type = type ?: throw e_2.g("type", "type", reader),
                    filters = filters
            )
        } else {
            // "filters" was absent: let the synthetic defaults constructor fill it in
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SearchEngine> = this.constructorRef ?: SearchEngine::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    SearchEngineResultsType::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    e_2.c
                    )
                    .also { this.constructorRef = it }
            // mask1 still has bit 3 set, so filters takes its declared default. Argument order
            // must match the parameter types looked up above.
            return localConstructor.newInstance(
                    key ?: throw e_2.g("key", "key", reader),
                    label,
                    type
                    ?: throw e_2.g("type", "type", reader),
                    filters,
                    mask1,
                    null
            )
        }
    }

    override fun f(writer: z_2, value: SearchEngine?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.h("key")
        stringAdapter.f(writer, value.key)
        writer.h("label")
        nullableStringAdapter.f(writer, value.label)
        writer.h("type")
        searchEngineResultsTypeAdapter.f(writer, value.type)
        writer.h("filters")
        nullableListOfSearchEngineFilterAdapter.f(writer, value.filters)
        writer.f()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SearchEngine)"
}
