/*
 * Decides whether a channel context passes an event rule read from raw config, by ids, types, tags
 * and event timing. The include map is checked first, then the exclude map. List keys reject on
 * their own, but the first of liveEvent, pastEvent and upcomingEvent present in a map settles the
 * whole result. Event windows are measured from one Calendar, widened backwards by the navigation
 * config's before-millis and forwards by its after-millis. A rule with neither map passes every
 * channel context.
 */
package app.channel;

import app.json3.JsonMaps;
import app.search2.ChannelContext;
import app.search2.ChildContext;

import com.renmetix.androidcore.engine.database.entity.Channel;

import kotlin.LazyKt;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class EventRule extends ConfigRule {
   /**
    * The Calendar is created once, on first use, and reused by every later call, so "now" stays
    * fixed at the moment this rule first evaluated a time window.
    */
   public final kotlin.Lazy calendar$delegate;

   public EventRule(Map<String, ? extends Object> rawData) {
      super(rawData);
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rawData, "rawData");
      this.calendar$delegate = LazyKt.lazy(CalendarProvider.DEFAULT);
   }

   @Override
   public final boolean matches(ChildContext context) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
      if (!(context instanceof ChannelContext)) {
         return false;
      }

      kotlin.coroutines.CoroutineContext emptyContext = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
      kotlin.Lazy calendar = this.calendar$delegate;
      Map include = this.include;
      if (include != null) {
         // Each list key counts only when it holds a non-empty list; a missing key, a non-list
         // value or an empty list leaves that criterion unset.
         Object ids = JsonMaps.valueAtPath("id", include, true).asType(List.class, true);
         List idList;
         if (ids instanceof List) {
            idList = (List)ids;
         } else {
            idList = null;
         }

         if (idList == null || idList.isEmpty()) {
            idList = null;
         }

         // contains compares by equals against the id's string form, so only entries that are
         // exactly that string match.
         if (idList != null && !idList.contains(String.valueOf(((ChannelContext)context).channel.getId()))) {
            return false;
         }

         Object types = JsonMaps.valueAtPath("type", include, true).asType(List.class, true);
         List typeList;
         if (types instanceof List) {
            typeList = (List)types;
         } else {
            typeList = null;
         }

         if (typeList == null || typeList.isEmpty()) {
            typeList = null;
         }

         if (typeList != null && !typeList.contains(String.valueOf(((ChannelContext)context).channel.getType()))) {
            return false;
         }

         Object tags = JsonMaps.valueAtPath("tags", include, true).asType(List.class, true);
         List tagList;
         if (tags instanceof List) {
            tagList = (List)tags;
         } else {
            tagList = null;
         }

         if (tagList == null || tagList.isEmpty()) {
            tagList = null;
         }

         if (tagList != null) {
            // The channel's tags are obtained by running PrefetchCoroutine through runBlocking. A
            // channel with no tags fails any include tag list; otherwise one shared tag is enough.
            List channelTags = (List)app.coroutines.BuildersKt.runBlocking(emptyContext, new PrefetchCoroutine(context, null));
            if (channelTags.isEmpty() || kotlin.collections.CollectionsKt.intersect(tagList, channelTags).isEmpty()) {
               return false;
            }
         }

         // Once liveEvent is present it decides the result, and later include keys and the whole
         // exclude map are never read. A false value rejects every channel.
         Boolean liveEvent = JsonMaps.valueAtPath("liveEvent", include, true).asBoolean();
         if (liveEvent != null) {
            if (liveEvent) {
               Channel channel = ((ChannelContext)context).channel;
               if (channel.isEventChannel() && channel.getEventStartDate() != null && channel.getEventEndDate() != null) {
                  Date eventStartDate = channel.getEventStartDate();
                  kotlin.jvm.internal.Intrinsics.checkNotNull(eventStartDate);
                  Date eventEndDate = channel.getEventEndDate();
                  kotlin.jvm.internal.Intrinsics.checkNotNull(eventEndDate);
                  Date windowStart = new Date(
                     ((Calendar)calendar.getValue()).getTimeInMillis() - context.getAppConfig().getNavigation().getBeforeMillis()
                  );
                  Date windowEnd = new Date(
                     context.getAppConfig().getNavigation().getAfterMillis() + ((Calendar)calendar.getValue()).getTimeInMillis()
                  );
                  // Live means the event started at or before now minus before-millis and ends
                  // after now plus after-millis. Example: at 12:00 with both margins one hour, the
                  // window is 11:00 to 13:00, so an event from 10:00 to 14:00 is live and one
                  // starting at 11:30 is not.
                  if (eventStartDate.compareTo(windowStart) <= 0 && eventEndDate.compareTo(windowEnd) > 0) {
                     return true;
                  }
               }
            }

            return false;
         }

         Boolean pastEvent = JsonMaps.valueAtPath("pastEvent", include, true).asBoolean();
         if (pastEvent != null) {
            if (pastEvent) {
               Channel channel = ((ChannelContext)context).channel;
               if (channel.isEventChannel() && channel.getEventEndDate() != null) {
                  Date eventEndDate = channel.getEventEndDate();
                  kotlin.jvm.internal.Intrinsics.checkNotNull(eventEndDate);
                  Date windowEnd = new Date(
                     context.getAppConfig().getNavigation().getAfterMillis() + ((Calendar)calendar.getValue()).getTimeInMillis()
                  );
                  // Past means the event ended before now plus after-millis. At 12:00 with a
                  // one-hour after-margin, an event ending at 12:30 already counts as past.
                  if (eventEndDate.compareTo(windowEnd) < 0) {
                     return true;
                  }
               }
            }

            return false;
         }

         Boolean upcomingEvent = JsonMaps.valueAtPath("upcomingEvent", include, true).asBoolean();
         if (upcomingEvent != null) {
            if (upcomingEvent) {
               Channel channel = ((ChannelContext)context).channel;
               if (channel.isEventChannel() && channel.getEventStartDate() != null) {
                  Date eventStartDate = channel.getEventStartDate();
                  kotlin.jvm.internal.Intrinsics.checkNotNull(eventStartDate);
                  Date windowStart = new Date(
                     ((Calendar)calendar.getValue()).getTimeInMillis() - context.getAppConfig().getNavigation().getBeforeMillis()
                  );
                  // Upcoming means the event starts after now minus before-millis. At 12:00 with a
                  // one-hour before-margin, an event starting at 11:30 still counts as upcoming.
                  if (eventStartDate.compareTo(windowStart) > 0) {
                     return true;
                  }
               }
            }

            return false;
         }
      }

      // Reached only when the include map is absent or sets none of the three timing keys.
      Map exclude = this.exclude;
      if (exclude != null) {
         Object ids = JsonMaps.valueAtPath("id", exclude, true).asType(List.class, true);
         List idList;
         if (ids instanceof List) {
            idList = (List)ids;
         } else {
            idList = null;
         }

         if (idList == null || idList.isEmpty()) {
            idList = null;
         }

         // Unlike in the include map, a listed id, a listed type or a shared tag here rejects the
         // channel.
         if (idList != null && idList.contains(String.valueOf(((ChannelContext)context).channel.getId()))) {
            return false;
         }

         Object types = JsonMaps.valueAtPath("type", exclude, true).asType(List.class, true);
         List typeList;
         if (types instanceof List) {
            typeList = (List)types;
         } else {
            typeList = null;
         }

         if (typeList == null || typeList.isEmpty()) {
            typeList = null;
         }

         if (typeList != null && typeList.contains(String.valueOf(((ChannelContext)context).channel.getType()))) {
            return false;
         }

         Object tags = JsonMaps.valueAtPath("tags", exclude, true).asType(List.class, true);
         List tagList;
         if (tags instanceof List) {
            tagList = (List)tags;
         } else {
            tagList = null;
         }

         if (tagList == null || tagList.isEmpty()) {
            tagList = null;
         }

         // Channel tags are obtained here by running WarmupCoroutine through runBlocking; an empty
         // result never intersects, so it never rejects.
         if (tagList != null && !kotlin.collections.CollectionsKt.intersect((List)app.coroutines.BuildersKt.runBlocking(emptyContext, new WarmupCoroutine(context, null)), tagList).isEmpty()) {
            return false;
         }

         Boolean liveEvent = JsonMaps.valueAtPath("liveEvent", exclude, true).asBoolean();
         if (liveEvent != null) {
            if (liveEvent) {
               Channel channel = ((ChannelContext)context).channel;
               if (channel.isEventChannel() && channel.getEventStartDate() != null && channel.getEventEndDate() != null) {
                  Date eventStartDate = channel.getEventStartDate();
                  kotlin.jvm.internal.Intrinsics.checkNotNull(eventStartDate);
                  Date eventEndDate = channel.getEventEndDate();
                  kotlin.jvm.internal.Intrinsics.checkNotNull(eventEndDate);
                  Date windowStart = new Date(
                     ((Calendar)calendar.getValue()).getTimeInMillis() - context.getAppConfig().getNavigation().getBeforeMillis()
                  );
                  Date windowEnd = new Date(
                     context.getAppConfig().getNavigation().getAfterMillis() + ((Calendar)calendar.getValue()).getTimeInMillis()
                  );
                  // The exclude timing keys invert the include tests. With liveEvent true, an
                  // event channel with both dates passes only when it is not live by the window
                  // above. Non-event channels, channels missing a date and a false value are all
                  // rejected.
                  if (eventStartDate.compareTo(windowStart) > 0 || eventEndDate.compareTo(windowEnd) <= 0) {
                     return true;
                  }
               }
            }

            return false;
         }

         Boolean pastEvent = JsonMaps.valueAtPath("pastEvent", exclude, true).asBoolean();
         if (pastEvent != null) {
            if (pastEvent) {
               Channel channel = ((ChannelContext)context).channel;
               if (channel.isEventChannel() && channel.getEventEndDate() != null) {
                  Date eventEndDate = channel.getEventEndDate();
                  kotlin.jvm.internal.Intrinsics.checkNotNull(eventEndDate);
                  Date windowEnd = new Date(
                     context.getAppConfig().getNavigation().getAfterMillis() + ((Calendar)calendar.getValue()).getTimeInMillis()
                  );
                  // Passes event channels whose end is at or after now plus after-millis, the
                  // complement of the include pastEvent test.
                  if (eventEndDate.compareTo(windowEnd) >= 0) {
                     return true;
                  }
               }
            }

            return false;
         }

         Boolean upcomingEvent = JsonMaps.valueAtPath("upcomingEvent", exclude, true).asBoolean();
         if (upcomingEvent != null) {
            if (upcomingEvent) {
               Channel channel = ((ChannelContext)context).channel;
               if (channel.isEventChannel() && channel.getEventStartDate() != null) {
                  Date eventStartDate = channel.getEventStartDate();
                  kotlin.jvm.internal.Intrinsics.checkNotNull(eventStartDate);
                  Date windowStart = new Date(
                     ((Calendar)calendar.getValue()).getTimeInMillis() - context.getAppConfig().getNavigation().getBeforeMillis()
                  );
                  // Passes event channels whose start is at or before now minus before-millis, the
                  // complement of the include upcomingEvent test.
                  if (eventStartDate.compareTo(windowStart) <= 0) {
                     return true;
                  }
               }
            }

            return false;
         }
      }

      // Every set criterion passed and no timing key was present in either map.
      return true;
   }
}
