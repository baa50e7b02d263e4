package app.conversation3;

import kotlin.jvm.functions.Function2;

import app.converter.ChannelCategory;
import app.search2.ConversationDetail;

import com.renmetix.tzorg.R;

/**
 * Row for a group conversation. The layout is chosen once, in the constructor.
 */
public final class GroupConversationItem extends ConversationItem {
   public final boolean isBroadcast;
   public final int groupLayoutId;

   public GroupConversationItem(ConversationDetail context, Function2 binder) {
      super(context, binder);
      this.isBroadcast = context.category == ChannelCategory.BROADCAST;
      int layout;
      // Auto conversations get the auto-group cell and all others the plain group cell. Either one
      // replaces the base row layout.
      if (context.conversation.getAuto()) {
         layout = R.layout.cell_conversation_auto_group_item;
      } else {
         layout = R.layout.cell_conversation_group_item;
      }

      this.groupLayoutId = layout;
   }

   @Override
   public final int getLayoutId() {
      return this.groupLayoutId;
   }
}
