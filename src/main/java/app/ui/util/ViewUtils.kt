/*
 * Static helpers that push configuration and style objects onto Android views, plus a few Compose,
 * type-reflection and number utilities, gathered in the companion of an abstract class whose own
 * instance members are callbacks for subclasses. The navigation-bar binders read a
 * NavigationBarConfig or WizardNavBarConfig and rebuild a Toolbar, AppBarLayout or
 * CollapsingToolbarLayout from it on each call, clearing old menu items and titles first so a
 * rebind does not stack views. Image helpers go through Glide (loadImageUrl, loadImageUri) or the
 * shared bitmapCache with a background LoadImageJob (loadImageDrawable), and bindImage uses the
 * view's transitionName to skip rebinding the same URL. Many short functions near the end only
 * forward to one implementation under another name, so a change of behaviour belongs in the
 * implementation they call. State shared between calls lives outside these functions:
 * TextLayoutCache.last, bitmapCache and TooltipHandler's pending and active tooltips.
 */
package app.ui.util

import android.app.ActivityManager
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.transition.TransitionManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.findViewTreeOnBackPressedDispatcherOwner
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.doOnLayout
import androidx.cardview.widget.CardView
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.glance.appwidget.protobuf.ByteString
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.navigation.NavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.main.AppComponent
import app.search2.LorvaTo
import backpress.BackDispatcherLocals
import backpress.ComposeBackCallback
import app.ui.badge.Badge as BadgeModel
import captured.CapturedType
import captured.CapturedTypeConstructor
import clicks.ClickCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.renmetix.androidcore.android.CircularImageView
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView
import com.renmetix.tzorg.R
import composeutil.BackCallbackEffect
import composeutil.FlingBehaviorImpl
import app.ui.binding.CardBindingBase as BadgeBinding
import app.ui.binding.ButtonMenuItemBinding
import app.ui.binding.AvatarBinding
import binding.IconButtonBinding
import app.ui.binding.IconLabelBinding
import app.ui.binding.ArticleRowBinding
import descriptors.ClassDescriptor
import descriptors.TypeParameterDescriptor
import effects.ViewEffect
import ext.ViewDimens
import factories.FactoryAdapter
import gesture.GestureHandler
import glanceui.ColorTint
import glanceui.Element
import glanceui.ElementApplier
import glanceui.ImageElementFactory
import glanceui.ImageNodeSetters
import glanceui.ImageSource
import glanceui.UiModifier
import app.attachments.ResizingUrlLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lambdas.DescriptionSetter
import lazylist.ScrollingListContent
import lazytypes.ProjectionTypeComputation
import like.ToggleIconButton
import app.channel.AppConfig
import app.main.getComponents
import app.media4.bitmapCache
import media.LiveDataObserver
import app.media4.LoadImageJob
import app.media4.MenuItemClickListener
import app.article.media.DimensionedMediaItem
import app.article.media.ImageItem
import menu.ToolbarMenuCallback
import app.article3.ArticleMetaField
import cell.BylineItem
import app.navhelper.NavStackUtils
import app.navbar.ButtonMenuItem
import app.navbar.ConversationBar
import app.navbar.IconButton
import navbar.LikeButtonItem
import navbar.LikeToggleCallback
import app.navbar.NavigationBarConfig
import app.navbar.WelcomeBarModel
import app.navbar.WizardNavBarConfig
import navigation.NavigationClickCallback
import navlookup.NavLookups
import nodes.CallbackNode
import posting.PostedEffect
import process.ProcessDetails
import reflection.ReflectionInternalError
import reflection.TypeImpl
import reflection.TypeParameterImpl
import scale.ContentScaleValue
import semantics.SemanticsConfig
import semantics.SemanticsElement
import semantics.SemanticsKeys
import sideeffect.EnabledUpdate
import state.CallbackHolder
import storage.StorageManagers
import i18n.StringKey
import app.style.CornerPosition as Corner
import app.style.GradientDirection
import app.style.IconSource
import app.style.loadDrawable
import app.style.LocalImageResource
import app.navbar.NavBarStyle
import app.style.StyleResolver
import app.style.StyleKey
import app.style.TextAlign
import app.style.TextStyle
import swipe.SwipeGestureListener
import text.TextCursorHelper
import toggle.ToggleStateUpdater
import tooltip.TooltipApi26
import tooltip.TooltipHandler
import touch.TouchForwarder
import types.IndexedSubstitution
import types.LazyType
import types.TypeAttributes
import types.TypeProjection
import types.TypeProjectionImpl
import types.TypeSubstitution
import types.WrappedSubstitution
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.StringWriter
import java.util.Locale
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter

