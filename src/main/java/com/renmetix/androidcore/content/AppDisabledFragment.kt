/*
 * Fragment that only shows the app-disabled layout, with no binding variables or behaviour.
 */
package com.renmetix.androidcore.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.renmetix.tzorg.R

import binding.AppDisabledBinding

class AppDisabledFragment: Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        return DataBindingUtil.inflate<AppDisabledBinding>(inflater, R.layout.fragment_app_disabled, container, false).root
    }
}
