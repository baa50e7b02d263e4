/*
 * Editable variant of the full profile-picture row that adds a title style, the translated
 * image-picker title and an accessibility description for the avatar, and swaps in the wizard
 * profile-picture layout.
 */
package app.table.items;

import app.main.AppComponent;
import app.search2.ChildContext;
import app.settings.ErrorMessageProvider;
import app.settings.NavigationDestination;
import app.settings.SettingsTable;
import app.style.StyleKey;
import app.style.TextStyle;

import com.renmetix.tzorg.R;

import i18n.StringKey;
import i18n.Translator;

import kotlin.jvm.internal.Intrinsics;

public final class ProfilePictureEditItem extends ProfilePictureItem {
    public final TextStyle titleStyle;
    public final String pickerTitle;
    public final String avatarDescription;
    public final int layoutId4;

    public ProfilePictureEditItem(ErrorMessageProvider provider, SettingsTable table) {
        super(provider, table);
        Intrinsics.checkNotNullParameter(table, "table");

        NavigationDestination destination = table.getSections();
        // Title text uses the section style's body font with its theme colour.
        titleStyle = destination.getTextStyle(StyleKey.BODY_FONT, StyleKey.THEME_COLOR);

        ChildContext context = table.context;
        pickerTitle = context.getSettingsManager().translate(StringKey.IMAGE_PICKER_TITLE);

        Translator translator = context.getSettingsManager();
        String s = translator.lookup("contentDescriptions.userAvatar");
        // When the translator has no contentDescriptions.userAvatar entry, the bundled user_avatar
        // string resource from the root component's context is used instead.
        if (s == null) {
            s = ((AppComponent) context.getRootContext().root.component).context.getString(R.string.user_avatar);
            Intrinsics.checkNotNullExpressionValue(s, "getString(...)");
        }
        avatarDescription = s;
        layoutId4 = R.layout.wizard_table_profile_picture_item;
    }

    @Override
    public final int getLayoutRes() {
        // Returns the wizard layout in place of the parent's full-picture layout.
        return layoutId4;
    }
}
