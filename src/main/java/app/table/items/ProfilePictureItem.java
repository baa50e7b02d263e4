/*
 * Profile-picture row that reads the current user profile at construction to fill in full name,
 * job title and, when a profile image URL exists, the pending image of its attachment state. It
 * keeps a style resolver, a local fallback avatar and a lazily fetched profile-picture icon for
 * its binding, and sets spanSize to -1. It is enabled only while its picture state is dirty, and
 * diffing matches a row only to itself.
 */
package app.table.items;

import app.actions.UserProfile;
import app.attachments.AttachmentState;
import utils.DrawableUtils;
import app.search2.ChildContext;
import app.search2.RootContext;
import app.settings.ErrorMessageProvider;
import app.settings.NavigationDestination;
import app.settings.SettingsTable;
import app.settings.TableItem;
import app.style.LocalImageResource;
import app.style.StyleKey;
import app.work.CursorColumns;
import com.renmetix.tzorg.R;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public class ProfilePictureItem extends TableItem {
    public final AttachmentState pictureState;
    public final boolean clickable;
    public final String fullName;
    public final String jobTitle;
    public final ProfileStyleResolver avatarStyle;
    public final LocalImageResource fallbackAvatar;
    public final Lazy avatarSupplier;
    public final int spanSize;
    public final int layoutId;
    /** The edit button's icon colour over the table style's theme colour: that style's icon colour. */
    public final int iconTint;

    public ProfilePictureItem(ErrorMessageProvider provider, SettingsTable table) {
        super(provider, table, null);
        Intrinsics.checkNotNullParameter(table, "table");
        Intrinsics.checkNotNullParameter(table, "table");
        NavigationDestination destination = table.getSections();
        RootContext root = table.context;
        pictureState = new AttachmentState(root, destination, 63);
        iconTint = destination.getColorProperty(StyleKey.ICON_COLOR);
        clickable = true;
        ChildContext context = table.context;
        // A null current profile leaves fullName and jobTitle null and skips the pending image;
        // the profile is re-read for each value rather than cached.
        UserProfile profile = context.getCurrentValue();
        fullName = profile != null ? profile.getFullName() : null;
        UserProfile profile2 = context.getCurrentValue();
        jobTitle = profile2 != null ? profile2.getJobTitle() : null;
        avatarStyle = new ProfileStyleResolver(context);
        fallbackAvatar = new LocalImageResource("avatar_fallback", null);
        UserProfile profile3 = context.getCurrentValue();
        if (profile3 != null) {
            String profileImageUrl = profile3.getProfileImageUrl();
            // Only a non-null URL is written into pendingImage; otherwise pendingImage is left
            // untouched.
            if (profileImageUrl != null) {
                DrawableUtils.setValue(pictureState.pendingImage, profileImageUrl);
            }
        }
        // The icon image is fetched from AvatarPlaceholderSupplier.PICTURE on first access only.
        avatarSupplier = CursorColumns.lazy(AvatarPlaceholderSupplier.PICTURE);
        spanSize = -1;
        layoutId = R.layout.table_profile_full_picture_item;
    }

    @Override
    public final boolean isSameContent(TableItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return equals(other);
    }

    @Override
    public final boolean isSameItem(TableItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return this == other;
    }

    @Override
    public int getLayoutRes() {
        return layoutId;
    }

    @Override
    public final boolean isEnabled() {
        // Enablement follows pictureState.dirty and is read on each call rather than fixed at
        // construction.
        return pictureState.dirty;
    }
}
