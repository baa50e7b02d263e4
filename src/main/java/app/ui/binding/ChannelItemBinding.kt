/*
 * Binds one channel event card. It maps eleven views from the layout, holds a ChannelEventItem
 * viewModel and a style object, and pushes their values into the views. setVariable and a LiveData
 * watch set bits in mDirtyFlags and request a rebind. executeBindings then snapshots and clears
 * those bits, computes only the value groups whose bits are set, and applies each group to its
 * views. Bit 0x8 from invalidateAll selects every group, so the first pass after construction
 * binds everything.
 */
package app.ui.binding

import S1.GeneratedBindingBase
import app.ui.util.ViewUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.adapters.ViewBindingAdapter
import channel.ChannelEventItem
import androidx.databinding.adapters.TextViewBindingAdapter
import app.channel.card.CalendarChannelCard as EventChannelThumbStyle
import app.gallery.LayoutType
import app.style.DimensionKey
import app.style.GradientDirection
import app.style.IconSource
import app.style.StyleDimensions
import app.style.StyleKey
import app.style.TextStyle
import androidx.lifecycle.LiveData
import androidx.databinding.adapters.Converters

class ChannelItemBinding private constructor(
    root: View,
    bindings: Array<Any?>
) : GeneratedBindingBase(1, root, null) {

    /**
     * 11 is the number of view slots mapBindings fills, matching the bindings indices 0 to 10 read
     * below.
     */
    constructor(view: View) : this(view, GeneratedBindingBase.mapBindings(view, 11, null, null))

    var viewModel: ChannelEventItem? = null
    var style: EventChannelThumbStyle? = null
    /**
     * Kept across rebinds so that one click listener object is reused and only its item is
     * swapped.
     */
    var mListenerHolder: com.google.android.material.datepicker.BindingClickListener? = null
    /**
     * Each view is cast from a fixed slot of the mapped array; a slot holding another view type
     * makes the constructor throw ClassCastException.
     */
    val cardView: CardView = bindings[0] as CardView
    val thumbnailView: ImageView = bindings[7] as ImageView
    val titleView: TextView = bindings[6] as TextView
    val iconView: ImageView = bindings[3] as ImageView
    val shroudView: View = bindings[4] as View
    val accentView: View = bindings[2] as View

    // Bit 0: lazyLocation, bit 1: viewModel, bit 2: style, bit 3: invalidate all
    var mDirtyFlags: Long = -1L
    val contentLayout: ConstraintLayout = bindings[1] as ConstraintLayout
    val subtitleView: TextView = bindings[10] as TextView
    val gradientView: View = bindings[5] as View
    val textContainer: LinearLayout = bindings[8] as LinearLayout
    val captionView: TextView = bindings[9] as TextView

    /**
     * Tags are cleared before setRootTag(root), and invalidateAll() then marks everything dirty so the first pass binds
     * all views.
     */
    init {
        cardView.setTag(null)
        thumbnailView.setTag(null)
        titleView.setTag(null)
        contentLayout.setTag(null)
        subtitleView.setTag(null)
        gradientView.setTag(null)
        textContainer.setTag(null)
        captionView.setTag(null)
        iconView.setTag(null)
        shroudView.setTag(null)
        accentView.setTag(null)

        setRootTag(root)
        invalidateAll()
    }

    /**
     * Replaces any pending bits with 0x8 (invalidate all). Every mask checked in executeBindings includes bit 3,
     * so every section rebinds.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * True while any bit is set, including bit 0 from a lazyLocation change that has not been
     * bound yet.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Local field id 0 is the lazyLocation handed to updateLiveDataRegistration in executeBindings; other ids are ignored.
     */
    override fun onFieldChange(localFieldId: Int, fieldId: Int, obj: Any?): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeStyleLazyLocation(obj as LiveData<*>?, fieldId)
            }
        }
        return false
    }

    /**
     * Only fieldId 0 marks bit 0 and returns true; any other id leaves the flags alone and returns
     * false.
     */
    private fun onChangeStyleLazyLocation(
        style: LiveData<*>?,
        idx: Int
    ): Boolean {
        when (idx) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * Variable id 1 takes the viewModel and sets bit 0x2, and id 6 takes the style and sets 0x4.
     * The bit is set under the lock before requestRebind, so the next pass sees it. Other ids
     * change nothing and return false.
     */
    override fun setVariable(variableId: Int, var2: Any?): Boolean {
        var variableSet = true
        if (1 == variableId) {
            viewModel = var2 as ChannelEventItem?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(1)
            requestRebind()
        } else if (6 == variableId) {
            style = var2 as EventChannelThumbStyle?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            notifyPropertyChanged(6)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Snapshotting and clearing the flags inside the lock means a change that arrives during this
     * pass sets fresh bits for the next one instead of being wiped.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = this.viewModel
        val style = this.style
        // Stays 0 unless the style has dimensions, since only that branch assigns it.
        var paddingTop = 0.0f
        val hasSubtitle: Boolean
        val iconUrl: String?
        val subtitle: String?
        val footer: String?
        val clickListener: com.google.android.material.datepicker.BindingClickListener?
        val iconVisible: Boolean
        val heightRatio: Float
        val title: String?

        if ((dirtyFlags and 0xfL) != 0L) {
            if ((dirtyFlags and 0xbL) != 0L) {
                val lazyLocation = if (viewModel != null) viewModel.lazyLocation.value as LiveData<*>? else null
                // Registers the current lazyLocation under local field id 0, the id onFieldChange handles.
                updateLiveDataRegistration(0, lazyLocation)
                // The icon URL is the current value of the inner LiveData; iconVisible is false
                // whenever that value is null or there is no viewModel.
                iconUrl = lazyLocation?.value as String?
                iconVisible = iconUrl != null
            } else {
                iconVisible = false
                iconUrl = null
            }

            // With no viewModel, the title, listener and heightRatio fall to null, null and 0.
            if ((dirtyFlags and 0xaL) != 0L && viewModel != null) {
                var listener = mListenerHolder
                if (listener == null) {
                    listener = com.google.android.material.datepicker.BindingClickListener(13)
                    mListenerHolder = listener
                }
                listener.item = viewModel
                clickListener = listener
                title = viewModel.getTitle()

                val layoutTypeString = viewModel.getViewState().getStringProperty(StyleKey.GRID_LAYOUT_TYPE)
                // A missing layout type string, or one that fromValue cannot map, falls back to
                // ROWS.
                val type = if (layoutTypeString != null) {
                    LayoutType.fromValue(layoutTypeString) ?: LayoutType.ROWS
                } else {
                    LayoutType.ROWS
                }

                // BAR layouts force a ratio of 1.0; every other layout reads heightRatio from the
                // view state cast to the style type.
                heightRatio = if (type == LayoutType.BAR) {
                    1.0f
                } else {
                    (viewModel.getViewState() as EventChannelThumbStyle).heightRatio
                }
            } else {
                heightRatio = 0.0f
                clickListener = null
                title = null
            }

            // The style bit is included because applying subtitle and footer also needs the case
            // flags read from the style further down.
            if ((dirtyFlags and 0xeL) != 0L) {
                if (viewModel != null) {
                    footer = viewModel.getFooter()
                    subtitle = viewModel.getSubtitle()
                } else {
                    subtitle = null
                    footer = null
                }
                // Empty and null subtitles both count as absent; the result sets bit 0x200
                // (present) or 0x100 (absent) on the local copy only.
                hasSubtitle = (subtitle?.length ?: 0) > 0
                if ((dirtyFlags and 0xeL) != 0L) {
                    dirtyFlags = dirtyFlags or if (hasSubtitle) 0x200L else 0x100L
                }
            } else {
                subtitle = null
                footer = null
                hasSubtitle = false
            }
        } else {
            heightRatio = 0.0f
            subtitle = null
            iconVisible = false
            clickListener = null
            title = null
            footer = null
            hasSubtitle = false
            iconUrl = null
        }

        val gradientStartColor: Int?
        val gradientEndColor: Int?
        val backgroundColor: Int
        val overlayEndColor: Int
        val gradientDirectionName: String?
        val iconColor: Int
        val showShroud: Boolean
        val gradientDirection: GradientDirection?
        val captionStyle: TextStyle?
        val lowerCaseCaption: Boolean
        val shroudColor: Int
        val showGradient: Boolean
        val upperCaseCaption: Boolean
        val upperCaseMeta: Boolean
        val lowerCaseMeta: Boolean
        val metaStyle: TextStyle?
        val titleStyle: TextStyle?
        val cornerRadius: Int
        val iconSource: IconSource?
        val showCaption: Boolean
        val elevation: Int
        val overlayStartColor: Int
        val paddingRight: Float

        if ((dirtyFlags and 0xeL) != 0L) {
            // With only bit 0x2 dirty, the outer 0xe check passes but this 0xc check fails, so the
            // style values keep their defaults. They are not used in that case, because the style
            // views are applied only under 0xc, while the case flags below are still read for the
            // text.
            if ((dirtyFlags and 0xcL) != 0L) {
                val layoutSpec: StyleDimensions?
                val shadowEnabled: Boolean
                val overlayEndColorValue: Int?
                val overlayStartColorValue: Int?
                if (style != null) {
                    showShroud = style.shouldShowShroud()
                    iconColor = style.getIconColor()
                    layoutSpec = style.dimensions
                    cornerRadius = style.getCornerRadius()
                    gradientStartColor = style.getColorProperty(StyleKey.BACKGROUND_GRADIENT_START_COLOR)
                    gradientDirection = style.getGradientDirection()
                    showCaption = style.isShowCaption()
                    gradientDirectionName = style.getStringProperty(StyleKey.BACKGROUND_GRADIENT_DIRECTION)
                    backgroundColor = style.getBackgroundColor()
                    shadowEnabled = style.isShadowEnabled()
                    captionStyle = style.getCaptionStyle()
                    gradientEndColor = style.getColorProperty(StyleKey.BACKGROUND_GRADIENT_END_COLOR)
                    overlayEndColorValue = style.getGradientEndColor()
                    metaStyle = style.getMetaStyle()
                    shroudColor = style.getShroudColor()
                    showGradient = style.shouldShowGradient()
                    iconSource = style.calendarStyle
                    overlayStartColorValue = style.getGradientStartColor()
                    titleStyle = style.getTitleStyle()
                } else {
                    layoutSpec = null
                    shadowEnabled = false
                    backgroundColor = 0
                    gradientEndColor = null
                    gradientStartColor = null
                    gradientDirection = null
                    showShroud = false
                    iconColor = 0
                    gradientDirectionName = null
                    cornerRadius = 0
                    showCaption = false
                    iconSource = null
                    captionStyle = null
                    overlayEndColorValue = null
                    metaStyle = null
                    shroudColor = 0
                    showGradient = false
                    overlayStartColorValue = null
                    titleStyle = null
                }
                if ((dirtyFlags and 0xcL) != 0L) {
                    // Bit 0x20 means the shroud is enabled and later allows shouldUseArticleImage
                    // to be asked; otherwise 0x10 is set.
                    dirtyFlags = dirtyFlags or if (showShroud) 0x20L else 0x10L
                }
                // Padding comes from the style's cell dimensions; with none, both paddings are 0.
                if (layoutSpec != null) {
                    paddingTop = layoutSpec.get(DimensionKey.CELL_PADDING_TOP)
                    paddingRight = layoutSpec.get(DimensionKey.CELL_PADDING_RIGHT)
                } else {
                    paddingRight = 0.0f
                }
                overlayEndColor = safeUnbox(overlayEndColorValue)
                overlayStartColor = safeUnbox(overlayStartColorValue)
                if ((dirtyFlags and 0xcL) != 0L) {
                    dirtyFlags = dirtyFlags or if (shadowEnabled) 0x80L else 0x40L
                }
                // Shadow maps to elevation 6, otherwise 0; it is applied only when GeneratedBindingBase.SDK_INT is at
                // least 21.
                elevation = if (shadowEnabled) 6 else 0
            } else {
                paddingRight = 0.0f
                gradientDirectionName = null
                overlayEndColor = 0
                backgroundColor = 0
                elevation = 0
                gradientEndColor = null
                gradientStartColor = null
                gradientDirection = null
                showShroud = false
                iconColor = 0
                cornerRadius = 0
                showCaption = false
                iconSource = null
                overlayStartColor = 0
                captionStyle = null
                metaStyle = null
                shroudColor = 0
                showGradient = false
                titleStyle = null
            }
            // Case flags are read whenever text may be rebound, even when the style values above
            // were skipped, since setText at the end needs them.
            if (style != null) {
                lowerCaseCaption = style.isLowerCaseCaption()
                upperCaseCaption = style.isUpperCaseCaption()
                upperCaseMeta = style.isUpperCaseMeta()
                lowerCaseMeta = style.isLowerCaseMeta()
            } else {
                lowerCaseCaption = false
                upperCaseCaption = false
                upperCaseMeta = false
                lowerCaseMeta = false
            }
        } else {
            paddingRight = 0.0f
            paddingTop = 0.0f
            gradientDirection = null
            gradientDirectionName = null
            overlayEndColor = 0
            backgroundColor = 0
            metaStyle = null
            cornerRadius = 0
            overlayStartColor = 0
            iconSource = null
            showGradient = false
            gradientEndColor = null
            gradientStartColor = null
            showShroud = false
            iconColor = 0
            elevation = 0
            showCaption = false
            captionStyle = null
            lowerCaseCaption = false
            shroudColor = 0
            upperCaseCaption = false
            upperCaseMeta = false
            lowerCaseMeta = false
            titleStyle = null
        }

        // showMeta is asked only when the subtitle is non-empty (bit 0x200) and a style exists.
        val showMeta = if ((dirtyFlags and 0x200L) != 0L && style != null) style.showMeta() else false
        // The shroud shows only if the style bits are dirty, showShroud is true and the style asks
        // for the article image. For example, showShroud false sets 0x10, so this stays false.
        var shroudVisible = if ((dirtyFlags and 0x20L) != 0L && style != null) style.shouldUseArticleImage() else false
        val styleFlags = dirtyFlags and 0xcL
        if (styleFlags == 0L || !showShroud) {
            shroudVisible = false
        }
        val textFlags = dirtyFlags and 0xeL
        // The subtitle is visible only when it is non-empty and showMeta is true.
        val subtitleVisible = if (textFlags != 0L) (if (hasSubtitle) showMeta else false) else false

        // Style-driven properties are pushed only on a style or full rebind.
        if (styleFlags != 0L) {
            ViewUtils.setCornerRadius(cardView, cornerRadius)
            ViewUtils.setIcon(thumbnailView, iconSource, null, iconColor)
            ViewUtils.applyTextStyle(titleView, titleStyle)
            // The content background uses the raw gradient start and end properties, while
            // gradientView below uses the style's overlay colours and defaults to direction DOWN.
            ViewUtils.setBackground(contentLayout, backgroundColor, gradientStartColor, gradientEndColor, gradientDirectionName)
            ViewUtils.applyTextStyle(subtitleView, metaStyle)
            ViewUtils.setVisible(gradientView, showGradient)
            ViewUtils.setGradient(gradientView, overlayStartColor, overlayEndColor, gradientDirection ?: GradientDirection.DOWN)
            ViewUtils.setPaddingTop(textContainer, paddingTop)
            ViewUtils.setPaddingRight(textContainer, paddingRight)
            ViewUtils.setVisible(captionView, showCaption)
            ViewUtils.applyTextStyle(captionView, captionStyle)
            ViewBindingAdapter.setBackground(shroudView, Converters.convertColorToDrawable(shroudColor))
            ViewUtils.setVisible(shroudView, shroudVisible)
            if (GeneratedBindingBase.SDK_INT >= 21) {
                cardView.elevation = elevation.toFloat()
            }
        }

        // Title, click listener and height ratio follow viewModel or full rebinds.
        if ((dirtyFlags and 0xaL) != 0L) {
            TextViewBindingAdapter.setText(titleView, title)
            ViewUtils.setOnClick(contentLayout, clickListener)
            ViewUtils.setHeightRatio(accentView, heightRatio)
        }

        // Text goes through ViewUtils.setText with the upper- and lower-case flags taken from the
        // style.
        if (textFlags != 0L) {
            ViewUtils.setVisible(subtitleView, subtitleVisible)
            ViewUtils.setText(subtitleView, subtitle, upperCaseMeta, lowerCaseMeta)
            ViewUtils.setText(captionView, footer, upperCaseCaption, lowerCaseCaption)
        }

        // The icon is refreshed on lazyLocation, viewModel or full rebinds, and it is hidden
        // whenever its URL is null.
        if ((dirtyFlags and 0xbL) != 0L) {
            ViewUtils.setVisible(iconView, iconVisible)
            ViewUtils.loadImage(iconView, iconUrl, null, null, null, null, false, false)
        }
    }
}
