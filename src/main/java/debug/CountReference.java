package debug;

import click.ClickHandler;

/**
 * A reference to a view model's suspending count (receiver::countDataSourceArticles): invoked with
 * the caller's continuation, it calls the named method on the receiver and hands back its result or
 * suspension.
 */
public final class CountReference extends ClickHandler {
    public CountReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags, kind);
    }
}
