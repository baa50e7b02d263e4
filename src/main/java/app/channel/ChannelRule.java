/*
 * Decides whether an article context passes a channel rule read from raw config. The article must
 * first satisfy the EventRule that the filters function returns for the configured channel name.
 * That rule is checked against the article's channel context, which is obtained through
 * runBlocking with ChannelLoader when the article has none. The article must then meet every
 * criterion of the include map and must not meet all criteria of the exclude map, both evaluated
 * by matchesFilter.
 */
package app.channel;

import app.json3.JsonMaps;
import app.search2.LorvaTo;
import app.search2.ChannelContext;
import app.search2.ChildContext;

import com.renmetix.androidcore.engine.database.entity.Article;
import com.renmetix.androidcore.engine.database.entity.Source;
import com.renmetix.androidcore.engine.timeline.ArticleDetail;

import java.util.List;
import java.util.Map;

public final class ChannelRule extends ConfigRule {
   public final ActionDispatcher filters;
   public final String channelName;

   public ChannelRule(ActionDispatcher filters, Map<String, ? extends Object> rawData) {
      super(rawData);
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rawData, "rawData");
      this.filters = filters;
      // Optional channel name read from the "channel" key; when it is null the channel rule check
      // is skipped entirely.
      this.channelName = (String)JsonMaps.getAtPath("channel", rawData, true);
   }

   @Override
   public final boolean matches(ChildContext context) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
      boolean isArticle = context instanceof LorvaTo;
      boolean matched = false;
      if (!isArticle) {
         // Anything that is not an LorvaTo never matches.
         return false;
      }

      LorvaTo article = (LorvaTo)context;
      // The article's own channel context is used when present; otherwise ChannelLoader is run
      // through runBlocking. If that also yields null, the channel check is skipped rather than
      // failing the match.
      ChannelContext channelContext = article.getFilteredChannel();
      if (channelContext == null) {
         ChannelLoader loader = new ChannelLoader(context, null);
         channelContext = (ChannelContext)app.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, loader);
      }

      if (channelContext != null) {
         String channelName = this.channelName;
         if (channelName != null) {
            // The filters function maps a channel name to its EventRule; a null result means there
            // is no rule and does not reject.
            EventRule rule = (EventRule)this.filters.invoke(channelName);
            if (rule != null && !rule.matches(channelContext)) {
               return false;
            }
         }
      }

      Boolean included = matchesFilter(article, include);
      boolean isIncluded = included != null ? included.booleanValue() : true;
      Boolean excluded = matchesFilter(article, exclude);
      boolean isExcluded = excluded != null ? excluded.booleanValue() : false;
      // matched stays false, so the result is isIncluded && !isExcluded. Example: no include map
      // and an exclude map whose criteria the article meets gives true && !true = false. An
      // exclude map with no usable keys makes matchesFilter return true, which rejects every
      // article.
      return isIncluded && !isExcluded ? true : matched;
   }

   /**
    * Whether the article passes every criterion of an include or exclude map, with the keys that
    * ArticleQuery turns into SQL for the same rules: the source's kind (else its type, else its id),
    * hasMedia, the article id, contentSpecTag, and tags (one shared tag is enough). An empty list
    * sets no criterion. Null when there is no map.
    */
   private static Boolean matchesFilter(LorvaTo article, Map filter) {
      if (filter == null) {
         return null;
      }
      ArticleDetail detail = article.articleDetail;
      Article entity = detail.getArticle();
      Source source = detail.getSource();
      List kinds = nonEmptyList("kind", filter);
      List types = nonEmptyList("type", filter);
      List sourceIds = nonEmptyList("sourceId", filter);
      // Only the first present list among kind, type and sourceId is checked: with kind ["video"]
      // set, any type or sourceId lists are ignored.
      if (kinds != null) {
         if (!kinds.contains(source.getKind())) {
            return false;
         }
      } else if (types != null) {
         if (!types.contains(source.getRawType())) {
            return false;
         }
      } else if (sourceIds != null && !containsString(sourceIds, String.valueOf(source.getId()))) {
         return false;
      }
      Boolean hasMedia = JsonMaps.valueAtPath("hasMedia", filter, true).asBoolean();
      if (hasMedia != null && hasMedia != entity.getCoverMedia()) {
         return false;
      }
      List ids = nonEmptyList("id", filter);
      if (ids != null && !containsString(ids, String.valueOf(entity.getId()))) {
         return false;
      }
      List contentSpecTags = nonEmptyList("contentSpecTag", filter);
      if (contentSpecTags != null && !contentSpecTags.contains(entity.getContentSpecTag())) {
         return false;
      }
      List tags = nonEmptyList("tags", filter);
      if (tags != null) {
         for (String tag : detail.getTags()) {
            if (tags.contains(tag)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   private static List nonEmptyList(String key, Map filter) {
      Object value = JsonMaps.valueAtPath(key, filter, true).asType(List.class, true);
      // asType can yield something other than a List, so the instanceof check keeps non-list
      // values out together with empty lists.
      return value instanceof List && !((List) value).isEmpty() ? (List) value : null;
   }

   /**
    * Matches when any entry's String.valueOf equals value, so an entry "42" matches id 42.
    */
   private static boolean containsString(List values, String value) {
      for (Object candidate : values) {
         if (value.equals(String.valueOf(candidate))) {
            return true;
         }
      }
      return false;
   }
}
