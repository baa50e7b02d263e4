package app.functions;

/** A function of 0 arguments: a real kotlin Function0 under the name that some of the code uses. */
public interface Callback0<R> extends kotlin.jvm.functions.Function0<R> {
}
