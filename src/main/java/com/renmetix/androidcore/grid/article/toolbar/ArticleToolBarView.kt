/*
 * Builds a horizontal article toolbar. Assigning barItems clears the bar and turns each left and
 * right ToolbarItem into a view through createItemView, with a weighted spacer between the two
 * groups. Item views come from the builders here (plain buttons, checkable icon buttons, text
 * views) or from LabelButtonView and CommentButtonView, and each one reads the current style when
 * it is built, so setting style rebuilds the items. The like, comment and bookmark views are kept
 * in fields so numberOfLikes, numberOfComments and bookmarked can update them later; counts set
 * before their view exists are stored and pushed into it when it is built. Clicks go through
 * articleContext to onToolbarAction, which turns the action type into an index for
 * ArticleToolbarClickHandler.
 */
package com.renmetix.androidcore.grid.article.toolbar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.drawable.toBitmap
import androidx.core.graphics.scale
import app.article.toolbar.ActionType
import app.article.toolbar.ArticleToolbarClickHandler
import app.article.toolbar.CommentButtonView
import app.article.toolbar.IconButton
import app.article.toolbar.LabelButton
import app.article.toolbar.LabelButtonView
import app.article.toolbar.ToggleButton2
import app.article.toolbar.ToolbarItem
import app.search2.LorvaTo as ArticleContext
import app.graphics.recolor
import app.main.getComponents
import app.style.IconSource
import app.style.loadDrawable
import app.style.loadCheckedDrawable
import app.style.LocalImageResource
import app.style.StyleKey
import app.style.StyleResolver
import app.style.TextStyle
import app.ui.dp
import app.ui.util.ViewUtils
import compat.CheckableIconButton
import com.renmetix.androidcore.engine.article.ArticleDetailMagazineToolbarStyle
import com.renmetix.androidcore.grid.article.style.CellStyle
import cell.BylineItem
import com.renmetix.tzorg.R
import i18n.StringKey
import java.util.Locale

/**
 * Has the two-argument constructor used for XML inflation; passing 0 as defStyleAttr applies no
 * default style attribute.
 */
class ArticleToolBarView (context : Context, attrs: AttributeSet?) :  LinearLayout(context, attrs, 0 /* defStyleAttr */) {
    init {
        // The left and right margins and the spacer's weight set in barItems only make sense for a
        // horizontal row.
        orientation = HORIZONTAL
    }

    companion object {

        /**
         * Used to clear the minimum width and height a themed Button brings, so toolbar buttons
         * shrink to their icon and text.
         */
        const val DEFAULT_INT = 0
    }

