/*
 * Binds one user-profile row of a settings table: avatar, name, job title, role and badge markers,
 * click handling and styling. Setting the item (variable id 1), or a change in the item's user
 * profile or badge visibility observables, sets bits in mDirtyFlags. executeBindings takes and
 * clears them once, computes only the values whose mask is hit, and applies each view group under
 * the matching mask. Styling comes from the navigation destination of the item's table, while
 * texts and the image come from the observed UserProfile.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.renmetix.androidcore.android.CircularImageView;
import com.renmetix.tzorg.R;

import app.actions.UserProfile;
import S1.GeneratedBindingBase;
import app.table.items.UserProfileMenuItem;
import app.network.ObservableValue;
import app.settings.NavigationDestination;
import app.settings.SettingsTable;
import app.style.LocalImageResource;
import app.style.StyleKey;
import app.style.TextStyle;
import app.ui.util.ViewUtils;
import app.widget.Bits;

public final class ProfileItemBinding extends ProfileItemBindingBase {
    public static final SparseIntArray idFlags = new SparseIntArray();
    public ClickHandler mItemState;
    /**
     * Bit 1 is the user profile observable (slot 0), bit 2 the badge visibility observable (slot
     * 1), bit 4 a new item and bit 8 invalidateAll. Every mask in executeBindings contains 4 and
     * 8, so a new item or a full rebind refreshes all views.
     */
    public long mDirtyFlags;
    public final ConstraintLayout mContentLayout;
    public final TextView nameView;
    public final TextView jobTitleView;

    // Maps view ids to their index in the bindings array.
    static {
        // Only linearLayout2 is registered by id, at index 6 of the 7 entries that mapBindings
        // fills.
        idFlags.put(R.id.linearLayout2, 6);
    }

    public ProfileItemBinding(View root) {
        this(root, GeneratedBindingBase.mapBindings(root, 7, null, idFlags));
    }

    private ProfileItemBinding(View root, Object[] bindings) {
        super(null, root, (CircularImageView) bindings[1], (View) bindings[2], (View) bindings[3]);
        // This -1 start value is replaced by invalidateAll's 8 at the end of the constructor.
        this.mDirtyFlags = -1L;
        ((CircularImageView) this.avatarView).setTag(null);
        this.mContentLayout = (ConstraintLayout) bindings[0];
        this.mContentLayout.setTag(null);
        this.nameView = (TextView) bindings[4];
        this.nameView.setTag(null);
        this.jobTitleView = (TextView) bindings[5];
        this.jobTitleView.setTag(null);
        this.roleView.setTag(null);
        ((View) this.badgeView).setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        UserProfileMenuItem userProfileMenuItem = (UserProfileMenuItem) this.mItem;
        int badgesVisible = 0;
        ClickHandler viewArgs;
        int errorColor;
        String fullName;
        int textBackgroundColor;
        int elevation;
        TextStyle metaStyle;
        String jobTitle;
        TextStyle titleStyle;
        String profileImageUrl;
        String contentDescription;
        boolean jobTitleVisible;
        LocalImageResource localImageResource;
        if ((dirtyFlags & 0xfL) != 0L) {
            int backgroundColor;
            // Mask 0xc (new item or full rebind) covers the content description, the click handler
            // and all destination styling. Neither observable can trigger these.
            if ((dirtyFlags & 0xcL) != 0L) {
                SettingsTable table;
                if (userProfileMenuItem != null) {
                    contentDescription = userProfileMenuItem.contentDescription;
                    viewArgs = this.mItemState;
                    // One ClickHandler is created lazily and reused across items. Only its target
                    // changes, so the click listener object stays the same.
                    if (viewArgs == null) {
                        viewArgs = new ClickHandler(27);
                        this.mItemState = viewArgs;
                    }
                    // The handler's impl is re-pointed at each new item. With a null item, the
                    // cached handler is left as it is and null is passed on instead.
                    viewArgs.impl = userProfileMenuItem;
                    table = userProfileMenuItem.table;
                } else {
                    contentDescription = null;
                    table = null;
                    viewArgs = null;
                }
                // Without a table or a destination, every style value falls back to 0 or null, and
                // those are still applied under mask 0xc.
                NavigationDestination destination = table != null ? table.getDestination() : null;
                if (destination != null) {
                    elevation = destination.getElevation();
                    metaStyle = destination.getMetaStyle();
                    titleStyle = destination.getTitleStyle();
                    backgroundColor = destination.getColorProperty(StyleKey.TEXT_BACKGROUND_COLOR);
                    errorColor = destination.getColorProperty(StyleKey.ERROR_COLOR);
                } else {
                    backgroundColor = 0;
                    errorColor = 0;
                    elevation = 0;
                    metaStyle = null;
                    titleStyle = null;
                }
            } else {
                backgroundColor = 0;
                errorColor = 0;
                elevation = 0;
                contentDescription = null;
                viewArgs = null;
                metaStyle = null;
                titleStyle = null;
            }
            // Mask 0xd adds the profile observable's bit 1, so a profile update refreshes the
            // avatar, name and job title without restyling the row.
            if ((dirtyFlags & 0xdL) != 0L) {
                ObservableValue userProfileValue;
                if (userProfileMenuItem != null) {
                    userProfileValue = userProfileMenuItem.userProfile;
                    // The avatar fallback is read with getValue and not registered, so its current
                    // value is picked up only when this block runs.
                    localImageResource = (LocalImageResource) userProfileMenuItem.avatarFallback.getValue();
                } else {
                    userProfileValue = null;
                    localImageResource = null;
                }
                // Slot 0 is pointed at the item's current userProfile observable; its changes
                // return through onFieldChange as bit 1.
                updateRegistration(0, userProfileValue);
                UserProfile userProfile = userProfileValue != null ? (UserProfile) userProfileValue.getValue() : null;
                if (userProfile != null) {
                    profileImageUrl = userProfile.getProfileImageUrl();
                    jobTitle = userProfile.getJobTitle();
                    fullName = userProfile.getFullName();
                } else {
                    fullName = null;
                    profileImageUrl = null;
                    jobTitle = null;
                }
                // The job title view is shown when the profile gives a non-null title, and hidden
                // when the title is null or there is no profile.
                jobTitleVisible = jobTitle != null;
            } else {
                jobTitleVisible = false;
                fullName = null;
                localImageResource = null;
                profileImageUrl = null;
                jobTitle = null;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                // badgesVisible holds an observable rather than a Boolean. The inner observable is
                // unwrapped and registered in slot 1, and its Boolean becomes 1 or 0; the outer
                // holder is only read.
                ObservableValue role = userProfileMenuItem != null ? (ObservableValue) userProfileMenuItem.badgesVisible.getValue() : null;
                updateRegistration(1, role);
                badgesVisible = GeneratedBindingBase.safeUnbox(role != null ? (Boolean) role.getValue() : null) ? 1 : 0;
            }
            // This color is used twice below: as the row background and as the role marker's tint.
            textBackgroundColor = backgroundColor;
        } else {
            elevation = 0;
            jobTitleVisible = false;
            textBackgroundColor = 0;
            errorColor = 0;
            jobTitle = null;
            fullName = null;
            metaStyle = null;
            titleStyle = null;
            contentDescription = null;
            viewArgs = null;
            profileImageUrl = null;
            localImageResource = null;
        }
        // setContentDescription needs API 4, and elevation and background tints need API 21; below
        // those levels the calls are skipped.
        if ((dirtyFlags & 0xcL) != 0L) {
            int sdkInt = GeneratedBindingBase.SDK_INT;
            if (sdkInt >= 4) {
                ((CircularImageView) this.avatarView).setContentDescription(contentDescription);
            }
            Bits.applyBackgroundColor(textBackgroundColor, this.mContentLayout);
            ViewUtils.setClickListenerIfNotNull(this.mContentLayout, viewArgs);
            ViewUtils.applyTextStyle(this.nameView, titleStyle);
            ViewUtils.applyTextStyle(this.jobTitleView, metaStyle);
            if (sdkInt >= 21) {
                this.mContentLayout.setElevation(elevation);
                this.roleView.setBackgroundTintList(ColorStateList.valueOf(textBackgroundColor));
                ((View) this.badgeView).setBackgroundTintList(ColorStateList.valueOf(errorColor));
            }
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            ViewUtils.loadImageUrl((CircularImageView) this.avatarView, profileImageUrl, localImageResource, null, null, null, false, false);
            TextViewBindingAdapter.setText(this.nameView, fullName);
            TextViewBindingAdapter.setText(this.jobTitleView, jobTitle);
            ViewUtils.setVisible(this.jobTitleView, jobTitleVisible);
        }
        // The role and badge markers share one visibility value, so they are always both shown or
        // both hidden.
        if ((dirtyFlags & 0xeL) != 0L) {
            ViewUtils.setVisible(this.roleView, badgesVisible != 0);
            ViewUtils.setVisible((View) this.badgeView, badgesVisible != 0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Slot 0 maps to bit 1 and slot 1 to bit 2. Only fieldId 0 marks a bit; other field ids or
        // slots return false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            ObservableValue<Boolean> observableValue = (ObservableValue) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
            return false;
        }
        ObservableValue<UserProfile> observableValue2 = (ObservableValue) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            // The item is stored directly and bit 4 is set. Because every mask contains 4, a new
            // item rebinds the whole row; any other variable id returns false.
            this.mItem = (UserProfileMenuItem) variable;
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else {
            return false;
        }
        return true;
    }
}
