/*
 * Supplies randomness by returning the calling thread's ThreadLocalRandom, so each thread gets its
 * own generator and no generator is shared between threads.
 */
package app.random;

import kotlin.jvm.internal.Intrinsics;
import random.RandomSource;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends RandomSource {
   @Override
   public final Random random() {
      ThreadLocalRandom random = ThreadLocalRandom.current();
      Intrinsics.checkNotNullExpressionValue(random, "current(...)");
      return random;
   }
}
