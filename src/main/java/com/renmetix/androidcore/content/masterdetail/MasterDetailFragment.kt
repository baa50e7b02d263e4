/*
 * Picks one of two layouts from the fragment arguments: it reads a NavDestinationVariables
 * parcelable, parses its params string as a JSON map and resolves the componentType value through
 * ItemFactory. Only a match with ComponentType.ARTICLES_LIST inflates the articles list layout and
 * launches masterDetailSetup; anything else inflates the master-detail layout and launches
 * navHostSetup. onPause resets hasPendingView on a hidden fragment once viewModel is assigned, and
 * onDestroyView clears selectionRef.
 */
package com.renmetix.androidcore.content.masterdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import binding.ArticlesListBinding as FragmentArticlesListBinding
import app.ui.binding.NavbarBinding as FragmentMasterDetailBinding
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.tzorg.R
import app.search2.LiveDataSource as ComponentType
import coroutines.launch
import databinding.ViewDataBinding
import java.lang.ref.WeakReference
import app.json3.JsonCodec
import app.json3.JsonMaps
import lifecycle.lifecycleScope
import app.magazine2.masterDetailSetup
import app.masterdetail.MasterDetailViewModel
import app.magazine2.navHostSetup
import factory.ItemFactory

class MasterDetailFragment : Fragment() {

  lateinit var viewModel: MasterDetailViewModel
  var selectionRef: WeakReference<*>? = null

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    val view: View
    val args = arguments
    // Each step yields null when its input is null, so missing arguments, parcelable, params or
    // componentType, or an unmatched name, all fall through to the else branch.
    val navDestinationVariables: NavDestinationVariables? =
      if (args != null) args.getParcelable("navDestinationVariables") else null
    val params = navDestinationVariables?.params
    val mapParams =
      if (params != null) JsonCodec.shared().adapter(JsonMaps.mapType).fromJson(params) as Map<*, *>? else null
    val componentType =
      if (mapParams != null) JsonMaps.valueAtPath("componentType", mapParams, true).valueAs(String::class.java, true) as String? else null
    val currentList = if (componentType != null) ItemFactory.findByName(componentType) else null

    if (currentList == ComponentType.ARTICLES_LIST) {

      val binding =
        ViewDataBinding.inflateInternal<FragmentArticlesListBinding>(inflater, R.layout.fragment_articles_list, container, false)
            .apply { lifecycleOwner = viewLifecycleOwner }

      this.lifecycleScope().launch { masterDetailSetup(binding) }

      view = binding.root

    } else {

      val binding =
        ViewDataBinding.inflateInternal<FragmentMasterDetailBinding>(inflater, R.layout.fragment_master_detail, container, false)
            .apply { lifecycleOwner = viewLifecycleOwner }

      this.lifecycleScope().launch { navHostSetup(binding) }

      view = binding.root
    }
    return view
  }

  override fun onPause() {
    super.onPause()
    if (isHidden) {
      if (this::viewModel.isInitialized) {
        viewModel.hasPendingView = false
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clearing drops the weak reference's target when the view goes away; selectionRef itself
    // stays set.
    this.selectionRef?.clear()
  }
}
