package app.article.media;

public final class ResumeContinuation extends tb.c_2 {
    public final RenderOwner owner;
    public Object value;
    public int state;

    public ResumeContinuation(RenderOwner renderOwner, tb.c_2 continuation) {
        super(continuation);
        this.owner = renderOwner;
    }

    @Override
    public final Object j(Object obj) {
        this.value = obj;
        // flag the resumption before re-entering the suspended call
        this.state |= Integer.MIN_VALUE;
        return this.owner.resolveUrlAsync(null, this);
    }
}
