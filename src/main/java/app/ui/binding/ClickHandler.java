/*
 * Routes clicks from many screens through one View.OnClickListener: the int type chosen at
 * construction selects a branch, and impl, read at click time, supplies the object that branch
 * acts on. Branches do things such as forwarding to a handler on impl (a table item's onClick,
 * bindView or its table's onItemBound), updating LiveData on a view model, showing a dialog, or
 * navigating with the NavController found from the clicked view. Two branches start coroutines in
 * GlobalScope, so that work is not tied to the screen that launched it.
 */
package app.ui.binding;

import android.os.Bundle;
import android.view.View;

import app.alerts.AlertParams;
import hosts.ContextHost;
import app.channellist.ChannelListViewModel;
import app.comments.CommentsViewModel;
import app.comments.SendCommentJob;
import app.conversations.PermissionRequester;
import app.conversations.ConversationListViewModel;
import app.forms.SurveyInsertItem;
import app.magazine.ArticleListViewModel;
import app.mediaviewer.MediaViewerViewModel;
import app.navbar.IconButton;
import app.navbar.NavigationBarConfig;
import app.navigation.ActionRouter;
import app.navigation.NavigateJob;
import app.search2.ChildContext;
import app.search2.DialogClickHandler;
import app.settings.TableItem;
import app.settings.TableSection;
import app.table.items.AvailabilityStatusItem;
import app.table.items.BirthdatePickerItem;
import app.table.items.ButtonRowItem;
import app.table.items.CheckBoxItem;
import app.table.items.KeyValueItem;
import app.table.items.LanguageCheckBoxItem;
import app.table.items.MenuItem2;
import app.table.items.MenuValueItem;
import app.table.items.NotificationGroupItem;
import app.table.items.ProfilePictureItem;
import app.table.items.QuizAnswerItem;
import app.table.items.QuizResultItem;
import app.table.items.ThemedButton;
import app.table.items.UserProfileMenuItem;
import app.table.settings.TagItem;
import app.version2.DialogHelper;
import com.renmetix.androidcore.android.NavDestinationVariables;
import com.renmetix.tzorg.R;
import i18n.StringKey;
import i18n.Translator;
import kotlin.jvm.functions.Function1;
import livedata.LiveDataUpdatesKt;
import app.converter.NotificationItem;
import app.posttags.PostTagsViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Dispatchers;

/**
 * One listener for many click targets. type picks the branch and fixes the class impl must hold. A
 * mismatched impl throws ClassCastException on click. Any unlisted type throws.
 */
public final class ClickHandler implements android.view.View.OnClickListener {

    /**
     * Fixed for the listener's life; on each click it decides which cast and which branch run.
     */
    public final int type;

    /**
     * Read on every click rather than at construction, so it may be set after the listener is
     * attached. Types 7 and 8 ignore it; in the other branches a null impl passes the cast and
     * then fails with NullPointerException at the first member access.
     */
    public Object impl;

