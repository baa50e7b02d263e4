/*
 * Continuation object for ProfileCollectionDao.getOrCreateCollection: it keeps the label, the last
 * resumed result, and the collection type and dao the suspended call can need again.
 */
package app.article2;

import app.converter.ProfileCollectionType;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuation extends ContinuationImpl {
  public int label;

  public Object result;

  public ProfileCollectionType collectionType;

  public final ProfileCollectionDao repository;

  public ProfileCollectionDao source;

  public RepositoryContinuation(final ProfileCollectionDao repository, final Continuation continuation) {
    super(continuation);

    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(final Object object) {
    this.result = object;
    // The top bit of label flags a resume, so re-entering getOrCreateCollection with this object
    // continues instead of restarting.
    this.label |= 0x80000000;

    return ProfileCollectionDao.getOrCreateCollection(this.repository, null, this);
  }
}
