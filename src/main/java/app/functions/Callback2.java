package app.functions;

/** A function of 2 arguments: a real kotlin Function2 under the name that some of the code uses. */
public interface Callback2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
