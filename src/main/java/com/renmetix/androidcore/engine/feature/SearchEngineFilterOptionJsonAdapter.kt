package com.renmetix.androidcore.engine.feature

import Ba.I_2
import Ba.s_2
import Ba.v_2
import Ba.w_2
import Ba.z_2
import Da.e_2

class SearchEngineFilterOptionJsonAdapter(moshi: I_2) : s_2<SearchEngineFilterOption>() {
    /**
     * Positions here are the indexes matched in a(): 0 is key, 1 is label. Reorder both together.
     */
    private val options: v_2 = v_2.a("key", "label")

    private val stringAdapter: s_2<String> = moshi.c(String::class.java, emptySet(), "key")

    private val nullableStringAdapter: s_2<String?> = moshi.c(String::class.java, emptySet(), "label")

    override fun a(reader: w_2): SearchEngineFilterOption {
        var key: String? = null
        var label: String? = null
        reader.d()
        while (reader.j()) {
            when (reader.D(options)) {
                // An explicit null key throws here. A missing key throws only after the object is
                // closed, below.
                0 -> key = stringAdapter.a(reader) ?: throw e_2.m("key", "key", reader)
                // label accepts an explicit null and stays null when absent.
                1 -> label = nullableStringAdapter.a(reader)
                -1 -> {
                    reader.I()
                    reader.L()
                }
            }
        }
        reader.g()
        return SearchEngineFilterOption(
                key = key ?: throw e_2.g("key", "key", reader),
                label = label
        )
    }

    override fun f(writer: z_2, value: SearchEngineFilterOption?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.h("key")
        stringAdapter.f(writer, value.key)
        writer.h("label")
        nullableStringAdapter.f(writer, value.label)
        writer.f()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SearchEngineFilterOption)"
}
