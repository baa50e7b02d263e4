/*
 * Maps conversation data for a ConversationViewModel through androidx Function, with the id
 * choosing the behaviour. Id 0 passes a message list through after clearing the view model's
 * messageRow. Any other id wraps one ConversationMessage in a new MessageRow. Both branches share
 * that messageRow field, which holds the last non-system row built, so after a reset the rows must
 * be mapped in display order for grouping to come out right. Each new row is compared with the
 * stored row to set the stored row's timestamp and avatar flags and the new row's sender flags.
 */
package app.conversation;

import kotlin.jvm.internal.Intrinsics;

import app.channelfilter.ConversationMessage;
import app.config.AppUtils;
import app.converter.Message;
import app.converter.MessageType;
import app.message.compose.MessageRow;
import app.search2.ConversationDetail;

import com.renmetix.androidcore.engine.database.entity.Profile;

import click.ClickHandler;

import kotlin.Lazy;

import androidx.arch.core.util.Function;

import utils.DrawableUtils;

import androidx.lifecycle.MutableLiveData;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class ChatMessageMapper implements Function {
    public final int id;
    public final ConversationViewModel viewModel;

    public ChatMessageMapper(ConversationViewModel conversationViewModel, int i) {
        this.id = i;
        this.viewModel = conversationViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.id) {
            case 0:
                List list = (List) obj;
                ConversationViewModel this$0 = this.viewModel;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // With messageRow cleared, the next mapped message has no previous row and
                // starts a fresh group.
                this$0.messageRow = null;
                // The list itself is returned unchanged; only the shared grouping state is reset.
                return list;
            default:
                ConversationMessage conversationMessage = (ConversationMessage) obj;
                ConversationViewModel owner = this.viewModel;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Message message = conversationMessage.getMessage();
                Profile profile = conversationMessage.getSenderProfile();
                // A function reference to the owner's replyToMessage, so a reply action on the row
                // calls back into this view model.
                ClickHandler functionReference = new ClickHandler(2, owner, ConversationViewModel.class, "replyToMessage", "replyToMessage(Lcom/renmetix/androidcore/engine/database/entity/Message;Lcom/renmetix/androidcore/engine/database/entity/Profile;)V", 0, 5);
                MutableLiveData constantState = owner.selectedMessage;
                ConversationDetail conversationDetail = owner.session;
                // Every row shares the owner's selectedMessage live data, so a selection is
                // visible to all rows.
                MessageRow messageRow = new MessageRow(message, profile, conversationDetail, functionReference, constantState);
                MessageRow row = owner.messageRow;
                Message currentMessage = messageRow.message;
                // For the first message after a reset, none of the flags below are touched and the
                // new row keeps its defaults.
                if (row != null) {
                    Message value = row.message;
                    // If the sender matches the previous row's sender, the previous row's
                    // timestamp is hidden, and showSenderName and showProfileInfo are turned off on the new
                    // row.
                    if (Intrinsics.areEqual(value != null ? value.getFromId() : null, currentMessage.getFromId())) {
                        MessageRow row2 = owner.messageRow;
                        if (row2 != null) {
                            MutableLiveData timestampState = row2.showTimestamp;
                            if (timestampState != null) {
                                DrawableUtils.setValue(timestampState, (Object) false);
                            }
                        }
                        DrawableUtils.setValue(messageRow.showSenderName, (Object) false);
                        DrawableUtils.setValue(messageRow.showProfileInfo, (Object) false);
                    } else {
                        // A different sender makes the previous row show its timestamp, which ends
                        // that sender's run. A previous row without a message also lands here,
                        // because its null sender is compared with this one's. The new row's
                        // sender flags stay at their defaults.
                        MessageRow row3 = owner.messageRow;
                        if (row3 != null) {
                            MutableLiveData timestampState = row3.showTimestamp;
                            if (timestampState != null) {
                                DrawableUtils.setValue(timestampState, (Object) true);
                            }
                        }
                    }
                    // Avatar rule: the previous row's showAvatar becomes true only when both dates
                    // exist and fall on different calendar days. A missing previous date gives
                    // false, and a missing new date leaves the flag untouched.
                    Date date = currentMessage.getCdate();
                    if (date != null) {
                        MessageRow row4 = owner.messageRow;
                        if (row4 != null) {
                            MutableLiveData avatarState = row4.showAvatar;
                            if (avatarState != null) {
                                Message value2 = row4.message;
                                Date date2 = value2 != null ? value2.getCdate() : null;
                                boolean z = false;
                                if (date2 != null) {
                                    Lazy lazyValue = AppUtils.LAZY_VALUE;
                                    Calendar instance = Calendar.getInstance();
                                    instance.setTime(date2);
                                    Calendar instance2 = Calendar.getInstance();
                                    instance2.setTime(date);
                                    // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH
                                    // in the default time zone. For example, 23:50 and 00:10 the
                                    // next day differ in DAY_OF_MONTH, so z is true, while 08:00
                                    // and 20:00 on the same day give false.
                                    if (!(instance.get(1) == instance2.get(1) && instance.get(2) == instance2.get(2) && instance.get(5) == instance2.get(5))) {
                                        z = true;
                                    }
                                }
                                DrawableUtils.setValue(avatarState, Boolean.valueOf(z));
                            }
                        }
                    }
                }
                // System messages are still returned as rows but never become the stored row. The
                // next message is therefore compared with the last non-system one.
                if (currentMessage.getType() != MessageType.SYSTEM) {
                    owner.messageRow = messageRow;
                }
                return messageRow;
        }
    }
}
