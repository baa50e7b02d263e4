/*
 * Toolbar item for a conversation. The constructor reads three observable values out of the
 * conversation detail once and stores them. It then exposes each a second time under the name the
 * avatar binding uses, so primaryValue and avatarUrl are the same object, and likewise for the
 * other two pairs.
 */
package app.navbar;

import app.network.ObservableValue;
import app.search2.ConversationDetail;
import com.renmetix.tzorg.R;

public final class ConversationBar extends ToolbarItem {
    public final ConversationDetail context;
    public final ObservableValue primaryValue;
    public final ObservableValue secondaryValue;
    public final ObservableValue tertiaryValue;
    public final PersonalBarStyle barStyle;
    public final int layoutId;
    /** The picture, the title and the members' availability, under the names the bar's avatar binding reads them by. */
    public final ObservableValue avatarUrl;
    public final ObservableValue name;
    public final ObservableValue badgesVisible;

    public ConversationBar(ConversationDetail conversationDetail) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(conversationDetail, "context");
        this.context = conversationDetail;
        // These are read at construction only. If the detail later holds a different observable,
        // this bar keeps the one read here.
        this.primaryValue = (ObservableValue) conversationDetail.primaryValue.getValue();
        this.secondaryValue = (ObservableValue) conversationDetail.secondaryValue.getValue();
        this.tertiaryValue = (ObservableValue) conversationDetail.tertiaryValue.getValue();
        this.barStyle = new PersonalBarStyle(conversationDetail);
        this.layoutId = R.layout.bar_conversation;
        this.avatarUrl = this.primaryValue;
        this.name = this.secondaryValue;
        this.badgesVisible = this.tertiaryValue;
    }
}
