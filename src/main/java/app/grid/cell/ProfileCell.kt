/*
 * Draws one profile as a list row in Compose, with avatar, name, an optional second line and an
 * optional checkmark, and handles taps on it. Tapping runs the custom binder if one was given;
 * otherwise it routes to the profile's content. Construction fixes the profile, the style resolver
 * and the availability flag, and renderCell reads these together with getDisplayName and
 * getDisplayTitle2. isSameItem compares profile, second line and expansion state, while
 * isContentSame compares only the uid.
 */
package app.grid.cell

import androidx.compose.material.MaterialTheme
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import app.gallery.ContentItem
import app.media3.MediaHelpers
import avatars.ProfileAvatar
import app.network.ObservableValue
import app.profiles.ProfileRowCell as ProfileCellStyle
import app.profiles.ProfileListCell
import app.profiles2.AvailabilityStatus
import app.search2.ChildContext
import app.search2.ProfileContext2
import com.renmetix.androidcore.grid.article.style.CellStyle
import app.style.IconSource
import app.style.StyleResolver
import app.widgets.ListDivider
import com.renmetix.androidcore.engine.database.entity.Profile
import com.renmetix.tzorg.R
import icons.StyledIcon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * checkedStateProvider and binder may both be null. Without a provider, the checkmark always shows
 * as deselected; without a binder, bind routes through the context's router.
 */
open class ProfileCell(
    private val profileContext: ProfileContext2,
    gridStyle: ProfileListCell,
    private val checkedStateProvider: (() -> Any?)?,
    binder: ((View, ChildContext) -> Unit)?
) : ContentItem(profileContext, null, binder) {
    /**
     * Lazy, so the provider runs only when renderCell draws the checkmark, and then only once; null
     * for a cell made without one (createContextCard$default).
     */
    @JvmField val checkedState = lazy { checkedStateProvider?.invoke() as ObservableValue<Boolean>? }
    /**
     * Returned by getLayoutId.
     */
    private val cellLayout = R.layout.cell_profile

    final override fun getContext(): ChildContext
        = profileContext

    @JvmField val profile: Profile = profileContext.profile

    /** The profile's context under the name the birthday cell reads its tag by. */
    @JvmField val data: ProfileContext2 = profileContext

    override fun getLayoutId(): Int
        = cellLayout

    /**
     * Taken from style() during construction and cast. Any other resolver type fails here with a
     * ClassCastException, before the cell exists.
     */
    private val viewState = style() as ProfileCellStyle

    /**
     * Read once from the grid style at construction. It does not change if gridStyle changes
     * later.
     */
    @JvmField val showCheckmark: Boolean = gridStyle.isEnabled

    /**
     * True only when the grid style has the feature and the status is anything but AVAILABLE. With
     * the feature off, even an unavailable profile draws as available. ProfileAvatar receives this
     * flag.
     */
    private val unavailable: Boolean =
        gridStyle.hasFeature() && profile.availabilityStatus != AvailabilityStatus.AVAILABLE

    /**
     * Builds a new resolver from the same context and style on each call; it is not the cached
     * viewState.
     */
    final override fun createViewState(): StyleResolver = ProfileCellStyle(profileContext, style)

    /**
     * On the profile's birthday, appends a space and a fixed emoji to the tag. A null tag still
     * yields a string in that case, whereas otherwise null leaves renderCell with no name line.
     */
    open fun getDisplayName(): String? {
        return if (profileContext.profile.hasBirthdayToday()) {
            "${profileContext.tag} \uD83C\uDF88"
        } else {
            profileContext.tag
        }
    }

    open fun getDisplayTitle2(): String? {
        // A non-null style value is used as a key into the profile's strings, and null falls back
        // to the job title. A non-String value throws on the cast.
        val value = viewState.lazyFonts.value as String?
        return if (value != null) {
            profile.getProfileString(value)
        } else {
            profile.jobTitle
        }
    }

    /** The row's second line (getDisplayTitle2), as the gallery cells' title2. */
    override fun getTitle2(): String? = getDisplayTitle2()

    // Runs the custom binder when one is set, otherwise opens the content through the router.
    final override fun bind(view: View) {
        // Runs later on the main dispatcher in GlobalScope, so bind returns at once and the work
        // is not tied to the view's lifecycle.
        GlobalScope.launch(Dispatchers.Main) {
            // Read into a local so that the null check and the call see the same binder.
            val callback = binder
            if (callback != null) {
                callback(view, profileContext)
            } else {
                profileContext.createRouter().handleContent(profileContext, view, onList = true)
            }
        }
    }

    /**
     * Any non-ProfileCell is never the same item. Otherwise the profile, the second line and
     * isExpanded must all match, so a changed job title counts as a different item.
     */
    override fun isSameItem(other: ContentItem) =
        (other as? ProfileCell)?.let {
            profile == it.profile && getDisplayTitle2() == other.getDisplayTitle2() &&
                    isExpanded() == other.isExpanded()
        } ?: false

    override fun isContentSame(other: ContentItem) =
        (other as? ProfileCell)?.let { profile.uid == it.profile.uid } ?: false

    /** renderCell under the name the participants list's compiled row calls it by. */
    @Composable
    fun render(modifier: Modifier = Modifier, isLast: Boolean, isCheckedVisible: Boolean = false) =
        renderCell(modifier, isLast, isCheckedVisible)

    @Composable
    fun renderCell(modifier: Modifier = Modifier, isLast: Boolean, isCheckedVisible: Boolean = false) {
        // Captured during composition so that the click lambda can hand the hosting view to bind.
        val view = LocalView.current
        Column(
            modifier
                .background(Color(viewState.backgroundColor), RectangleShape)
                .clickable { bind(view) }
        ) {
            // Reuses the caller's modifier, so anything passed in applies to both the outer Column
            // and this Row.
            Row(
                modifier.fillMaxWidth().padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                ProfileAvatar(
                    profile.picture,
                    unavailable,
                    style = viewState.avatarStyle
                )
                // Weighted with fill, the text column takes the width left between the avatar and
                // the checkmark.
                Column(
                    Modifier.weight(2f, true).padding(start = 12.dp, end = 16.dp)
                ) {
                    // A null name skips the line and keeps the column's other text.
                    getDisplayName()?.let {
                        Text(
                            text = it,
                            maxLines = 2,
                            style = viewState.nameTextStyle.toTextStyle()
                        )
                    }
                    getDisplayTitle2()?.let {
                        Text(
                            text = it,
                            maxLines = 2,
                            style = viewState.subtitleTextStyle.toTextStyle()
                        )
                    }
                }
                // Reading checkedState.value calls the provider once. observeAsState then
                // recomposes the row on changes, and a null or false value shows as deselected.
                if (isCheckedVisible) {
                    StyledIcon(
                        if (checkedState.value?.observeAsState()?.value == true)
                            IconSource.CHECKMARK_SELECTED
                        else IconSource.CHECKMARK_DESELECTED,
                        "checked",
                        tint = MaterialTheme.colors.secondaryVariant
                    )
                }
            }
            // The divider is indented 16dp to line up with the row's padding.
            if (isLast) {
                ListDivider(Modifier.padding(start = 16.dp))
            }
        }
    }
}
