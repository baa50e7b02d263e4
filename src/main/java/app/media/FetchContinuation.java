/*
 * Keeps RoomStatementCache.fetch's suspended state across suspension. Each resumption saves the
 * result, marks state's sign bit as a resumption, and re-enters fetch with null arguments and this
 * continuation.
 */
package app.media;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {

  public RoomStatementCache first;
  public int state;
  public Object result;
  public final RoomStatementCache owner;

  public FetchContinuation(RoomStatementCache owner, ContinuationImpl continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.state |= Integer.MIN_VALUE;
    return RoomStatementCache.fetch(this.owner, null, null, this);
  }
}
