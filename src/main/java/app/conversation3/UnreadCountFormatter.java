package app.conversation3;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import com.renmetix.androidcore.engine.database.entity.Conversation;

public final class UnreadCountFormatter extends Lambda implements Function1 {
   public static final UnreadCountFormatter INSTANCE = new UnreadCountFormatter(1);

   @Override
   public final Object invoke(Object conversation) {
      // Null input or a count of zero or less gives a null label. For example, 3 new messages
      // gives "3".
      int newMessageCount = 0;
      String label;
      if (conversation != null) {
         newMessageCount = ((Conversation)conversation).getNumberOfNewMessages();
      }
      if (newMessageCount > 0) {
         label = String.valueOf(newMessageCount);
      } else {
         label = null;
      }

      return label;
   }

   public UnreadCountFormatter(int arity) {
      super(arity);
   }
}
