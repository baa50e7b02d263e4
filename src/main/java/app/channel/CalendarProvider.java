/*
 * A shared zero-argument function: each call returns Calendar.getInstance(), a new Calendar set to
 * the current moment. EventRule hands DEFAULT to a lazy holder.
 */
package app.channel;

import java.util.Calendar;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CalendarProvider extends Lambda<Object> implements Function0<Object> {
   public static final CalendarProvider DEFAULT;

   static {
      CalendarProvider provider = new CalendarProvider(0);
      DEFAULT = provider;
   }

   @Override
   public final Object invoke() {
      return Calendar.getInstance();
   }

   public CalendarProvider(int arity) {
      super(arity);
   }
}
