/*
 * Adapts ProfileCollectionDao.replaceType to a one-argument Kotlin function that receives only the
 * coroutine continuation. The variant fixed at construction picks which ProfileCollectionType is
 * passed, and replaceType's return value goes straight back to the caller.
 */
package app.article2;

import app.converter.ProfileCollectionType;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class CollectionFetcher implements Function1 {

  public final int variant;

  public final ProfileCollectionDao repository;

  /**
   * The variant is final, so every invoke on one instance targets the same collection type.
   */
  public CollectionFetcher(final ProfileCollectionDao profileCollectionDao, int n) {
    this.variant = n;
    this.repository = profileCollectionDao;
  }

  @Override
  public final Object invoke(final Object value) {
    int n = this.variant;
    // The argument must be a Continuation, or the cast throws before any branch runs.
    final var continuation = (Continuation) value;

    var repository = this.repository;

    switch (n) {
      // Any variant outside 0 to 3, negative values included, lands here and selects MESSENGER.
      default: {
        return repository.replaceType(ProfileCollectionType.MESSENGER, continuation);
      }

      case 0: {
        return repository.replaceType(ProfileCollectionType.BIRTHDAYS, continuation);
      }

      case 1: {
        return repository.replaceType(ProfileCollectionType.MAIN, continuation);
      }

      case 2: {
        return repository.replaceType(ProfileCollectionType.SEARCH_RESULTS, continuation);
      }

      case 3: {
        return repository.replaceType(ProfileCollectionType.PEOPLE_FINDER_2, continuation);
      }

    }

  }
}