    /**
     * Returns a transparent Button with the icon drawn at its start, scaled to iconSize dp and
     * tinted with iconTintColor. Text and content description are optional, and without onClick
     * the button has no listener.
     */
    fun createToolbarButton(
        icon: LocalImageResource,
        text: String? = null,
        iconSize: Int = 24,
        textStyle: TextStyle? = null,
        uppercase: Boolean = false,
        lowercase: Boolean = false,
        contentDescription: String? = null,
        onClick: ((View) -> Unit)? = null,
    ) =
        Button(context).apply {
            layoutParams = generateDefaultLayoutParams().apply {
                // LayoutParams has no setPadding, so this call reaches the enclosing Button and
                // pads the button itself by 8dp on each side.
                setPadding(dp(8), dp(8), dp(8), dp(8))
                width = LayoutParams.WRAP_CONTENT
                height = LayoutParams.WRAP_CONTENT
            }
            minWidth = DEFAULT_INT
            minimumWidth = DEFAULT_INT
            minHeight = DEFAULT_INT
            minimumHeight = DEFAULT_INT
            this@ArticleToolBarView.iconTintColor?.toInt()?.let { iconColor ->
                setTextColor(iconColor)
            }
            // Uppercase wins when both flags are true: "Comments" with both set becomes
            // "COMMENTS". A null text stays null and no case change applies.
            this.text = when {
                text == null -> null
                uppercase -> text.uppercase(Locale.getDefault())
                lowercase -> text.lowercase(Locale.getDefault())
                else -> text
            }
            if(contentDescription != null) {
                this.contentDescription = contentDescription
            }
            // This comes after the tint colour, so a text style's own colour replaces
            // iconTintColor for the label.
            textStyle?.let {
                textSize = it.textSize
                typeface = it.typeface
                setTextColor(it.textColor)
            }
            //Check if icon is backed in bitmap and recolor on the fly
            var iconBit : Drawable? =  icon.loadDrawable(context)?.toBitmap()
                                                                    ?.scale(dp(iconSize), dp(iconSize))
                                                                    ?.recolor(this@ArticleToolBarView.iconTintColor)
                                                                    ?.let { bitmap ->
                                                                        BitmapDrawable(context.resources,bitmap)
                                                                    }

            //If we could  not make a bitmap do a basic tint
            if( iconBit == null) {
                // Reached when some step of the bitmap chain gave null. The drawable is loaded
                // again and tinted in place, and if loadDrawable itself gives null the button has
                // no icon.
                iconBit = icon.loadDrawable(context)?.let { drw ->
                    this@ArticleToolBarView.iconTintColor?.let { recolor ->
                         drw.setTint(recolor.toInt())
                    }
                    // Hands the drawable, not setTint's Unit result, back out of let.
                    return@let drw
                }
            }

            // Bounds come from the drawable's intrinsic size, which for the bitmap path is the
            // dp(iconSize) square made above.
            setCompoundDrawablesWithIntrinsicBounds(iconBit, null, null, null)
            setBackgroundColor(Color.TRANSPARENT)
            onClick?.let { handler ->
                setOnClickListener { view -> handler(view) }
            }
        }

    /**
     * Null unless the style is a BylineItem, so other styles get the default font and no
     * case change.
     */
    private val lorvaToStyle : BylineItem?
        get() = style as? BylineItem


    /**
     * Recomputed on each read; it is the gap barItems puts between each item and the spacer side.
     */
    private val childSpacing : Int
        get() = dp(8)


    /**
     * Reads style on every call, so a view takes the colour of the style current when it is built.
     * Casts are explicit because style is a mutable property, which Kotlin will not smart-cast.
     * Any other style, or none, gives null.
     */
    private val iconTintColor : Int?
        get() {
             return if (style is BylineItem) {
                 (style as BylineItem).getColorProperty(StyleKey.TOOL_BAR_ICON_COLOR)
             } else if(style is ArticleDetailMagazineToolbarStyle) {
                 (style as ArticleDetailMagazineToolbarStyle).getColorProperty(StyleKey.ICON_COLOR)
             }else {
                null
            }
        }

    /**
     * A getter, so each read makes a new View; a rebuild after removeAllViews therefore never
     * re-adds a view that already has a parent. Width 0 with weight 1 lets it take all spare
     * width, pushing the right items to the end.
     */
    private val spacer : View
        get() =  View(context).apply {
            layoutParams = generateDefaultLayoutParams().apply {
                this.height = LayoutParams.MATCH_PARENT
                this.width = 0
                this.weight = 1F
            }
        }

    var numberOfLikes : Int = 0
        set(value) {
            field = value
            // Before the like button exists only the field is stored; createItemView reassigns
            // this property to itself to apply it.
            if (::likeButton.isInitialized) {
                if(value > 0) {
                    // 1 picks the singular phrase and every larger count the plural, so 5 becomes
                    // the MULTIPLE_LIKES text with "%d" replaced by "5".
                    val key  = when(value) {
                        1 ->  StringKey.SINGLE_LIKE
                        else -> StringKey.MULTIPLE_LIKES
                    }

                    // Without a loaded config the template is the empty string, so the button gets
                    // an empty label rather than null.
                    likeButton.setValue((context.getComponents().actionPayload.config.value?.let {
                        it.themeConfig.translateKey(key)
                    } ?: "").replace("%d",value.toString()))
                }else {
                    // Zero or a negative count clears the label.
                    likeButton.setValue(null)
                }
            }


        }

