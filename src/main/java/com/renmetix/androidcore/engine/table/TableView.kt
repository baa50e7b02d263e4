package com.renmetix.androidcore.engine.table

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.settings.TableAdapterFactory
import app.settings.TableSection
import binding.ArgumentBinder

/**
 * The settings-style table of the layouts: a vertical list of [TableSection]s, each bound with the
 * section layout, through the adapter that [TableAdapterFactory.ADAPTER_CONFIG] sets up.
 */
class TableView(context: Context, attributeSet: AttributeSet?) : RecyclerView(context, attributeSet) {
    private val adapter = ArgumentBinder.create<TableSection>(TableAdapterFactory.ADAPTER_CONFIG)

    init {
        layoutManager = LinearLayoutManager(context, VERTICAL, false)
        setAdapter(adapter)
    }

    /** Set by the bindings with their sections' value, null until it has loaded. */
    var sections: List<TableSection>?
        get() = adapter.currentItems
        set(sections) = adapter.submitList(sections)
}
