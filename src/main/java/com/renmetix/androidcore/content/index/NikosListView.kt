/*
 * A RecyclerView that lists LorvaTo items vertically through an adapter built by ArgumentBinder
 * with ItemFunctions.ADAPTER_CONFIGURER; articles reads the adapter's current list and writes by
 * submitting a new one.
 */
package com.renmetix.androidcore.content.index

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lorvato.LorvaTo
import binding.ArgumentBinder
import index.ItemFunctions

class NikosListView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs, 0) {
  val listAdapter = ArgumentBinder.createAdapter<LorvaTo>(ItemFunctions.ADAPTER_CONFIGURER)

  var articles: List<LorvaTo>
    get() = listAdapter.currentList
    set(value) {
      listAdapter.submitList(value)
    }

  /**
   * Layout manager and adapter are set at construction, so items show as soon as articles is
   * assigned.
   */
  init {
    layoutManager = LinearLayoutManager(context)
    adapter = listAdapter
  }

  companion object {
    const val DEFAULT_OPTIONS = 0
  }
}