    var liked : Boolean = false
        set(value) {
            field = value
            if (::likeButton.isInitialized) {
                // Only updates the like button's checked state; the liked value read when the
                // button is built comes from articleContext, not from this field.
                likeButton.setChecked(value)
            }
        }

    var numberOfComments  : Int = 0
        set(value) {
            field = value
            if (::commentButton.isInitialized) {
                // For example 3 shows "3", while 0 clears the label.
                if(value > 0) {
                    commentButton.setValue(value.toString())
                }else {
                    commentButton.setValue(null)
                }
            }

        }

    var bookmarked : Boolean? = null
        set(value) {
            // A null assignment is ignored and the previous value is kept.
            if (value != null) {
                field = value
                // Writes to the button only when its state differs from the new value.
                if (::bookmarkButton.isInitialized && bookmarkButton.isChecked != value) {
                    bookmarkButton.isChecked = value
                }
            }
        }

    /**
     * A 40dp square; createCheckableIconButton keeps only the 40dp height by widening to
     * wrap_content.
     */
    fun createButtonLayoutParams() : LayoutParams {
        return generateDefaultLayoutParams().apply {
            width = dp(40)
            height = dp(40)
        }
    }

    /**
     * Returns a transparent checkable button whose only content is a 24dp icon, swapping between
     * the unchecked and checked drawables as its state changes.
     */
    fun createCheckableIconButton(icon : IconSource,
                                  description : String?,
                                  checked : Boolean,
                                  onClick: ((View) -> Unit)?): CheckableIconButton {
        return CheckableIconButton(context,null).apply {
            //Create Drawables from the icon source for the off and on states
            val uncheckedState = icon.loadDrawable(context)
                                    .toBitmap()
                                    .scale(dp(24), dp(24))
                                    .recolor(iconTintColor)
                                    .let { bitmap -> BitmapDrawable(context.resources,bitmap) }

            // The checked drawable is optional in the icon source; without one both states show
            // the same icon.
            var checkedState = icon.loadCheckedDrawable(context)?.toBitmap()?.scale(dp(24), dp(24))?.recolor(iconTintColor)?.let { bitmap ->  BitmapDrawable(context.resources,bitmap)}

            if(checkedState == null) {
                checkedState = uncheckedState
            }

            // A null onClick explicitly removes any listener.
            if(onClick != null) {
                setOnClickListener { view -> onClick(view) }
            } else {
                setOnClickListener(null)
            }

            // The change listener is added only further down, so this call cannot swap drawables
            // and the starting icon is chosen by hand below.
            setChecked(checked)
            setBackgroundColor(Color.TRANSPARENT)

                (createButtonLayoutParams().apply {
                    // As in createToolbarButton this pads the button, not its params; the values
                    // are raw pixels.
                    setPadding(8,8,8,8)
                    width = LayoutParams.WRAP_CONTENT
                }).let { layout ->
                    setLayoutParams(layout)
            }

            setMinWidth(DEFAULT_INT)
            setMinimumWidth(DEFAULT_INT)
            if(checked) {
                setCompoundDrawablesWithIntrinsicBounds(checkedState, null, null, null)
            }else {
                setCompoundDrawablesWithIntrinsicBounds(uncheckedState, null, null, null)
            }

            // Keeps the icon in step with every later state change, whether from a tap or from the
            // bookmarked setter.
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    setCompoundDrawablesWithIntrinsicBounds(checkedState, null, null, null)
                } else {
                    setCompoundDrawablesWithIntrinsicBounds(uncheckedState, null, null, null)
                }
            }
            // Blanks the plain, on and off texts so the button carries the icon alone.
            setText("");
            setTextOff("");
            setTextOn("");
            if (description != null) {
                contentDescription = description;
            }
        }
    }

    /**
     * Builds a vertically centred label with the same case rules as createToolbarButton: uppercase
     * wins over lowercase and null text stays null. Only clickable labels get touch feedback.
     */
    fun createTextView(text : String? ,
                       textStyle : TextStyle? ,
                       uppercase : Boolean,
                       lowercase : Boolean,
                       onClick: ((View) -> Unit)?) : TextView  {
        return TextView(context).apply {
            layoutParams = generateDefaultLayoutParams().apply {
                gravity = Gravity.CENTER_VERTICAL
            }
            textStyle?.let {
                typeface = it.typeface
                textSize = it.textSize
                setTextColor(it.textColor)
            }
            onClick?.let { handler ->
                // Show the selectable background and register the click listener.
                val attrs = TypedValue()
                // With resolveRefs set to true, the theme's selectable background is resolved to a
                // drawable resource id in attrs.resourceId, which is then loaded as the
                // foreground.
                context.theme.resolveAttribute(android.R.attr.selectableItemBackground, attrs, true);
                foreground =
                    ViewUtils.loadDrawable(context, attrs.resourceId);
                setOnClickListener { view -> handler(view) }
            }
            this.text = when {
                text == null -> null
                uppercase -> text.uppercase(Locale.getDefault())
                lowercase -> text.lowercase(Locale.getDefault())
                else -> text
            }
        }
    }

    /**
     * Chooses a view by the item's kind, then by its action type. Click lambdas call through
     * articleContext?, so taps do nothing while articleContext is null. Types without a case of
     * their own get a plain view with no click action.
     */
    fun createItemView(item: ToolbarItem) : View {
        return when(item) {
            is ToggleButton2 -> {
                when(item.type) {
                    ActionType.ADD_TO_BOOKMARKS -> {
                        // The theme's text is preferred, and the string resource is used both when
                        // no config is loaded and when the key is missing.
                        val description = context.getComponents().actionPayload.config.value?.let {
                           it.themeConfig.lookup("contentDescriptions.addToBookmarksButton")
                               ?: context.getString(R.string.add_to_bookmarks_button)
                        } ?: context.getString(R.string.add_to_bookmarks_button)

                        // A missing or non-boolean-null state counts as not bookmarked.
                        val checked = articleContext?.bookmarkFeature()?.profileState?.value as Boolean?
                        createCheckableIconButton(
                            icon = item.icon,
                            description = description,
                            checked = checked ?: false,
                            onClick = { articleContext?.onToolbarAction(ActionType.ADD_TO_BOOKMARKS) }
                        ).apply {
                            // Kept so the bookmarked setter can change the checked state later.
                            bookmarkButton = this
                        }
                    }
                    ActionType.LIKE,
                    ActionType.LIKE_MODERN -> {
                        val icon = item.icon
                        // The initial liked state comes from articleContext; null counts as not
                        // liked.
                        val checked = articleContext?.likedLiveData()?.value
                        val iconTint = iconTintColor
                        createButtonLayoutParams().let { layoutParams ->
                             val clickAction : ((View) -> Unit)? =    if( item.type == ActionType.LIKE_MODERN) {
                                 { articleContext?.onToolbarAction(ActionType.LIKE_MODERN) }
                             } else {
                                 null
                             }
                            // Tells the button whether the magazine toolbar style supplies its
                            // colours.
                            val customColors = style is ArticleDetailMagazineToolbarStyle
                            // Without a style a CellStyle is made from articleContext, and with
                            // neither the button gets null.
                            val cStyle = style ?: articleContext?.let { CellStyle(it,null) }

                            LabelButtonView(icon,
                                checked ?: false,
                                iconTint,
                                layoutParams,
                                { articleContext?.onToolbarAction(ActionType.LIKE) },
                                clickAction,
                                customColors,
                                cStyle,
                                context).apply {
                                likeButton = this
                                // Reassigning the property to itself runs its setter now that
                                // likeButton exists, so a count set earlier shows up on the new
                                // button.
                                this@ArticleToolBarView.numberOfLikes = this@ArticleToolBarView.numberOfLikes
                            }

                        }
                    }
                    else -> {
                        // Other toggle types get an unchecked icon with no description and no
                        // click action.
                        createCheckableIconButton(item.icon, null, false, null)
                    }
                }
            }
            is LabelButton -> {
                // Fonts and case come only from a BylineItem style; with any other style the label
                // keeps default text settings.
                val style = lorvaToStyle
                val type = item.type
                when(type) {
                    ActionType.LIKE_MODERN -> {
                        // Only the modern like label is clickable, sending the same action as the
                        // modern like button.
                        createTextView(item.text,
                            style?.getToolBarItemFont( type),
                            style?.isUpperCaseEnabled(type) ?: false,
                            style?.isLowerCaseEnabled(type) ?: false,
                            { articleContext?.onToolbarAction(ActionType.LIKE_MODERN) } )
                    }
                    else -> {
                        createTextView(item.text,
                            style?.getToolBarItemFont( type),
                            style?.isUpperCaseEnabled(type) ?: false,
                            style?.isLowerCaseEnabled(type) ?: false,
                            null)
                    }
                }
            }
            is IconButton -> {
                when (item.type) {
                        //Share
                    ActionType.SHARE -> {
                        val description = context.getComponents().actionPayload.config.value?.let {
                            it.themeConfig.lookup("contentDescriptions.shareButton")
                                ?: context.getString(R.string.share_button)
                        } ?: context.getString(R.string.share_button)
                        // Share and edit menu take their descriptions from the theme first and
                        // fall back to resources; the more menu uses the resource string only.
                        createToolbarButton(icon = item.icon,
                            onClick = { articleContext?.onToolbarAction(ActionType.SHARE) },
                            contentDescription = description)
                    }
                    //Edit Menu
                    ActionType.EDIT_MENU -> {
                        val description = context.getComponents().actionPayload.config.value?.let {
                            it.themeConfig.lookup("contentDescriptions.editMenu")
                                ?: context.getString(R.string.edit_menu)
                        } ?: context.getString(R.string.edit_menu)
                        createToolbarButton(icon = item.icon,
                            onClick = { articleContext?.onToolbarAction(ActionType.EDIT_MENU) },
                            contentDescription = description)
                    }
                    //More Menu
                    ActionType.MORE_MENU -> {
                        createToolbarButton(icon = item.icon, onClick = { articleContext?.onToolbarAction(ActionType.MORE_MENU) }, contentDescription = context.getString(R.string.more_menu))
                    }
                    //Comments
                    ActionType.COMMENTS -> {
                        val style = lorvaToStyle
                        val type = item.type
                        // A smaller 16dp icon with the item's text, styled like the byline labels.
                        createToolbarButton(
                            icon = item.icon,
                            text = item.text,
                            iconSize = 16,
                            textStyle = style?.getToolBarItemFont(type),
                            uppercase = style?.isUpperCaseEnabled(type) ?: false,
                            lowercase = style?.isLowerCaseEnabled(type) ?: false,
                            onClick = { articleContext?.onToolbarAction(ActionType.COMMENTS) }
                        )
                    }

                    ActionType.COMMENTS_BUTTON -> {
                        val icon = item.icon
                        val iconTint = iconTintColor
                        val layoutParams = createButtonLayoutParams()
                        val context = context
                        val customColors = this.style is ArticleDetailMagazineToolbarStyle
                        val style = this.style
                        val onClick : (View) -> Unit = { articleContext?.onToolbarAction(ActionType.COMMENTS_BUTTON) }

                        // Gets the toolbar's raw style, which may be null, unlike the like
                        // button's CellStyle fallback.
                        CommentButtonView(icon,iconTint,layoutParams,onClick,customColors,style,context).apply{
                            this@ArticleToolBarView.commentButton = this
                            // Same self-assignment as for likes, so a comment count set before
                            // this view existed is shown.
                            this@ArticleToolBarView.numberOfComments = this@ArticleToolBarView.numberOfComments
                        }
                    }
                    else -> {
                        createToolbarButton(icon = item.icon)
                    }
                }
            }
            // The three kinds above are all the toolbar items there are (ToolbarItem, a Java class,
            // can't tell Kotlin so).
            else -> throw IllegalArgumentException("Unknown toolbar item $item")
        }
    }

    /**
     * Set only when createItemView builds that item, which is why the setters above check
     * isInitialized.
     */
    private lateinit var likeButton : LabelButtonView
    private lateinit var commentButton : CommentButtonView
    private lateinit var bookmarkButton : CheckableIconButton

    var style  : StyleResolver? = null
        set(value) {
            field = value
            // Nothing is rebuilt when no items are set or both lists are empty.
            if (barItems != null) {
                if (barItems!!.first.isEmpty() && barItems!!.second.isEmpty()) {
                    return
                }
                // Rebuild the item views so they pick up the new style
                barItems?.let { items ->
                    if (items.first.isNotEmpty() || items.second.isNotEmpty()) {
                        // Self-assignment runs the barItems setter, which rebuilds every item
                        // view.
                        barItems = barItems
                    }
                }
            }
        }

    /**
     * Target of every toolbar action and source of the initial like and bookmark states; it is
     * read when item views are built and when they are clicked.
     */
    var articleContext  : ArticleContext? = null

    /**
     * First is the left group and second the right. Null, like two empty lists, leaves only the
     * spacer after a rebuild.
     */
    var barItems : Pair<List<ToolbarItem>, List<ToolbarItem>>? = Pair(emptyList(), emptyList())
        set(value) {
            field = value
            val leftItems = value?.first
            val rightItems = value?.second

            // Every assignment rebuilds from scratch, so the stored like, comment and bookmark
            // buttons are replaced when their items appear again.
            removeAllViews()

            leftItems?.forEach { item ->
                createItemView(item).let { view ->
                    view.apply {
                        layoutParams.apply {
                            // The cast expects each item view to already carry LinearLayout
                            // params, as the builders here give them. Left items are spaced on
                            // their right, toward the spacer.
                            val margins = layoutParams as LayoutParams
                            margins.rightMargin = childSpacing
                            layoutParams = margins
                        }
                    }
                    addView(view)
                }
            }

            // Added even with no items, so the two groups always sit on either side of the spare
            // width.
            addView(spacer)

            // Right items are spaced on their left, again toward the spacer.
            rightItems?.forEach { item ->
                createItemView(item).let{ view ->
                    view.apply {
                        layoutParams.apply {
                            val margins = layoutParams as LayoutParams
                            margins.leftMargin = childSpacing
                            layoutParams = margins
                        }
                    }
                    addView(view)
                }
            }
        }


    /**
     * Runs a button's action through ArticleToolbarClickHandler, whose indices are the actions: 0
     * bookmark, 1 like, 2 comments, 3 share, 5 the edit menu, 6 the more menu, 7 the likers of the
     * article (the modern like's count). Menus open at this toolbar.
     */
    private fun ArticleContext.onToolbarAction(type: ActionType) {
        // Every other type, LIKE included, falls to index 1; for example COMMENTS_BUTTON and
        // COMMENTS both give 2.
        val index = when (type) {
            ActionType.ADD_TO_BOOKMARKS -> 0
            ActionType.COMMENTS, ActionType.COMMENTS_BUTTON -> 2
            ActionType.SHARE -> 3
            ActionType.EDIT_MENU -> 5
            ActionType.MORE_MENU -> 6
            ActionType.LIKE_MODERN -> 7
            else -> 1
        }
        // The handler is built for this toolbar and index, then called with this toolbar as the
        // clicked view.
        ArticleToolbarClickHandler(this@ArticleToolBarView, index).invoke(this@ArticleToolBarView)
    }
}
