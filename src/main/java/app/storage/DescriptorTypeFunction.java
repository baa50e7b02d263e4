/*
 * One Function1 class whose behaviour is picked by kind. Kinds 0 and 3 test a type and return a
 * Boolean, kinds 1 and 2 take a type from a descriptor, and any other kind configures a
 * FunctionEnhancementBuilder. The four shared instances cover kinds 0 to 3.
 */
package app.storage;

import kotlin.jvm.internal.Intrinsics;

import Ec.d0_2;
import Ec.y_2;

import Sb.v_2;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class DescriptorTypeFunction extends Lambda implements kotlin.jvm.functions.Function1 {

    public static final DescriptorTypeFunction j_2 = new DescriptorTypeFunction(1, 0);
    public static final DescriptorTypeFunction RECEIVER_TYPE = new DescriptorTypeFunction(1, 1);
    public static final DescriptorTypeFunction RETURN_TYPE = new DescriptorTypeFunction(1, 2);
    public static final DescriptorTypeFunction m = new DescriptorTypeFunction(1, 3);

    public final int kind;

    public DescriptorTypeFunction(int arity, int i) {
        super(arity);
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any kind outside 0 to 3 reaches default, which expects a FunctionEnhancementBuilder
        // argument.
        switch (kind) {
            case 0: {
                Pb.g_2 descriptor = ((d0_2) obj).H0().s();

                // A null descriptor gives false rather than an error.
                if (descriptor == null) {
                    return Boolean.FALSE;
                }

                nc.c_2 classId = Ob.d_2.f;
                // Both the short name and the full id from uc.d_2.c must match Ob.d_2.f, so a
                // descriptor with the same name but another id fails.
                Boolean res = (Intrinsics.areEqual(descriptor.getName(), classId.f()) && Intrinsics.areEqual(uc.d_2.c(descriptor), classId));
                return res;
            }

            case 1: {
                Pb.b_2 descriptor = (Pb.c_2) obj;
                Intrinsics.checkNotNullParameter(descriptor, "it");
                v_2 parameter = descriptor.P();
                // Fails at once when P() is null, so this kind suits only descriptors that have
                // one.
                Intrinsics.checkNotNull(parameter);
                return parameter.getType();
            }

            case 2: {
                Pb.b_2 descriptor = (Pb.c_2) obj;
                Intrinsics.checkNotNullParameter(descriptor, "it");
                y_2 returnType = descriptor.i();
                Intrinsics.checkNotNull(returnType);
                return returnType;
            }

            case 3: {
                d0_2 it = (d0_2) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return it instanceof dc.f_2;
            }

            default: {
                FunctionEnhancementBuilder builder = (FunctionEnhancementBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$function");
                // Sets the return type to java/util/Spliterator and passes the same qualifier
                // twice, so returns indexes it at positions 0 and 1.
                builder.returns("java/util/".concat("Spliterator"), j.b, j.b);
                return Unit.INSTANCE;
            }
        }
    }
}
