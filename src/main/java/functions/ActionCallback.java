package functions;

/** A function of one argument: the real kotlin Function1 under the code's name. */
public interface ActionCallback extends kotlin.jvm.functions.Function1<Object, Object> {
}
