package app.channel;

import app.json3.JsonMaps;
import app.search2.LorvaTo;
import app.search2.ChannelContext;
import app.search2.ChildContext;

import app.work.E_2;

import java.util.Map;

/**
 * Matches article cells whose channel passes the named channel rule and whose include and exclude
 * checks pass.
 */
public final class ChannelRule extends ConfigRule {
   public final ActionDispatcher filters;
   public final String channelName;

   public ChannelRule(ActionDispatcher filters, Map<String, ? extends Object> rawData) {
      super(rawData);
      Bb.l_2.g(rawData, "rawData");
      this.filters = filters;
      this.channelName = (String)JsonMaps.getAtPath("channel", rawData, true);
   }

   @Override
   public final boolean matches(ChildContext context) {
      Bb.l_2.g(context, "context");
      boolean isArticle = context instanceof LorvaTo;
      boolean matched = false;
      if (!isArticle) {
         // Anything that is not an LorvaTo never matches.
         return false;
      }

      LorvaTo article = (LorvaTo)context;
      ChannelContext channelContext = article.getFilteredChannel();
      if (channelContext == null) {
         ChannelLoader loader = new ChannelLoader(context, null);
         // If the article has no filtered channel, ChannelLoader is used to obtain one.
         channelContext = (ChannelContext)Rc.D_2.B(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, loader);
      }

      // With no channel, no channel name, or no rule for that name, the channel check is skipped
      // rather than failing.
      if (channelContext != null) {
         String channelName = this.channelName;
         if (channelName != null) {
            EventRule rule = (EventRule)this.filters.invoke(channelName);
            if (rule != null && !rule.matches(channelContext)) {
               return false;
            }
         }
      }

      Boolean included = E_2.C(article, include);
      // A null include result counts as included and a null exclude result as not excluded.
      boolean isIncluded = included != null ? included.booleanValue() : true;
      Boolean excluded = E_2.C(article, exclude);
      boolean isExcluded = excluded != null ? excluded.booleanValue() : false;
      return isIncluded && !isExcluded ? true : matched;
   }
}