abstract class ViewUtils {
    /**
     * No function in here reads or writes instance state of ViewUtils; each works only on its
     * arguments and the shared objects it names.
     */
    companion object {
        @JvmStatic
        fun bindToolbar(toolbar: Toolbar, config: NavigationBarConfig?) {
            // A child tagged "deleteme" is removed before anything else, on every bind, including
            // a bind with a null config.
            val deleteMe = toolbar.findViewWithTag<View>("deleteme")
            if (deleteMe != null) {
                toolbar.removeView(deleteMe)
            }
            // Menu, title and logo are cleared before the null check, so a null config leaves an
            // empty bar rather than the previous config's items.
            toolbar.menu.clear()
            toolbar.title = null
            toolbar.logo = null
            if (config == null) {
                return
            }
            val items = config.buttons
            // Inflated welcome and conversation bars stay between binds and are only removed when
            // the new button list has no item of that kind; the inflation branches below look for
            // an existing view by id first, so a bar already present is kept rather than added
            // twice.
            if (items.none { it is WelcomeBarModel }) {
                val welcomeBar = toolbar.findViewById<View>(R.id.top_nav_welcome_bar)
                if (welcomeBar != null) {
                    toolbar.removeView(welcomeBar)
                }
            }
            if (items.none { it is ConversationBar }) {
                val conversationBar = toolbar.findViewById<View>(R.id.conversation_bar)
                if (conversationBar != null) {
                    toolbar.removeView(conversationBar)
                }
            }
            // The listener receives the whole config; each menu item added below uses its index in
            // config.buttons as its item id.
            toolbar.setOnMenuItemClickListener(ToolbarMenuCallback(config, 10, toolbar))
            val navController = ViewDimens.navController(toolbar)
            val style = config.style
            // The back arrow appears only when the config does not hide it and NavStackUtils
            // counts more than one entry on the controller's back stack; a count of 1 gives no
            // icon.
            if (!config.hideBackButton && NavStackUtils.backStackCount(navController) > 1) {
                // The drawable is asserted non-null; isAutoMirrored flips the arrow in
                // right-to-left layouts, and the tint takes the style's icon colour.
                val drawable = toolbar.context.getDrawable(R.drawable.ic_arrow_back)!!
                drawable.isAutoMirrored = true
                drawable.setTint(style.iconColor)
                toolbar.navigationIcon = drawable
                // The content description comes from the themed string table when the action
                // payload holds an AppConfig, and from the back_button resource when it is null; a
                // non-null payload of another type makes the cast throw.
                val strings = toolbar.context.getComponents().actionPayload.current as AppConfig?
                toolbar.setNavigationContentDescription(
                    if (strings != null) strings.themeConfig.translateKey(StringKey.CONTENT_DESCRIPTION_BACK)
                    else toolbar.context.getString(R.string.back_button)
                )
            } else {
                toolbar.navigationIcon = null
            }
            if (!config.hideTitle) {
                // A configured title wins over the default; when both are null the toolbar title
                // stays null and no styling runs.
                val title = config.configuredTitle ?: config.defaultTitle
                toolbar.title = title
                if (title != null) {
                    // Toolbar shows its title in a child TextView it creates, so the child whose
                    // text equals the title is the one styled; if no child matches, only the text
                    // is set.
                    val titleView = toolbar.children.firstOrNull { (it as? TextView)?.text == title } as? TextView
                    if (titleView != null) {
                        applyTextStyle(titleView, style.textStyle)
                        titleView.visibility = View.VISIBLE
                    }
                }
            }
            val logo = config.logo
            if (logo != null) {
                val bitmap = logo.loadDrawable(toolbar.context)?.toBitmap()
                if (bitmap != null) {
                    // Logo sizing keeps the bitmap's aspect ratio: height is the style's maximum
                    // height (48 when unset) times ViewDimens.density, and width follows from the
                    // ratio.
                    val ratio = bitmap.width.toDouble() / bitmap.height
                    val logoStyle = config.imageStyle
                    val maxWidth = logoStyle?.getFloatProperty(StyleKey.MAXIMUM_WIDTH)
                    val maxHeight: Number = logoStyle?.getFloatProperty(StyleKey.MAXIMUM_HEIGHT) ?: 48
                    var height = ViewDimens.round(ViewDimens.density(toolbar) * maxHeight.toInt().toFloat())
                    var width = ratio * height
                    // When a maximum width is set and its raw value is below the pixel width,
                    // width is recomputed from it and height follows from the inverse ratio.
                    // Example with a density factor of 2: a 200 x 100 bitmap and maxHeight 48 give
                    // height 96 and width 192; with maxWidth 80 the width becomes 160 and the
                    // height 80.
                    if (maxWidth != null && maxWidth < width) {
                        val inverseRatio = bitmap.height.toDouble() / bitmap.width
                        width = ViewDimens.round(ViewDimens.density(toolbar) * maxWidth).toDouble()
                        height = (inverseRatio * width).toInt()
                    }
                    // The true flag asks for filtered scaling; the Double width is truncated to an
                    // Int here.
                    val scaled = Bitmap.createScaledBitmap(bitmap, width.toInt(), height, true)
                    val logoDrawable = BitmapDrawable(toolbar.resources, scaled)
                    // An overlay colour in the image style tints the whole logo drawable; without
                    // an image style or colour the logo keeps its own colours.
                    if (logoStyle != null) {
                        val overlayColor = logoStyle.getParsedColorProperty(StyleKey.OVERLAY_COLOR)
                        if (overlayColor != null) {
                            logoDrawable.setTint(overlayColor.toInt())
                        }
                    }
                    toolbar.logo = logoDrawable
                    // The first ImageView child that is not a button is taken as the logo view and
                    // given an 8 dp end margin.
                    val logoView = toolbar.children.firstOrNull { it is ImageView && it !is ImageButton }
                    if (logoView != null) {
                        val params = logoView.layoutParams as ViewGroup.MarginLayoutParams
                        params.marginEnd = ViewDimens.round(ViewDimens.density(toolbar) * 8)
                        logoView.layoutParams = params
                    }
                }
            }
            // The navigation click listener is set on every non-null bind, even when no navigation
            // icon is shown.
            toolbar.setNavigationOnClickListener(NavigationClickCallback(toolbar, 9))
            // Items are handled by type; an item of any other type adds nothing to the toolbar.
            items.forEachIndexed { index, item ->
                when (item) {
                    is ButtonMenuItem -> {
                        // Each ButtonMenuItem becomes an always-shown menu item whose action view
                        // is a fresh FrameLayout; the item's layout is inflated into it with
                        // attach true, bound to the item and the toolbar's lifecycle owner, and
                        // executePendingBindings applies the values at once instead of on the next
                        // frame.
                        val menuItem = toolbar.menu.add(0, index, 0, item.title)
                        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                        menuItem.actionView = FrameLayout(toolbar.context)
                        val actionView = menuItem.actionView as FrameLayout
                        val inflater = LayoutInflater.from(actionView.context)
                        val binding = DataBindingUtil.inflate<ButtonMenuItemBinding>(inflater, item.layoutId, actionView, true)
                        binding.setItem(item)
                        binding.setLifecycleOwner(toolbar.findViewTreeLifecycleOwner())
                        binding.executePendingBindings()
                    }
                    is IconButton -> {
                        val menuItem = toolbar.menu.add(0, index, 0, item.title)
                        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                        menuItem.actionView = FrameLayout(toolbar.context)
                        val actionView = menuItem.actionView as FrameLayout
                        val inflater = LayoutInflater.from(actionView.context)
                        val binding = DataBindingUtil.inflate<IconButtonBinding>(inflater, item.layoutId, actionView, true)
                        binding.setItem(item)
                        binding.setStyle(style)
                        binding.setLifecycleOwner(toolbar.findViewTreeLifecycleOwner())
                        binding.executePendingBindings()
                        // Badges are allowed unless the style sets ALLOW_BADGE to false, a missing
                        // property counting as allowed; a badge also needs a non-null item context
                        // and an active item.
                        if (style.getBooleanProperty(StyleKey.ALLOW_BADGE) ?: true) {
                            val badgeSource = item.context
                            if (badgeSource != null && item.active) {
                                val badge = BadgeModel(badgeSource, style)
                                val badgeInflater = LayoutInflater.from(actionView.context)
                                // The badge layout is inflated into the same FrameLayout after the
                                // icon, so it is drawn above the icon.
                                val badgeBinding = DataBindingUtil.inflate<BadgeBinding>(badgeInflater, badge.layoutRes, actionView, true)
                                badgeBinding.setLifecycleOwner(toolbar.findViewTreeLifecycleOwner())
                                badgeBinding.setBadge(badge)
                                badgeBinding.executePendingBindings()
                            }
                        }
                    }
                    is WelcomeBarModel -> {
                        // The welcome bar is added to the toolbar itself, not the menu, and gets
                        // the id R.id.top_nav_welcome_bar so the checks above find it on the next
                        // bind.
                        if (toolbar.findViewById<View>(R.id.top_nav_welcome_bar) == null) {
                            val inflater = LayoutInflater.from(toolbar.context)
                            val binding = DataBindingUtil.inflate<ArticleRowBinding>(inflater, item.layoutId, toolbar, true)
                            binding.setLifecycleOwner(toolbar.findViewTreeLifecycleOwner())
                            binding.setItemModel(item)
                            binding.setToolbarModel(item.helper)
                            binding.root.id = R.id.top_nav_welcome_bar
                            binding.executePendingBindings()
                        }
                    }
                    is ConversationBar -> {
                        // Same reuse-by-id rule as the welcome bar, here with
                        // R.id.conversation_bar and the item's bar style as the status model.
                        if (toolbar.findViewById<View>(R.id.conversation_bar) == null) {
                            val inflater = LayoutInflater.from(toolbar.context)
                            val binding = DataBindingUtil.inflate<AvatarBinding>(inflater, item.layoutId, toolbar, true)
                            binding.setLifecycleOwner(toolbar.findViewTreeLifecycleOwner())
                            binding.setContentModel(item)
                            binding.setStatusModel(item.barStyle)
                            binding.root.id = R.id.conversation_bar
                            binding.executePendingBindings()
                        }
                    }
                    is LikeButtonItem -> {
                        // The like action has a fixed "Like" title and a LinearLayout action view
                        // sized wrap_content in both directions (the -2 values).
                        val menuItem = toolbar.menu.add(0, index, 0, "Like")
                        val container = LinearLayout(toolbar.context)
                        container.layoutParams = LinearLayout.LayoutParams(-2, -2)
                        menuItem.actionView = container
                        val iconColor = style.iconColor
                        val article = item.article
                        // The toggle starts from the LiveData's current value, and from false when
                        // the LiveData has no value yet.
                        val liked = (article.likedLiveData().value as Boolean?) ?: false
                        val params = LinearLayout.LayoutParams(ViewDimens.dpToPx(toolbar, 40), ViewDimens.dpToPx(toolbar, 40))
                        val toggle = ToggleIconButton(
                            IconSource.LIKE, liked, iconColor, params, LikeToggleCallback(item, 0), toolbar.context
                        )
                        // Text, textOn and textOff are cleared so the toggle shows only its icon;
                        // it is 40 dp wide with 16 dp of right padding.
                        toggle.text = null
                        toggle.textOn = null
                        toggle.textOff = null
                        val toggleParams = toggle.layoutParams as LinearLayout.LayoutParams
                        toggleParams.width = ViewDimens.dpToPx(toolbar, 40)
                        toggle.setPadding(0, 0, ViewDimens.dpToPx(toolbar, 16), 0)
                        toggle.layoutParams = toggleParams
                        // Without a lifecycle owner no observer is added, so the toggle keeps its
                        // initial state and does not follow later changes.
                        val lifecycleOwner = toolbar.findViewTreeLifecycleOwner()
                        if (lifecycleOwner != null) {
                            val observer = LiveDataObserver(ToggleStateUpdater(toggle, 29))
                            // LiveData ignores a repeated observe of the same observer with the
                            // same owner, so the attach callback below does not register it a
                            // second time.
                            article.likedLiveData().observe(lifecycleOwner, observer)
                            // The observer is dropped while the toggle is off the window and added
                            // again when it returns.
                            toggle.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                                override fun onViewAttachedToWindow(v: View) {
                                    article.likedLiveData().observe(lifecycleOwner, observer)
                                }

                                override fun onViewDetachedFromWindow(v: View) {
                                    article.likedLiveData().removeObserver(observer)
                                }
                            })
                        }
                        (menuItem.actionView as ViewGroup).addView(toggle)
                        // The action is shown always, set after the action view has its toggle.
                        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    }
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readText(reader: InputStreamReader): String {
            // Copies the reader in chunks of DEFAULT_BUFFER_SIZE chars until read returns -1; the
            // reader is not closed here, so closing stays with the caller. An empty stream yields
            // an empty string, and read errors propagate as IOException.
            val writer = StringWriter()
            val buffer = CharArray(DEFAULT_BUFFER_SIZE)
            var read = reader.read(buffer)
            while (read >= 0) {
                writer.write(buffer, 0, read)
                read = reader.read(buffer)
            }
            return writer.toString()
        }

        @JvmStatic
        fun bindWizardToolbar(toolbar: Toolbar, config: WizardNavBarConfig, showFinalItem: Boolean, isLastStep: Boolean) {
            // Only menu and title are cleared; unlike bindToolbar, the logo and any inflated extra
            // views are left as they are.
            toolbar.menu.clear()
            toolbar.title = null
            val style = config.style
            // Title rules match bindToolbar, except that the title view's visibility is not
            // changed here.
            if (!config.hideTitle) {
                val title = config.configuredTitle ?: config.defaultTitle
                toolbar.title = title
                if (title != null) {
                    val titleView = toolbar.children.firstOrNull { (it as? TextView)?.text == title } as? TextView
                    if (titleView != null) {
                        applyTextStyle(titleView, style.textStyle)
                    }
                }
            }
            // The up icon's click listener is only set when the icon is shown; a hidden icon
            // leaves whatever navigation listener the toolbar already had.
            if (config.hideUpNavigationIcon) {
                toolbar.navigationIcon = null
            } else {
                val drawable = toolbar.context.getDrawable(R.drawable.ic_arrow_back)!!
                drawable.isAutoMirrored = true
                drawable.setTint(style.iconColor)
                toolbar.navigationIcon = drawable
                toolbar.setNavigationOnClickListener(ClickCallback(config, 1, toolbar))
            }
            // Both branches add the final action with the fixed id R.id.wizard_nav_bar_final_item
            // and the style's okLabel as title; only the icon differs.
            if (showFinalItem) {
                val item: MenuItem
                if (isLastStep) {
                    val menuItem = toolbar.menu.add(0, R.id.wizard_nav_bar_final_item, 0, style.okLabel)
                    // The SAVE drawable is mutated before tinting so the tint stays on this copy
                    // and not on other users of the same drawable state.
                    val drawable = IconSource.SAVE.loadDrawable(toolbar.context).mutate()
                    drawable.isAutoMirrored = true
                    drawable.setTint(style.iconColor)
                    item = menuItem.setIcon(drawable)
                } else {
                    // The back arrow points forward in right-to-left layouts.
                    val iconRes = if (toolbar.context.resources.configuration.layoutDirection != View.LAYOUT_DIRECTION_RTL)
                        R.drawable.ic_arrow_forward else R.drawable.ic_arrow_back
                    val menuItem = toolbar.menu.add(0, R.id.wizard_nav_bar_final_item, 0, style.okLabel)
                    val drawable = toolbar.context.getDrawable(iconRes)!!
                    drawable.setTint(style.iconColor)
                    item = menuItem.setIcon(drawable)
                }
                // The action is always shown, and its click listener gets the config and toolbar
                // whichever icon was chosen.
                item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                item.setOnMenuItemClickListener(MenuItemClickListener(config, toolbar))
            }
        }

        @JvmStatic
        fun roundToInt(value: Double): Int {
            // NaN throws; values beyond the Int range clamp to Int.MAX_VALUE or Int.MIN_VALUE;
            // others round half up through Math.round, so 2.5 gives 3, -2.5 gives -2 and 1e10
            // gives Int.MAX_VALUE.
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            return if (value > Int.MAX_VALUE) Int.MAX_VALUE
            else if (value < Int.MIN_VALUE) Int.MIN_VALUE
            else Math.round(value).toInt()
        }

        @JvmStatic
        fun bindAppBar(toolbar: AppBarLayout, config: NavigationBarConfig?) {
            // A null config leaves the app bar untouched.
            if (config != null) {
                val style = config.style
                // A regular bar expands or collapses with animation according to hideBar; a large
                // bar jumps without animation to the style's expanded state, and a collapsed large
                // bar uses 56 instead of toolbarHeight.
                var height = style.toolbarHeight
                if (!style.isLargeBar) {
                    toolbar.setExpanded(!config.hideBar, true)
                } else {
                    toolbar.setExpanded(style.isExpanded, false)
                    if (!style.isExpanded) {
                        height = 56
                    }
                }
                val layoutParams = toolbar.layoutParams
                // The height is in dp scaled by ViewDimens.density, so 56 at a factor of 3 gives
                // 168 px.
                layoutParams.height = ViewDimens.round(ViewDimens.density(toolbar) * height)
                toolbar.layoutParams = layoutParams
                try {
                    // The separator lookup asserts non-null, and the catch below absorbs that
                    // along with any other failure in this block, leaving the separator as it was.
                    val separator = toolbar.findViewById<View>(R.id.bottom_separator)!!
                    if (style.isShowSeparator) {
                        separator.visibility = View.VISIBLE
                        separator.setBackgroundColor(style.getColorProperty(StyleKey.SEPARATOR_COLOR))
                    } else {
                        separator.visibility = View.GONE
                    }
                } catch (e: Throwable) {
                    // Not every app bar layout contains a separator view.
                }
                val backgroundImage = style.backgroundImage
                if (backgroundImage != null) {
                    // The background image is scaled to toolbarHeight, not the 56 used for a
                    // collapsed large bar, keeping its aspect ratio: a 300 x 100 bitmap at a
                    // target of 112 px becomes 336 x 112.
                    val targetHeight = ViewDimens.round(ViewDimens.density(toolbar) * style.toolbarHeight.toFloat())
                    val bitmap = backgroundImage.loadDrawable(toolbar.context)?.toBitmap()
                    if (bitmap != null) {
                        val scaled = Bitmap.createScaledBitmap(
                            bitmap, (bitmap.width.toDouble() / bitmap.height * targetHeight).toInt(), targetHeight, true
                        )
                        toolbar.background = BitmapDrawable(toolbar.resources, scaled)
                    }
                } else {
                    // Without an image, the bar colour fills the background.
                    toolbar.setBackgroundColor(style.barColor)
                }
            }
        }

        @JvmStatic
        fun roundFloatToInt(value: Float): Int {
            // NaN throws; otherwise Math.round(Float) rounds half up and saturates at the Int
            // limits by itself, so no clamp is needed here.
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            return Math.round(value)
        }

        @JvmStatic
        fun bindCollapsingToolbar(toolbar: CollapsingToolbarLayout, config: NavigationBarConfig?) {
            // A missing or hidden config makes the layout INVISIBLE, which still keeps its space
            // in the layout, unlike GONE.
            if (config != null && !config.hideBar) {
                toolbar.visibility = View.VISIBLE
            } else {
                toolbar.visibility = View.INVISIBLE
            }
            if (config != null) {
                val params = toolbar.layoutParams as AppBarLayout.LayoutParams
                val style = config.style
                // Large and regular bars get different scroll flag sets; the params are written
                // back so the change takes effect.
                params.scrollFlags = if (style.isLargeBar) 19 else 18
                toolbar.layoutParams = params
                if (!config.hideTitle) {
                    // Only a large, expanded bar shows the collapsing title; any other style
                    // disables the title, while hideTitle leaves every title setting from earlier
                    // binds unchanged.
                    if (style.isLargeBar && style.isExpanded) {
                        val title = config.configuredTitle ?: config.defaultTitle
                        toolbar.title = title
                        if (title != null) {
                            val marginBottom = style.expandedTitleMarginBottom
                            if (marginBottom != null) {
                                // The margin value is cast to Int?, so a non-Int value throws and
                                // a null one keeps the current bottom margin; 24 at a density
                                // factor of 2 gives 48 px.
                                val margin = marginBottom.value as Int?
                                if (margin != null) {
                                    toolbar.expandedTitleMarginBottom =
                                        roundFloatToInt(ViewDimens.density(toolbar) * margin.toFloat())
                                }
                            }
                            // The expanded title takes the style's typeface, an optional text
                            // appearance and the expanded colour; the collapsed title takes colour
                            // and typeface from textStyle.
                            toolbar.setExpandedTitleTypeface(style.textStyle.typeface)
                            val textAppearance = style.titleStyleRes
                            if (textAppearance != null) {
                                toolbar.setExpandedTitleTextAppearance(textAppearance.toInt())
                            }
                            toolbar.setExpandedTitleTextColor(ColorStateList.valueOf(style.expandedTitleColor()))
                            toolbar.setCollapsedTitleTextColor(style.textStyle.color)
                            toolbar.setCollapsedTitleTypeface(style.textStyle.typeface)
                        }
                    } else {
                        toolbar.isTitleEnabled = false
                    }
                }
                val backgroundImage = style.backgroundImage
                if (backgroundImage != null) {
                    val targetHeight = ViewDimens.round(ViewDimens.density(toolbar) * style.toolbarHeight.toFloat())
                    val bitmap = backgroundImage.loadDrawable(toolbar.context)?.toBitmap()
                    if (bitmap != null) {
                        val scaled = Bitmap.createScaledBitmap(
                            bitmap, (bitmap.width.toDouble() / bitmap.height * targetHeight).toInt(), targetHeight, true
                        )
                        val backgroundDrawable = BitmapDrawable(toolbar.resources, scaled)
                        // The same drawable serves as background and content scrim, so the
                        // collapsed bar shows the image too; without an image the bar colour plays
                        // both roles.
                        toolbar.background = backgroundDrawable
                        toolbar.contentScrim = backgroundDrawable
                    }
                } else {
                    val color = style.barColor
                    toolbar.setContentScrimColor(color)
                    toolbar.setBackgroundColor(color)
                }
            }
        }

        @JvmStatic
        fun roundToLong(value: Double): Long {
            // NaN throws; Math.round(Double) rounds half up and saturates at the Long limits.
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            return Math.round(value)
        }

        @JvmStatic
        fun setClickListenerIfNotNull(view: View, listener: View.OnClickListener?) {
            // A null listener leaves any existing click listener in place; a non-null one is
            // wrapped in a ClickCallback together with the view.
            if (listener != null) {
                view.setOnClickListener(ClickCallback(view, 2, listener))
            }
        }

        @JvmStatic
        fun animateRotation(view: View, rotation: Float) {
            // Animates to the absolute angle given, in degrees, from the current rotation; a new
            // call cancels the running rotation and starts from wherever it stopped.
            view.animate().rotation(rotation)
        }

        @JvmStatic
        fun setQueryTextListener(searchView: SearchView, onQueryTextListener: SearchView.OnQueryTextListener?) {
            // A null listener keeps the current one instead of clearing it.
            if (onQueryTextListener != null) {
                searchView.setOnQueryTextListener(onQueryTextListener)
            }
        }

        @JvmStatic
        fun setVisibilityAnimated(view: View, visible: Boolean) {
            // The view must be a ViewGroup or the cast throws; the delayed transition is rooted at
            // the view itself before its visibility changes.
            val viewGroup = view as ViewGroup
            TransitionManager.beginDelayedTransition(viewGroup)
            viewGroup.visibility = if (visible) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun setPaddingBottomDp(view: View, dp: Float) {
            // Dp are converted with the display density, so 8 dp at density 2.75 gives 22 px; the
            // other three sides keep their current padding.
            val pixels = ViewDimens.round(dp * view.resources.displayMetrics.density)
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, pixels)
        }

        @JvmStatic
        fun setPaddingLeft(view: View, dp: Float) {
            view.setPadding(
                ViewDimens.round(dp * view.resources.displayMetrics.density), view.paddingTop,
                view.paddingRight, view.paddingBottom
            )
        }

        @JvmStatic
        fun setPaddingRight(view: View, dp: Float) {
            val pixels = ViewDimens.round(dp * view.resources.displayMetrics.density)
            view.setPadding(view.paddingLeft, view.paddingTop, pixels, view.paddingBottom)
        }

        @JvmStatic
        fun setTooltip(view: View, text: CharSequence?) {
            // From API 26 the platform tooltip is used; older versions go through TooltipHandler
            // and its shared pending and active tooltips.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                TooltipApi26.setTooltipText(view, text)
            } else {
                val pending = TooltipHandler.pending
                // A pending tooltip for this same view is cancelled first, so a text change never
                // shows the old text later.
                if (pending != null && pending.anchor === view) {
                    TooltipHandler.setPending(null)
                }
                // Null or empty text removes tooltip support: an active tooltip on this view
                // hides, and long-click and hover handling are cleared, which also drops any other
                // long-click listener the view had.
                if (TextUtils.isEmpty(text)) {
                    val active = TooltipHandler.active
                    if (active != null && active.anchor === view) {
                        active.hide()
                    }
                    view.setOnLongClickListener(null)
                    view.isLongClickable = false
                    view.setOnHoverListener(null)
                } else {
                    // Non-empty text hands the view and text to a new TooltipHandler.
                    TooltipHandler(view, text)
                }
            }
        }

        @JvmStatic
        fun setPaddingTop(view: View, dp: Float) {
            val pixels = ViewDimens.round(dp * view.resources.displayMetrics.density)
            view.setPadding(view.paddingLeft, pixels, view.paddingRight, view.paddingBottom)
        }

        @JvmStatic
        fun setPaddingDp(
            view: View,
            start: Float,
            top: Float,
            end: Float,
            bottom: Float
        ) {
            // All four values are in dp; start and end go into the left and right slots of
            // setPadding, so in a right-to-left layout start still lands on the left.
            val density = view.resources.displayMetrics.density
            view.setPadding(
                ViewDimens.round(start * density),
                ViewDimens.round(top * density),
                ViewDimens.round(end * density),
                ViewDimens.round(bottom * density)
            )
        }

        @JvmStatic
        fun wrapWithCapturing(substitution: TypeSubstitution): TypeSubstitution {
            // For an IndexedSubstitution each argument is paired with its parameter and passed
            // through captureIfNeeded; zip stops at the shorter list, so the captured array has
            // only as many entries as the shorter of the two. Any other substitution is wrapped
            // whole in a WrappedSubstitution.
            val result: TypeSubstitution
            if (substitution is IndexedSubstitution) {
                val arguments = substitution.arguments
                val parameters = substitution.parameters
                val captured = arguments.zip(parameters).map { captureIfNeeded(it.first, it.second) }
                result = IndexedSubstitution(parameters, captured.toTypedArray(), true)
            } else {
                result = WrappedSubstitution(substitution, 1)
            }
            return result
        }

        @JvmStatic
        fun tintProgress(view: ProgressBar, color: Int) {
            // The progress drawable is tinted when there is one, otherwise the indeterminate one;
            // MULTIPLY multiplies the drawable's pixels by the colour, and with neither drawable
            // nothing changes.
            val drawable = view.progressDrawable ?: view.indeterminateDrawable
            drawable?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY)
        }

