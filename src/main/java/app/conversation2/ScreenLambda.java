/*
 * Restart lambda that re-invokes one of four composable renderers with the target, argument and
 * flag it captured. The kind picks the renderer and how target and argument are cast. The changed
 * value passed at call time is ignored; each kind uses its own fixed mask instead.
 */
package app.conversation2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.lambdas.LayoutType;
import app.network.ObservableValue;
import app.grid.cell.ProfileCell;
import app.ui.BaseModifier;
import app.ui.ModifierSpec;

import com.renmetix.androidcore.authentication.local.LocalAuthenticationFragment;
import com.renmetix.androidcore.content.messenger.conversations.group.edit.EditGroupConversationPropertiesFragment;
import com.renmetix.androidcore.engine.database.entity.Profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ScreenLambda extends Lambda implements Function2 {

    public final int kind;

    public final Object target;

    public final boolean flag;

    public final Object argument;

    /**
     * The first parameter is ignored; the others fill the fields directly.
     */
    public ScreenLambda(int unused, int kind, Object target, Object argument, boolean flag) {
        super(2);

        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        Composer composer = (Composer) o;
        ((Number) o1).intValue();

        switch (kind) {
            case 0: {
                // Each branch passes its own fixed mask through updateChangedFlags rather than the
                // caller's value.
                int flags = RecomposeScopeImplKt.updateChangedFlags(521);
                boolean flag = this.flag;
                EditGroupConversationPropertiesFragment editGroupConversationPropertiesFragment = (EditGroupConversationPropertiesFragment) target;
                // Kind 0 needs the fragment as target and a Profile as argument.
                editGroupConversationPropertiesFragment.renderParticipant((Profile) this.argument, flag, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                BaseModifier modifier = (BaseModifier) this.argument;
                LayoutType layoutType = (LayoutType) target;
                // Kind 1 expects a LayoutType target and a BaseModifier argument.
                layoutType.render(this.flag, modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(32769);
                ObservableValue value = (ObservableValue) this.argument;
                ProfileCell profileCell = (ProfileCell) target;
                // Kind 2 expects a ProfileCell target and an ObservableValue argument.
                profileCell.renderCell(this.flag, value, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(513);
                // Every kind other than 0, 1 and 2 lands here and casts target to
                // LocalAuthenticationFragment.
                LocalAuthenticationFragment localAuthenticationFragment = (LocalAuthenticationFragment) target;
                localAuthenticationFragment.PinDot(this.flag, (ModifierSpec) this.argument, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds a kind 0 lambda directly; changed is accepted but not stored.
     */
    public ScreenLambda(EditGroupConversationPropertiesFragment fragment, Profile profile, boolean flag, int changed) {
        super(2);

        this.kind = 0;
        this.target = fragment;
        this.argument = profile;
        this.flag = flag;
    }
}