    /**
     * Leaves impl null; the creator must assign it before the first click for every type that uses
     * it.
     */
    public ClickHandler(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch(type) {
            case 0:
                SurveyInsertItem surveyInsertItem = (SurveyInsertItem) impl;
                surveyInsertItem.onClick(view);
                break;
            case 1:
                TagItem tagItem = (TagItem) impl;
                tagItem.bind(view);
                break;
            case 2: {
                // Asks for confirmation before resetting the channel order: the four strings are
                // translated through the context's Translator and shown through its DialogHelper,
                // and the dialog's buttons are handled by a DialogClickHandler built around the
                // view model.
                ChannelListViewModel channelListViewModel = (ChannelListViewModel) impl;
                ChildContext context = channelListViewModel.context;
                DialogHelper scheduler = context.getScheduler();
                Translator settingsManager = context.getSettingsManager();
                final StringKey channel_reset_order_title = StringKey.CHANNEL_RESET_ORDER_TITLE;
                final StringKey channel_reset_order_message = StringKey.CHANNEL_RESET_ORDER_MESSAGE;
                final StringKey ok = StringKey.OK;
                final StringKey cancel = StringKey.CANCEL;
                String translateKey = settingsManager.translateKey(channel_reset_order_title);
                String translateKey2 = settingsManager.translateKey(channel_reset_order_message);
                String translateKey3 = settingsManager.translateKey(ok);
                String translateKey4 = settingsManager.translateKey(cancel);
                AlertParams alertParams = new AlertParams(translateKey, translateKey2, translateKey3, translateKey4, 16);
                DialogClickHandler dialogClickHandler = new DialogClickHandler(
                        channelListViewModel, 4);
                DialogHelper.showDialog(scheduler, alertParams, dialogClickHandler);
                break;
            }
            case 3: {
                // Sends a comment only when sendEnabled holds TRUE (null or FALSE skip) and the
                // text is non-null and not blank.
                CommentsViewModel commentsViewModel = (CommentsViewModel) impl;
                androidx.lifecycle.MutableLiveData sendEnabled = commentsViewModel.sendEnabled;
                if (kotlin.jvm.internal.Intrinsics.areEqual(sendEnabled.getValue(), Boolean.TRUE)) {
                    CharSequence commentText = commentsViewModel.commentText;
                    if (commentText != null && !kotlin.text.StringsKt.isBlank(commentText)) {
                        // Send is set to FALSE first, and the TRUE check above rejects taps for as
                        // long as it holds FALSE.
                        LiveDataUpdatesKt.update(sendEnabled, Boolean.FALSE);
                        // The text is copied into a String here because commentText is cleared
                        // below, before the job runs; the job receives this copy.
                        String comment = String.valueOf(commentsViewModel.commentText);
                        ContextHost messageCenter = commentsViewModel.context.getHost();
                        PermissionRequester event = new PermissionRequester(7);
                        LiveDataUpdatesKt.update((androidx.lifecycle.MutableLiveData) messageCenter.events, event);
                        LiveDataUpdatesKt.update(commentsViewModel.replyTarget, null);
                        commentsViewModel.commentText = null;
                        // GlobalScope has no Job of its own, so leaving the screen does not cancel
                        // the send running on Dispatchers.IO.
                        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SendCommentJob(commentsViewModel, comment, null));
                    }
                }
                break;
            }
            case 4: {
                // Adds the typed tag when addEnabled holds TRUE. Whether the tag is appended,
                // found as a duplicate, or the input is null or blank, inputCleared is then set
                // TRUE; when addEnabled is not TRUE nothing changes.
                PostTagsViewModel tagEditor = (PostTagsViewModel) impl;
                if (kotlin.jvm.internal.Intrinsics.areEqual(tagEditor.addEnabled.getValue(), Boolean.TRUE)) {
                    CharSequence input = tagEditor.tagInput;
                    // Breaking out of addIfNew skips the append because a duplicate was found;
                    // breaking out of searchDuplicate, or falling through it, goes on to the
                    // append.
                    addIfNew: {
                        if (input != null) {
                            String tag = input.toString();
                            if (tag != null && !kotlin.text.StringsKt.isBlank(tag)) {
                                androidx.lifecycle.MutableLiveData tags = tagEditor.tags;
                                Collection collection = (Collection) tags.getValue();
                                searchDuplicate: {
                                    // A null or empty list cannot hold a duplicate, so the search
                                    // is skipped. Example: with tags ["news"] the input "news"
                                    // reaches break addIfNew, while "sport" runs off the iterator
                                    // and is appended, giving ["news", "sport"].
                                    if (collection != null && !collection.isEmpty()) {
                                        Iterable iterable = (Iterable) tags.getValue();
                                        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                                            Iterator iterator = iterable.iterator();
                                            // Loops until a TagItem whose name equals the
                                            // untrimmed input exactly; a change in case or
                                            // surrounding spaces makes it a new tag. Every element
                                            // must be a TagItem or the cast fails.
                                            do {
                                                if (!iterator.hasNext()) {
                                                    break searchDuplicate;
                                                }
                                            } while (!kotlin.jvm.internal.Intrinsics.areEqual(((TagItem) iterator.next()).name, tag));
                                            // the tag is already in the list
                                            break addIfNew;
                                        }
                                    }
                                }
                                // The new tag is appended to the list from CollectionsKt.toMutableList, or to a
                                // fresh list when tags holds null, and the result is posted to
                                // tags.
                                List list = (List) tags.getValue();
                                List updatedTags;
                                if (list != null) {
                                    updatedTags = kotlin.collections.CollectionsKt.toMutableList(list);
                                } else {
                                    updatedTags = new ArrayList<>();
                                }
                                updatedTags.add(tagEditor.createTag(tag));
                                LiveDataUpdatesKt.update(tags, updatedTags);
                            }
                        }
                    }
                    // Set even when nothing was appended, including for duplicate or blank input.
                    LiveDataUpdatesKt.update(tagEditor.inputCleared, Boolean.TRUE);
                }
                break;
            }
            case 5: {
                // Opens post editing through a router the context creates for this click, passing
                // the view and null as the third argument.
                ArticleListViewModel articleListViewModel = (ArticleListViewModel) impl;
                ChildContext context = articleListViewModel.context;
                context.createRouter().openEditPost(context, view, null);
                break;
            }
            case 6: {
                // The new-conversation screen's group button: the new group's picker, over the screen's
                // profile collection, travels in the bundle under "navDestinationVariables".
                profile2.NewPersonalConversationViewModel newConversationViewModel = (profile2.NewPersonalConversationViewModel) impl;
                Bundle bundle = new Bundle();
                bundle.putParcelable("navDestinationVariables", new NavDestinationVariables(newConversationViewModel.context.getParcelable(), null));
                androidx.navigation.Navigation.findNavController(view).navigate(R.id.to_new_group_conversation, bundle);
                break;
            }
            // Types 7 and 8 both pop the back stack of the NavController found from the clicked
            // view; impl is not used, and findNavController throws IllegalStateException if the
            // view is not inside a navigation host.
            case 7:
                androidx.navigation.Navigation.findNavController(view).popBackStack();
                break;
            case 8:
                androidx.navigation.Navigation.findNavController(view).popBackStack();
                break;
            case 9:
                // The payload is cast to a one-argument function and called with the clicked view;
                // a payload of any other type fails with ClassCastException.
                IconButton iconButton = (IconButton) impl;
                ((Function1) iconButton.payload).invoke(view);
                break;
            case 10: {
                MediaViewerViewModel mediaViewerViewModel = (MediaViewerViewModel) impl;
                // Flips the hidden flag, stores a config copy carrying the new value back on the
                // view model, then posts it.
                boolean hidden = mediaViewerViewModel.flag ^= true;
                // Each tap alternates false, true, false, and state keeps the config holding the
                // latest value, so the next copy starts from it.
                NavigationBarConfig config = mediaViewerViewModel.state =
                        NavigationBarConfig.copy(mediaViewerViewModel.state, null, null, null, hidden, 1983);
                LiveDataUpdatesKt.update(mediaViewerViewModel.pageState, config);
                break;
            }
            case 11: {
                // Navigation runs as a NavigateJob in GlobalScope; with EmptyCoroutineContext and
                // no dispatcher given, the coroutine runs on Dispatchers.Default.
                ConversationListViewModel conversationListViewModel = (ConversationListViewModel) impl;
                ChildContext context = conversationListViewModel.host;
                ActionRouter router = context.createRouter();
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NavigateJob(router, context, view, null));
                break;
            }
            case 13: {
                NotificationGroupItem notificationGroupItem = (NotificationGroupItem) impl;
                // bodyLazy yields a LiveData whose value is the group's child collection; it is
                // read afresh on each click.
                Collection children = (Collection) ((androidx.lifecycle.LiveData) notificationGroupItem.bodyLazy.getValue()).getValue();
                if (children != null && !children.isEmpty()) {
                    // groups with children expand or collapse
                    androidx.lifecycle.MutableLiveData expandedState = notificationGroupItem.expandedState;
                    Boolean expanded = (Boolean) expandedState.getValue();
                    if (expanded != null) {
                        boolean booleanValue = expanded;
                        boolean toggled = !booleanValue;
                        // The angle is set before the flag. Example: expanded FALSE gives -90 and
                        // stores TRUE; expanded TRUE gives 90 and stores FALSE; a null expanded
                        // state leaves both untouched.
                        LiveDataUpdatesKt.update(notificationGroupItem.scaleState, !booleanValue ? -90.0F : 90.0F);
                        LiveDataUpdatesKt.update(expandedState, toggled);
                    }
                } else {
                    // A null or empty child list makes the group a selectable row: its notification
                    // handles the click. Without a notification the click does nothing.
                    NotificationItem notification = (NotificationItem) notificationGroupItem.notifications.getValue();
                    if (notification != null) {
                        notification.handleSelect(view, notificationGroupItem.table.context, notificationGroupItem.context);
                    }
                }
                break;
            }
            case 14:
                ThemedButton themedButton = (ThemedButton) impl;
                // The button's handler takes the view and a second argument, passed as null here.
                themedButton.clickHandler.invoke(view, null);
                break;
            case 15: {
                ButtonRowItem buttonRowItem = (ButtonRowItem) impl;
                // The table callback is the fallback, used only when the action is null.
                kotlin.jvm.functions.Function1 clickAction = buttonRowItem.action;
                kotlin.Unit result;
                if (clickAction != null) {
                    clickAction.invoke(view);
                    result = kotlin.Unit.INSTANCE;
                } else {
                    result = null;
                }
                if (result == null) {
                    // Example: with an action set, it runs, result is Unit and the table is
                    // skipped; with a null action, result stays null and the item goes to the
                    // table with false.
                    buttonRowItem.table.onItemBound(buttonRowItem, view, false);
                }
                break;
            }
            case 16:
                // Cases 16 and 18 call the item's bindView with the clicked view; cases 17, 19 and
                // 22 call the item's onClick.
                BirthdatePickerItem birthdatePickerItem = (BirthdatePickerItem) impl;
                birthdatePickerItem.bindView(view);
                break;
            case 17:
                CheckBoxItem checkBoxItem = (CheckBoxItem) impl;
                checkBoxItem.onClick(view);
                break;
            case 18:
                KeyValueItem keyValueItem = (KeyValueItem) impl;
                keyValueItem.bindView(view);
                break;
            case 19:
                LanguageCheckBoxItem languageCheckBoxItem = (LanguageCheckBoxItem) impl;
                languageCheckBoxItem.onClick(view);
                break;
            case 20:
                TableItem menuItem2 = (MenuItem2) impl;
                // Cases 20, 21, 23, 24 and 27 do not handle the click themselves: each hands the
                // item and view to its table's onItemBound with false, as the button-row fallback
                // does.
                menuItem2.table.onItemBound(menuItem2, view, false);
                break;
            case 21:
                TableItem menuValueItem = (MenuValueItem) impl;
                menuValueItem.table.onItemBound(menuValueItem, view, false);
                break;
            case 22:
                AvailabilityStatusItem availabilityStatusItem = (AvailabilityStatusItem) impl;
                availabilityStatusItem.onClick(view);
                break;
            case 23:
                TableItem quizAnswerItem = (QuizAnswerItem) impl;
                quizAnswerItem.table.onItemBound(quizAnswerItem, view, false);
                break;
            case 24:
                TableItem quizResultItem = (QuizResultItem) impl;
                quizResultItem.table.onItemBound(quizResultItem, view, false);
                break;
            case 25:
                TableSection tableSection = (TableSection) impl;
                // bindSection runs first, so it sees the expanded value from before this click;
                // the flag is flipped afterwards.
                tableSection.table.bindSection(tableSection, view);
                tableSection.expanded ^= true;
                break;
            case 27:
                TableItem userProfileMenuItem = (UserProfileMenuItem) impl;
                userProfileMenuItem.table.onItemBound(userProfileMenuItem, view, false);
                break;
            case 28:
                // impl must be a ProfilePictureItem (the profile card's or the wizard's editable
                // one). Taps are ignored while it is not editable.
                ProfilePictureItem profilePictureItem = (ProfilePictureItem) impl;
                if (profilePictureItem.clickable) {
                    profilePictureItem.pictureState.showAttachMenu(view);
                }
                break;
            default:
                // Types that the app does not build (the bottom-navigation item click of the
                // library, and types 6, 12 and 26, stand in ClickHandlerLibraryParts).
                throw new IllegalArgumentException("Unknown type " + type);
        }
    }

}
