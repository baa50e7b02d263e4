package com.renmetix.androidcore.engine.feature

import Ba.I_2
import Ba.N_2
import Ba.s_2
import Ba.v_2
import Ba.w_2
import Ba.z_2
import Da.e_2

class SearchEnginesConfigurationJsonAdapter(moshi: I_2) : s_2<SearchEnginesConfiguration>() {
    private val options: v_2 = v_2.a("engines")
    private val listOfSearchEngineAdapter: s_2<List<SearchEngine>> =
            moshi.c(N_2.f(List::class.java, SearchEngine::class.java), emptySet(), "engines")
    override fun a(reader: w_2): SearchEnginesConfiguration {
        var engines: List<SearchEngine>? = null
        reader.d()
        while (reader.j()) {
            when (reader.D(options)) {
                // A null engines value throws here. A missing one throws below, once the object is
                // closed.
                0 -> engines =
                        listOfSearchEngineAdapter.a(reader) ?: throw e_2.m("engines", "engines", reader)
                -1 -> {
                    reader.I()
                    reader.L()
                }
            }
        }
        reader.g()
        // Past this point engines is non-null. An empty list passes, since only null is checked.
        return SearchEnginesConfiguration(engines = engines ?: throw e_2.g("engines", "engines", reader))
    }

    override fun f(writer: z_2, value: SearchEnginesConfiguration?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.h("engines")
        listOfSearchEngineAdapter.f(writer, value.engines)
        writer.f()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SearchEnginesConfiguration)"
}
