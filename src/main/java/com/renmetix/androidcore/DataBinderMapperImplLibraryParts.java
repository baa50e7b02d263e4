package com.renmetix.androidcore;

import util.TagErrors;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renmetix.tzorg.R;

import app.ui.binding.ContentItemBinding;
import app.ui.binding.ProfileCellBinding;
import app.ui.binding.SwitchRowBinding;
import app.ui.binding.ConversationGroupMessageInBinding;
import app.ui.binding.ConversationGroupMessageOutBinding;
import app.ui.binding.ConversationMessageInBinding;
import app.ui.binding.ConversationMessageOutBinding;
import app.ui.binding.PeopleFinderEmptyViewBinding;
import app.ui.binding.PopupProfilesGridBinding;
import binding.MessageDateHeaderBinding;

/**
 * The cases of DataBinderMapperImpl for layouts that no file inflates, moved out verbatim with
 * their layout ids: the messenger's message cells and date header (the conversation draws its
 * messages with Compose), the notification centre's single-notification cell (its rows are
 * table_notification_group_item) and the people finder's empty view (its only includer,
 * GroupHeaderBinding, is built by no mapper entry), and three table rows that no item names
 * (greeting_nav_bar, table_edit_key_mentions_value_item, table_warning_banner_item: SwitchRowBinding
 * kinds 1, 2 and 6), the box around an article box's rows (cell_demo_box: the rows are shown
 * in the list itself, as ArticleBoxCard's renderers build them) and a popup's grid of profiles
 * (popup_profiles_grid, PopupProfilesGridBinding ref 0, over a page view model that no file
 * holds). Their cases in the mapper now throw.
 */
final class DataBinderMapperImplLibraryParts {
    static void putLayoutIds() {
        DataBinderMapperImpl.layoutIds.put(R.layout.cell_nikos_box, 55);
        DataBinderMapperImpl.layoutIds.put(R.layout.cell_conversation_group_message_in, 42);
        DataBinderMapperImpl.layoutIds.put(R.layout.cell_conversation_group_message_out, 43);
        DataBinderMapperImpl.layoutIds.put(R.layout.cell_conversation_message_in, 45);
        DataBinderMapperImpl.layoutIds.put(R.layout.cell_conversation_message_out, 46);
        DataBinderMapperImpl.layoutIds.put(R.layout.message_date_header, 124);
        DataBinderMapperImpl.layoutIds.put(R.layout.notification_cell_item, 127);
        DataBinderMapperImpl.layoutIds.put(R.layout.peoplefinder_empty_view, 131);
        DataBinderMapperImpl.layoutIds.put(R.layout.greeting_nav_bar, 118);
        DataBinderMapperImpl.layoutIds.put(R.layout.table_edit_key_mentions_value_item, 146);
        DataBinderMapperImpl.layoutIds.put(R.layout.table_warning_banner_item, 171);
        DataBinderMapperImpl.layoutIds.put(R.layout.popup_profiles_grid, 133);
    }

    static ViewDataBinding getDataBinder(View view, String tag) {
                if ("layout/cell_conversation_group_message_in_0".equals(tag)) {
                    return new ConversationGroupMessageInBinding(view);
                }
                if ("layout/cell_conversation_group_message_out_0".equals(tag)) {
                    return new ConversationGroupMessageOutBinding(view);
                }
                if ("layout/cell_conversation_message_in_0".equals(tag)) {
                    return new ConversationMessageInBinding(view);
                }
                if ("layout/cell_conversation_message_out_0".equals(tag)) {
                    return new ConversationMessageOutBinding(view);
                }
                if ("layout/message_date_header_0".equals(tag)) {
                    return new MessageDateHeaderBinding(view);
                }
                if ("layout/notification_cell_item_0".equals(tag)) {
                    Object[] mapBindings5 = S1.GeneratedBindingBase.mapBindings(view, 8, null, null);
                    // Eight slots, 0 to 7, are all passed in. Seven of them are cleared by casts
                    // on fields, and subtitleView is cleared directly.
                    ProfileCellBinding profileCellBinding2 = new ProfileCellBinding(null, view, (TextView) mapBindings5[2], (ImageView) mapBindings5[3], (View) mapBindings5[5], (View) mapBindings5[6], (ConstraintLayout) mapBindings5[0], (View) mapBindings5[7], (TextView) mapBindings5[1], (View) mapBindings5[4]);
                    profileCellBinding2.mDirtyFlags = -1L;
                    profileCellBinding2.titleView.setTag((Object) null);
                    ((ImageView) profileCellBinding2.contentView).setTag((Object) null);
                    ((View) profileCellBinding2.dividerView).setTag((Object) null);
                    ((View) profileCellBinding2.footerView).setTag((Object) null);
                    ((ConstraintLayout) profileCellBinding2.rootLayout).setTag((Object) null);
                    ((View) profileCellBinding2.primaryView).setTag((Object) null);
                    profileCellBinding2.subtitleView.setTag((Object) null);
                    ((View) profileCellBinding2.secondaryView).setTag((Object) null);
                    view.setTag(R.id.dataBinding, profileCellBinding2);
                    profileCellBinding2.invalidateAll();
                    return profileCellBinding2;
                }
                if ("layout/peoplefinder_empty_view_0".equals(tag)) {
                    return new PeopleFinderEmptyViewBinding(view);
                }
                if ("layout/greeting_nav_bar_0".equals(tag)) {
                    // The view-only SwitchRowBinding takes 1 here, and no other case passes the
                    // same number to this class.
                    return new SwitchRowBinding(view, 1);
                }
                if ("layout/table_edit_key_mentions_value_item_0".equals(tag)) {
                    return new SwitchRowBinding(view, 2);
                }
                if ("layout/table_warning_banner_item_0".equals(tag)) {
                    return new SwitchRowBinding(view, 6);
                }
                if ("layout/cell_demo_box_0".equals(tag)) {
                    return new ContentItemBinding(view, 2);
                }
                if ("layout/popup_profiles_grid_0".equals(tag)) {
                    return new PopupProfilesGridBinding(view, 0);
                }
        return null;
    }
}
