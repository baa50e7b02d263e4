package app.attachments;

import android.content.DialogInterface;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import s.D_2;
import s.v_2;

/**
 * ActionClickListener's kinds that no project file builds, moved verbatim with the constructor
 * that builds kind 2: appcompat's dialog and delegate internals under shrunk names (s.v_2, s.D_2).
 * This file stays out of the build.
 */
final class ActionClickListenerLibraryParts implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * Wraps the argument in the WeakReference that kind 2 requires. A bare v_2 passed to the other
     * constructor with kind 2 would fail the cast.
     */
    public ActionClickListenerLibraryParts(v_2 viewModel) {
        this.kind = 2;
        this.target = new WeakReference(viewModel);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 2: {
                // The target is held weakly, so a cleared reference turns the click into a no-op.
                Reference reference = (WeakReference) target;
                if (reference.get() != null) {
                    ((v_2) reference.get()).j(true);
                    return;
                }
                return;
            }
            default:
                ((D_2) target).x0.j(true);
                return;
        }
    }
}
