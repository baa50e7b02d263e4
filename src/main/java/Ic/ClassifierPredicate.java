package Ic;

import Cc.v_2;

import Ec.d0_2;
import Ec.y_2;

import Pb.O_2;
import Pb.g_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * TYPE_ALIAS_PARAMETER and TYPE_ALIAS_OR_TYPE_PARAMETER are two predicates on the classifier of a
 * d0_2 (kotlin-reflect's type checks: O_2 is a type parameter, v_2 a type alias). A null classifier
 * gives false in both modes.
 */
public final class ClassifierPredicate extends Lambda implements Function1 {
    public static final ClassifierPredicate TYPE_ALIAS_PARAMETER = new ClassifierPredicate(1, 0);
    public static final ClassifierPredicate TYPE_ALIAS_OR_TYPE_PARAMETER = new ClassifierPredicate(1, 1);
    public final int kind;

    public ClassifierPredicate(int arity, int mode) {
        super(arity);
        this.kind = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                // Anything other than a d0_2 throws ClassCastException.
                y_2 it = (d0_2) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                g_2 classifier = it.H0().s();
                // Mode 0 is true only for an O_2 classifier whose s_4() is a v_2.
                return classifier != null && (classifier instanceof O_2) && (((O_2) classifier).s_4() instanceof v_2);
            }
            default: {
                y_2 it2 = (d0_2) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                g_2 classifier = it2.H0().s();
                // Mode 1 is true for any classifier that is a v_2 or an O_2.
                return classifier != null && ((classifier instanceof v_2) || (classifier instanceof O_2));
            }
        }
    }
}
