package app.article3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumes ChannelDeleter.execute with the value the last suspension produced, kept in result.
 */
public final class ResultContinuation extends ContinuationImpl {
	public Object result;

	public int label;

	public final ChannelDeleter owner;

	public ChannelDeleter cachedOwner;

	public ResultContinuation(ChannelDeleter owner, ContinuationImpl completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object $result) {
		this.result = $result;
		// The sign bit tells the suspend function it is resuming, not starting
		this.label |= Integer.MIN_VALUE;
		return owner.execute(this);
	}
}
