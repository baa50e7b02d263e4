/*
 * Shows the date filter as checkbox sections. onCreateView runs DateFilterInit. Every onResume
 * rebuilds two sections from the status object: one row for ANY, then one row for each other
 * DateRange in declaration order. It publishes them through status.sectionsSource.
 */
package com.renmetix.androidcore.content.search.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.ui.binding.AppBarBinding
import com.renmetix.tzorg.R
import app.search.SearchFilterValue as DateRange
import androidx.fragment.app.Fragment
import app.channels.search.DateFilterInit
import app.table.items.CheckBoxItem
import kotlinx.coroutines.launch
import app.search4.SearchViewModel
import app.settings2.PreferenceOption
import app.settings.TableSection
import utils.DrawableUtils

class DateFilterFragment: Fragment() {
    lateinit var viewModel: SearchViewModel

    override fun onResume() {
        super.onResume()
        // Nothing is rebuilt until outside code sets viewModel, because this class never assigns
        // it.
        if (::viewModel.isInitialized) {
            val status = viewModel.statusLazy.value
            // Every current item is hidden before the list is replaced; a null currentItems()
            // means there is nothing to hide.
            status.currentItems()?.forEach { it.visibleState.set(false) }
            val dateRanges = ArrayList<TableSection>()
            val dateSectionString = DateRange.ANY.format(status.context.locale())
            // The ANY row starts checked when the saved value is ANY or nothing is saved, so it is
            // the selected row before any choice is made.
            val dateSection = listOf(
                CheckBoxItem(
                    text = null,
                    option = PreferenceOption(
                        key = "any",
                        value = dateSectionString,
                        summary = "any"
                    ),
                    initial = status.initialValue.value == DateRange.ANY || status.initialValue.value == null,
                    onSelect = status
                )
            )
            dateRanges.add(TableSection(dateSection, status = status))
            val dateRangeItems = ArrayList<DateRange>()
            // ANY is skipped here because it already has its own section. An enum declared as ANY
            // followed by two others gives a second section of those two, in that order.
            DateRange.values().forEach {
                if (it != DateRange.ANY) {
                    dateRangeItems.add(it)
                }
            }

            // A row starts checked when its key matches the saved value's key. With nothing saved,
            // none of these rows match, so only the ANY row is checked.
            val dateRangeSection = dateRangeItems.map {
                CheckBoxItem(
                    text = null,
                    option = PreferenceOption(
                        key = it.key,
                        value = it.format(status.context.locale()),
                        summary = it.key
                    ),
                    initial = status.initialValue.value?.key == it.key,
                    onSelect = status
                )
            }
            dateRanges.add(TableSection(dateRangeSection, status = status))
            // Every row's onSelect is status itself, so a selection goes back to the same object
            // that owns sectionsSource.
            DrawableUtils.setValue(status.sectionsSource, dateRanges)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<AppBarBinding>(inflater, R.layout.fragment_search_date_filter, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        lifecycleScope.launch {
            val setup = DateFilterInit(
                fragment = this@DateFilterFragment,
                filterHost = binding
            )
            setup.initialize()
        }
        return binding.root
    }
}
