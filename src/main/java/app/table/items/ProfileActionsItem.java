/*
 * Profile row listing contact actions as buttons: each ProfileAction in the given list becomes one
 * ThemedButton, built once in the constructor from the profile table's icon refs, translated
 * titles and fixed icon sources. Buttons follow the order of the actions list, and an action whose
 * ordinal is above 3 throws NoWhenBranchMatchedException during construction. Diffing takes any
 * two such rows for the same item and compares their action lists for content.
 */
package app.table.items;

import app.icons.IconRef;
import app.settings.TableItem;
import app.style.IconSource;
import app.userprofile.ProfileAction;
import app.userprofile.ProfileTable;
import com.renmetix.tzorg.R;
import i18n.StringKey;
import java.util.ArrayList;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileActionsItem extends TableItem {
    public final ProfileTable profileTable;
    public final ArrayList actions;
    public final ArrayList items;
    public final int layoutId;

    public ProfileActionsItem(ProfileTable profileTable, ArrayList actions) {
        super(null, profileTable, null);
        Intrinsics.checkNotNullParameter(profileTable, "profileTable");
        this.profileTable = profileTable;
        this.actions = actions;
        // The action count presizes the button list; the default of 10 applies only to iterables
        // that are not collections.
        int size = CollectionsKt.collectionSizeOrDefault(actions, 10);
        ArrayList list = new ArrayList<>(size);
        // One button per action; icon, title and icon source are picked by the action's ordinal.
        for (ProfileAction action : (ArrayList<ProfileAction>) actions) {
            // Ordinal 0 takes the phone ref, 1 the mail ref, and 2 and 3 the table's two remaining
            // messaging refs.
            int ordinal = action.ordinal();
            IconRef iconRef;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            throw new NoWhenBranchMatchedException();
                        }
                        iconRef = profileTable.messenger;
                    } else {
                        iconRef = profileTable.whatsApp;
                    }
                } else {
                    iconRef = profileTable.mail;
                }
            } else {
                iconRef = profileTable.phone;
            }
            // Titles follow the same ordinals: 0 the phone-call title, 1 the email title, 2 the
            // profile's messaging-app title and 3 the new-conversation title, each translated
            // through the table context's settings manager.
            int ordinal1 = action.ordinal();
            String title;
            if (ordinal1 != 0) {
                if (ordinal1 != 1) {
                    if (ordinal1 != 2) {
                        if (ordinal1 != 3) {
                            throw new NoWhenBranchMatchedException();
                        }
                        title = profileTable.context.getSettingsManager().translate(StringKey.MESSAGING_NEW_CONVERSATION);
                    } else {
                        title = profileTable.context.getSettingsManager().translate(StringKey.USER_PROFILE_WHATS_APP_TITLE);
                    }
                } else {
                    title = profileTable.context.getSettingsManager().translate(StringKey.USER_PROFILE_EMAIL_TITLE);
                }
            } else {
                title = profileTable.context.getSettingsManager().translate(StringKey.USER_PROFILE_MAKE_PHONE_CALL_TITLE);
            }
            // Icon sources follow the ordinals again, so all three switches must stay in step with
            // the ProfileAction order: reordering the enum or adding a constant changes or breaks
            // every button.
            int ordinal2 = action.ordinal();
            IconSource icon;
            if (ordinal2 != 0) {
                if (ordinal2 != 1) {
                    if (ordinal2 != 2) {
                        if (ordinal2 != 3) {
                            throw new NoWhenBranchMatchedException();
                        }
                        icon = IconSource.MESSENGER;
                    } else {
                        icon = IconSource.WHATSAPP;
                    }
                } else {
                    icon = IconSource.MAIL;
                }
            } else {
                icon = IconSource.PHONE;
            }
            list.add(new ThemedButton(profileTable, icon, title, iconRef));
        }
        items = list;
        layoutId = R.layout.table_profile_detail_action_item;
    }

    @Override
    public final boolean isSameContent(TableItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Content compares the action lists element by element, so the same actions in a different
        // order count as changed.
        return Intrinsics.areEqual(((ProfileActionsItem) other).actions, actions);
    }

    @Override
    public final boolean isSameItem(TableItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Any ProfileActionsItem matches any other, so two such rows are always taken for the same
        // item.
        return other instanceof ProfileActionsItem;
    }

    @Override
    public final int getLayoutRes() {
        return layoutId;
    }
}
