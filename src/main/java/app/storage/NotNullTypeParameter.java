/*
 * Wraps a C_2 delegate so that attribute changes and delegate swaps keep the wrapper, while
 * O0_3(true) returns the delegate's own result and drops it. S rebuilds a replacement type. Types
 * passing neither b0_2 check come back unchanged, plain C_2 types get O0_3(false), and r_2 types
 * have both bounds handled separately before they are joined again.
 */
package app.storage;

import kotlin.jvm.internal.Intrinsics;

import Ec.C_2;
import Ec.J_2;
import Ec.b0_2;
import Ec.d0_2;
import Ec.r_2;
import Ec.y_2;

public final class NotNullTypeParameter extends Ec.o_2 implements Ec.l_2 {

    public final C_2 delegate;

    public NotNullTypeParameter(C_2 delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public final C_2 Q0() {
        return this.delegate;
    }

    @Override
    public final boolean I0() {
        return false;
    }

    @Override
    public final boolean y() {
        return true;
    }

    @Override
    public final d0_2 S(y_2 replacement) {
        C_2 upperResult;
        Intrinsics.checkNotNullParameter(replacement, "replacement");
        d0_2 type = replacement.K0();
        // Example: a type for which both b0_2.f and b0_2.e are false is returned as it is, with no
        // O0_3 call.
        if (!b0_2.f(type) && !b0_2.e(type)) {
            return type;
        }
        // notNullType is wrapped in NotNullTypeParameter only when b0_2.f holds. Under b0_2.e
        // alone it is returned bare.
        if (type instanceof C_2) {
            C_2 notNullType = ((C_2) type).O0_3(false);
            if (b0_2.f(type)) {
                return new NotNullTypeParameter(notNullType);
            }
            return notNullType;
        } else if (type instanceof r_2) {
            r_2 flexibleType = (r_2) type;
            C_2 lower = flexibleType.j_2;
            C_2 lowerResult = lower.O0_3(false);
            if (b0_2.f(lower)) {
                lowerResult = new NotNullTypeParameter(lowerResult);
            }
            C_2 upper = flexibleType.k_2;
            C_2 upperNotNull = upper.O0_3(false);
            if (b0_2.f(upper)) {
                upperResult = new NotNullTypeParameter(upperNotNull);
            } else {
                upperResult = upperNotNull;
            }
            // The rebuilt pair of bounds is passed to Ec.c_2.A together with Ec.c_2.e of the
            // original type.
            return Ec.c_2.A(Ec.e_2.j(lowerResult, upperResult), Ec.c_2.e(type));
        } else {
            // Any type that is neither C_2 nor r_2 stops here with an exception naming it.
            throw new IllegalStateException(("Incorrect type: " + type).toString());
        }
    }

    @Override
    public final C_2 P0_3(J_2 newAttributes) {
        Intrinsics.checkNotNullParameter(newAttributes, "newAttributes");
        // Rewraps the result, so a copy with new attributes stays a NotNullTypeParameter.
        return new NotNullTypeParameter(this.delegate.P0_3(newAttributes));
    }

    @Override
    public final Ec.o_2 S0(C_2 delegate) {
        return new NotNullTypeParameter(delegate);
    }

    @Override
    public final d0_2 N0(J_2 newAttributes) {
        Intrinsics.checkNotNullParameter(newAttributes, "newAttributes");
        // Same as P0_3, returned as a d0_2.
        return new NotNullTypeParameter(this.delegate.P0_3(newAttributes));
    }

    @Override
    public final C_2 O0_3(boolean z) {
        // With false this returns the same object, so no new wrapper is made.
        return z ? this.delegate.O0_3(true) : this;
    }
}
