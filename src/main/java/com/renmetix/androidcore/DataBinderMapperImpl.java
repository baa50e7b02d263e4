/*
 * Turns a layout resource id and an inflated root view into the data-binding object for that
 * layout, and maps a root's tag string back to a resource id. getDataBinder converts the resource
 * id to a dense index through the static layoutIds table, reads the root's plain tag, and passes
 * the index to one of three switches chosen by index range. Each case compares the tag with the
 * exact string expected for its layout, for a few layouts also a "layout-sw600dp/" form, and
 * either builds the binding or throws IllegalArgumentException. Built cases read views from the
 * array GeneratedBindingBase.mapBindings returns and pass them to the binding's constructor. They
 * then set its dirty flags, clear the views' plain tags, call setRootTag or store the binding
 * under R.id.dataBinding, and end with invalidateAll. getLayoutId and convertBrIdToString resolve
 * names by reflection over R.layout and BR, and layoutIds is the only state the methods share.
 */
package com.renmetix.androidcore;

import util.TagErrors;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renmetix.androidcore.android.CircularImageView;
import com.renmetix.androidcore.engine.inserts.articles.ArticlesBricksView;
import com.renmetix.androidcore.engine.inserts.carousel.ArticlesCarouselView;
import com.renmetix.androidcore.engine.table.TableView;
import com.renmetix.androidcore.grid.StandardGridView;
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView;
import com.renmetix.tzorg.R;
import com.linkedin.android.spyglass.ui.MentionsEditText;
import com.ortiz.touchview.TouchImageView;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.AdInsertBinding;
import app.ui.binding.AgendaFragmentBinding;
import app.ui.binding.AgendaItemsListBinding;
import app.ui.binding.AgendaTabletFragmentBinding;
import binding.AppDebugBinding;
import binding.AppDisabledBinding;
import app.ui.binding.ArticleCardBinding2;
import app.ui.binding.ArticleCardBinding;
import app.ui.binding.LorvaToBinding;
import app.ui.binding.DayItemBinding2;
import app.ui.binding.ArticleDetailFragmentBinding;
import app.ui.binding.CollapsingNavbarBindingImpl;
import app.ui.binding.ArticleConsentBinding;
import app.ui.binding.ArticleItemBinding3;
import app.ui.binding.ArticleItemBinding4;
import app.ui.binding.PelveLinFragmentBinding;
import app.ui.binding.ArticleMagazinePagerView;
import app.ui.binding.ArticleRowBinding;
import app.ui.binding.ArticleThumbBinding;
import binding.ArticlesCarouselBinding;
import binding.ArticlesListBinding;
import app.ui.binding.AvatarBinding;
import app.ui.binding.BasicTableFragmentBinding;
import app.ui.binding.BirthdayProfileBinding;
import app.ui.binding.BirthdaysFragmentBinding;
import app.ui.binding.BirthdaysMasterBinding;
import app.ui.binding.BirthdaysTabletFragmentBinding;
import app.ui.binding.BookmarksEmptyViewBinding;
import app.ui.binding.BookmarksLayoutBinding;
import app.ui.binding.BricksItemNormalBinding;
import app.ui.binding.ButtonMenuItemBinding;
import app.ui.binding.CardBinding;
import app.ui.binding.CarouselItemBinding;
import app.ui.binding.CellBoxArticleRowBinding;
import app.ui.binding.AuthorBinding;
import app.ui.binding.ArticleItemBinding;
import app.ui.binding.ItemCardBinding2;
import app.ui.binding.CellItemBinding;
import app.ui.binding.ChannelIconBannerBinding;
import app.ui.binding.ChannelItemBinding;
import app.ui.binding.ChannelListCellBinding;
import app.ui.binding.ChannelListFragmentBinding;
import app.ui.binding.ProductCardBinding;
import app.ui.binding.ChannelThumbBinding2;
import app.ui.binding.RowCardBinding;
import app.ui.binding.ChannelTitleThumbBinding2;
import app.ui.binding.CollapsingNavbarBinding4;
import app.ui.binding.CommentItemBinding;
import app.ui.binding.CommentsEmptyViewBinding;
import app.ui.binding.PostDetailBinding;
import app.ui.binding.CompactItemBinding;
import app.ui.binding.ComposeCellBinding;
import app.ui.binding.ItemCardBinding;
import app.ui.binding.ContentNavBinding;
import app.ui.binding.ContextBadgeBinding;
import app.ui.binding.ConversationItemBinding;
import app.ui.binding.ConversationListBinding;
import app.ui.binding.RowsListBindingBase;
import app.ui.binding.DefaultCollapsingNavbarBinding;
import app.ui.binding.DefaultCollapsingNavbarBinding;
import app.ui.binding.DummyBadgeBinding;
import app.ui.binding.EventHeaderBinding;
import app.ui.binding.ArticleHeaderBinding;
import app.ui.binding.TableBinding3;
import app.ui.binding.ContentCardBinding;
import app.ui.binding.DataBindingImpl;
import app.ui.binding.ItemBinding2;
import app.ui.binding.FabBinding;
import binding.GroupParticipantsBinding;
import app.ui.binding.HeaderBinding;
import binding.IconButtonBinding;
import app.ui.binding.IconLabelBinding;
import app.ui.binding.IndexBinding;
import app.ui.binding.IndexEmptyViewBinding;
import app.ui.binding.InnerLayoutBinding2;
import app.ui.binding.LatestCommentBinding;
import app.ui.binding.LatestReactionsBinding;
import app.ui.binding.TopicItemBinding;
import app.ui.binding.LoadingIndicatorBinding;
import app.ui.binding.LoginBinding2;
import app.ui.binding.LoginButtonsBinding;
import app.ui.binding.MagazineEmptyViewBinding;
import app.ui.binding.MagazineListBinding;
import app.ui.binding.MagazineProfileBinding;
import app.ui.binding.FragmentMagazineBinding;
import app.ui.binding.ImageItemBinding;
import app.ui.binding.PagedGridBinding;
import binding.MasterListBinding;
import app.ui.binding.MediaViewerFragmentBinding;
import app.ui.binding.MessengerFragmentBinding;
import binding.MessengerListView;
import binding.MessengerMasterBinding;
import app.ui.binding.MessengerTabletFragmentBinding;
import binding.NewPersonalConversationBinding;
import app.ui.binding.NotificationCenterFragmentBinding;
import app.ui.binding.NotificationCellItemBinding;
import app.ui.binding.NotificationGroupRootBinding;
import app.ui.binding.ListItemBinding;
import app.ui.binding.PagedSearchBinding;
import app.ui.binding.PagerTabsBinding;
import app.ui.binding.PeopleFinderListView;
import app.ui.binding.PeopleFinderMasterBindingImpl;
import binding.PeopleFinderMasterViewBinding;
import app.ui.binding.PickerItemBinding;
import app.ui.binding.PluginBinding2;
import app.ui.binding.InnerLayoutBinding;
import app.ui.binding.PluginPageBinding;
import app.ui.binding.PollInsertBinding;
import app.ui.binding.PopupProfilesGridBinding;
import app.ui.binding.ProfileCardFragmentBinding;
import app.ui.binding.ProfileCellBinding;
import app.ui.binding.ProfileRowBinding;
import app.ui.binding.CollapsingNavbarBinding3;
import app.ui.binding.QuizResultItemBinding;
import app.ui.binding.QuizTextPageBinding;
import app.ui.binding.QuizResultsBindingImpl;
import app.ui.binding.SearchTableBinding;
import app.ui.binding.AppBarTableBinding;
import app.ui.binding.AppBarBinding;
import app.ui.binding.HeaderItemBinding;
import app.ui.binding.TableScreenBinding2;
import app.ui.binding.SearchEmptyBinding;
import app.ui.binding.SearchResultItemBinding;
import app.ui.binding.MainContentBinding;
import app.ui.binding.SectionDataBinding;
import app.ui.binding.TableBinding2;
import app.ui.binding.SwipeListBinding;
import app.ui.binding.PreferenceOptionsStepBinding;
import app.ui.binding.SwitchRowBinding;
import app.ui.binding.TableSwitchItemBinding;
import app.ui.binding.NotificationGroupBinding;
import app.ui.binding.TablePollAnswerItemBinding;
import app.ui.binding.TableRatingItemBinding;
import app.ui.binding.TableSectionBinding;
import app.ui.binding.ProfileItemBinding;
import app.ui.binding.TicketFragmentBinding;
import app.ui.binding.ItemSectionBinding;
import app.ui.binding.ArticleConsentBinding2;
import app.ui.binding.WizardFragmentBinding;
import app.ui.binding.PluginBinding;
import app.ui.binding.WizardWelcomeStepBinding;

