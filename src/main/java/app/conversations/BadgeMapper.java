/*
 * Kotlin function objects passed with LiveData sources to g0_2.l, one behaviour per mode. Mode 0
 * (COUNT_MAPPER) turns an Integer count into badge text, and any other mode (BOOLEAN_MAPPER)
 * returns its Boolean argument unchanged.
 */
package app.conversations;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BadgeMapper extends Lambda<Object> implements Function1<Object, Object>
{
  public static final BadgeMapper COUNT_MAPPER = new BadgeMapper(1, 0);

  public static final BadgeMapper BOOLEAN_MAPPER = new BadgeMapper(1, 1);

  public final int mode;

  public BadgeMapper(int arity, int mode)
  {
    super(arity);
    this.mode = mode;
  }

  @Override
  public final Object invoke(Object p1)
  {
    switch (mode) {
      case 0 : {
        Integer count = ((Integer) p1);

        String result = null;

        // Null, zero and negative counts give null, meaning no text; e.g. 5 gives "5" and 150
        // gives "99".
        if (count != null) {

          if (count.intValue() > 0) {

            // Badge text is capped at 99.
            result =
              String.valueOf(count.intValue() > 99 ? 99 : count.intValue());
          }
        }

        return result;
      }

      default : {
        Boolean enabled = ((Boolean) p1);

        return enabled;
      }
    }
  }
}
