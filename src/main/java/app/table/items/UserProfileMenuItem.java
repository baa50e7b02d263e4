/*
 * Navigation menu row for the current user's profile, built from the handler's child context. It
 * takes the context's state flow as its profile state, sets up lazy avatar and fallback-avatar
 * suppliers, and resolves an accessibility text for the avatar. Neither supplier runs until its
 * lazy is first read.
 */
package app.table.items;

import app.search2.ChildContext;

import app.comments.CommentStore;

import com.renmetix.tzorg.R;

import java.util.Map;

import app.main.AppComponent;
import app.network.ConstantState;
import app.settings2.NavigationItemHandler;
import app.settings2.NavigationItemType;
import app.work.CursorColumns;

import i18n.StringKey;
import i18n.Translator;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class UserProfileMenuItem extends MenuItem2 {
    public final ConstantState profileState;
    public final Lazy avatarSupplier;
    public final Lazy fallbackAvatar;
    public final String avatarDescription;
    public final int layoutId3;
    /**
     * profileState, fallbackAvatar, avatarDescription and avatarSupplier (whose value is the
     * observable flag that shows the row's role and badge) under the names the row's binding
     * (ProfileItemBinding) reads them by.
     */
    public final ConstantState userProfile;
    public final Lazy avatarFallback;
    public final String contentDescription;
    public final Lazy badgesVisible;

    public UserProfileMenuItem(NavigationItemType options, NavigationItemHandler handler, Map map) {
        // Only options, handler and map reach MenuItem2; its three middle arguments are null.
        super(options, null, null, null, handler, map);
        ChildContext context = handler.context;
        profileState = context.getStateFlow();
        avatarSupplier = CursorColumns.lazy(new CommentStore(this, 4));
        fallbackAvatar = CursorColumns.lazy(AvatarPlaceholderSupplier.FALLBACK);
        Translator translator = context.getSettingsManager();
        StringKey key = StringKey.OK;
        // A missing contentDescriptions.userAvatar translation falls back to the app's user_avatar
        // string resource from the root component's context.
        String s = translator.lookup("contentDescriptions.userAvatar");
        if (s == null) {
            s = ((AppComponent) context.getRootContext().root.component).context.getString(R.string.user_avatar);
            Intrinsics.checkNotNullExpressionValue(s, "getString(...)");
        }
        avatarDescription = s;
        layoutId3 = R.layout.table_user_profile_menu_item;
        userProfile = profileState;
        avatarFallback = fallbackAvatar;
        contentDescription = avatarDescription;
        badgesVisible = avatarSupplier;
    }

    @Override
    public final int getLayoutRes() {
        return layoutId3;
    }
}