        @JvmStatic
        fun setRoundedBackground(view: View, backgroundColor: Int, strokeWidth: Int, borderColor: Int, cornerRadius: Float) {
            // A rectangle with the corner radius in pixels as given, the fill colour and a border
            // whose width is given in dp; it replaces any existing background.
            val drawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                this.cornerRadius = cornerRadius
                setColor(backgroundColor)
                setStroke(ViewDimens.dpToPx(view, strokeWidth), borderColor)
            }
            view.background = drawable
        }

        @JvmStatic
        fun setVisible(view: View, value: Boolean) {
            // false means GONE, so a hidden view takes no layout space.
            val visibility = if (value) View.VISIBLE else View.GONE
            view.visibility = visibility
        }

        /** The tabs that a bottom navigation's menu was last built from (none before the first build). */
        @JvmStatic
        fun getTabs(view: com.google.android.material.bottomnavigation.BottomNavigationView) =
            app.media3.MediaHelpers.getBottomNavTabs(view)

        /** Sets [typeface] on every text view inside a bottom navigation item (its labels). */
        @JvmStatic
        fun applyTypeface(view: View, typeface: android.graphics.Typeface) {
            // The recursion reaches text views at any depth; other leaf views are passed over.
            if (view is TextView) view.typeface = typeface
            if (view is ViewGroup) view.children.forEach { applyTypeface(it, typeface) }
        }

        /** [setVisible] under the name the search header's binding calls. */
        @JvmStatic
        fun bindVisibility(view: View, value: Boolean) = setVisible(view, value)

        @JvmStatic
        fun setTextWithCase(textView: TextView, originalText: String?, toUpperCase: Boolean, toLowerCase: Boolean) {
            // Upper-casing wins when both flags are set; both use the default locale, so results
            // follow it (the Turkish dotted i, for one), and null text clears the view.
            val text = when {
                originalText == null -> null
                toUpperCase -> originalText.uppercase(Locale.getDefault())
                toLowerCase -> originalText.lowercase(Locale.getDefault())
                else -> originalText
            }
            textView.text = text
        }

        @JvmStatic
        fun setGravityFromAlign(view: TextView, align: TextAlign) {
            // Gravity follows the enum ordinal: the first value left, the second centred, the
            // third right, all vertically centred; any other ordinal throws.
            view.gravity = when (align.ordinal) {
                0 -> Gravity.CENTER_VERTICAL or Gravity.LEFT
                1 -> Gravity.CENTER
                2 -> Gravity.CENTER_VERTICAL or Gravity.RIGHT
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun applyButtonTextStyle(button: Button, style: TextStyle?) {
            if (style != null) {
                // A null style leaves the button unchanged; colour is not applied here, unlike
                // applyTextStyle.
                button.textSize = style.size
                button.typeface = style.typeface
            }
        }

        @JvmStatic
        fun setSearchTextStyle(searchView: SearchView, style: TextStyle?) {
            try {
                // R.id.search_src_text is the SearchView's inner text field; without it nothing is
                // styled.
                val searchEditText = searchView.findViewById<View>(R.id.search_src_text) as? TextView
                if (searchEditText === null) {
                    return
                }

                // TextCursorHelper runs only from API 29, before the text style is applied.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    TextCursorHelper.update(searchEditText)
                }

                applyTextStyle(searchEditText, style)
            } catch (e: Throwable) {
                // Error applying text style to SearchView
                // It IN THEORY shouldnt happen, but failure is just
                // a slight visual thing but wont crash the app
            }
        }

        @JvmStatic
        fun setSwitchColor(switchMaterial: SwitchMaterial, color: Int) {
            // The checked state is listed first because a ColorStateList takes the first matching
            // state set; checked gives a track of the colour at alpha 128 of 255 and a thumb of
            // the full colour, unchecked gives light grey and white.
            val checked = intArrayOf(android.R.attr.state_checked)
            val unchecked = intArrayOf(-android.R.attr.state_checked)

            val trackColor = intArrayOf(ColorUtils.setAlphaComponent(color, 128), Color.LTGRAY)
            val thumbColor = intArrayOf(color, Color.WHITE)

            switchMaterial.trackTintList = ColorStateList(arrayOf(checked, unchecked), trackColor)
            switchMaterial.thumbTintList = ColorStateList(arrayOf(checked, unchecked), thumbColor)
        }

        @JvmStatic
        fun setWidthRatio(view: View, ratio: Float?) {
            // The ratio is multiplied by ViewDimens.density and used as a pixel width, so 120 at
            // factor 2 gives 240 px; null makes the view match its parent.
            val layoutParams = view.layoutParams

            if (ratio != null) {
                layoutParams.width = ViewDimens.round(ViewDimens.density(view) * ratio)
            } else {
                layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
            }

            view.layoutParams = layoutParams
        }

        @JvmStatic
        fun setSelectionColor(editText: EditText, color: Int?) {
            try {
                // A null colour throws at the !! and ends in the catch, so nothing changes; the
                // handle getters need API 29, so earlier versions only get the highlight colour.
                editText.highlightColor = color!!

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val filter = PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY)
                    editText.textSelectHandle?.colorFilter = filter
                    editText.textSelectHandleLeft?.colorFilter = filter
                    editText.textSelectHandleRight?.colorFilter = filter
                }
            } catch (e: Throwable) {
                // Error applying tint to select handle
                // It IN THEORY shouldnt happen, but failure is just
                // a slight visual thing but wont crash the app
            }
        }

        @JvmStatic
        fun tintSearchIcons(searchView: SearchView, color: Int?) {
            try {
                // Both icons must exist and the colour must be non-null; a failure part-way leaves
                // earlier work in place, so a missing close button still leaves the search icon
                // tinted.
                val searchIcon = searchView.findViewById<ImageView>(R.id.search_mag_icon)!!
                searchIcon.setColorFilter(PorterDuffColorFilter(color!!, PorterDuff.Mode.MULTIPLY))

                val closeButton = searchView.findViewById<ImageView>(R.id.search_close_btn)!!
                closeButton.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY))
            } catch (e: Throwable) {
                // Error applying tint filters to SearchView
                // It IN THEORY shouldnt happen, but failure is just
                // a slight visual thing but wont crash the app
            }
        }

        /** [bindToolBarView] under the name the reporter post binding calls it by; a cell not bound yet gives nulls. */
        @JvmStatic
        fun bindToolbar(toolBarView: ArticleToolBarView, articleContext: LorvaTo?, barItems: Pair<*, *>?, style: app.style.StyleResolver?) {
            toolBarView.articleContext = articleContext
            toolBarView.style = style
            // The cast does not check the lists' element types at run time, so wrong element types
            // only fail later where the lists are read.
            @Suppress("UNCHECKED_CAST")
            toolBarView.barItems = barItems as Pair<List<app.article.toolbar.ToolbarItem>, List<app.article.toolbar.ToolbarItem>>?
        }

        @JvmStatic
        fun bindToolBarView(toolBarView: ArticleToolBarView, articleContext: LorvaTo, barItems: Pair<*, *>, style: StyleResolver) {
            // Same three assignments in the same order as the nullable overload above, for callers
            // that always have values.
            toolBarView.articleContext = articleContext
            toolBarView.style = style
            @Suppress("UNCHECKED_CAST")
            toolBarView.barItems = barItems as Pair<List<app.article.toolbar.ToolbarItem>, List<app.article.toolbar.ToolbarItem>>?
        }

        /** [bindWizardToolbar] in the call form the wizard-bar bindings use; no config binds nothing. */
        @JvmStatic
        fun bindToolbar(toolbar: Toolbar, config: WizardNavBarConfig?, showFinalItem: Boolean, isLastStep: Boolean) {
            // A null config changes nothing, not even the menu.
            if (config != null) bindWizardToolbar(toolbar, config, showFinalItem, isLastStep)
        }

        /** [setupWizardAppBar] under the name the wizard-bar bindings call. */
        @JvmStatic
        fun bindAppBar(toolbar: AppBarLayout, config: WizardNavBarConfig?) = setupWizardAppBar(toolbar, config)

        @JvmStatic
        fun setupWizardAppBar(toolbar: AppBarLayout, config: WizardNavBarConfig?) {
            // Unlike bindAppBar only the background is set: the image is scaled to a fixed 56 dp
            // height keeping its aspect ratio, and no height or expansion change is made.
            if (config != null) {
                val style = config.style
                val backgroundImage = style.backgroundImage
                if (backgroundImage != null) {
                    val targetHeight = ViewDimens.round(ViewDimens.density(toolbar) * 56)
                    val bitmap = backgroundImage.loadDrawable(toolbar.context)?.toBitmap()
                    if (bitmap != null) {
                        val scaled = Bitmap.createScaledBitmap(
                            bitmap, (bitmap.width.toDouble() / bitmap.height * targetHeight).toInt(), targetHeight, true
                        )
                        toolbar.background = BitmapDrawable(toolbar.resources, scaled)
                    }
                } else {
                    toolbar.setBackgroundColor(style.barColor)
                }
            }
        }

        @JvmStatic
        fun setWrapContentWidth(view: View, wrap: Boolean) {
            // The params must be ConstraintLayout ones or the cast throws; the default width only
            // matters for a 0 (match constraint) width, where WRAP sizes to content within the
            // constraints and SPREAD fills them.
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            params.matchConstraintDefaultWidth = if (wrap) {
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_WRAP
            } else {
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_SPREAD
            }
            view.layoutParams = params
        }

        @JvmStatic
        fun requireNonNull(value: Any?, message: String) {
            // Throws NullPointerException with the caller's message for null and does nothing
            // otherwise.
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @Composable
        @JvmStatic
        fun BackPressHandler(enabled: Boolean, onBack: () -> Unit) {
            // rememberUpdatedState lets the callback, created once, call the latest onBack without
            // being rebuilt when the lambda changes.
            val currentOnBack = rememberUpdatedState(onBack)
            val backCallback = remember { ComposeBackCallback(enabled, currentOnBack) }
            // A new EnabledUpdate is remembered whenever enabled changes, and SideEffect runs it
            // after each successful composition, so the callback's enabled flag follows the
            // parameter.
            val updateEnabled = remember(backCallback, enabled) { EnabledUpdate(backCallback, enabled, 4) }
            SideEffect(updateEnabled)
            // Owner lookup order: the composition local, then the view tree, then the Context
            // chain; the first one found wins, and finding none throws.
            var owner: OnBackPressedDispatcherOwner? = BackDispatcherLocals.LocalOwner.current
            if (owner == null) {
                owner = LocalView.current.findViewTreeOnBackPressedDispatcherOwner()
            }
            if (owner == null) {
                // Walk the context wrappers until one of them can dispatch back presses.
                var context: Context? = LocalContext.current
                while (true) {
                    if (context !is ContextWrapper) {
                        context = null
                        break
                    }
                    if (context is OnBackPressedDispatcherOwner) {
                        break
                    }
                    // An androidx ComponentActivity is a ContextWrapper that implements the owner
                    // interface, so a chain that reaches one stops there.
                    context = context.baseContext
                }
                owner = context as OnBackPressedDispatcherOwner?
            }
            if (owner == null) {
                throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
            }
            val dispatcher = owner.onBackPressedDispatcher
            val lifecycleOwner = LocalLifecycleOwner.current
            // The effect is keyed on the lifecycle owner and dispatcher, so a change in either
            // disposes the previous effect and runs BackCallbackEffect again with the new pair;
            // leaving composition disposes it.
            DisposableEffect(lifecycleOwner, dispatcher, effect = BackCallbackEffect(dispatcher, lifecycleOwner, backCallback, 16))
        }

        @JvmStatic
        fun checkRadix(radix: Int) {
            // Accepted radixes run from 2 to 36 inclusive, the range Java's Character digit
            // functions support; 1 or 37 throws.
            if (radix < 2 || radix > 36) {
                throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
            }
        }

        @Composable
        @JvmStatic
        fun DrawingCanvas(modifier: Modifier, onDraw: DrawScope.() -> Unit) {
            // Spacer draws nothing itself, so the canvas's size comes entirely from the modifier;
            // without a size modifier onDraw gets a zero-size area.
            Spacer(modifier.drawBehind(onDraw))
        }

        @Composable
        @JvmStatic
        fun WidgetImage(
            provider: ImageSource,
            contentDescription: String?,
            modifier: UiModifier,
            contentScale: Int = 1,
            colorFilter: ColorTint? = null
        ) {
            var finalModifier = modifier
            // The description is written into a fresh SemanticsConfig and appended to the
            // modifier; the setter is remembered per description, and without a description the
            // modifier passes through unchanged.
            if (contentDescription != null) {
                val configure = remember(contentDescription) { DescriptionSetter(contentDescription, 28) }
                val configuration = SemanticsConfig()
                configure(configuration)
                finalModifier = modifier.then(SemanticsElement(configuration))
            }
            // The node is created by ImageElementFactory and applied through ElementApplier; each
            // set in update reruns its setter only when the value differs from the one in the
            // previous composition.
            ComposeNode<_, ElementApplier>(
                factory = FactoryAdapter(ImageElementFactory.INSTANCE),
                update = {
                    set(provider, ImageNodeSetters.PROVIDER)
                    set(finalModifier, ImageNodeSetters.MODIFIER)
                    set(ContentScaleValue(contentScale), ImageNodeSetters.CONTENT_SCALE)
                    set(colorFilter, ImageNodeSetters.COLOR_FILTER)
                }
            )
        }

        @Composable
        @JvmStatic
        fun VerticalScrollingList(
            modifier: Modifier = Modifier,
            state: LazyListState = rememberLazyListState(),
            contentPadding: PaddingValues = PaddingValues(0.dp),
            verticalArrangement: Arrangement.Vertical = Arrangement.Top,
            horizontalAlignment: Alignment.Horizontal = Alignment.Start,
            flingBehavior: FlingBehaviorImpl = run {
                // The default fling behaviour is remembered per decay spec, so it survives
                // recomposition and is rebuilt only when the density-dependent decay spec changes.
                val decay: DecayAnimationSpec<Float> = rememberSplineBasedDecay()
                remember(decay) { FlingBehaviorImpl(decay) }
            },
            userScrollEnabled: Boolean = true,
            content: LazyListScope.() -> Unit
        ) {
            // true marks the vertical orientation; the two slots used by horizontal lists are
            // passed as null.
            ScrollingListContent(
                modifier, state, contentPadding, true, flingBehavior, userScrollEnabled,
                horizontalAlignment, verticalArrangement, null, null, content
            )
        }

        @JvmStatic
        fun containsInclusive(rect: Rect, x: Float, y: Float): Boolean {
            // Edges count as inside, so a point with x equal to rect.right or y equal to
            // rect.bottom returns true.
            return x <= rect.right && rect.left <= x && y <= rect.bottom && rect.top <= y
        }

        @Composable
        @JvmStatic
        fun HorizontalScrollingList(
            modifier: Modifier,
            state: LazyListState,
            contentPadding: PaddingValues,
            horizontalArrangement: Arrangement.Horizontal,
            verticalAlignment: Alignment.Vertical = Alignment.Top,
            flingBehavior: FlingBehaviorImpl = run {
                val decay: DecayAnimationSpec<Float> = rememberSplineBasedDecay()
                remember(decay) { FlingBehaviorImpl(decay) }
            },
            content: LazyListScope.() -> Unit
        ) {
            // false marks the horizontal orientation; user scrolling is always on, and the slots
            // used by vertical lists are null.
            ScrollingListContent(
                modifier, state, contentPadding, false, flingBehavior, true,
                null, null, verticalAlignment, horizontalArrangement, content
            )
        }

        @JvmStatic
        fun captureIfNeeded(projection: TypeProjection, parameter: TypeParameterDescriptor?): TypeProjection {
            // Without a parameter, or for a projection of kind 1, the projection is returned
            // unchanged.
            if (parameter != null && projection.projectionKind() != 1) {
                // When the parameter's variance equals the projection's kind no capture is made: a
                // star projection becomes a kind-1 projection over a LazyType computed on demand
                // with NO_LOCKS storage, and any other becomes a projection over its own type.
                if (parameter.variance() == projection.projectionKind()) {
                    val result: TypeProjectionImpl
                    if (projection.isStarProjection()) {
                        val storageManager = StorageManagers.NO_LOCKS
                        val computation = ProjectionTypeComputation(projection, 21)
                        result = TypeProjectionImpl(1, LazyType(storageManager, computation))
                    } else {
                        result = TypeProjectionImpl(projection.type())
                    }
                    return result
                }
                // Otherwise the projection is captured in a CapturedType with its own constructor
                // and wrapped in a kind-1 projection.
                val constructor = CapturedTypeConstructor(projection)
                val capturedType = CapturedType(projection, constructor, false, TypeAttributes.EMPTY)
                return TypeProjectionImpl(1, capturedType)
            }
            return projection
        }

        @JvmStatic
        fun applyTextStyle(textView: TextView, style: TextStyle?) {
            // A null style leaves the view alone; otherwise typeface, size and colour are set
            // together.
            if (style != null) {
                textView.typeface = style.typeface
                textView.textSize = style.size
                textView.setTextColor(style.color)
            }
        }

        @JvmStatic
        fun Context.dataStoreFile(fileName: String): File {
            // Resolves under the application's files directory in a datastore folder, so "user"
            // gives filesDir/datastore/user; using applicationContext gives the same path from any
            // Context.
            return File(applicationContext.filesDir, "datastore/$fileName")
        }

        @JvmStatic
        fun bindMetaFields(container: LinearLayout, metaFields: List<ArticleMetaField>, style: BylineItem) {
            // An empty list hides the container and leaves its old children in place; a non-empty
            // list removes all children and inflates one row per field in list order.
            if (metaFields.isEmpty()) {
                container.visibility = View.GONE
                return
            }

            container.visibility = View.VISIBLE
            container.removeAllViews()

            val inflater = LayoutInflater.from(container.context)
            for (metaField in metaFields) {
                val binding = DataBindingUtil.inflate<IconLabelBinding>(
                    inflater, metaField.layoutRes, container, true
                )
                // Each row gets its field and the shared style by binding variable id, and
                // executePendingBindings applies them at once.
                binding.setVariable(1, metaField)
                binding.setVariable(6, style)
                binding.executePendingBindings()
            }
        }

        @JvmStatic
        fun charEquals(first: Char, second: Char, ignoreCase: Boolean): Boolean {
            // Identical chars match without any case work; with ignoreCase they also match when
            // their upper-case forms agree, as 'a' and 'A' do, or when the lower-case forms of
            // those upper-case forms agree.
            if (first == second) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            val firstUpper = Character.toUpperCase(first)
            val secondUpper = Character.toUpperCase(second)
            return firstUpper == secondUpper || Character.toLowerCase(firstUpper) == Character.toLowerCase(secondUpper)
        }

        @JvmStatic
        fun setBackgroundDrawableRes(view: View, resId: Int?) {
            // A null resource id leaves the background unchanged, and an exception while loading
            // is swallowed with the same result.
            if (resId != null) {
                try {
                    // A null result from loadDrawable clears the background.
                    view.background = loadDrawable(view.context, resId)
                } catch (e: Exception) {
                }
            }
        }

        @JvmStatic
        fun escapeBytes(bytes: ByteString): String {
            // Builds an escaped string: quote, apostrophe and backslash get a backslash, the
            // listed control bytes get their letter escapes, other printable ASCII from 32 to 126
            // is copied, and everything else becomes a three-digit octal escape.
            val builder = StringBuilder(bytes.size())
            for (index in 0 until bytes.size()) {
                val value = bytes.byteAt(index)
                when (value.toInt()) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> {
                        // Bytes are signed, so values 128 to 255 arrive negative and fall to the
                        // octal branch.
                        if (value >= 32 && value <= 126) {
                            builder.append(value.toInt().toChar())
                        } else {
                            // Octal escape for non-printable bytes.
                            builder.append('\\')
                            // Each digit takes three bits of the byte plus 48, the code of '0';
                            // the top digit is masked to two bits, which also drops the
                            // sign-extended bits of a negative byte, so byte 0xFF (-1) gives \377
                            // and byte 0 gives \000.
                            builder.append(((value.toInt() ushr 6 and 3) + 48).toChar())
                            builder.append(((value.toInt() ushr 3 and 7) + 48).toChar())
                            builder.append(((value.toInt() and 7) + 48).toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun setIconImage(view: ImageView, iconSource: IconSource?, image: LocalImageResource?, color: Int?) {
            // An icon source wins over a local image; with neither, the view keeps its current
            // drawable.
            val drawable = when {
                iconSource != null -> iconSource.loadDrawable(view.context)
                image != null -> image.loadDrawable(view.context)
                else -> null
            }
            drawable?.let {
                // The drawable is rasterised to a 24 dp square, so every icon shows at one fixed
                // size; an optional colour tints it, and auto-mirroring flips it in right-to-left
                // layouts.
                val sizePx = ViewDimens.round(ViewDimens.density(view) * 24)
                val bitmap = it.toBitmap(sizePx, sizePx)
                val bitmapDrawable = BitmapDrawable(view.resources, bitmap)

                color?.let { color ->
                    bitmapDrawable.setTint(color)
                }

                bitmapDrawable.setAutoMirrored(true)
                view.setImageDrawable(bitmapDrawable)
            }
        }

        @JvmStatic
        fun findNavController(view: View): NavController {
            // Builds a sequence starting at the view and stepping with NavLookups.PARENT_VIEW
            // until that yields null, then takes the first non-null NavLookups.VIEW_NAV_CONTROLLER
            // result; if none gives one it throws naming the view.
            return generateSequence(view, NavLookups.PARENT_VIEW).mapNotNull(NavLookups.VIEW_NAV_CONTROLLER).firstOrNull()
                ?: throw IllegalStateException("View $view does not have a NavController set")
        }

        @JvmStatic
        fun setGradientBackground(view: View, color: Int?, start: Int?, end: Int?, direction: String?) {
            // A gradient needs both start and end; otherwise the solid colour is used, and when
            // that is null too the background stays as it was.
            if (start != null && end != null) {
                // Direction strings map to orientations; null and any other string, "down"
                // included, fall back to top-to-bottom.
                val orientation = when (direction) {
                    "up" -> GradientDrawable.Orientation.BOTTOM_TOP
                    "right" -> GradientDrawable.Orientation.LEFT_RIGHT
                    "left" -> GradientDrawable.Orientation.RIGHT_LEFT
                    else -> GradientDrawable.Orientation.TOP_BOTTOM
                }
                val colors = intArrayOf(start, end)
                val gradientDrawable = GradientDrawable(orientation, colors)
                // Square corners; the gradient replaces any previous background drawable.
                gradientDrawable.cornerRadius = 0f

                view.background = gradientDrawable
            } else if (color != null) {
                view.setBackgroundColor(color)
            }
        }

        @JvmStatic
        fun resolveLayoutCache(
            cached: TextLayoutCache?,
            layoutDirection: LayoutDirection,
            style: androidx.compose.ui.text.TextStyle,
            density: Density,
            fontFamilyResolver: FontFamily.Resolver
        ): TextLayoutCache {
            // The passed cache is reused when layout direction, style, density value and the very
            // same resolver instance all match; font scale is not part of this test.
            if (cached != null && layoutDirection == cached.layoutDirection && style == cached.style &&
                density.density == cached.density.density && fontFamilyResolver === cached.fontFamilyResolver
            ) {
                return cached
            }
            // Next the single shared TextLayoutCache.last is tried with the same test, so callers
            // without a cache of their own can share the most recent one.
            val last = TextLayoutCache.last
            if (last != null && layoutDirection == last.layoutDirection && style == last.style &&
                density.density == last.density.density && fontFamilyResolver === last.fontFamilyResolver
            ) {
                return last
            }
            // On a miss the style's defaults are resolved for the direction, density and font
            // scale are copied into a new Density, and the result becomes the shared last entry.
            val resolvedStyle = resolveDefaults(style, layoutDirection)
            val created = TextLayoutCache(layoutDirection, resolvedStyle, Density(density.density, density.fontScale), fontFamilyResolver)
            TextLayoutCache.last = created
            return created
        }

        @JvmStatic
        fun setCornerRadius(card: CardView, radius: Int) {
            // The radius is in dp; the Float overload below truncates first, so 7.9 becomes 7
            // before conversion.
            card.radius = ViewDimens.dpToPx(card, radius).toFloat()
        }

        /** The same radius in dp as a float, as the framed channel cell's binding keeps it. */
        @JvmStatic
        fun setCornerRadius(card: CardView, radius: Float) = setCornerRadius(card, radius.toInt())

        /** The card's background colour (a packed ARGB int). */
        @JvmStatic
        fun setCardBackground(card: CardView, color: Int) {
            card.setCardBackgroundColor(color)
        }

        @JvmStatic
        fun runningProcessDetails(context: Context): ArrayList<ProcessDetails> {
            // Only processes with this app's uid are kept, and the one whose name equals the
            // application's processName gets true as the last ProcessDetails value; a missing
            // ActivityManager or null process list gives an empty list.
            val uid = context.applicationInfo.uid
            val processName = context.applicationInfo.processName
            // "activity" is the Context.ACTIVITY_SERVICE name; the as? cast yields null instead of
            // throwing.
            val manager = context.getSystemService("activity") as? ActivityManager
            val processes = manager?.runningAppProcesses
            val ownProcesses = (processes ?: emptyList()).filterNotNull().filter { it.uid == uid }
            return ownProcesses.mapTo(ArrayList(ownProcesses.size)) {
                ProcessDetails(it.processName, it.pid, it.importance, it.processName == processName)
            }
        }

        @JvmStatic
        fun setRefreshColor(swipe: SwipeRefreshLayout, color: Int) {
            // setColorSchemeColors cycles through the colours it is given, so passing one colour
            // keeps the spinner in that colour.
            swipe.setColorSchemeColors(color)
        }

        @JvmStatic
        fun loadDrawable(context: Context, resId: Int): Drawable? {
            // Each call asks AppCompat's shared drawable manager for the resource.
            return AppCompatDrawableManager.get().getDrawable(context, resId)
        }

        @JvmStatic
        fun setCornerPosition(view: View, corner: Corner) {
            // Behaviour depends on the parent: a FrameLayout takes the corner's gravity, a
            // ConstraintLayout gets 16 dp margins on the two sides that meet the corner and biases
            // of 0 or 1, and any other parent throws.
            when (view.parent) {
                is FrameLayout -> {
                    val layoutParams = view.layoutParams as FrameLayout.LayoutParams
                    layoutParams.gravity = corner.gravity
                    view.layoutParams = layoutParams
                }
                is ConstraintLayout -> {
                    val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
                    // Going by the margins and biases, ordinals 0 to 3 are top-left, top-right,
                    // bottom-left and bottom-right; biases only move a view that is constrained on
                    // both sides of an axis.
                    when (corner.ordinal) {
                        0 -> {
                            layoutParams.leftMargin = ViewDimens.dpToPx(view, 16)
                            layoutParams.topMargin = ViewDimens.dpToPx(view, 16)
                            layoutParams.verticalBias = 0.0f
                            layoutParams.horizontalBias = 0.0f
                        }
                        1 -> {
                            layoutParams.topMargin = ViewDimens.dpToPx(view, 16)
                            layoutParams.rightMargin = ViewDimens.dpToPx(view, 16)
                            layoutParams.verticalBias = 0.0f
                            layoutParams.horizontalBias = 1.0f
                        }
                        2 -> {
                            layoutParams.bottomMargin = ViewDimens.dpToPx(view, 16)
                            layoutParams.leftMargin = ViewDimens.dpToPx(view, 16)
                            layoutParams.verticalBias = 1.0f
                            layoutParams.horizontalBias = 0.0f
                        }
                        3 -> {
                            layoutParams.bottomMargin = ViewDimens.dpToPx(view, 16)
                            layoutParams.rightMargin = ViewDimens.dpToPx(view, 16)
                            layoutParams.verticalBias = 1.0f
                            layoutParams.horizontalBias = 1.0f
                        }
                    }
                    view.layoutParams = layoutParams
                }
                else -> throw UnsupportedOperationException("Parent type '${view.parent.javaClass.simpleName}' does not support corners")
            }
        }

        @JvmStatic
        fun jvmErasureOf(type: KType): KClass<*> {
            // The type must be a TypeImpl or the cast throws; a null classifier raises
            // ReflectionInternalError, and any other goes on to jvmErasure.
            val classifier = (type as TypeImpl).classifier
                ?: throw ReflectionInternalError("Cannot calculate JVM erasure for type: $type")
            return jvmErasure(classifier)
        }

        @JvmStatic
        fun setAspectRatio(view: View, ratio: Float) {
            // The ratio string is width:height, so 1.5 gives "1:1.5", a height 1.5 times the width
            // when the height is match-constraint; a parent other than ConstraintLayout makes
            // require throw IllegalArgumentException.
            val dimensionRatio = "1:$ratio"
            require(view.parent is ConstraintLayout)
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            params.dimensionRatio = dimensionRatio
            view.layoutParams = params
        }

        @JvmStatic
        fun jvmErasure(classifier: KClassifier): KClass<*> {
            // A class classifier is its own erasure; anything that is neither a class nor a type
            // parameter throws.
            if (classifier is KClass<*>) {
                return classifier
            }
            if (classifier !is KTypeParameter) {
                throw ReflectionInternalError("Cannot calculate JVM erasure for type: $classifier")
            }
            val upperBounds = (classifier as TypeParameterImpl).upperBounds
            // Prefer a bound that is a class rather than an interface or annotation.
            val bound = upperBounds.firstOrNull {
                val type = it as TypeImpl
                val descriptor = type.type.constructor().declarationDescriptor() as? ClassDescriptor
                descriptor != null && descriptor.kind() != 2 && descriptor.kind() != 5
            } ?: upperBounds.firstOrNull()
            // The chosen bound is erased again through jvmErasureOf, so a bound that is itself a
            // type parameter is followed further; a parameter without bounds gives Any::class.
            return if (bound != null) jvmErasureOf(bound) else Any::class
        }

        @JvmStatic
        fun setGestureListener(view: View, listener: SwipeGestureListener) {
            // Each call makes a new GestureHandler and replaces the view's touch listener, so an
            // earlier touch listener stops getting events.
            val handler = GestureHandler(view.context, listener)
            view.setOnTouchListener(TouchForwarder(handler, 1))
        }

        @JvmStatic
        fun progressionLastElement(start: Int, end: Int, step: Int): Int {
            var last = end
            if (step > 0) {
                // An empty progression, with start already past end for its direction, returns end
                // unchanged; a step of zero throws.
                if (start < end) {
                    val endRemainder = end % step
                    val endMod = if (endRemainder < 0) endRemainder + step else endRemainder
                    val startRemainder = start % step
                    val difference = (endMod - (if (startRemainder < 0) startRemainder + step else startRemainder)) % step
                    last -= if (difference < 0) difference + step else difference
                }
            } else {
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                if (start > end) {
                    val positiveStep = -step
                    val startRemainder = start % positiveStep
                    val startMod = if (startRemainder < 0) startRemainder + positiveStep else startRemainder
                    val endRemainder = end % positiveStep
                    val difference = (startMod - (if (endRemainder < 0) endRemainder + positiveStep else endRemainder)) % positiveStep
                    last += if (difference < 0) difference + positiveStep else difference
                }
            }
            return last
        }

        @JvmStatic
        fun setGradient(view: View, startColor: Int, endColor: Int, direction: GradientDirection) {
            // Orientation follows the enum ordinal: top-to-bottom, right-to-left, left-to-right,
            // then bottom-to-top; any other ordinal throws.
            val orientation = when (direction.ordinal) {
                0 -> GradientDrawable.Orientation.TOP_BOTTOM
                1 -> GradientDrawable.Orientation.RIGHT_LEFT
                2 -> GradientDrawable.Orientation.LEFT_RIGHT
                3 -> GradientDrawable.Orientation.BOTTOM_TOP
                else -> throw NoWhenBranchMatchedException()
            }
            view.background = GradientDrawable(orientation, intArrayOf(startColor, endColor))
        }

        @JvmStatic
        fun setButtonIcon(button: Button, iconSource: IconSource?, color: Int?) {
            // With an icon the colour must be non-null or the !! throws; a null icon leaves the
            // compound drawables untouched, and otherwise a 24 dp square icon is placed on the
            // left.
            val drawable = iconSource?.loadDrawable(button.context)
            drawable?.let {
                val sizePx = ViewDimens.round(ViewDimens.density(button) * 24)
                val bitmap = it.toBitmap(sizePx, sizePx)
                val bitmapDrawable = BitmapDrawable(button.resources, bitmap)
                bitmapDrawable.setTint(color!!)
                bitmapDrawable.setAutoMirrored(true)
                button.setCompoundDrawablesWithIntrinsicBounds(bitmapDrawable, null, null, null)
            }
        }

        @JvmStatic
        fun bindImage(
            imageView: ImageView,
            item: DimensionedMediaItem?,
            cornerRadius: Int?,
            keepAspectRatio: Boolean?,
            full: Boolean,
            heightRatio: Float?
        ) {
            // The image view must sit in a ConstraintLayout or require throws
            // IllegalArgumentException.
            require(imageView.parent is ConstraintLayout)

            // A null item clears the transition name and shows the placeholder through
            // loadImageUrl with a null URL.
            if (item == null) {
                imageView.transitionName = null
                loadImageUrl(imageView, null, size = cornerRadius)
            } else if (imageView.transitionName != item.url) {
                imageView.transitionName = item.url
                (item as? ImageItem)?.altText?.let {
                    imageView.contentDescription = it
                }

                // keepAspectRatio of null counts as true, and the item's width:height becomes the
                // dimension ratio, so 1600 x 900 gives "1600:900".
                if (keepAspectRatio != false) {
                    val layoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.dimensionRatio = "${item.width}:${item.height}"
                    imageView.layoutParams = layoutParams
                } else if (heightRatio != null) {
                    // heightRatio multiplies the width currently set in the params, so 300 px at
                    // 0.5 gives 150 px; a width of 0 gives a height of 0.
                    val layoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams
                    val width = layoutParams.width.toFloat()

                    layoutParams.height = (heightRatio * width).toInt()
                    imageView.layoutParams = layoutParams
                }

                // Local items are parsed as URIs and loaded through loadImageUri without disk
                // caching; remote ones go through loadImageUrl with the corner radius as size and
                // the full flag.
                if (item.isLocal) {
                    val uri = Uri.parse(item.url)
                    if (uri != null) {
                        loadImageUri(imageView, uri, cornerRadius)
                    }
                } else {
                    loadImageUrl(imageView, item.url, size = cornerRadius, full = full)
                }
            }
        }

        @JvmStatic
        fun hasNoContentDescription(element: Element): Boolean {
            // The modifier chain is folded to find the SemanticsElement; the first
            // content-description value counts, and a missing element, a missing key or a null or
            // empty string all return true.
            val semantics = element.modifier.foldIn(null, ImageNodeSetters.FIND_SEMANTICS) as SemanticsElement?
            val configuration = semantics?.configuration
            var description: String? = null
            if (configuration != null) {
                val values = configuration.getOrNull(SemanticsKeys.CONTENT_DESCRIPTION)
                if (values != null) {
                    description = values[0] as String?
                }
            }
            return description == null || description.length == 0
        }

        @JvmStatic
        fun loadImageDrawable(view: ImageView, image: LocalImageResource?, overrideColor: Int?) {
            // A null image clears the view's drawable and starts no load.
            if (image == null) {
                view.setImageDrawable(null)
                return
            }

            val dispatcher = Dispatchers.Main
            try {
                // Round views cache under the filename plus "_round", keeping their bitmaps apart
                // from the square ones of the same file.
                val cacheKey = if (view is CircularImageView) image.filename + "_round" else image.filename
                var drawable: Drawable? = null
                // The cache value is cast to BitmapDrawable; a hit without an override colour
                // shares the cached drawable as is.
                val cached = bitmapCache.get(cacheKey) as BitmapDrawable?
                if (cached != null) {
                    drawable = cached
                    if (overrideColor != null) {
                        // The tint is set on a mutated copy, so other views that use this key keep
                        // their own colour.
                        drawable = cached.constantState!!.newDrawable().mutate().apply { setTint(overrideColor) }
                    }
                }

                // Use the cached drawable if we have it, otherwise load it in the background
                if (drawable != null) {
                    view.setImageDrawable(drawable)
                } else {
                    // A miss launches LoadImageJob on the main dispatcher in GlobalScope, so the
                    // job is not tied to the view's lifecycle; any exception in this block is
                    // swallowed and the view keeps its old image.
                    GlobalScope.launch(dispatcher, block = LoadImageJob(image, view, overrideColor, cacheKey, null))
                }
            } catch (e: Throwable) {
            }
        }

        @JvmStatic
        fun isWhitespaceChar(char: Char): Boolean {
            // Either test counts, so characters Java treats as space characters but not as
            // whitespace, such as the no-break space U+00A0, also return true.
            return Character.isWhitespace(char) || Character.isSpaceChar(char)
        }

        @JvmStatic
        fun loadImageUrl(
            view: ImageView,
            url: String?,
            placeholder: LocalImageResource? = null,
            size: Int? = null,
            centerCrop: Boolean? = null,
            overrideColor: Int? = null,
            resize: Boolean = true,
            full: Boolean = false
        ) {
            // A null url shows the placeholder when one is given, or else the image placeholder.
            // No request is made.
            if (url == null) {
                // Clearing first cancels any request still loading into this view, so it cannot
                // overwrite the placeholder later.
                Glide.with(view.context).clear(view)
                if (placeholder == null) {
                    view.setImageResource(R.drawable.image_placeholder)
                } else {
                    loadImageDrawable(view, placeholder, overrideColor)
                }
                return
            }

            // The same clear before a real URL keeps an older request from landing after the new
            // one.
            Glide.with(view.context).clear(view)

            val request = Glide.with(view.context)
                .asDrawable()
                .load(url)

            // full sets ResizingUrlLoader's skipProxyOption to true on the request.
            if (full) {
                request.set(ResizingUrlLoader.skipProxyOption, true)
            }

            if (placeholder == null) {
                if (resize) {
                    // Without a placeholder the requested size comes from the app services'
                    // helper, cast to Int?; null sends no size option and a non-Int value throws.
                    val maxUrlImageSize = AppComponent.from(view.context).appServices.helper as Int?
                    if (maxUrlImageSize != null) {
                        request.set(ResizingUrlLoader.requestedSizeOption, maxUrlImageSize)
                        request.set(ResizingUrlLoader.includeWidthInKeyOption, false)
                    }
                }

                // Circular views always get circleCrop and ignore size and centerCrop; others
                // combine an optional CenterCrop with RoundedCorners of size dp, cropping first so
                // the corners are rounded on the cropped image.
                if (view is CircularImageView) {
                    request.circleCrop()
                } else if ((size != null && size > 0) || centerCrop == true) {
                    val transformations = listOfNotNull<BitmapTransformation>(
                        if (centerCrop == true) CenterCrop() else null,
                        if (size != null && size > 0) RoundedCorners(ViewDimens.dpToPx(view, size)) else null
                    )
                    request.transform(MultiTransformation(transformations))
                }

                // ViewEffect is the transition used when the image arrives, and image_placeholder
                // shows until then.
                request.transition(DrawableTransitionOptions().transition(ViewEffect()))
                request.placeholder(R.drawable.image_placeholder)
                request.into(view)
            } else {
                if (resize) {
                    // With a placeholder the requested size is the screen width in pixels, again
                    // with includeWidthInKeyOption set to false.
                    request.set(ResizingUrlLoader.requestedSizeOption, view.resources.displayMetrics.widthPixels)
                    request.set(ResizingUrlLoader.includeWidthInKeyOption, false)
                }

                // An override colour only clears the view's colour filter here; the colour itself
                // is not applied on this path.
                if (overrideColor != null) {
                    view.clearColorFilter()
                }

                val isCircular = view is CircularImageView
                if (isCircular) {
                    request.circleCrop()
                } else if ((size != null && size > 0) || centerCrop == true) {
                    val transformations = listOfNotNull<BitmapTransformation>(
                        if (centerCrop == true) CenterCrop() else null,
                        if (size != null && size > 0) RoundedCorners(ViewDimens.dpToPx(view, size)) else null
                    )
                    request.transform(MultiTransformation(transformations))
                }

                // The placeholder drawable is loaded as a thumbnail request with the same crop or
                // rounding, so it matches the final image's shape, and it is not written to the
                // disk cache.
                val drawable = placeholder.loadDrawable(view.context)
                val placeholderRequest = Glide.with(view.context)
                    .asDrawable()
                    .load(drawable)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))

                if (isCircular) {
                    placeholderRequest.circleCrop()
                } else if ((size != null && size > 0) || centerCrop == true) {
                    val transformations = listOfNotNull<BitmapTransformation>(
                        if (centerCrop == true) CenterCrop() else null,
                        if (size != null && size > 0) RoundedCorners(ViewDimens.dpToPx(view, size)) else null
                    )
                    placeholderRequest.transform(MultiTransformation(transformations))
                }

                request.thumbnail(placeholderRequest)
                request.transition(DrawableTransitionOptions().transition(ViewEffect()))
                request.into(view)
            }
        }

        @JvmStatic
        fun createCallbackNode(block: Function2<Any?, Any?, Any?>, callback: (Any?) -> Any?): CallbackNode {
            val holder = CallbackHolder(block)
            return CallbackNode(holder, 13, callback)
        }

        @JvmStatic
        fun setFabIcon(floatingActionButton: FloatingActionButton, icon: LocalImageResource?) {
            // A FloatingActionButton is an ImageView, so the same cached loading applies, with no
            // override colour.
            loadImageDrawable(floatingActionButton, icon, null)
        }

        @JvmStatic
        fun interleave(first: String, second: String): String {
            // first must be as long as second or exactly one char longer, else it throws; chars
            // alternate starting with first, so "abc" and "de" give "adbec" and two empty strings
            // give an empty string.
            val difference = first.length - second.length
            if (difference < 0 || difference > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val builder = StringBuilder(first.length + second.length)
            for (index in 0 until first.length) {
                builder.append(first[index])
                if (second.length > index) {
                    builder.append(second[index])
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun loadImageUri(view: ImageView, uri: Uri?, size: Int?) {
            // A null URI returns before clearing, so the view keeps whatever it showed.
            if (uri == null) { return }

            Glide.with(view.context).clear(view)

            val request = Glide.with(view.context)
                .asDrawable()
                .load(uri)

            // Circular views get circleCrop; others get rounded corners only for a positive size,
            // with no center-crop option on this path.
            if (view is CircularImageView) {
                request.circleCrop()
            } else if (size != null && size > 0) {
                val transformations = listOfNotNull<BitmapTransformation>(
                    RoundedCorners(ViewDimens.dpToPx(view, size))
                )
                request.transform(MultiTransformation(transformations))
            }

            // Local content skips Glide's disk cache, so each new load reads from the URI again.
            request.diskCacheStrategy(DiskCacheStrategy.NONE)
            request.transition(DrawableTransitionOptions().transition(ViewEffect()))
            request.into(view)
        }

        @JvmStatic
        fun setMarginEndDp(view: View, dp: Float) {
            // Only ConstraintLayout params are changed; a view in any other parent is left alone
            // without error.
            val layoutParams = view.layoutParams as? ConstraintLayout.LayoutParams
            if (layoutParams != null) {
                layoutParams.marginEnd = ViewDimens.round(dp * view.resources.displayMetrics.density)
                view.layoutParams = layoutParams
            }
        }

        @JvmStatic
        fun setMarginStartDp(view: View, dp: Float) {
            // Same rule as setMarginEndDp, for the start margin.
            val layoutParams = view.layoutParams as? ConstraintLayout.LayoutParams
            if (layoutParams != null) {
                layoutParams.marginStart = ViewDimens.round(dp * view.resources.displayMetrics.density)
                view.layoutParams = layoutParams
            }
        }

        @JvmStatic
        fun setTextWithAction(view: TextView, text: String?, action: ViewEffect?) {
            // Null text leaves the current text and skips the action.
            if (text == null) {
                return
            }

            view.text = text

            if (action != null) {
                // post queues the effect on the view's message queue, so it runs after this call
                // has returned rather than during it.
                view.post(PostedEffect(view, 14, action))
            }
        }

        // The binding adapters under the names that the data-binding classes call them.

        @JvmStatic
        fun setProgressTint(view: ProgressBar, color: Int) = tintProgress(view, color)

        /**
         * A null colour makes no change, as in tintSearchIcons.
         */
        @JvmStatic
        fun setSearchTint(searchView: SearchView, color: Int?) = tintSearchIcons(searchView, color)

        /** The search field's icons in the accent (theme) colour, as the search screen's binding sets them. */
        @JvmStatic
        fun setSearchAccentColor(searchView: SearchView, color: Int?) = tintSearchIcons(searchView, color)

        /**
         * A null listener keeps the one already set.
         */
        @JvmStatic
        fun setQueryListener(searchView: SearchView, listener: SearchView.OnQueryTextListener?) =
            setQueryTextListener(searchView, listener)

        /**
         * All four sides are in dp, with start and end in the left and right slots.
         */
        @JvmStatic
        fun setPadding(view: View, start: Float, top: Float, end: Float, bottom: Float) =
            setPaddingDp(view, start, top, end, bottom)

        /**
         * A null listener keeps the one already set.
         */
        @JvmStatic
        fun setClickListener(view: View, listener: View.OnClickListener?) = setClickListenerIfNotNull(view, listener)

        @JvmStatic
        fun setOnClick(view: View, listener: View.OnClickListener?) = setClickListenerIfNotNull(view, listener)

        /**
         * Upper case wins when both flags are set.
         */
        @JvmStatic
        fun setCasedText(textView: TextView, text: String?, toUpperCase: Boolean, toLowerCase: Boolean) =
            setTextWithCase(textView, text, toUpperCase, toLowerCase)

        @JvmStatic
        fun setTextStyle(textView: TextView, style: TextStyle?) = applyTextStyle(textView, style)

        @JvmStatic
        fun applySearchTextStyle(searchView: SearchView, style: TextStyle?) = setSearchTextStyle(searchView, style)

        @JvmStatic
        fun setProgressColor(swipe: SwipeRefreshLayout, color: Int) = setRefreshColor(swipe, color)

        /**
         * Sets a dimension ratio of "1:ratio", so 0.75 gives a height of three quarters of the
         * width.
         */
        @JvmStatic
        fun setHeightRatio(view: View, ratio: Float) = setAspectRatio(view, ratio)

        @JvmStatic
        fun setIcon(view: ImageView, iconSource: IconSource?, image: LocalImageResource?, color: Int?) =
            setIconImage(view, iconSource, image, color)

        @JvmStatic
        fun setImage(view: ImageView, image: LocalImageResource?, overrideColor: Int?) =
            loadImageDrawable(view, image, overrideColor)

        @JvmStatic
        fun setImage(floatingActionButton: FloatingActionButton, icon: LocalImageResource?) =
            setFabIcon(floatingActionButton, icon)

        @JvmStatic
        fun setBackgroundGradient(view: View, color: Int?, start: Int?, end: Int?, direction: String?) =
            setGradientBackground(view, color, start, end, direction)

        /**
         * Clamps to the Int range and throws on NaN, as roundToInt does.
         */
        @JvmStatic
        fun roundDoubleToInt(value: Double): Int = roundToInt(value)

        @JvmStatic
        fun setFormattedText(textView: TextView, text: String?, toUpperCase: Boolean, toLowerCase: Boolean) =
            setTextWithCase(textView, text, toUpperCase, toLowerCase)

        @JvmStatic
        fun setText(textView: TextView, text: String?, toUpperCase: Boolean, toLowerCase: Boolean) =
            setTextWithCase(textView, text, toUpperCase, toLowerCase)

        @JvmStatic
        fun bindText(textView: TextView, text: String?, toUpperCase: Boolean, toLowerCase: Boolean) =
            setTextWithCase(textView, text, toUpperCase, toLowerCase)

        /** setVisible under the name the section header calls it by. */
        @JvmStatic
        fun setShown(view: View, value: Boolean) = setVisible(view, value)

        /** bindToolbar under the name the main content binding calls it by. */
        @JvmStatic
        fun setNavigationBar(toolbar: Toolbar, config: NavigationBarConfig?) = bindToolbar(toolbar, config)

        /** [setupWizardAppBar] under the name the table screen binding calls. */
        @JvmStatic
        fun setBackgroundFromConfig(appBar: AppBarLayout, config: WizardNavBarConfig?) = setupWizardAppBar(appBar, config)

        /** bindMetaFields under the name the compact article binding calls it by; without a style the row is hidden. */
        @JvmStatic
        fun setItems(container: LinearLayout, items: List<ArticleMetaField>?, style: BylineItem?) {
            // A null list counts as empty, so with a style it hides the container just as an empty
            // list does.
            if (style == null) container.visibility = View.GONE else bindMetaFields(container, items.orEmpty(), style)
        }

        /**
         * A count badge on a button (the search bar's number of chosen filters): Material's badge
         * with the count in color, shown only from minCount on, moved offsetDp in from the
         * button's top end corner. A new count replaces the badge.
         */
        @JvmStatic
        fun setBadge(button: ImageButton, count: Int, minCount: Int, color: Int, offsetDp: Float) {
            // clear removes every drawable in the button's overlay, not only an earlier badge, and
            // runs even when the count is below minCount.
            button.overlay.clear()
            if (count < minCount) return
            // Both offsets share one value, so 4 dp at a density factor of 2 gives 8 px each way.
            val offset = ViewDimens.round(ViewDimens.density(button) * offsetDp)
            val badge = BadgeDrawable.create(button.context).apply {
                number = count
                backgroundColor = color
                horizontalOffset = offset
                verticalOffset = offset
            }
            // Attaching waits for layout because the badge is placed from the button's bounds;
            // doOnLayout runs at once when the button is already laid out.
            button.doOnLayout { BadgeUtils.attachBadgeDrawable(badge, it) }
        }

        /** A card title: its text, upper- or lower-cased as its style says (the other rows' setCasedText). */
        @JvmStatic
        fun setTitle(textView: TextView, text: String?, upperCase: Boolean, lowerCase: Boolean) =
            setTextWithCase(textView, text, upperCase, lowerCase)

        /** A border around the view: a stroke of widthDp in color; none when widthDp is 0. */
        @JvmStatic
        fun setBorder(view: View, widthDp: Int, color: Int, style: app.style.BorderStyle?) {
            // A width of 0 or less sets the background to null, removing any fill as well; a
            // positive width gives a shape with only a stroke and no fill.
            view.background = if (widthDp > 0) GradientDrawable().apply { setStroke(ViewDimens.dpToPx(view, widthDp), color) } else null
        }

        /** An image's style: ImageStyle holds nothing yet that a style sets, so there is nothing to apply. */
        @JvmStatic
        fun applyImageStyle(imageView: ImageView, style: app.style.ImageStyle?) {
        }

        /** bindImage under the name the article row binding calls it by. */
        @JvmStatic
        fun loadMedia(imageView: ImageView, item: DimensionedMediaItem?, cornerRadius: Int?, keepAspectRatio: Boolean?, full: Boolean, heightRatio: Float?) =
            bindImage(imageView, item, cornerRadius, keepAspectRatio, full, heightRatio)

        /**
         * Same cached loading path as setImage.
         */
        @JvmStatic
        fun setAvatarPlaceholder(view: ImageView, image: LocalImageResource?, overrideColor: Int?) =
            loadImageDrawable(view, image, overrideColor)

        @JvmStatic
        fun setTint(view: ProgressBar, color: Int) = tintProgress(view, color)

        @JvmStatic
        fun setBackground(view: View, color: Int?, start: Int?, end: Int?, direction: String?) =
            setGradientBackground(view, color, start, end, direction)

        @JvmStatic
        fun loadImage(
            view: ImageView, url: String?, placeholder: LocalImageResource?, size: Int?, centerCrop: Boolean?,
            overrideColor: Int?, resize: Boolean, full: Boolean
        ) = loadImageUrl(view, url, placeholder, size, centerCrop, overrideColor, resize, full)

        /**
         * Same call as loadImage; nothing differs for avatars here.
         */
        @JvmStatic
        fun loadAvatar(
            view: ImageView, url: String?, placeholder: LocalImageResource?, size: Int?, centerCrop: Boolean?,
            overrideColor: Int?, resize: Boolean, full: Boolean
        ) = loadImageUrl(view, url, placeholder, size, centerCrop, overrideColor, resize, full)

        @JvmStatic
        fun setupToolBar(toolBarView: ArticleToolBarView, articleContext: LorvaTo, barItems: Pair<*, *>, style: StyleResolver) =
            bindToolBarView(toolBarView, articleContext, barItems, style)

        /**
         * SwitchMaterial is a TextView, so the full text style, colour included, applies.
         */
        @JvmStatic
        fun applySwitchTextStyle(switchMaterial: SwitchMaterial, style: TextStyle?) = applyTextStyle(switchMaterial, style)

        /**
         * Only size and typeface are set; the colour is not.
         */
        @JvmStatic
        fun applyButtonStyle(button: Button, style: TextStyle?) = applyButtonTextStyle(button, style)

        @JvmStatic
        fun bindMedia(
            imageView: ImageView, item: DimensionedMediaItem?, cornerRadius: Int?, keepAspectRatio: Boolean?,
            full: Boolean, heightRatio: Float?
        ) = bindImage(imageView, item, cornerRadius, keepAspectRatio, full, heightRatio)

        @JvmStatic
        fun loadMediaImage(
            imageView: ImageView, item: DimensionedMediaItem?, cornerRadius: Int?, keepAspectRatio: Boolean?,
            full: Boolean, heightRatio: Float?
        ) = bindImage(imageView, item, cornerRadius, keepAspectRatio, full, heightRatio)

        @JvmStatic
        fun Context.preferencesFile(name: String): File {
            // Adds the .preferences_pb suffix inside the datastore folder, so "settings" gives
            // filesDir/datastore/settings.preferences_pb.
            return dataStoreFile("$name.preferences_pb")
        }
    }

    /**
     * Empty default, so subclasses that ignore the flag need not override it.
     */
    open fun onFlagChanged(flag: Boolean) {}

    /**
     * Subclasses that do not override these report an offset and extent of 0.
     */
    open fun getViewOffset(view: View): Int {
        return 0
    }

    open fun getExtent(): Int {
        return 0
    }

    /**
     * Empty default; overriding is optional.
     */
    open fun onViewChanged(view: View, value: Int) {}

    /**
     * These members are abstract, so every concrete subclass must supply them.
     */
    abstract fun onStateChanged(flag: Boolean)

    abstract fun tryCapture(view: View, pointerId: Int): Boolean

    abstract fun clampHorizontal(view: View, position: Int): Int

    abstract fun clampVertical(view: View, position: Int): Int

    abstract fun onDragStateChanged(state: Int)

    abstract fun onPositionChanged(view: View, left: Int, top: Int)

    abstract fun onViewReleased(view: View, xVelocity: Float, yVelocity: Float)
}
