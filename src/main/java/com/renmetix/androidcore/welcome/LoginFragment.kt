/*
 * Shows a login screen that is either a plain layout or a muted, looping video background with
 * staggered fade-in animations, depending on the "type" entry of the params map. The params map is
 * computed on first read and then reused for choosing the layout, building the style and creating
 * the view model. The ThemeViewModel is lateinit and assigned only in onCreateView, so onResume
 * and onPause depend on that having run first. The video view is paused in onStop and resumed in
 * onStart through a weak reference.
 */
package com.renmetix.androidcore.welcome

import androidx.databinding.DataBindingUtil
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.bootstrap.BootstrapHelper
import androidx.core.content.ContextCompat
import com.jallemex.videffects.view.VideoSurfaceView
import app.ui.binding.LoginBinding
import app.ui.binding.VideoEffectsBinding
import java.lang.ref.WeakReference
import app.json3.valueAtPath
import app.messenger.sync.FontProvider
import app.messenger.sync.NullProvider
import app.messenger.sync.ThemeViewModel
import app.main.MainViewModel
import app.main.getComponents
import app.ui.LoginStyle
import app.ui.DpUtils
import quiz.LoginViewModelArgs

class LoginFragment : Fragment() {

    private lateinit var viewModel: ThemeViewModel
    /**
     * Held weakly so the fragment does not keep the video view alive; cleared in onDestroyView.
     */
    private var videoViewRef: WeakReference<VideoSurfaceView>? = null
    /**
     * Computed once, on first access. If the value is null, every lookup below falls back: style
     * is null, the layout is the plain one and no video is loaded.
     */
    private val params: Lazy<Map<*, *>?> = lazy(NullProvider.INSTANCE as () -> Map<*, *>?)

    override fun onStop() {
      super.onStop()
      videoViewRef?.get()?.onPause()
    }

    override fun onStart() {
      super.onStart()
      videoViewRef?.get()?.onResume()
    }

    override fun onResume() {
      super.onResume()
      // viewModel was assigned in onCreateView, which runs before onResume.
      viewModel.hasPendingView = true
    }

    override fun onPause() {
      super.onPause()
      // Runs only when the fragment is being removed. The loading flag makes callback.start() run
      // once, even if onPause fires again.
      if (isRemoving) {
        viewModel.let {
          if (!it.loading) {
            it.loading = true
            it.callback.start()
          }
        }
      }
    }

    private fun buildStyle(context: Context): LoginStyle {
      val style = params.value?.let { valueAtPath("style", it, true).getAs(Map::class.java, false) as Map<*, *>? }
      var buttonColor: Int? = ContextCompat.getColor(context, com.renmetix.tzorg.R.color.colorPrimary)
      val app = context.getComponents()
      val config = app.settingsConfig

      // a "loginButtonColor" in the style replaces the primary color
      if (style != null) {
        (valueAtPath("loginButtonColor", style, true).getAs(String::class.java, true) as String?)?.let {
          // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB". A string it cannot
          // parse throws.
          buttonColor = Color.parseColor(it)
        }
      }

      return LoginStyle().apply {
        // Black with alpha 0x59 (89 of 255), which is about 35% opacity.
        this.overlayColor = Color.parseColor("#59000000")
        this.shadowColor = Color.BLACK
        this.buttonColor = buttonColor
        // Fonts are created lazily, only when the style's font is first read.
        this.titleFont = lazy { FontProvider(style, config, 1).invoke() as Typeface }
        this.textFont = lazy { FontProvider(style, config, 0).invoke() as Typeface }
      }
    }

    private fun createViewModel(
      parentModel: MainViewModel,
      ctx: Context,
      style: LoginStyle,
      options: Map<*, *>?
    ): ThemeViewModel {
      // The provider is scoped to this fragment. It returns an existing ThemeViewModel if one
      // exists, for example after recreation, so these arguments take effect only on first
      // creation.
      return ViewModelProvider(this, LoginViewModelArgs(parentModel, ctx.getComponents(), style, options))[ThemeViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
      // Throws if the fragment is inflated without a container. MainViewModel is shared at
      // activity scope.
      val parentModel = ViewModelProvider(DpUtils.findActivity(container!!))[MainViewModel::class]
      val root: View

      val isVideo = params.value?.let { valueAtPath("type", it, true).getAs(String::class.java, false) as String? } == "video"
      if (isVideo) {
        val binding = DataBindingUtil.inflate<VideoEffectsBinding>(inflater, com.renmetix.tzorg.R.layout.fragment_video_login, container, false)
        root = binding.root
        viewModel = createViewModel(parentModel, binding.root.context, buildStyle(binding.root.context), params.value)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.setEffect(viewModel)

        // bind video player
        val videoPath = params.value?.let { valueAtPath("params.video", it, true).getAs(String::class.java, false) as String? }
        if (videoPath != null) {
          // runCatching turns a missing asset into null, so the screen shows without a video.
          val assetFd = runCatching { binding.root.context.assets.openFd("build_assets/$videoPath") }.getOrNull()

          if (assetFd != null) {
            binding.videoView.also {
              videoViewRef = WeakReference(it)
              val player = MediaPlayer()
              // The offset and length are needed because an asset descriptor can point into a
              // larger file.
              player.setDataSource(assetFd.fileDescriptor, assetFd.startOffset, assetFd.declaredLength)
              player.setVolume(0f, 0f)
              player.isLooping = true
              it.setPlayerAndFilter(player, BootstrapHelper())
            }
            // The descriptor was already handed to setDataSource above.
            assetFd.close()
          }
        }

        // prepare animation setup
        val preDelay = 1000L - 350L
        val step = 350L

        // Each view starts after 650 + 350 × index ms: 650, 1000, 1350 and 1700 ms. Each animation
        // lasts 650 ms, so the last one ends at 2350 ms.
        var index = 0
        listOf(
            binding.button1,
            binding.secondText,
            binding.gutterContainer,
            binding.flagInlineContainer
        ).forEach { view ->
          view.animate()
              .alpha(1.0f)
              .translationY(0f)
              .setDuration(650L)
              .setStartDelay(preDelay + step * index++)
              .setInterpolator(AccelerateDecelerateInterpolator())
              .start()
        }
      } else {
        // In this branch videoViewRef stays null, so onStart and onStop do nothing.
        val binding = DataBindingUtil.inflate<LoginBinding>(inflater, com.renmetix.tzorg.R.layout.fragment_login, container, false)
        root = binding.root
        viewModel = createViewModel(parentModel, binding.root.context, buildStyle(binding.root.context), params.value)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
      }
      return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the weak reference so a later onStart or onStop cannot reach the destroyed video
        // view.
        videoViewRef?.clear()
    }
}
