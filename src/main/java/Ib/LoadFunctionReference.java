/*
 * Wraps a reference to t_2's loadFunction as a two-argument function object. invoke casts its
 * arguments to t_2 and y_2, rejects nulls and returns p1.e(p2). getName, getSignature and getOwner
 * report the member's name, its JVM signature and t_2 as its owner for reflection.
 */
package Ib;

import Ac.t_2;

import ic.y_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class LoadFunctionReference extends FunctionReference implements Function2 {
    /**
     * Shared instance; arity 2 matches the two arguments invoke takes.
     */
    public static final LoadFunctionReference INSTANCE = new LoadFunctionReference(2);

    public LoadFunctionReference(int arity) {
        super(arity);
    }

    @Override
    public final String getName() {
        return "loadFunction";
    }

    @Override
    public final String getSignature() {
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(t_2.class);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        t_2 p1 = (t_2) o;
        y_2 p2 = (y_2) o1;
        // A null argument fails here, reported as p0 or p1, before e is called.
        Intrinsics.checkNotNullParameter(p1, "p0");
        Intrinsics.checkNotNullParameter(p2, "p1");
        return p1.e(p2);
    }
}
