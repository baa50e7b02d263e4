/*
 * Returns a new LocalImageResource for "empty_comments.png" on every invoke, with INSTANCE as a
 * shared zero-arity Function0 that can be passed wherever such a supplier is needed.
 */
package app.comments;

import app.style.LocalImageResource;

import kotlin.jvm.functions.Function0;

import runtime.LambdaBase;

public final class EmptyCommentsIconSupplier extends LambdaBase implements Function0 {
    public static final EmptyCommentsIconSupplier INSTANCE = new EmptyCommentsIconSupplier(0);

    public EmptyCommentsIconSupplier(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return new LocalImageResource("empty_comments.png", null);
    }
}
