package app.conversation3;

import kotlin.jvm.internal.Intrinsics;



import app.ui.DpUtils;

import kotlin.jvm.functions.Function2;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;

import app.gallery.ContentItem;
import app.main.AppComponent;
import app.search2.ChildContext;
import app.search2.ConversationDetail;
import app.style.StyleResolver;
import app.work.CursorColumns;
import app.network.ObservableValue;

import com.renmetix.androidcore.android.NavDestinationVariables;
import com.renmetix.androidcore.engine.database.entity.Conversation;
import com.renmetix.tzorg.R;

import i18n.StringKey;
import i18n.Translator;

import java.text.DateFormat;
import java.util.Date;

import kotlin.Lazy;

/**
 * List row for one conversation, holding its names, avatars, unread label and latest-message time.
 */
public class ConversationItem extends ContentItem {
   public final ConversationDetail context;
   public final Conversation conversation;
   public final ObservableValue userNames;
   public final ObservableValue userAvatars;
   public final Lazy unreadCount;
   public final Lazy latestMessages;
   public final String latestMessageTime;
   public final String unreadLabel;
   public final int layoutId;

   public ConversationItem(ConversationDetail context, Function2 binder) {
      super(context, null, binder);
      this.context = context;
      this.conversation = context.conversation;
      this.userNames = (ObservableValue)context.userNamesState.getValue();
      this.userAvatars = (ObservableValue)context.userAvatarsState.getValue();
      // Both flows are lazy, so no query is built until first use. kind 1 gives the unread label
      // and kind 0 gives the latest message.
      this.unreadCount = CursorColumns.lazy(new ConversationMessageQuery(this, 1));
      this.latestMessages = CursorColumns.lazy(new ConversationMessageQuery(this, 0));
      String messageTime = null;
      Date latestMessageDate = this.conversation.getLatestMessageDate();
      // With no latest message date, latestMessageTime stays null.
      if (latestMessageDate != null) {
         DateFormat dateFormat;
         // A message from today shows only the time. An older one shows only the date. Both use
         // DateFormat.SHORT (3) in the page locale.
         if (DateUtils.isToday(latestMessageDate.getTime())) {
            dateFormat = DateFormat.getTimeInstance(3, this.getPageDetails().getLocale());
         } else {
            dateFormat = DateFormat.getDateInstance(3, this.getPageDetails().getLocale());
         }
         messageTime = dateFormat.format(latestMessageDate);
      }

      this.latestMessageTime = messageTime;
      Translator translator = context.getTranslator();
      StringKey okKey = StringKey.OK;
      // The translated text wins. The bundled string resource is used only when no translation is
      // found.
      String label = translator.lookup("contentDescriptions.unreadMessagesCounter");
      if (label == null) {
         label = ((AppComponent)context.getRootContext().root.component).context.getString(R.string.unread_messages_counter);
         Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
      }

      this.unreadLabel = label;
      this.layoutId = R.layout.cell_conversation_item;
   }

   @Override
   public final boolean isSameItem(ContentItem item) {
      Intrinsics.checkNotNullParameter(item, "other");
      boolean result = false;
      if (!(item instanceof ConversationItem)) {
         return false;
      } else {
         // The same item needs a matching id, type and removed-by-user flag. A change of type or
         // removal makes it a different item, even though isContentSame compares only the id.
         if (Intrinsics.areEqual(this.conversation.getId(), ((ConversationItem)item).conversation.getId())
            && this.conversation.getType() == ((ConversationItem)item).conversation.getType()
            && this.conversation.isRemovedByUser() == ((ConversationItem)item).conversation.isRemovedByUser()) {
            result = true;
         }

         return result;
      }
   }

   @Override
   public final boolean isContentSame(ContentItem item) {
      Intrinsics.checkNotNullParameter(item, "other");
      return !(item instanceof ConversationItem) ? false : Intrinsics.areEqual(this.conversation.getId(), ((ConversationItem)item).conversation.getId());
   }

   @Override
   public final StyleResolver createViewState() {
      return new ConversationStyle(this.context, this.getStyle());
   }

   @Override
   public final ChildContext getContext() {
      return this.context;
   }

   @Override
   public int getLayoutId() {
      return this.layoutId;
   }

   /** Where the row leads: its conversation's context, as the tablet layout's detail host opens it. */
   public final com.renmetix.androidcore.engine.context.parcelable.ContextParcelable destination() {
      return context.getParcelable();
   }

   @Override
   public final void bind(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      ConversationDetail context = this.context;
      Function2 binder = this.binder;
      // A supplied binder takes over the view completely. Without one, tapping opens the
      // conversation screen.
      if (binder != null) {
         binder.invoke(view, context);
      } else {
         ChildContext parent = context.parent;
         // The initialized flag is copied from the parent before navigating. It is false when
         // there is no parent.
         context.initialized = parent != null ? parent.initialized : false;
         Bundle args = new Bundle();
         args.putParcelable("navDestinationVariables", new NavDestinationVariables(context.getParcelable(), null));
         DpUtils.findNavController(view).navigate(R.id.to_conversationFragment, args);
      }
   }
}
