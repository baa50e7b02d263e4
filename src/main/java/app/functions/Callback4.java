package app.functions;

/** A function of 4 arguments: a real kotlin Function4 under the name that some of the code uses. */
public interface Callback4<P1, P2, P3, P4, R> extends kotlin.jvm.functions.Function4<P1, P2, P3, P4, R> {
}