/**
 * Keeps no instance fields: each method works from its arguments and the static layoutIds table,
 * so any two instances give the same results. In the shown code the table is written only by the
 * static initializer below and is only read everywhere else.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps an R.layout resource id to a dense index from 1 to 178 that selects a switch case.
     * SparseIntArray.get gives 0 for a key it does not hold, so 0 means unregistered and no layout
     * is given index 0; getDataBinder and getLayoutId both test for a value above 0. The initial
     * capacity of 178 matches the highest index, though only 167 entries are put.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(178);

    static {
        // Indexes follow the alphabetical order of the layout names, and 42, 43, 45, 46, 55, 118,
        // 124, 131, 133, 146 and 171 get no entry here. A layout added to the table needs a case
        // with the same number in the method that (index - 1) / 50 selects. Index 179 would need a
        // case in getDataBinder's own switch, since 178 / 50 is 3. Renumbering an entry without
        // moving its case would send the layout to a case whose tag test it fails, so binding it
        // would throw.
        layoutIds.put(R.layout.activity_core, 1);
        layoutIds.put(R.layout.agenda_empty_view, 2);
        layoutIds.put(R.layout.agenda_master_view, 3);
        layoutIds.put(R.layout.article_meta_field_item, 4);
        layoutIds.put(R.layout.bar_conversation, 5);
        layoutIds.put(R.layout.bar_welcome_button, 6);
        layoutIds.put(R.layout.birthdays_master, 7);
        layoutIds.put(R.layout.blocked_content_view, 8);
        layoutIds.put(R.layout.bookmarks_empty_view, 9);
        layoutIds.put(R.layout.button_menu_item, 10);
        layoutIds.put(R.layout.cell_ad_insert, 11);
        layoutIds.put(R.layout.cell_agenda_header, 12);
        layoutIds.put(R.layout.cell_article_list_row, 13);
        layoutIds.put(R.layout.cell_article_thumb, 14);
        layoutIds.put(R.layout.cell_articles_bar_insert, 15);
        layoutIds.put(R.layout.cell_articles_bricks_insert, 16);
        layoutIds.put(R.layout.cell_articles_carousel_insert, 17);
        layoutIds.put(R.layout.cell_basic_profile, 18);
        layoutIds.put(R.layout.cell_birthday_profile, 19);
        layoutIds.put(R.layout.cell_bricks_item_normal, 20);
        layoutIds.put(R.layout.cell_bricks_item_top, 21);
        layoutIds.put(R.layout.cell_bulletin_carousel_insert, 22);
        layoutIds.put(R.layout.cell_card_article, 23);
        layoutIds.put(R.layout.cell_cards_article_item, 24);
        layoutIds.put(R.layout.cell_cards_carousel_insert, 25);
        layoutIds.put(R.layout.cell_carousel_item_normal, 26);
        layoutIds.put(R.layout.cell_carousel_item_title_box, 27);
        layoutIds.put(R.layout.cell_channel_event_thumb, 28);
        layoutIds.put(R.layout.cell_channel_framed_title_thumb, 29);
        layoutIds.put(R.layout.cell_channel_icon_banner, 30);
        layoutIds.put(R.layout.cell_channel_icon_thumb, 31);
        layoutIds.put(R.layout.cell_channel_list, 32);
        layoutIds.put(R.layout.cell_channel_thumb, 33);
        layoutIds.put(R.layout.cell_channel_title_thumb, 34);
        layoutIds.put(R.layout.cell_channels_grid_insert, 35);
        layoutIds.put(R.layout.cell_channels_section_header, 36);
        layoutIds.put(R.layout.cell_comment, 37);
        layoutIds.put(R.layout.cell_compact_article, 38);
        layoutIds.put(R.layout.cell_composable_item, 39);
        layoutIds.put(R.layout.cell_conversation_auto_group_item, 40);
        layoutIds.put(R.layout.cell_conversation_group_item, 41);
        layoutIds.put(R.layout.cell_conversation_item, 44);
        layoutIds.put(R.layout.cell_conversation_system_message, 47);
        layoutIds.put(R.layout.cell_event_header_insert, 48);
        layoutIds.put(R.layout.cell_flex_article, 49);
        layoutIds.put(R.layout.cell_flex_reporterpost, 50);
        layoutIds.put(R.layout.cell_flex_socialpost, 51);
        layoutIds.put(R.layout.cell_image_insert, 52);
        layoutIds.put(R.layout.cell_latest_comment, 53);
        layoutIds.put(R.layout.cell_login_insert, 54);
        layoutIds.put(R.layout.cell_nikos_box_article_row, 56);
        layoutIds.put(R.layout.cell_nikos_box_social_row, 57);
        layoutIds.put(R.layout.cell_plugin_insert, 58);
        layoutIds.put(R.layout.cell_poll_insert, 59);
        layoutIds.put(R.layout.cell_profile, 60);
        layoutIds.put(R.layout.cell_profile_placeholder, 61);
        layoutIds.put(R.layout.cell_quiz_insert, 62);
        layoutIds.put(R.layout.cell_search_result_item, 63);
        layoutIds.put(R.layout.cell_survey_insert, 64);
        layoutIds.put(R.layout.cell_tag_item, 65);
        layoutIds.put(R.layout.cell_text_insert, 66);
        layoutIds.put(R.layout.comments_empty_view, 67);
        layoutIds.put(R.layout.compose_view_layout, 68);
        layoutIds.put(R.layout.consent_item, 69);
        layoutIds.put(R.layout.content_empty_view, 70);
        layoutIds.put(R.layout.context_badge, 71);
        layoutIds.put(R.layout.default_collapsing_navbar, 72);
        layoutIds.put(R.layout.fragment_agenda, 73);
        layoutIds.put(R.layout.fragment_agenda_items_list, 74);
        layoutIds.put(R.layout.fragment_app_debug, 75);
        layoutIds.put(R.layout.fragment_app_disabled, 76);
        layoutIds.put(R.layout.fragment_article_detail, 77);
        layoutIds.put(R.layout.fragment_article_detail_magazine, 78);
        layoutIds.put(R.layout.fragment_article_detail_popup, 79);
        layoutIds.put(R.layout.fragment_article_likes, 80);
        layoutIds.put(R.layout.fragment_articles_list, 81);
        layoutIds.put(R.layout.fragment_basic_table, 82);
        layoutIds.put(R.layout.fragment_birthdays, 83);
        layoutIds.put(R.layout.fragment_bookmarks, 84);
        layoutIds.put(R.layout.fragment_channel_list, 85);
        layoutIds.put(R.layout.fragment_comments, 86);
        layoutIds.put(R.layout.fragment_content, 87);
        layoutIds.put(R.layout.fragment_conversation, 88);
        layoutIds.put(R.layout.fragment_edit_post_tags, 89);
        layoutIds.put(R.layout.fragment_edit_user_profile, 90);
        layoutIds.put(R.layout.fragment_group_conversation_participants, 91);
        layoutIds.put(R.layout.fragment_index, 92);
        layoutIds.put(R.layout.fragment_latest_reactions, 93);
        layoutIds.put(R.layout.fragment_login, 94);
        layoutIds.put(R.layout.fragment_magazine, 95);
        layoutIds.put(R.layout.fragment_master_detail, 96);
        layoutIds.put(R.layout.fragment_master_detail_no_selection, 97);
        layoutIds.put(R.layout.fragment_mediaviewer, 98);
        layoutIds.put(R.layout.fragment_messenger, 99);
        layoutIds.put(R.layout.fragment_new_personal_conversation, 100);
        layoutIds.put(R.layout.fragment_notification_center, 101);
        layoutIds.put(R.layout.fragment_people_finder, 102);
        layoutIds.put(R.layout.fragment_plugin, 103);
        layoutIds.put(R.layout.fragment_profile_card, 104);
        layoutIds.put(R.layout.fragment_profile_detail, 105);
        layoutIds.put(R.layout.fragment_quiz, 106);
        layoutIds.put(R.layout.fragment_search, 107);
        layoutIds.put(R.layout.fragment_search_channel_filter, 108);
        layoutIds.put(R.layout.fragment_search_custom_filter, 109);
        layoutIds.put(R.layout.fragment_search_date_filter, 110);
        layoutIds.put(R.layout.fragment_search_filters, 111);
        layoutIds.put(R.layout.fragment_search_page, 112);
        layoutIds.put(R.layout.fragment_settings, 113);
        layoutIds.put(R.layout.fragment_ticket, 114);
        layoutIds.put(R.layout.fragment_user_profile, 115);
        layoutIds.put(R.layout.fragment_video_login, 116);
        layoutIds.put(R.layout.fragment_wizard, 117);
        layoutIds.put(R.layout.icon_button, 119);
        layoutIds.put(R.layout.index_empty_view, 120);
        layoutIds.put(R.layout.latest_reactions_empty_view, 121);
        layoutIds.put(R.layout.magazine_empty_view, 122);
        layoutIds.put(R.layout.media_image_page, 123);
        layoutIds.put(R.layout.messenger_empty_view, 125);
        layoutIds.put(R.layout.messenger_master, 126);
        layoutIds.put(R.layout.notification_cell_item, 127);
        layoutIds.put(R.layout.notification_group_root_view, 128);
        layoutIds.put(R.layout.notifications_empty_view, 129);
        layoutIds.put(R.layout.people_finder_master, 130);
        layoutIds.put(R.layout.plugin_empty_view, 132);
        layoutIds.put(R.layout.profile_action_button, 134);
        layoutIds.put(R.layout.quiz_optin_page, 135);
        layoutIds.put(R.layout.quiz_question_page, 136);
        layoutIds.put(R.layout.quiz_results_page, 137);
        layoutIds.put(R.layout.quiz_text_page, 138);
        layoutIds.put(R.layout.row_button_table_item, 139);
        layoutIds.put(R.layout.row_profile_contact_info_item, 140);
        layoutIds.put(R.layout.search_empty_view, 141);
        layoutIds.put(R.layout.table, 142);
        layoutIds.put(R.layout.table_birthdate_picker_item, 143);
        layoutIds.put(R.layout.table_check_box_item, 144);
        layoutIds.put(R.layout.table_dropdown_item, 145);
        layoutIds.put(R.layout.table_edit_key_multiline_value_item, 147);
        layoutIds.put(R.layout.table_edit_key_number_value_item, 148);
        layoutIds.put(R.layout.table_edit_key_value_item, 149);
        layoutIds.put(R.layout.table_edit_tags_button_item, 150);
        layoutIds.put(R.layout.table_image_item, 151);
        layoutIds.put(R.layout.table_key_value_item, 152);
        layoutIds.put(R.layout.table_language_check_box_item, 153);
        layoutIds.put(R.layout.table_menu_item, 154);
        layoutIds.put(R.layout.table_menu_value_item, 155);
        layoutIds.put(R.layout.table_notification_group_item, 156);
        layoutIds.put(R.layout.table_profile_availability_status_item, 157);
        layoutIds.put(R.layout.table_profile_card_header_item, 158);
        layoutIds.put(R.layout.table_profile_detail_action_item, 159);
        layoutIds.put(R.layout.table_profile_full_picture_item, 160);
        layoutIds.put(R.layout.table_profile_picture_item, 161);
        layoutIds.put(R.layout.table_progress_item, 162);
        layoutIds.put(R.layout.table_progressbar_item, 163);
        layoutIds.put(R.layout.table_quiz_answer_item, 164);
        layoutIds.put(R.layout.table_quiz_result_item, 165);
        layoutIds.put(R.layout.table_rating_item, 166);
        layoutIds.put(R.layout.table_section, 167);
        layoutIds.put(R.layout.table_switch_item, 168);
        layoutIds.put(R.layout.table_text_item, 169);
        layoutIds.put(R.layout.table_user_profile_menu_item, 170);
        layoutIds.put(R.layout.wizard_article_step, 172);
        layoutIds.put(R.layout.wizard_newsletter_subscription_step, 173);
        layoutIds.put(R.layout.wizard_plugin_step, 174);
        layoutIds.put(R.layout.wizard_preference_options_step, 175);
        layoutIds.put(R.layout.wizard_profile_picker_step, 176);
        layoutIds.put(R.layout.wizard_table_profile_picture_item, 177);
        layoutIds.put(R.layout.wizard_welcome_step, 178);
    }

    /**
     * Called by getDataBinder when (index - 1) / 50 is 0, and returns null for any index its
     * switch does not list, such as 51. Because it is public and static, it can also be called
     * without getDataBinder's checks. A null tag then reaches the equals tests, which put the
     * string literal first, so they return false instead of throwing NullPointerException, and the
     * case ends in IllegalArgumentException. Each call returns a newly built binding, returns null
     * or throws; nothing is kept between calls.
     */
    public static ViewDataBinding bindFirstGroupLayouts(int layoutId, View view, Object tag) {
        switch (layoutId) {
            case 1: {
                // The tag must equal the whole string, so a root carrying another folder's tag,
                // for example "layout-land/activity_core_0", falls through to the throw. Only
                // indexes 73, 83, 96, 99 and 102 accept a "layout-sw600dp/" tag as well.
                if ("layout/activity_core_0".equals(tag)) {
                    // Asks GeneratedBindingBase.mapBindings for two slots with no include table
                    // and no id table, then reads the returned array by slot. Slot 0 is cast to
                    // the FrameLayout and slot 1 to the ProgressBar, the one view passed to the
                    // constructor. A cast that does not match the inflated view throws
                    // ClassCastException.
                    Object[] mapBindings = S1.GeneratedBindingBase.mapBindings(view, 2, null, null);
                    LoadingIndicatorBinding loadingIndicatorBinding = new LoadingIndicatorBinding(null, view, (ProgressBar) mapBindings[1]);
                    // -1L has all 64 bits set, so every bit of dirtyFlags reads as set. Each built
                    // case does this step under the field name its class uses: dirtyFlags,
                    // mDirtyFlags, dirty_flags or DirtyFlags.
                    loadingIndicatorBinding.dirtyFlags = -1L;
                    // Both mapped views get a null plain tag: the ProgressBar through the
                    // binding's progressBar field, and the FrameLayout directly from slot 0.
                    loadingIndicatorBinding.progressBar.setTag((Object) null);
                    ((FrameLayout) mapBindings[0]).setTag((Object) null);
                    // setRootTag runs after the tags are cleared. Cases 114, 123, 134 to 137, 142
                    // and 156 do this step with view.setTag(R.id.dataBinding, ...) instead of
                    // setRootTag.
                    loadingIndicatorBinding.setRootTag(view);
                    // invalidateAll is the last call before the return, made once dirtyFlags, the
                    // views' tags and the root tag are set, so whatever it sets off finds the
                    // binding filled in. Each built case keeps this order.
                    loadingIndicatorBinding.invalidateAll();
                    return loadingIndicatorBinding;
                }
                // Reached for any other tag, null and non-String values included.
                // TagErrors.messageFor receives the tag and this layout's prefix, and its result
                // becomes the exception text.
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for activity_core is invalid. Received: "));
            }
            case 2: {
                if ("layout/agenda_empty_view_0".equals(tag)) {
                    // The tag test is the only step this method does here; all setup after it
                    // belongs to InnerLayoutBinding2's one-argument constructor. The other cases
                    // that return straight from a constructor follow the same split.
                    return new InnerLayoutBinding2(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for agenda_empty_view is invalid. Received: "));
            }
            case 3: {
                if ("layout/agenda_master_view_0".equals(tag)) {
                    return new CollapsingNavbarBinding4(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for agenda_master_view is invalid. Received: "));
            }
            case 4: {
                if ("layout/article_meta_field_item_0".equals(tag)) {
                    return new IconLabelBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for article_meta_field_item is invalid. Received: "));
            }
            case 5: {
                if ("layout/bar_conversation_0".equals(tag)) {
                    return new AvatarBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for bar_conversation is invalid. Received: "));
            }
            case 6: {
                if ("layout/bar_welcome_button_0".equals(tag)) {
                    return new ArticleRowBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for bar_welcome_button is invalid. Received: "));
            }
            case 7: {
                if ("layout/birthdays_master_0".equals(tag)) {
                    return new BirthdaysMasterBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for birthdays_master is invalid. Received: "));
            }
            case 8: {
                if ("layout/blocked_content_view_0".equals(tag)) {
                    return new PickerItemBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for blocked_content_view is invalid. Received: "));
            }
            case 9: {
                if ("layout/bookmarks_empty_view_0".equals(tag)) {
                    return new BookmarksEmptyViewBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for bookmarks_empty_view is invalid. Received: "));
            }
            case 10: {
                if ("layout/button_menu_item_0".equals(tag)) {
                    return new ButtonMenuItemBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for button_menu_item is invalid. Received: "));
            }
            case 11: {
                if ("layout/cell_ad_insert_0".equals(tag)) {
                    return new AdInsertBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_ad_insert is invalid. Received: "));
            }
            case 12: {
                if ("layout/cell_agenda_header_0".equals(tag)) {
                    // ItemBinding2's view-only form with 0; index 36 passes 1 and index 52 passes
                    // 2.
                    return new ItemBinding2(view, 0);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_agenda_header is invalid. Received: "));
            }
            case 13: {
                if ("layout/cell_article_list_row_0".equals(tag)) {
                    return new DayItemBinding2(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_article_list_row is invalid. Received: "));
            }
            case 14: {
                if ("layout/cell_article_thumb_0".equals(tag)) {
                    return new ArticleThumbBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_article_thumb is invalid. Received: "));
            }
            // DataBindingImpl takes 0 here, 1 at index 16, 2 at index 25 and 3 at index 47. The
            // view-only cases use 4 to 8 at indexes 139, 140, 159, 164 and 173, and no number is
            // reused. The titleView field holds a different view type in each layout, which is why
            // each case casts it before clearing its tag.
            case 15: {
                if ("layout/cell_articles_bar_insert_0".equals(tag)) {
                    // Slot 0 is the ConstraintLayout and slot 1 the StandardGridView, which the
                    // constructor stores as target; both tags are cleared below.
                    Object[] mapBindings = S1.GeneratedBindingBase.mapBindings(view, 2, null, null);
                    DataBindingImpl swipeListBinding = new DataBindingImpl(null, view, (StandardGridView) mapBindings[1], 0);
                    swipeListBinding.dirtyFlags = -1L;
                    ((StandardGridView) swipeListBinding.target).setTag((Object) null);
                    ((ConstraintLayout) mapBindings[0]).setTag((Object) null);
                    swipeListBinding.setRootTag(view);
                    swipeListBinding.invalidateAll();
                    return swipeListBinding;
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_articles_bar_insert is invalid. Received: "));
            }
            case 16: {
                if ("layout/cell_articles_bricks_insert_0".equals(tag)) {
                    // Only one slot is asked for, and that ArticlesBricksView is the only mapped
                    // view, so this case clears a single tag.
                    DataBindingImpl swipeListBinding2 = new DataBindingImpl(null, view, (ArticlesBricksView) S1.GeneratedBindingBase.mapBindings(view, 1, null, null)[0], 1);
                    swipeListBinding2.dirtyFlags = -1L;
                    ((ArticlesBricksView) swipeListBinding2.target).setTag((Object) null);
                    swipeListBinding2.setRootTag(view);
                    swipeListBinding2.invalidateAll();
                    return swipeListBinding2;
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_articles_bricks_insert is invalid. Received: "));
            }
            case 17: {
                if ("layout/cell_articles_carousel_insert_0".equals(tag)) {
                    Object[] mapBindings = S1.GeneratedBindingBase.mapBindings(view, 2, null, null);
                    // ArticlesCarouselBinding takes 0 here and 1 for cell_bulletin_carousel_insert
                    // at index 22. Both build from two slots: the ConstraintLayout at 0 and the
                    // ArticlesCarouselView at 1, kept as carouselView.
                    ArticlesCarouselBinding articlesCarouselBinding = new ArticlesCarouselBinding(null, view, (ArticlesCarouselView) mapBindings[1], 0);
                    articlesCarouselBinding.mDirtyFlags = -1L;
                    articlesCarouselBinding.carouselView.setTag((Object) null);
                    ((ConstraintLayout) mapBindings[0]).setTag((Object) null);
                    articlesCarouselBinding.setRootTag(view);
                    articlesCarouselBinding.invalidateAll();
                    return articlesCarouselBinding;
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_articles_carousel_insert is invalid. Received: "));
            }
            case 18: {
                if ("layout/cell_basic_profile_0".equals(tag)) {
                    // Four slots: 0 the ConstraintLayout, 1 the CircularImageView, and 2 and 3
                    // TextViews. The constructor takes them in the order 3, 1, 2, 0, so a view
                    // added to this layout has to be placed by argument position, not by its slot
                    // number.
                    Object[] mapBindings = S1.GeneratedBindingBase.mapBindings(view, 4, null, null);
                    // ProfileRowBinding also has a view-only constructor, taking 1 at index 66, 2
                    // at 143, 3 at 145, 4 at 152, 5 at 153 and 6 at 157; no number is reused.
                    ProfileRowBinding profileRowBinding = new ProfileRowBinding(null, view, (TextView) mapBindings[3], (CircularImageView) mapBindings[1], (TextView) mapBindings[2], (ConstraintLayout) mapBindings[0]);
                    profileRowBinding.dirtyFlags = -1L;
                    profileRowBinding.titleView.setTag((Object) null);
                    ((CircularImageView) profileRowBinding.boundView).setTag((Object) null);
                    ((TextView) profileRowBinding.subtitleView).setTag((Object) null);
                    ((ConstraintLayout) profileRowBinding.containerLayout).setTag((Object) null);
                    profileRowBinding.setRootTag(view);
                    profileRowBinding.invalidateAll();
                    return profileRowBinding;
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_basic_profile is invalid. Received: "));
            }
            case 19: {
                if ("layout/cell_birthday_profile_0".equals(tag)) {
                    return new BirthdayProfileBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_birthday_profile is invalid. Received: "));
            }
            case 20: {
                if ("layout/cell_bricks_item_normal_0".equals(tag)) {
                    // BricksItemNormalBinding is built by this same one-argument call for
                    // cell_bricks_item_top at index 21, so nothing in this method tells those two
                    // layouts apart; only the tag test differs.
                    return new BricksItemNormalBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_bricks_item_normal is invalid. Received: "));
            }
            case 21: {
                if ("layout/cell_bricks_item_top_0".equals(tag)) {
                    return new BricksItemNormalBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_bricks_item_top is invalid. Received: "));
            }
            case 22: {
                if ("layout/cell_bulletin_carousel_insert_0".equals(tag)) {
                    Object[] mapBindings = S1.GeneratedBindingBase.mapBindings(view, 2, null, null);
                    // Same two-slot layout as index 17; only the number passed to the constructor
                    // differs.
                    ArticlesCarouselBinding articlesCarouselBinding2 = new ArticlesCarouselBinding(null, view, (ArticlesCarouselView) mapBindings[1], 1);
                    articlesCarouselBinding2.mDirtyFlags = -1L;
                    articlesCarouselBinding2.carouselView.setTag((Object) null);
                    ((ConstraintLayout) mapBindings[0]).setTag((Object) null);
                    articlesCarouselBinding2.setRootTag(view);
                    articlesCarouselBinding2.invalidateAll();
                    return articlesCarouselBinding2;
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_bulletin_carousel_insert is invalid. Received: "));
            }
            case 23: {
                if ("layout/cell_card_article_0".equals(tag)) {
                    // ArticleCardBinding is built the same way for cell_cards_article_item at
                    // index 24.
                    return new ArticleCardBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_card_article is invalid. Received: "));
            }
            case 24: {
                if ("layout/cell_cards_article_item_0".equals(tag)) {
                    return new ArticleCardBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_cards_article_item is invalid. Received: "));
            }
            case 25: {
                if ("layout/cell_cards_carousel_insert_0".equals(tag)) {
                    // Slot 0 is the ConstraintLayout and slot 1 the ViewPager2, kept as target.
                    // The clears below run root first, the reverse of index 15; each touches its
                    // own view, so the order has no effect.
                    Object[] mapBindings = S1.GeneratedBindingBase.mapBindings(view, 2, null, null);
                    DataBindingImpl swipeListBinding3 = new DataBindingImpl(null, view, (ViewPager2) mapBindings[1], 2);
                    swipeListBinding3.dirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings[0]).setTag((Object) null);
                    ((ViewPager2) swipeListBinding3.target).setTag((Object) null);
                    swipeListBinding3.setRootTag(view);
                    swipeListBinding3.invalidateAll();
                    return swipeListBinding3;
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_cards_carousel_insert is invalid. Received: "));
            }
            case 26: {
                if ("layout/cell_carousel_item_normal_0".equals(tag)) {
                    // CarouselItemBinding takes 0 here and 1 at index 27.
                    return new CarouselItemBinding(view, 0);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_carousel_item_normal is invalid. Received: "));
            }
            case 27: {
                if ("layout/cell_carousel_item_title_box_0".equals(tag)) {
                    return new CarouselItemBinding(view, 1);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_carousel_item_title_box is invalid. Received: "));
            }
            case 28: {
                if ("layout/cell_channel_event_thumb_0".equals(tag)) {
                    return new ChannelItemBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_channel_event_thumb is invalid. Received: "));
            }
            case 29: {
                if ("layout/cell_channel_framed_title_thumb_0".equals(tag)) {
                    return new ContextBadgeBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_channel_framed_title_thumb is invalid. Received: "));
            }
            case 30: {
                if ("layout/cell_channel_icon_banner_0".equals(tag)) {
                    return new ChannelIconBannerBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_channel_icon_banner is invalid. Received: "));
            }
            case 31: {
                if ("layout/cell_channel_icon_thumb_0".equals(tag)) {
                    return new ProductCardBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_channel_icon_thumb is invalid. Received: "));
            }
            case 32: {
                if ("layout/cell_channel_list_0".equals(tag)) {
                    return new ChannelListCellBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_channel_list is invalid. Received: "));
            }
            case 33: {
                if ("layout/cell_channel_thumb_0".equals(tag)) {
                    return new ChannelTitleThumbBinding2(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_channel_thumb is invalid. Received: "));
            }
            case 34: {
                if ("layout/cell_channel_title_thumb_0".equals(tag)) {
                    return new ChannelThumbBinding2(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_channel_title_thumb is invalid. Received: "));
            }
            case 35: {
                if ("layout/cell_channels_grid_insert_0".equals(tag)) {
                    // Four slots: 0 the ConstraintLayout, 1 and 2 TextViews, and 3 the
                    // StandardGridView. They are passed to the constructor in the order 2, 3, 0,
                    // 1, and all four are cleared below.
                    Object[] mapBindings2 = S1.GeneratedBindingBase.mapBindings(view, 4, null, null);
                    // CellItemBinding's view-only constructor takes 1 at index 147, 2 at 148, 3 at
                    // 149, 4 at 150, 5 at 155, 6 at 158 and 7 at 169.
                    CellItemBinding cellItemBinding = new CellItemBinding(null, view, (TextView) mapBindings2[2], (StandardGridView) mapBindings2[3], (ConstraintLayout) mapBindings2[0], (TextView) mapBindings2[1]);
                    cellItemBinding.dirtyFlags = -1L;
                    cellItemBinding.primaryTextView.setTag((Object) null);
                    ((StandardGridView) cellItemBinding.contentSlot).setTag((Object) null);
                    cellItemBinding.container.setTag((Object) null);
                    ((TextView) cellItemBinding.secondaryView).setTag((Object) null);
                    cellItemBinding.setRootTag(view);
                    cellItemBinding.invalidateAll();
                    return cellItemBinding;
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_channels_grid_insert is invalid. Received: "));
            }
            case 36: {
                if ("layout/cell_channels_section_header_0".equals(tag)) {
                    return new ItemBinding2(view, 1);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_channels_section_header is invalid. Received: "));
            }
            case 37: {
                if ("layout/cell_comment_0".equals(tag)) {
                    // Eleven slots, 0 to 10, all passed to the constructor in the order 3, 9, 2,
                    // 0, 4, 5, 6, 1, 7, 8, 10, and all cleared below. Slot 9 is the
                    // MentionsEditText; slots 0, 1 and 5 are ConstraintLayouts.
                    Object[] mapBindings3 = S1.GeneratedBindingBase.mapBindings(view, 11, null, null);
                    CommentItemBinding commentItemBinding = new CommentItemBinding(null, view, (TextView) mapBindings3[3], (MentionsEditText) mapBindings3[9], (CircularImageView) mapBindings3[2], (ConstraintLayout) mapBindings3[0], (TextView) mapBindings3[4], (ConstraintLayout) mapBindings3[5], (ImageView) mapBindings3[6], (ConstraintLayout) mapBindings3[1], (ImageView) mapBindings3[7], (ProgressBar) mapBindings3[8], (TextView) mapBindings3[10]);
                    commentItemBinding.mDirtyFlags = -1L;
                    commentItemBinding.titleView.setTag((Object) null);
                    commentItemBinding.bodyView.setTag((Object) null);
                    commentItemBinding.avatarView.setTag((Object) null);
                    commentItemBinding.contentLayout.setTag((Object) null);
                    commentItemBinding.dateView.setTag((Object) null);
                    commentItemBinding.actionLayout.setTag((Object) null);
                    commentItemBinding.ownerActionIcon.setTag((Object) null);
                    commentItemBinding.footerLayout.setTag((Object) null);
                    commentItemBinding.moreIcon.setTag((Object) null);
                    commentItemBinding.progressBar.setTag((Object) null);
                    commentItemBinding.replyView.setTag((Object) null);
                    commentItemBinding.setRootTag(view);
                    commentItemBinding.invalidateAll();
                    return commentItemBinding;
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_comment is invalid. Received: "));
            }
            case 38: {
                if ("layout/cell_compact_article_0".equals(tag)) {
                    return new CompactItemBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_compact_article is invalid. Received: "));
            }
            case 39: {
                if ("layout/cell_composable_item_0".equals(tag)) {
                    // ComposeCellBinding takes 0 here and 1 for compose_view_layout at index 68.
                    // In both, one slot is asked for, and it holds the ComposeView.
                    ComposeCellBinding composeCellBinding = new ComposeCellBinding(null, view, (ComposeView) S1.GeneratedBindingBase.mapBindings(view, 1, null, null)[0], 0);
                    composeCellBinding.mDirtyFlags = -1L;
                    composeCellBinding.composeView.setTag((Object) null);
                    composeCellBinding.setRootTag(view);
                    composeCellBinding.invalidateAll();
                    return composeCellBinding;
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_composable_item is invalid. Received: "));
            }
            case 40: {
                if ("layout/cell_conversation_auto_group_item_0".equals(tag)) {
                    // Nine slots, with ArticleItemBinding.sViewsWithIds as the id table. All nine
                    // reach the constructor in the order 5, 2, 4, 7, 0, 1, 8, 3, 6, and eight tag
                    // calls follow.
                    Object[] mapBindings4 = S1.GeneratedBindingBase.mapBindings(view, 9, null, ArticleItemBinding.sViewsWithIds);
                    ArticleItemBinding autoGroupBinding = new ArticleItemBinding(null, view, (TextView) mapBindings4[5], (ImageView) mapBindings4[2], (TextView) mapBindings4[4], (ImageView) mapBindings4[7], (ConstraintLayout) mapBindings4[0], (ImageView) mapBindings4[1], (View) mapBindings4[8], (TextView) mapBindings4[3], (TextView) mapBindings4[6]);
                    autoGroupBinding.dirtyFlags = -1L;
                    autoGroupBinding.titleText.setTag((Object) null);
                    autoGroupBinding.announcementIcon.setTag((Object) null);
                    autoGroupBinding.timeText.setTag((Object) null);
                    autoGroupBinding.arrowIcon.setTag((Object) null);
                    // The container's plain tag is set to the string "swipeDisabled" rather than
                    // null, the only mapped view here given a value. Index 44 does the same, while
                    // index 41 clears its container.
                    autoGroupBinding.container.setTag("swipeDisabled");
                    autoGroupBinding.avatar.setTag((Object) null);
                    autoGroupBinding.subtitleText.setTag((Object) null);
                    autoGroupBinding.unreadCountText.setTag((Object) null);
                    autoGroupBinding.setRootTag(view);
                    autoGroupBinding.invalidateAll();
                    return autoGroupBinding;
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_conversation_auto_group_item is invalid. Received: "));
            }
            case 41: {
                if ("layout/cell_conversation_group_item_0".equals(tag)) {
                    // Eight slots with ItemCardBinding2.viewsWithIds, passed in the order 2, 4, 6,
                    // 0, 1, 7, 3, 5; seven tag calls follow, each setting null.
                    Object[] mapBindings5 = S1.GeneratedBindingBase.mapBindings(view, 8, null, ItemCardBinding2.viewsWithIds);
                    ItemCardBinding2 groupItemBinding = new ItemCardBinding2(null, view, (TextView) mapBindings5[2], (TextView) mapBindings5[4], (ImageView) mapBindings5[6], (ConstraintLayout) mapBindings5[0], (ImageView) mapBindings5[1], (View) mapBindings5[7], (TextView) mapBindings5[3], (TextView) mapBindings5[5]);
                    groupItemBinding.dirtyFlags = -1L;
                    groupItemBinding.messageText.setTag((Object) null);
                    groupItemBinding.timeText.setTag((Object) null);
                    groupItemBinding.arrowImage.setTag((Object) null);
                    ((ConstraintLayout) groupItemBinding.cardLayout).setTag((Object) null);
                    ((ImageView) groupItemBinding.avatarImage).setTag((Object) null);
                    ((TextView) groupItemBinding.namesText).setTag((Object) null);
                    ((TextView) groupItemBinding.unreadCountText).setTag((Object) null);
                    groupItemBinding.setRootTag(view);
                    groupItemBinding.invalidateAll();
                    return groupItemBinding;
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_conversation_group_item is invalid. Received: "));
            }
            case 42: {
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_conversation_group_message_in is invalid. Received: "));
            }
            case 43: {
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_conversation_group_message_out is invalid. Received: "));
            }
            case 44: {
                if ("layout/cell_conversation_item_0".equals(tag)) {
                    // Ten slots with ConversationItemBinding.sViewsWithIds, passed in the order 4,
                    // 0, 6, 8, 1, 9, 5, 7, 2, 3; nine tag calls follow.
                    Object[] mapBindings6 = S1.GeneratedBindingBase.mapBindings(view, 10, null, ConversationItemBinding.sViewsWithIds);
                    ConversationItemBinding conversationItemBinding = new ConversationItemBinding(null, view, (TextView) mapBindings6[4], (ConstraintLayout) mapBindings6[0], (TextView) mapBindings6[6], (ImageView) mapBindings6[8], (CircularImageView) mapBindings6[1], (View) mapBindings6[9], (TextView) mapBindings6[5], (TextView) mapBindings6[7], (View) mapBindings6[2], (View) mapBindings6[3]);
                    conversationItemBinding.mDirtyFlags = -1L;
                    conversationItemBinding.titleView.setTag((Object) null);
                    ((ConstraintLayout) conversationItemBinding.containerLayout).setTag("swipeDisabled");
                    conversationItemBinding.bodyView.setTag((Object) null);
                    conversationItemBinding.dateView.setTag((Object) null);
                    conversationItemBinding.avatarView.setTag((Object) null);
                    conversationItemBinding.badgeView.setTag((Object) null);
                    ((TextView) conversationItemBinding.countView).setTag((Object) null);
                    conversationItemBinding.unreadView.setTag((Object) null);
                    conversationItemBinding.pinView.setTag((Object) null);
                    conversationItemBinding.setRootTag(view);
                    conversationItemBinding.invalidateAll();
                    return conversationItemBinding;
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_conversation_item is invalid. Received: "));
            }
            case 45: {
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_conversation_message_in is invalid. Received: "));
            }
            case 46: {
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_conversation_message_out is invalid. Received: "));
            }
            case 47: {
                if ("layout/cell_conversation_system_message_0".equals(tag)) {
                    Object[] mapBindings = S1.GeneratedBindingBase.mapBindings(view, 2, null, null);
                    // This is the system message variant of DataBindingImpl, built with 3, with
                    // the text at slot 1 and the root at slot 0.
                    DataBindingImpl swipeListBinding4 = new DataBindingImpl(null, view, (TextView) mapBindings[1], 3);
                    swipeListBinding4.dirtyFlags = -1L;
                    ((TextView) swipeListBinding4.target).setTag((Object) null);
                    ((ConstraintLayout) mapBindings[0]).setTag((Object) null);
                    swipeListBinding4.setRootTag(view);
                    swipeListBinding4.invalidateAll();
                    return swipeListBinding4;
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_conversation_system_message is invalid. Received: "));
            }
            case 48: {
                if ("layout/cell_event_header_insert_0".equals(tag)) {
                    return new EventHeaderBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_event_header_insert is invalid. Received: "));
            }
            case 49: {
                if ("layout/cell_flex_article_0".equals(tag)) {
                    return new ArticleItemBinding3(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_flex_article is invalid. Received: "));
            }
            case 50: {
                if ("layout/cell_flex_reporterpost_0".equals(tag)) {
                    // The last case of this method: index 51, cell_flex_socialpost, goes to
                    // bindSecondGroupLayouts because (51 - 1) / 50 is 1.
                    return new ArticleCardBinding2(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_flex_reporterpost is invalid. Received: "));
            }
            // Any index not listed above comes back as null, for example 100 when this method is
            // called directly.
            default:
                return null;
        }
    }

    /**
     * Called by getDataBinder when (index - 1) / 50 is 1: 51 gives 50 / 50 = 1 and 100 gives 99 /
     * 50 = 1, while 101 gives 100 / 50 = 2 and is handled in getDataBinder instead. Like
     * bindFirstGroupLayouts, it is public and static and returns null for an index its switch
     * lacks.
     */
    public static ViewDataBinding bindSecondGroupLayouts(int layoutId, View view, Object tag) {
        switch (layoutId) {
            case 51: {
                if ("layout/cell_flex_socialpost_0".equals(tag)) {
                    // Twelve slots with ArticleItemBinding4.sViewsWithIds are asked for, yet only
                    // slots 0 to 9 reach the constructor, in the order 2, 7, 1, 3, 9, 5, 4, 8, 0,
                    // 6. Slots 10 and 11 are not passed. Ten tag clears follow; slot 0 is the
                    // LinearLayout and slot 9 the ArticleToolBarView.
                    Object[] mapBindings = S1.GeneratedBindingBase.mapBindings(view, 12, null, ArticleItemBinding4.sViewsWithIds);
                    ArticleItemBinding4 articleItemBinding4 = new ArticleItemBinding4(null, view, (TextView) mapBindings[2], (TextView) mapBindings[7], (CircularImageView) mapBindings[1], (TextView) mapBindings[3], (ArticleToolBarView) mapBindings[9], (ImageView) mapBindings[5], (CircularImageView) mapBindings[4], (View) mapBindings[8], (LinearLayout) mapBindings[0], (ImageView) mapBindings[6]);
                    articleItemBinding4.mDirtyFlags = -1L;
                    articleItemBinding4.titleView.setTag((Object) null);
                    articleItemBinding4.authorView.setTag((Object) null);
                    articleItemBinding4.avatarView.setTag((Object) null);
                    articleItemBinding4.dateView.setTag((Object) null);
                    ((ArticleToolBarView) articleItemBinding4.toolbarView).setTag((Object) null);
                    articleItemBinding4.imageView.setTag((Object) null);
                    ((CircularImageView) articleItemBinding4.contentLayout).setTag((Object) null);
                    articleItemBinding4.separatorView.setTag((Object) null);
                    ((LinearLayout) articleItemBinding4.footerLayout).setTag((Object) null);
                    ((ImageView) articleItemBinding4.dividerView).setTag((Object) null);
                    articleItemBinding4.setRootTag(view);
                    articleItemBinding4.invalidateAll();
                    return articleItemBinding4;
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_flex_socialpost is invalid. Received: "));
            }
            case 52: {
                if ("layout/cell_image_insert_0".equals(tag)) {
                    return new ItemBinding2(view, 2);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_image_insert is invalid. Received: "));
            }
            case 53: {
                if ("layout/cell_latest_comment_0".equals(tag)) {
                    return new LatestCommentBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_latest_comment is invalid. Received: "));
            }
            case 54: {
                if ("layout/cell_login_insert_0".equals(tag)) {
                    // LoginBinding2 is also what fragment_video_login gets at index 116.
                    return new LoginBinding2(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_login_insert is invalid. Received: "));
            }
            case 55: {
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_demo_box is invalid. Received: "));
            }
            case 56: {
                if ("layout/cell_demo_box_article_row_0".equals(tag)) {
                    return new CellBoxArticleRowBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_demo_box_article_row is invalid. Received: "));
            }
            case 57: {
                if ("layout/cell_demo_box_social_row_0".equals(tag)) {
                    return new AuthorBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_demo_box_social_row is invalid. Received: "));
            }
            case 58: {
                if ("layout/cell_plugin_insert_0".equals(tag)) {
                    return new PluginBinding2(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_plugin_insert is invalid. Received: "));
            }
            case 59: {
                if ("layout/cell_poll_insert_0".equals(tag)) {
                    return new PollInsertBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_poll_insert is invalid. Received: "));
            }
            case 60: {
                if ("layout/cell_profile_0".equals(tag)) {
                    // Seven slots, passed in the order 5, 6, 1, 4, 0, 2, 3, and each cleared
                    // below. Slot 0 is the ConstraintLayout, 1 the CircularImageView, 2 and 3
                    // plain Views, 4 and 5 TextViews, and 6 an ImageView.
                    Object[] mapBindings3 = S1.GeneratedBindingBase.mapBindings(view, 7, null, null);
                    ProfileCellBinding profileCellBinding = new ProfileCellBinding(null, view, (TextView) mapBindings3[5], (ImageView) mapBindings3[6], (CircularImageView) mapBindings3[1], (TextView) mapBindings3[4], (ConstraintLayout) mapBindings3[0], (View) mapBindings3[2], (View) mapBindings3[3]);
                    profileCellBinding.mDirtyFlags = -1L;
                    profileCellBinding.titleView.setTag((Object) null);
                    ((ImageView) profileCellBinding.contentView).setTag((Object) null);
                    ((CircularImageView) profileCellBinding.primaryView).setTag((Object) null);
                    profileCellBinding.subtitleView.setTag((Object) null);
                    ((ConstraintLayout) profileCellBinding.rootLayout).setTag((Object) null);
                    ((View) profileCellBinding.dividerView).setTag((Object) null);
                    ((View) profileCellBinding.footerView).setTag((Object) null);
                    profileCellBinding.setRootTag(view);
                    profileCellBinding.invalidateAll();
                    return profileCellBinding;
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_profile is invalid. Received: "));
            }
            case 61: {
                if ("layout/cell_profile_placeholder_0".equals(tag)) {
                    Object[] mapBindings4 = S1.GeneratedBindingBase.mapBindings(view, 2, null, null);
                    // ItemBinding2 has two mapped shapes: this one with a CircularImageView and
                    // the root, and the one at index 65 with an icon, the root and a text. Its
                    // view-only constructor is used with 0, 1, 2, 5, 6, 7 and 8.
                    ItemBinding2 placeholderBinding = new ItemBinding2(null, view, (CircularImageView) mapBindings4[1], (ConstraintLayout) mapBindings4[0]);
                    placeholderBinding.dirty_flags = -1L;
                    ((CircularImageView) placeholderBinding.fld_1).setTag((Object) null);
                    placeholderBinding.fld_root.setTag((Object) null);
                    placeholderBinding.setRootTag(view);
                    placeholderBinding.invalidateAll();
                    return placeholderBinding;
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_profile_placeholder is invalid. Received: "));
            }
            case 62: {
                if ("layout/cell_quiz_insert_0".equals(tag)) {
                    // ContentCardBinding takes 0 here, 1 at index 64, 3 at index 161 and 4 at
                    // index 177. It is built from mapped views at index 123.
                    return new ContentCardBinding(view, 0);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_quiz_insert is invalid. Received: "));
            }
            case 63: {
                if ("layout/cell_search_result_item_0".equals(tag)) {
                    return new SearchResultItemBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_search_result_item is invalid. Received: "));
            }
            case 64: {
                if ("layout/cell_survey_insert_0".equals(tag)) {
                    return new ContentCardBinding(view, 1);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_survey_insert is invalid. Received: "));
            }
            case 65: {
                if ("layout/cell_tag_item_0".equals(tag)) {
                    Object[] mapBindings5 = S1.GeneratedBindingBase.mapBindings(view, 3, null, null);
                    ItemBinding2 tagItemBinding = new ItemBinding2(null, view, (ImageView) mapBindings5[2], (ConstraintLayout) mapBindings5[0], (TextView) mapBindings5[1]);
                    tagItemBinding.dirty_flags = -1L;
                    ((ImageView) tagItemBinding.fld_2).setTag((Object) null);
                    tagItemBinding.fld_root.setTag((Object) null);
                    ((TextView) tagItemBinding.fld_1).setTag((Object) null);
                    tagItemBinding.setRootTag(view);
                    tagItemBinding.invalidateAll();
                    return tagItemBinding;
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_tag_item is invalid. Received: "));
            }
            case 66: {
                if ("layout/cell_text_insert_0".equals(tag)) {
                    // ProfileRowBinding's view-only form, numbered 1; index 18 builds the same
                    // class from four mapped views.
                    return new ProfileRowBinding(view, 1);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for cell_text_insert is invalid. Received: "));
            }
            case 67: {
                if ("layout/comments_empty_view_0".equals(tag)) {
                    return new CommentsEmptyViewBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for comments_empty_view is invalid. Received: "));
            }
            case 68: {
                if ("layout/compose_view_layout_0".equals(tag)) {
                    ComposeCellBinding composeCellBinding2 = new ComposeCellBinding(null, view, (ComposeView) S1.GeneratedBindingBase.mapBindings(view, 1, null, null)[0], 1);
                    composeCellBinding2.mDirtyFlags = -1L;
                    composeCellBinding2.composeView.setTag((Object) null);
                    composeCellBinding2.setRootTag(view);
                    composeCellBinding2.invalidateAll();
                    return composeCellBinding2;
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for compose_view_layout is invalid. Received: "));
            }
            case 69: {
                if ("layout/consent_item_0".equals(tag)) {
                    return new SwitchRowBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for consent_item is invalid. Received: "));
            }
            case 70: {
                if ("layout/content_empty_view_0".equals(tag)) {
                    return new ItemCardBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for content_empty_view is invalid. Received: "));
            }
            case 71: {
                if ("layout/context_badge_0".equals(tag)) {
                    // Three slots with DummyBadgeBinding.sViewsWithIds: 0 the ConstraintLayout, 1
                    // the TextView and 2 a plain View. All three reach the constructor, and two
                    // tag clears follow.
                    Object[] mapBindings6 = S1.GeneratedBindingBase.mapBindings(view, 3, null, DummyBadgeBinding.sViewsWithIds);
                    DummyBadgeBinding contextBadgeBinding = new DummyBadgeBinding(null, view, (TextView) mapBindings6[1], (View) mapBindings6[2], (ConstraintLayout) mapBindings6[0]);
                    contextBadgeBinding.dirtyFlags = -1L;
                    contextBadgeBinding.mTitle.setTag((Object) null);
                    contextBadgeBinding.mContainer.setTag((Object) null);
                    contextBadgeBinding.setRootTag(view);
                    contextBadgeBinding.invalidateAll();
                    return contextBadgeBinding;
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for context_badge is invalid. Received: "));
            }
            case 72: {
                if ("layout/default_collapsing_navbar_0".equals(tag)) {
                    // Six slots with ArticleHeaderBinding.VIEW_IDS: 0 the AppBarLayout, 1 the
                    // CollapsingToolbarLayout, 2 the ImageView, 3 the Toolbar and 5 a plain View.
                    // Slot 4 is not passed, and four tag clears follow.
                    Object[] mapBindings7 = S1.GeneratedBindingBase.mapBindings(view, 6, null, ArticleHeaderBinding.VIEW_IDS);
                    ArticleHeaderBinding defaultCollapsingNavbarBinding = new ArticleHeaderBinding(null, view, (AppBarLayout) mapBindings7[0], (View) mapBindings7[5], (CollapsingToolbarLayout) mapBindings7[1], (ImageView) mapBindings7[2], (Toolbar) mapBindings7[3]);
                    defaultCollapsingNavbarBinding.DirtyFlags = -1L;
                    defaultCollapsingNavbarBinding.appBar.setTag((Object) null);
                    defaultCollapsingNavbarBinding.bottomSeparator.setTag((Object) null);
                    defaultCollapsingNavbarBinding.collapsingToolbar.setTag((Object) null);
                    defaultCollapsingNavbarBinding.imageView.setTag((Object) null);
                    defaultCollapsingNavbarBinding.setRootTag(view);
                    defaultCollapsingNavbarBinding.invalidateAll();
                    return defaultCollapsingNavbarBinding;
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for default_collapsing_navbar is invalid. Received: "));
            }
            case 73: {
                if ("layout/fragment_agenda_0".equals(tag)) {
                    // Phone branch: two slots with AgendaFragmentBinding.sIncludes. Slot 0 is the
                    // ConstraintLayout root, and slot 1 holds the included layout's binding, cast
                    // to PagerTabsBinding rather than to a view. The last constructor argument is
                    // null where the tablet branch passes its divider.
                    Object[] mapBindings8 = S1.GeneratedBindingBase.mapBindings(view, 2, AgendaFragmentBinding.sIncludes, null);
                    AgendaFragmentBinding agendaFragmentBinding = new AgendaFragmentBinding(null, view, (PagerTabsBinding) mapBindings8[1], null);
                    agendaFragmentBinding.mDirtyFlags = -1L;
                    // Points the included binding's containingBinding at this binding. The field
                    // is tested for null first, so the link is made only when an include is
                    // present; each case that passes an include table does the same.
                    S1.GeneratedBindingBase includedBinding = agendaFragmentBinding.agendaBinding;
                    if (includedBinding != null) {
                        includedBinding.containingBinding = agendaFragmentBinding;
                    }
                    ((ConstraintLayout) mapBindings8[0]).setTag((Object) null);
                    agendaFragmentBinding.setRootTag(view);
                    agendaFragmentBinding.invalidateAll();
                    return agendaFragmentBinding;
                } else if ("layout-sw600dp/fragment_agenda_0".equals(tag)) {
                    Object[] mapBindings9 = S1.GeneratedBindingBase.mapBindings(view, 4, AgendaTabletFragmentBinding.sIncludes, AgendaTabletFragmentBinding.sViewsWithIds);
                    AgendaTabletFragmentBinding agendaTabletFragmentBinding = new AgendaTabletFragmentBinding(null, view, (PagerTabsBinding) mapBindings9[2], (View) mapBindings9[1]);
                    agendaTabletFragmentBinding.mDirtyFlags = -1L;
                    S1.GeneratedBindingBase includedBinding = agendaTabletFragmentBinding.agendaBinding;
                    if (includedBinding != null) {
                        includedBinding.containingBinding = agendaTabletFragmentBinding;
                    }
                    ((ConstraintLayout) mapBindings9[0]).setTag((Object) null);
                    // The phone branch passes null for this argument, so only this branch clears a
                    // divider tag.
                    agendaTabletFragmentBinding.dividerView.setTag((Object) null);
                    agendaTabletFragmentBinding.setRootTag(view);
                    agendaTabletFragmentBinding.invalidateAll();
                    return agendaTabletFragmentBinding;
                } else {
                    throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for fragment_agenda is invalid. Received: "));
                }
            }
            case 74: {
                if ("layout/fragment_agenda_items_list_0".equals(tag)) {
                    return new AgendaItemsListBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for fragment_agenda_items_list is invalid. Received: "));
            }
            case 75: {
                if ("layout/fragment_app_debug_0".equals(tag)) {
                    return new AppDebugBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for fragment_app_debug is invalid. Received: "));
            }
            case 76: {
                if ("layout/fragment_app_disabled_0".equals(tag)) {
                    // Three slots with AppDisabledBinding.sViewsWithIds, but only slot 0, the
                    // ConstraintLayout, is read, for its tag. The constructor gets 0, the root
                    // view and null, not the mapped views.
                    Object[] mapBindings10 = S1.GeneratedBindingBase.mapBindings(view, 3, null, AppDisabledBinding.sViewsWithIds);
                    AppDisabledBinding appDisabledBinding = new AppDisabledBinding(0, view, null);
                    appDisabledBinding.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings10[0]).setTag((Object) null);
                    appDisabledBinding.setRootTag(view);
                    appDisabledBinding.invalidateAll();
                    return appDisabledBinding;
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for fragment_app_disabled is invalid. Received: "));
            }
            case 77: {
                if ("layout/fragment_article_detail_0".equals(tag)) {
                    return new ArticleDetailFragmentBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for fragment_article_detail is invalid. Received: "));
            }
            case 78: {
                if ("layout/fragment_article_detail_magazine_0".equals(tag)) {
                    // Three slots with CollapsingNavbarBindingImpl.sIncludes: 0 the
                    // ConstraintLayout, 1 the ViewPager2, and 2 cast to ArticleMagazinePagerView.
                    // They are passed in the order 0, 2, 1.
                    Object[] mapBindings11 = S1.GeneratedBindingBase.mapBindings(view, 3, CollapsingNavbarBindingImpl.sIncludes, null);
                    CollapsingNavbarBindingImpl articleDetailMagazineBinding = new CollapsingNavbarBindingImpl(null, view, (ConstraintLayout) mapBindings11[0], (ArticleMagazinePagerView) mapBindings11[2], (ViewPager2) mapBindings11[1]);
                    articleDetailMagazineBinding.mDirtyFlags = -1L;
                    articleDetailMagazineBinding.layoutRoot.setTag((Object) null);
                    // Same include link as index 73, through the includedBinding field. It sits
                    // between the root clear and the pager tag, and each step touches its own
                    // object.
                    S1.GeneratedBindingBase includedBinding = articleDetailMagazineBinding.includedBinding;
                    if (includedBinding != null) {
                        includedBinding.containingBinding = articleDetailMagazineBinding;
                    }
                    // The pager's plain tag is set to "articleDetailViewPager" rather than null,
                    // so it is the one mapped view here left holding a value.
                    articleDetailMagazineBinding.pager.setTag("articleDetailViewPager");
                    articleDetailMagazineBinding.setRootTag(view);
                    articleDetailMagazineBinding.invalidateAll();
                    return articleDetailMagazineBinding;
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for fragment_article_detail_magazine is invalid. Received: "));
            }
            case 79: {
                if ("layout/fragment_article_detail_popup_0".equals(tag)) {
                    return new ArticleConsentBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for fragment_article_detail_popup is invalid. Received: "));
            }
            case 80: {
                if ("layout/fragment_article_likes_0".equals(tag)) {
                    return new PelveLinFragmentBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for fragment_article_likes is invalid. Received: "));
            }
            case 81: {
                if ("layout/fragment_articles_list_0".equals(tag)) {
                    // Two slots with ArticlesListBinding.sIncludes: 0 the ConstraintLayout root
                    // and 1 the included MasterListBinding, linked through containingBinding just
                    // below.
                    Object[] mapBindings12 = S1.GeneratedBindingBase.mapBindings(view, 2, ArticlesListBinding.sIncludes, null);
                    ArticlesListBinding articlesListBinding = new ArticlesListBinding(null, view, (MasterListBinding) mapBindings12[1]);
                    articlesListBinding.mDirtyFlags = -1L;
                    S1.GeneratedBindingBase includedBinding = articlesListBinding.listBinding;
                    if (includedBinding != null) {
                        includedBinding.containingBinding = articlesListBinding;
                    }
                    ((ConstraintLayout) mapBindings12[0]).setTag((Object) null);
                    articlesListBinding.setRootTag(view);
                    articlesListBinding.invalidateAll();
                    return articlesListBinding;
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for fragment_articles_list is invalid. Received: "));
            }
            case 82: {
                if ("layout/fragment_basic_table_0".equals(tag)) {
                    return new BasicTableFragmentBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for fragment_basic_table is invalid. Received: "));
            }
            case 83: {
                if ("layout/fragment_birthdays_0".equals(tag)) {
                    // fragment_birthdays repeats the scheme of fragment_agenda at index 73. The
                    // phone branch has two slots, the root and the included PagedSearchBinding,
                    // and passes null for the divider.
                    Object[] mapBindings13 = S1.GeneratedBindingBase.mapBindings(view, 2, BirthdaysFragmentBinding.sIncludes, null);
                    BirthdaysFragmentBinding birthdaysFragmentBinding = new BirthdaysFragmentBinding(null, view, (PagedSearchBinding) mapBindings13[1], null);
                    birthdaysFragmentBinding.mDirtyFlags = -1L;
                    S1.GeneratedBindingBase includedBinding = birthdaysFragmentBinding.birthdaysBinding;
                    if (includedBinding != null) {
                        includedBinding.containingBinding = birthdaysFragmentBinding;
                    }
                    ((ConstraintLayout) mapBindings13[0]).setTag((Object) null);
                    birthdaysFragmentBinding.setRootTag(view);
                    birthdaysFragmentBinding.invalidateAll();
                    return birthdaysFragmentBinding;
                } else if ("layout-sw600dp/fragment_birthdays_0".equals(tag)) {
                    Object[] mapBindings14 = S1.GeneratedBindingBase.mapBindings(view, 4, BirthdaysTabletFragmentBinding.sIncludes, BirthdaysTabletFragmentBinding.sViewsWithIds);
                    BirthdaysTabletFragmentBinding birthdaysTabletFragmentBinding = new BirthdaysTabletFragmentBinding(null, view, (PagedSearchBinding) mapBindings14[2], (View) mapBindings14[1]);
                    birthdaysTabletFragmentBinding.mDirtyFlags = -1L;
                    S1.GeneratedBindingBase includedBinding = birthdaysTabletFragmentBinding.birthdaysBinding;
                    if (includedBinding != null) {
                        includedBinding.containingBinding = birthdaysTabletFragmentBinding;
                    }
                    ((ConstraintLayout) mapBindings14[0]).setTag((Object) null);
                    birthdaysTabletFragmentBinding.dividerView.setTag((Object) null);
                    birthdaysTabletFragmentBinding.setRootTag(view);
                    birthdaysTabletFragmentBinding.invalidateAll();
                    return birthdaysTabletFragmentBinding;
                } else {
                    throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for fragment_birthdays is invalid. Received: "));
                }
            }
            case 84: {
                if ("layout/fragment_bookmarks_0".equals(tag)) {
                    return new BookmarksLayoutBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for fragment_bookmarks is invalid. Received: "));
            }
            case 85: {
                if ("layout/fragment_channel_list_0".equals(tag)) {
                    return new ChannelListFragmentBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for fragment_channel_list is invalid. Received: "));
            }
            case 86: {
                if ("layout/fragment_comments_0".equals(tag)) {
                    return new PostDetailBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for fragment_comments is invalid. Received: "));
            }
            case 87: {
                if ("layout/fragment_content_0".equals(tag)) {
                    return new ContentNavBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for fragment_content is invalid. Received: "));
            }
            case 88: {
                if ("layout/fragment_conversation_0".equals(tag)) {
                    return new ConversationListBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for fragment_conversation is invalid. Received: "));
            }
            case 89: {
                if ("layout/fragment_edit_post_tags_0".equals(tag)) {
                    return new DefaultCollapsingNavbarBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for fragment_edit_post_tags is invalid. Received: "));
            }
            case 90: {
                if ("layout/fragment_edit_user_profile_0".equals(tag)) {
                    return new TableBinding3(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for fragment_edit_user_profile is invalid. Received: "));
            }
            case 91: {
                if ("layout/fragment_group_conversation_participants_0".equals(tag)) {
                    return new GroupParticipantsBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for fragment_group_conversation_participants is invalid. Received: "));
            }
            case 92: {
                if ("layout/fragment_index_0".equals(tag)) {
                    return new IndexBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for fragment_index is invalid. Received: "));
            }
            case 93: {
                if ("layout/fragment_latest_reactions_0".equals(tag)) {
                    return new LatestReactionsBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for fragment_latest_reactions is invalid. Received: "));
            }
            case 94: {
                if ("layout/fragment_login_0".equals(tag)) {
                    return new LoginButtonsBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for fragment_login is invalid. Received: "));
            }
            case 95: {
                if ("layout/fragment_magazine_0".equals(tag)) {
                    return new MagazineListBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for fragment_magazine is invalid. Received: "));
            }
            case 96: {
                // The tablet tag is tested first here, the opposite of index 73. Each test is an
                // exact match, so the order of the branches never changes which one runs.
                if ("layout-sw600dp/fragment_master_detail_0".equals(tag)) {
                    // FragmentMagazineBinding serves both branches, with sIncludesSw600 here and
                    // sIncludes below. Four slots here: 0 the root, 1 the View kept as background,
                    // and 2 the included PagedGridBinding; slot 3 is not passed.
                    Object[] mapBindings15 = S1.GeneratedBindingBase.mapBindings(view, 4, FragmentMagazineBinding.sIncludesSw600, FragmentMagazineBinding.sViewsWithIds);
                    FragmentMagazineBinding masterDetailTabletFragmentBinding = new FragmentMagazineBinding(null, view, (PagedGridBinding) mapBindings15[2], (View) mapBindings15[1]);
                    masterDetailTabletFragmentBinding.dirtyFlags = -1L;
                    S1.GeneratedBindingBase includedBinding = masterDetailTabletFragmentBinding.navbar;
                    if (includedBinding != null) {
                        includedBinding.containingBinding = masterDetailTabletFragmentBinding;
                    }
                    ((ConstraintLayout) mapBindings15[0]).setTag((Object) null);
                    // The phone branch passes null for background, so only this branch clears its
                    // tag.
                    masterDetailTabletFragmentBinding.background.setTag((Object) null);
                    masterDetailTabletFragmentBinding.setRootTag(view);
                    masterDetailTabletFragmentBinding.invalidateAll();
                    return masterDetailTabletFragmentBinding;
                } else if ("layout/fragment_master_detail_0".equals(tag)) {
                    Object[] mapBindings16 = S1.GeneratedBindingBase.mapBindings(view, 2, FragmentMagazineBinding.sIncludes, null);
                    // Phone branch: two slots with sIncludes, the root and the included
                    // PagedGridBinding, and null for the background argument.
                    FragmentMagazineBinding masterDetailBinding = new FragmentMagazineBinding(null, view, (PagedGridBinding) mapBindings16[1], null);
                    masterDetailBinding.dirtyFlags = -1L;
                    S1.GeneratedBindingBase includedBinding = masterDetailBinding.navbar;
                    if (includedBinding != null) {
                        includedBinding.containingBinding = masterDetailBinding;
                    }
                    ((ConstraintLayout) mapBindings16[0]).setTag((Object) null);
                    masterDetailBinding.setRootTag(view);
                    masterDetailBinding.invalidateAll();
                    return masterDetailBinding;
                } else {
                    throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for fragment_master_detail is invalid. Received: "));
                }
            }
            case 97: {
                if ("layout/fragment_master_detail_no_selection_0".equals(tag)) {
                    return new ImageItemBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for fragment_master_detail_no_selection is invalid. Received: "));
            }
            case 98: {
                if ("layout/fragment_mediaviewer_0".equals(tag)) {
                    // Four slots with MediaViewerFragmentBinding.sViewsWithIds: 0 the
                    // CoordinatorLayout, 1 the AppBarLayout, 2 the Toolbar and 3 the ViewPager2.
                    // Only slots 1 to 3 reach the constructor, and three tag clears follow, one of
                    // them on the root through slot 0.
                    Object[] mapBindings17 = S1.GeneratedBindingBase.mapBindings(view, 4, null, MediaViewerFragmentBinding.sViewsWithIds);
                    MediaViewerFragmentBinding mediaViewerFragmentBinding = new MediaViewerFragmentBinding(null, view, (AppBarLayout) mapBindings17[1], (Toolbar) mapBindings17[2], (ViewPager2) mapBindings17[3]);
                    mediaViewerFragmentBinding.mDirtyFlags = -1L;
                    mediaViewerFragmentBinding.appBarLayout.setTag((Object) null);
                    ((CoordinatorLayout) mapBindings17[0]).setTag((Object) null);
                    mediaViewerFragmentBinding.pagerView.setTag((Object) null);
                    mediaViewerFragmentBinding.setRootTag(view);
                    mediaViewerFragmentBinding.invalidateAll();
                    return mediaViewerFragmentBinding;
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for fragment_mediaviewer is invalid. Received: "));
            }
            case 99: {
                if ("layout-sw600dp/fragment_messenger_0".equals(tag)) {
                    // Tablet branch, tested first: five slots with
                    // MessengerTabletFragmentBinding's include and id tables. Slot 0 is the
                    // ConstraintLayout and 1 the divider View; slot 2 is cast to MessengerListView
                    // and slot 3 to RowsListBindingBase. Slot 4 is not passed.
                    Object[] mapBindings18 = S1.GeneratedBindingBase.mapBindings(view, 5, MessengerTabletFragmentBinding.sIncludes, MessengerTabletFragmentBinding.sViewsWithIds);
                    MessengerTabletFragmentBinding messengerTabletFragmentBinding = new MessengerTabletFragmentBinding(null, view, (RowsListBindingBase) mapBindings18[3], (MessengerListView) mapBindings18[2], (ConstraintLayout) mapBindings18[0], (View) mapBindings18[1]);
                    messengerTabletFragmentBinding.mDirtyFlags = -1L;
                    // Two included bindings are linked, each behind its own null test, so one
                    // absent include does not skip the other.
                    S1.GeneratedBindingBase firstIncluded = messengerTabletFragmentBinding.conversationListBinding;
                    if (firstIncluded != null) {
                        firstIncluded.containingBinding = messengerTabletFragmentBinding;
                    }
                    S1.GeneratedBindingBase secondIncluded = messengerTabletFragmentBinding.messengerListBinding;
                    if (secondIncluded != null) {
                        secondIncluded.containingBinding = messengerTabletFragmentBinding;
                    }
                    messengerTabletFragmentBinding.rootLayout.setTag((Object) null);
                    messengerTabletFragmentBinding.dividerView.setTag((Object) null);
                    messengerTabletFragmentBinding.setRootTag(view);
                    messengerTabletFragmentBinding.invalidateAll();
                    return messengerTabletFragmentBinding;
                } else if ("layout/fragment_messenger_0".equals(tag)) {
                    Object[] mapBindings19 = S1.GeneratedBindingBase.mapBindings(view, 3, MessengerFragmentBinding.sIncludes, null);
                    // Phone branch: three slots with MessengerFragmentBinding.sIncludes, cast as
                    // above for slots 0 to 2, with null where the tablet branch passes its
                    // divider.
                    MessengerFragmentBinding messengerFragmentBinding = new MessengerFragmentBinding(null, view, (RowsListBindingBase) mapBindings19[2], (MessengerListView) mapBindings19[1], (ConstraintLayout) mapBindings19[0], null);
                    messengerFragmentBinding.mDirtyFlags = -1L;
                    S1.GeneratedBindingBase firstIncluded = messengerFragmentBinding.conversationListBinding;
                    if (firstIncluded != null) {
                        firstIncluded.containingBinding = messengerFragmentBinding;
                    }
                    S1.GeneratedBindingBase secondIncluded = messengerFragmentBinding.messengerListBinding;
                    if (secondIncluded != null) {
                        secondIncluded.containingBinding = messengerFragmentBinding;
                    }
                    messengerFragmentBinding.rootLayout.setTag((Object) null);
                    messengerFragmentBinding.setRootTag(view);
                    messengerFragmentBinding.invalidateAll();
                    return messengerFragmentBinding;
                } else {
                    throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for fragment_messenger is invalid. Received: "));
                }
            }
            case 100: {
                if ("layout/fragment_new_personal_conversation_0".equals(tag)) {
                    return new NewPersonalConversationBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for fragment_new_personal_conversation is invalid. Received: "));
            }
            // Any index not listed above comes back as null.
            default:
                return null;
        }
    }

    /** The variable name of a BR id, as com.renmetix.tzorg.BR declares it; null for an id it lacks. */
    @Override
    public final String convertBrIdToString(int localId) {
        // Scans BR's public fields on every call, with no cache, and returns the name of the first
        // whose int value equals localId. Class.getFields gives fields in no particular order, so
        // if two fields shared a value, which name came back would not be fixed. The cost of each
        // call grows with the number of fields.
        for (java.lang.reflect.Field field : com.renmetix.tzorg.BR.class.getFields()) {
            try {
                // Passes null as the receiver, which reads a static field.
                if (field.getInt(null) == localId) {
                    return field.getName();
                }
            } catch (IllegalAccessException e) {
                // An IllegalAccessException ends the whole scan with null instead of moving on to
                // the next field.
                return null;
            }
        }
        // No public field of BR holds localId.
        return null;
    }

    /**
     * The layout resource of a root tag ("layout/<name>_0", or "layout-<qualifier>/<name>_0"), or 0
     * for a tag of no layout registered here.
     */
    @Override
    public final int getLayoutId(String tag) {
        // Rejects null and any string not starting with "layout" and ending in "_0" before
        // parsing; "binding_3" and "layout/table_1" both return 0 here.
        if (tag == null || !tag.startsWith("layout") || !tag.endsWith("_0")) {
            return 0;
        }
        // Keeps what lies between the first '/' and the final "_0". For
        // "layout-sw600dp/fragment_agenda_0" the '/' is at 14 and the length is 32, so
        // substring(15, 30) gives "fragment_agenda"; "layout/table_0" gives substring(7, 12),
        // "table". With no '/', indexOf gives -1 and the name starts at 0, so "layout_0" gives
        // "layout".
        String name = tag.substring(tag.indexOf('/') + 1, tag.length() - 2);
        try {
            // Looks the name up as a public field of R.layout by reflection; a name R.layout does
            // not declare raises NoSuchFieldException, caught below.
            int layoutId = R.layout.class.getField(name).getInt(null);
            // A layout that R.layout declares but layoutIds does not hold also yields 0, so only
            // layouts in the static table are returned. "layout/table_0" gives R.layout.table,
            // which the table maps to 142, so that resource id comes back.
            return layoutIds.get(layoutId) > 0 ? layoutId : 0;
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // An undeclared name and an unreadable field both give 0, the same result as an
            // unregistered layout.
            return 0;
        }
    }

    /**
     * Builds a new one-element list on each call, holding a fresh instance of the androidx base
     * adapters mapper as the only dependency.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Resolves the index before reading the tag, so an unregistered layoutId returns null even for
     * a view with no tag. For example, R.layout.fragment_agenda gives 73, which
     * bindSecondGroupLayouts handles. Each successful call builds a new binding; nothing is cached
     * here.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // layoutIds.get gives 0 for an unknown key, and this test lets only indexes from 1 upward
        // go on.
        int lookupId = layoutIds.get(layoutId);
        if (lookupId <= 0) {
            return null;
        }
        // Reads the plain tag; a binding stored under R.id.dataBinding is a keyed tag, and
        // getTag() does not return it.
        Object tag = view.getTag();
        // For a registered layout, an untagged root is an error, not a null result. It is a
        // RuntimeException rather than the IllegalArgumentException the cases throw for a wrong
        // tag, so a handler for IllegalArgumentException does not catch it.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Layouts are split into groups of 50 to keep each method small.
        int i = (lookupId - 1) / 50;
        // Worked values: index 1 gives 0 / 50 = 0 and 50 gives 49 / 50 = 0; 51 gives 1; 101 gives
        // 2 and 178 gives 177 / 50 = 3. Those last two skip both calls and reach the switch below.
        if (i == 0) {
            // Passes the dense index, not the resource id, so the callee's case numbers match the
            // table's values.
            return bindFirstGroupLayouts(lookupId, view, tag);
        }
        if (i == 1) {
            return bindSecondGroupLayouts(lookupId, view, tag);
        }
        // Handles each index from 101 to 178, whether the division gave 2 or 3. These cases have
        // no braces of their own, so a variable declared outside an if block would share its scope
        // with every case in the switch. The declarations below all sit inside if or else blocks.
        switch (lookupId) {
            case 101:
                if ("layout/fragment_notification_center_0".equals(tag)) {
                    return new NotificationCenterFragmentBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for fragment_notification_center is invalid. Received: "));
            case 102:
                // The tablet tag is tested first, as at index 96. Four slots with
                // PeopleFinderMasterBindingImpl.sIncludesSw600: 0 the root, 1 the View kept as
                // separatorView, and 2 cast to PeopleFinderListView; slot 3 is not passed.
                if ("layout-sw600dp/fragment_people_finder_0".equals(tag)) {
                    Object[] mapBindings = S1.GeneratedBindingBase.mapBindings(view, 4, PeopleFinderMasterBindingImpl.sIncludesSw600, PeopleFinderMasterBindingImpl.sViewsWithIds);
                    PeopleFinderMasterBindingImpl peopleFinderMasterBindingImpl = new PeopleFinderMasterBindingImpl(null, view, (PeopleFinderListView) mapBindings[2], (View) mapBindings[1]);
                    peopleFinderMasterBindingImpl.mDirtyFlags = -1L;
                    S1.GeneratedBindingBase includedBinding = peopleFinderMasterBindingImpl.peopleFinderMaster;
                    if (includedBinding != null) {
                        includedBinding.containingBinding = peopleFinderMasterBindingImpl;
                    }
                    ((ConstraintLayout) mapBindings[0]).setTag((Object) null);
                    peopleFinderMasterBindingImpl.separatorView.setTag((Object) null);
                    peopleFinderMasterBindingImpl.setRootTag(view);
                    peopleFinderMasterBindingImpl.invalidateAll();
                    return peopleFinderMasterBindingImpl;
                } else if ("layout/fragment_people_finder_0".equals(tag)) {
                    Object[] mapBindings2 = S1.GeneratedBindingBase.mapBindings(view, 2, PeopleFinderMasterBindingImpl.sIncludes, null);
                    // Phone branch: two slots with sIncludes and null for the separator argument,
                    // so no separator tag is cleared.
                    PeopleFinderMasterBindingImpl peopleFinderMasterBinding = new PeopleFinderMasterBindingImpl(null, view, (PeopleFinderListView) mapBindings2[1], null);
                    peopleFinderMasterBinding.mDirtyFlags = -1L;
                    S1.GeneratedBindingBase includedBinding = peopleFinderMasterBinding.peopleFinderMaster;
                    if (includedBinding != null) {
                        includedBinding.containingBinding = peopleFinderMasterBinding;
                    }
                    ((ConstraintLayout) mapBindings2[0]).setTag((Object) null);
                    peopleFinderMasterBinding.setRootTag(view);
                    peopleFinderMasterBinding.invalidateAll();
                    return peopleFinderMasterBinding;
                } else {
                    throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for fragment_people_finder is invalid. Received: "));
                }
            case 103:
                if ("layout/fragment_plugin_0".equals(tag)) {
                    return new PluginPageBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for fragment_plugin is invalid. Received: "));
            case 104:
                if ("layout/fragment_profile_card_0".equals(tag)) {
                    return new ProfileCardFragmentBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for fragment_profile_card is invalid. Received: "));
            case 105:
                if ("layout/fragment_profile_detail_0".equals(tag)) {
                    return new MagazineProfileBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for fragment_profile_detail is invalid. Received: "));
            case 106:
                if ("layout/fragment_quiz_0".equals(tag)) {
                    return new CollapsingNavbarBinding3(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for fragment_quiz is invalid. Received: "));
            case 107:
                if ("layout/fragment_search_0".equals(tag)) {
                    return new MainContentBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for fragment_search is invalid. Received: "));
            case 108:
                if ("layout/fragment_search_channel_filter_0".equals(tag)) {
                    return new SearchTableBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for fragment_search_channel_filter is invalid. Received: "));
            case 109:
                if ("layout/fragment_search_custom_filter_0".equals(tag)) {
                    return new AppBarTableBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for fragment_search_custom_filter is invalid. Received: "));
            case 110:
                if ("layout/fragment_search_date_filter_0".equals(tag)) {
                    return new AppBarBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for fragment_search_date_filter is invalid. Received: "));
            case 111:
                if ("layout/fragment_search_filters_0".equals(tag)) {
                    return new TableScreenBinding2(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for fragment_search_filters is invalid. Received: "));
            case 112:
                if ("layout/fragment_search_page_0".equals(tag)) {
                    return new SearchEmptyBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for fragment_search_page is invalid. Received: "));
            case 113:
                if ("layout/fragment_settings_0".equals(tag)) {
                    return new TableBinding2(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for fragment_settings is invalid. Received: "));
            case 114:
                if ("layout/fragment_ticket_0".equals(tag)) {
                    // Sixteen slots with TicketFragmentBinding.sViewsWithIds. Thirteen reach the
                    // constructor, in the order 1, 5, 15, 6, 3, 8, 10, 4, 7, 9, 11, 0, 2, so slots
                    // 12, 13 and 14 are not passed. Twelve tag clears follow.
                    Object[] mapBindings3 = S1.GeneratedBindingBase.mapBindings(view, 16, null, TicketFragmentBinding.sViewsWithIds);
                    TicketFragmentBinding ticketFragmentBinding = new TicketFragmentBinding(null, view, (FloatingActionButton) mapBindings3[1], (TextView) mapBindings3[5], (View) mapBindings3[15], (TextView) mapBindings3[6], (TextView) mapBindings3[3], (TextView) mapBindings3[8], (TextView) mapBindings3[10], (TextView) mapBindings3[4], (TextView) mapBindings3[7], (TextView) mapBindings3[9], (ImageView) mapBindings3[11], (ConstraintLayout) mapBindings3[0], (ConstraintLayout) mapBindings3[2]);
                    ticketFragmentBinding.mDirtyFlags = -1L;
                    ticketFragmentBinding.actionButton.setTag((Object) null);
                    ticketFragmentBinding.titleView.setTag((Object) null);
                    ticketFragmentBinding.subtitleView.setTag((Object) null);
                    ticketFragmentBinding.dateView.setTag((Object) null);
                    ticketFragmentBinding.timeView.setTag((Object) null);
                    ticketFragmentBinding.locationView.setTag((Object) null);
                    ticketFragmentBinding.nameView.setTag((Object) null);
                    ticketFragmentBinding.typeView.setTag((Object) null);
                    ticketFragmentBinding.codeView.setTag((Object) null);
                    ticketFragmentBinding.detailsView.setTag((Object) null);
                    ticketFragmentBinding.imageView.setTag((Object) null);
                    ticketFragmentBinding.rootLayout.setTag((Object) null);
                    // Stores the binding under the R.id.dataBinding key. A keyed tag is kept apart
                    // from the plain tag, so the setTag(null) calls above leave it in place, and
                    // getTag() on this view does not return it.
                    view.setTag(R.id.dataBinding, ticketFragmentBinding);
                    ticketFragmentBinding.invalidateAll();
                    return ticketFragmentBinding;
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for fragment_ticket is invalid. Received: "));
            case 115:
                if ("layout/fragment_user_profile_0".equals(tag)) {
                    return new ItemSectionBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for fragment_user_profile is invalid. Received: "));
            case 116:
                if ("layout/fragment_video_login_0".equals(tag)) {
                    // Same LoginBinding2 as cell_login_insert at index 54.
                    return new LoginBinding2(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for fragment_video_login is invalid. Received: "));
            case 117:
                if ("layout/fragment_wizard_0".equals(tag)) {
                    return new WizardFragmentBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for fragment_wizard is invalid. Received: "));
            case 118:
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for greeting_nav_bar is invalid. Received: "));
            case 119:
                if ("layout/icon_button_0".equals(tag)) {
                    return new IconButtonBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for icon_button is invalid. Received: "));
            case 120:
                if ("layout/index_empty_view_0".equals(tag)) {
                    return new IndexEmptyViewBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for index_empty_view is invalid. Received: "));
            case 121:
                if ("layout/latest_reactions_empty_view_0".equals(tag)) {
                    return new TopicItemBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for latest_reactions_empty_view is invalid. Received: "));
            case 122:
                if ("layout/magazine_empty_view_0".equals(tag)) {
                    return new MagazineEmptyViewBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for magazine_empty_view is invalid. Received: "));
            case 123:
                if ("layout/media_image_page_0".equals(tag)) {
                    Object[] mapBindings4 = S1.GeneratedBindingBase.mapBindings(view, 3, null, null);
                    // This is the mapped shape of ContentCardBinding: the root at slot 0, a
                    // TouchImageView at slot 1 and a caption text at slot 2. The binding is stored
                    // under R.id.dataBinding, like the other keyed cases.
                    ContentCardBinding mediaImagePageBinding = new ContentCardBinding(null, view, (ConstraintLayout) mapBindings4[0], (TouchImageView) mapBindings4[1], (TextView) mapBindings4[2]);
                    mediaImagePageBinding.dirtyFlags = -1L;
                    mediaImagePageBinding.rootLayout.setTag((Object) null);
                    ((TouchImageView) mediaImagePageBinding.primaryView).setTag((Object) null);
                    mediaImagePageBinding.titleView.setTag((Object) null);
                    view.setTag(R.id.dataBinding, mediaImagePageBinding);
                    mediaImagePageBinding.invalidateAll();
                    return mediaImagePageBinding;
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for media_image_page is invalid. Received: "));
            case 124:
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for message_date_header is invalid. Received: "));
            case 125:
                if ("layout/messenger_empty_view_0".equals(tag)) {
                    return new RowCardBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for messenger_empty_view is invalid. Received: "));
            case 126:
                if ("layout/messenger_master_0".equals(tag)) {
                    return new MessengerMasterBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for messenger_master is invalid. Received: "));
            case 127:
                if ("layout/notification_cell_item_0".equals(tag)) {
                    return new NotificationCellItemBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for notification_cell_item is invalid. Received: "));
            case 128:
                if ("layout/notification_group_root_view_0".equals(tag)) {
                    // NotificationGroupRootBinding is built here for its own layout, and it also
                    // appears at index 156 as the include inside table_notification_group_item.
                    return new NotificationGroupRootBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for notification_group_root_view is invalid. Received: "));
            case 129:
                if ("layout/notifications_empty_view_0".equals(tag)) {
                    return new ListItemBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for notifications_empty_view is invalid. Received: "));
            case 130:
                if ("layout/people_finder_master_0".equals(tag)) {
                    return new PeopleFinderMasterViewBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for people_finder_master is invalid. Received: "));
            case 131:
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for peoplefinder_empty_view is invalid. Received: "));
            case 132:
                if ("layout/plugin_empty_view_0".equals(tag)) {
                    return new InnerLayoutBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for plugin_empty_view is invalid. Received: "));
            case 133:
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for popup_profiles_grid is invalid. Received: "));
            case 134:
                if ("layout/profile_action_button_0".equals(tag)) {
                    // One slot: the FloatingActionButton is passed to the constructor and cleared
                    // through the fab field.
                    FabBinding fabBinding = new FabBinding(null, view, (FloatingActionButton) S1.GeneratedBindingBase.mapBindings(view, 1, null, null)[0]);
                    fabBinding.dirtyFlags = -1L;
                    fabBinding.fab.setTag((Object) null);
                    view.setTag(R.id.dataBinding, fabBinding);
                    fabBinding.invalidateAll();
                    return fabBinding;
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for profile_action_button is invalid. Received: "));
            case 135:
                if ("layout/quiz_optin_page_0".equals(tag)) {
                    Object[] mapBindings6 = S1.GeneratedBindingBase.mapBindings(view, 7, null, null);
                    // SectionDataBinding has two mapped shapes: seven views here and eight at
                    // index 136.
                    SectionDataBinding optinPageBinding = new SectionDataBinding(null, view, (Button) mapBindings6[6], (ConstraintLayout) mapBindings6[4], (ConstraintLayout) mapBindings6[0], (Button) mapBindings6[5], (TextView) mapBindings6[3], (ConstraintLayout) mapBindings6[1], (TextView) mapBindings6[2]);
                    optinPageBinding.mDirtyFlags = -1L;
                    ((Button) optinPageBinding.primaryView).setTag((Object) null);
                    optinPageBinding.footerLayout.setTag((Object) null);
                    ((ConstraintLayout) optinPageBinding.rootLayout).setTag((Object) null);
                    ((Button) optinPageBinding.buttonView).setTag((Object) null);
                    optinPageBinding.titleView.setTag((Object) null);
                    ((ConstraintLayout) optinPageBinding.secondaryView).setTag((Object) null);
                    optinPageBinding.textView.setTag((Object) null);
                    view.setTag(R.id.dataBinding, optinPageBinding);
                    optinPageBinding.invalidateAll();
                    return optinPageBinding;
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for quiz_optin_page is invalid. Received: "));
            case 136:
                if ("layout/quiz_question_page_0".equals(tag)) {
                    Object[] mapBindings7 = S1.GeneratedBindingBase.mapBindings(view, 8, null, null);
                    // Eight slots, passed in the order 5, 7, 6, 3, 2, 0, 1, 4, and each cleared
                    // below. The SectionDataBinding fields hold other types than at index 135:
                    // primaryView is a TableView here and a Button there, and secondaryView a
                    // ProgressBar here and a ConstraintLayout there. Each case therefore casts
                    // with the types of its own layout.
                    SectionDataBinding questionPageBinding = new SectionDataBinding(null, view, (TableView) mapBindings7[5], (Button) mapBindings7[7], (ConstraintLayout) mapBindings7[6], (ProgressBar) mapBindings7[3], (TextView) mapBindings7[2], (ConstraintLayout) mapBindings7[0], (ConstraintLayout) mapBindings7[1], (TextView) mapBindings7[4]);
                    questionPageBinding.mDirtyFlags = -1L;
                    ((TableView) questionPageBinding.primaryView).setTag((Object) null);
                    ((Button) questionPageBinding.buttonView).setTag((Object) null);
                    questionPageBinding.footerLayout.setTag((Object) null);
                    ((ProgressBar) questionPageBinding.secondaryView).setTag((Object) null);
                    questionPageBinding.titleView.setTag((Object) null);
                    ((ConstraintLayout) questionPageBinding.rootLayout).setTag((Object) null);
                    ((ConstraintLayout) questionPageBinding.headerLayout).setTag((Object) null);
                    questionPageBinding.textView.setTag((Object) null);
                    view.setTag(R.id.dataBinding, questionPageBinding);
                    questionPageBinding.invalidateAll();
                    return questionPageBinding;
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for quiz_question_page is invalid. Received: "));
            case 137:
                if ("layout/quiz_results_page_0".equals(tag)) {
                    // Sixteen slots with QuizResultsBindingImpl.sViewsWithIds. Slots 0 to 14 reach
                    // the constructor in the order 12, 14, 5, 7, 6, 13, 3, 2, 0, 11, 1, 4, 8, 10,
                    // 9, and fifteen tag clears follow; slot 15 is not passed.
                    Object[] mapBindings8 = S1.GeneratedBindingBase.mapBindings(view, 16, null, QuizResultsBindingImpl.sViewsWithIds);
                    QuizResultsBindingImpl quizResultsBindingImpl = new QuizResultsBindingImpl(null, view, (TableView) mapBindings8[12], (Button) mapBindings8[14], (ConstraintLayout) mapBindings8[5], (TextView) mapBindings8[7], (TextView) mapBindings8[6], (ConstraintLayout) mapBindings8[13], (ProgressBar) mapBindings8[3], (TextView) mapBindings8[2], (ConstraintLayout) mapBindings8[0], (TextView) mapBindings8[11], (ConstraintLayout) mapBindings8[1], (TextView) mapBindings8[4], (ConstraintLayout) mapBindings8[8], (TextView) mapBindings8[10], (TextView) mapBindings8[9]);
                    quizResultsBindingImpl.mDirtyFlags = -1L;
                    ((TableView) quizResultsBindingImpl.resultsTable).setTag((Object) null);
                    ((Button) quizResultsBindingImpl.footerButton).setTag((Object) null);
                    quizResultsBindingImpl.rootView.setTag((Object) null);
                    quizResultsBindingImpl.incorrectCountView.setTag((Object) null);
                    quizResultsBindingImpl.correctCountView.setTag((Object) null);
                    quizResultsBindingImpl.iconView.setTag((Object) null);
                    ((ProgressBar) quizResultsBindingImpl.progressBar).setTag((Object) null);
                    quizResultsBindingImpl.titleView.setTag((Object) null);
                    quizResultsBindingImpl.dividerView.setTag((Object) null);
                    quizResultsBindingImpl.sectionView.setTag((Object) null);
                    ((ConstraintLayout) quizResultsBindingImpl.answersLayout).setTag((Object) null);
                    quizResultsBindingImpl.passedView.setTag((Object) null);
                    ((ConstraintLayout) quizResultsBindingImpl.wrongLayout).setTag((Object) null);
                    quizResultsBindingImpl.answersText2.setTag((Object) null);
                    ((TextView) quizResultsBindingImpl.resultText).setTag((Object) null);
                    view.setTag(R.id.dataBinding, quizResultsBindingImpl);
                    quizResultsBindingImpl.invalidateAll();
                    return quizResultsBindingImpl;
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for quiz_results_page is invalid. Received: "));
            case 138:
                if ("layout/quiz_text_page_0".equals(tag)) {
                    return new QuizTextPageBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for quiz_text_page is invalid. Received: "));
            case 139:
                if ("layout/row_button_table_item_0".equals(tag)) {
                    // The view-only DataBindingImpl takes 4 here, and 5 to 8 at indexes 140, 159,
                    // 164 and 173.
                    return new DataBindingImpl(view, 4);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for row_button_table_item is invalid. Received: "));
            case 140:
                if ("layout/row_profile_contact_info_item_0".equals(tag)) {
                    return new DataBindingImpl(view, 5);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for row_profile_contact_info_item is invalid. Received: "));
            case 141:
                if ("layout/search_empty_view_0".equals(tag)) {
                    return new HeaderItemBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for search_empty_view is invalid. Received: "));
            case 142:
                if ("layout/table_0".equals(tag)) {
                    // Only one slot is requested, and slot 0 is the TableView root.
                    // PopupProfilesGridBinding takes 1 here, 0 at index 133 (DataBinderMapperImplLibraryParts) and 2 at index 151.
                    PopupProfilesGridBinding tableBinding = new PopupProfilesGridBinding(null, view, (TableView) S1.GeneratedBindingBase.mapBindings(view, 1, null, null)[0], 1);
                    tableBinding.mDirtyFlags = -1L;
                    ((TableView) tableBinding.tableView).setTag((Object) null);
                    view.setTag(R.id.dataBinding, tableBinding);
                    tableBinding.invalidateAll();
                    return tableBinding;
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for table is invalid. Received: "));
            case 143:
                if ("layout/table_birthdate_picker_item_0".equals(tag)) {
                    return new ProfileRowBinding(view, 2);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for table_birthdate_picker_item is invalid. Received: "));
            case 144:
                if ("layout/table_check_box_item_0".equals(tag)) {
                    // ItemBinding2 takes 5 here, and 6, 7 and 8 at indexes 160, 162 and 176.
                    return new ItemBinding2(view, 5);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for table_check_box_item is invalid. Received: "));
            case 145:
                if ("layout/table_dropdown_item_0".equals(tag)) {
                    return new ProfileRowBinding(view, 3);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for table_dropdown_item is invalid. Received: "));
            case 146:
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for table_edit_key_mentions_value_item is invalid. Received: "));
            case 147:
                if ("layout/table_edit_key_multiline_value_item_0".equals(tag)) {
                    return new CellItemBinding(view, 1);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for table_edit_key_multiline_value_item is invalid. Received: "));
            case 148:
                if ("layout/table_edit_key_number_value_item_0".equals(tag)) {
                    return new CellItemBinding(view, 2);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for table_edit_key_number_value_item is invalid. Received: "));
            case 149:
                if ("layout/table_edit_key_value_item_0".equals(tag)) {
                    return new CellItemBinding(view, 3);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for table_edit_key_value_item is invalid. Received: "));
            case 150:
                if ("layout/table_edit_tags_button_item_0".equals(tag)) {
                    return new CellItemBinding(view, 4);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for table_edit_tags_button_item is invalid. Received: "));
            case 151:
                if ("layout/table_image_item_0".equals(tag)) {
                    return new PopupProfilesGridBinding(view, 2);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for table_image_item is invalid. Received: "));
            case 152:
                if ("layout/table_key_value_item_0".equals(tag)) {
                    return new ProfileRowBinding(view, 4);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for table_key_value_item is invalid. Received: "));
            case 153:
                if ("layout/table_language_check_box_item_0".equals(tag)) {
                    return new ProfileRowBinding(view, 5);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for table_language_check_box_item is invalid. Received: "));
            case 154:
                if ("layout/table_menu_item_0".equals(tag)) {
                    // CompactItemBinding, the class cell_compact_article also gets at index 38.
                    return new CompactItemBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for table_menu_item is invalid. Received: "));
            case 155:
                if ("layout/table_menu_value_item_0".equals(tag)) {
                    return new CellItemBinding(view, 5);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for table_menu_value_item is invalid. Received: "));
            case 156:
                if ("layout/table_notification_group_item_0".equals(tag)) {
                    // Four slots with NotificationGroupBinding.INCLUDES: 0 the root, 1 the
                    // StandardGridView, 2 a plain View, and 3 the included
                    // NotificationGroupRootBinding. They are passed in the order 0, 1, 3, 2.
                    Object[] mapBindings10 = S1.GeneratedBindingBase.mapBindings(view, 4, NotificationGroupBinding.INCLUDES, null);
                    NotificationGroupBinding tableNotificationGroupBinding = new NotificationGroupBinding(null, view, (ConstraintLayout) mapBindings10[0], (StandardGridView) mapBindings10[1], (NotificationGroupRootBinding) mapBindings10[3], (View) mapBindings10[2]);
                    tableNotificationGroupBinding.dirtyFlags = -1L;
                    ((ConstraintLayout) tableNotificationGroupBinding.rootLayout).setTag((Object) null);
                    ((StandardGridView) tableNotificationGroupBinding.grid).setTag((Object) null);
                    // The include is linked between two tag clears; each step touches its own
                    // object, so their order has no effect.
                    S1.GeneratedBindingBase includedBinding = (NotificationGroupRootBinding) tableNotificationGroupBinding.groupRoot;
                    if (includedBinding != null) {
                        includedBinding.containingBinding = tableNotificationGroupBinding;
                    }
                    ((View) tableNotificationGroupBinding.separator).setTag((Object) null);
                    view.setTag(R.id.dataBinding, tableNotificationGroupBinding);
                    tableNotificationGroupBinding.invalidateAll();
                    return tableNotificationGroupBinding;
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for table_notification_group_item is invalid. Received: "));
            case 157:
                if ("layout/table_profile_availability_status_item_0".equals(tag)) {
                    return new ProfileRowBinding(view, 6);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for table_profile_availability_status_item is invalid. Received: "));
            case 158:
                if ("layout/table_profile_card_header_item_0".equals(tag)) {
                    return new CellItemBinding(view, 6);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for table_profile_card_header_item is invalid. Received: "));
            case 159:
                if ("layout/table_profile_detail_action_item_0".equals(tag)) {
                    return new DataBindingImpl(view, 6);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for table_profile_detail_action_item is invalid. Received: "));
            case 160:
                if ("layout/table_profile_full_picture_item_0".equals(tag)) {
                    return new ItemBinding2(view, 6);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for table_profile_full_picture_item is invalid. Received: "));
            case 161:
                if ("layout/table_profile_picture_item_0".equals(tag)) {
                    return new ContentCardBinding(view, 3);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for table_profile_picture_item is invalid. Received: "));
            case 162:
                if ("layout/table_progress_item_0".equals(tag)) {
                    return new ItemBinding2(view, 7);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for table_progress_item is invalid. Received: "));
            case 163:
                if ("layout/table_progressbar_item_0".equals(tag)) {
                    return new TablePollAnswerItemBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for table_progressbar_item is invalid. Received: "));
            case 164:
                if ("layout/table_quiz_answer_item_0".equals(tag)) {
                    return new DataBindingImpl(view, 7);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for table_quiz_answer_item is invalid. Received: "));
            case 165:
                if ("layout/table_quiz_result_item_0".equals(tag)) {
                    return new QuizResultItemBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for table_quiz_result_item is invalid. Received: "));
            case 166:
                if ("layout/table_rating_item_0".equals(tag)) {
                    return new TableRatingItemBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for table_rating_item is invalid. Received: "));
            case 167:
                if ("layout/table_section_0".equals(tag)) {
                    return new TableSectionBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for table_section is invalid. Received: "));
            case 168:
                if ("layout/table_switch_item_0".equals(tag)) {
                    return new TableSwitchItemBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for table_switch_item is invalid. Received: "));
            case 169:
                if ("layout/table_text_item_0".equals(tag)) {
                    return new CellItemBinding(view, 7);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for table_text_item is invalid. Received: "));
            case 170:
                if ("layout/table_user_profile_menu_item_0".equals(tag)) {
                    return new ProfileItemBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for table_user_profile_menu_item is invalid. Received: "));
            case 171:
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for table_warning_banner_item is invalid. Received: "));
            case 172:
                if ("layout/wizard_article_step_0".equals(tag)) {
                    return new ArticleConsentBinding2(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for wizard_article_step is invalid. Received: "));
            case 173:
                if ("layout/wizard_newsletter_subscription_step_0".equals(tag)) {
                    return new DataBindingImpl(view, 8);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for wizard_newsletter_subscription_step is invalid. Received: "));
            case 174:
                if ("layout/wizard_plugin_step_0".equals(tag)) {
                    return new PluginBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for wizard_plugin_step is invalid. Received: "));
            case 175:
                if ("layout/wizard_preference_options_step_0".equals(tag)) {
                    return new PreferenceOptionsStepBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for wizard_preference_options_step is invalid. Received: "));
            case 176:
                if ("layout/wizard_profile_picker_step_0".equals(tag)) {
                    return new ItemBinding2(view, 8);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for wizard_profile_picker_step is invalid. Received: "));
            case 177:
                if ("layout/wizard_table_profile_picture_item_0".equals(tag)) {
                    return new ContentCardBinding(view, 4);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for wizard_table_profile_picture_item is invalid. Received: "));
            case 178:
                if ("layout/wizard_welcome_step_0".equals(tag)) {
                    return new WizardWelcomeStepBinding(view);
                }
                throw new IllegalArgumentException(TagErrors.messageFor(tag, "The tag for wizard_welcome_step is invalid. Received: "));
            default:
                return null;
        }
    }

    /**
     * Multi-root form: an empty array, an unregistered layout or a first view that has a plain tag
     * gives null, and a first view with no tag throws, so no path builds a binding. The length
     * test comes first, so views[0] is never read from an empty array.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Reached only with a registered layout and a first view whose plain tag is null.
        throw new RuntimeException("view must have a tag");
    }
}
