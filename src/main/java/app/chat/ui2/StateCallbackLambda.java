/*
 * Serves two one-argument callbacks over a captured O.l0_2: classId 0 returns a new G.r_2 built
 * from the state and 3, and every other classId calls o() on the state and returns Unit.
 */
package app.chat.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StateCallbackLambda extends Lambda implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int classId;
    public final O.l0_2 $state;

    public StateCallbackLambda(O.l0_2 chatUiState, int i) {
        super(1);
        this.classId = i;
        this.$state = chatUiState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                // The DisposableEffectScope cast only checks the argument's type; the scope itself
                // is not used afterwards.
                androidx.compose.runtime.DisposableEffectScope scope = (androidx.compose.runtime.DisposableEffectScope) obj;
                return new G.r_2(this.$state, 3);
            default:
                long j = ((r0.c_2) obj).a;
                this.$state.o();
                return Unit.INSTANCE;
        }
    }
}
