/*
 * Keeps SearchFilterList.loadFilterItems' suspended state, with first and second held across
 * suspension points. Each resumption stores the result and re-enters loadFilterItems with this
 * object.
 */
package app.channels.search;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchFiltersContinuation extends ContinuationImpl {

  public SearchFilterList first;
  public SearchFilterList second;
  public int state;
  public Object result;
  public final SearchFilterList owner;

  public SearchFiltersContinuation(SearchFilterList owner, ContinuationImpl continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit marks the call as a resumption rather than a fresh call.
    this.state |= Integer.MIN_VALUE;
    return this.owner.loadFilterItems(this);
  }
}
