/*
 * Binding for the group participants screen, with no variables and no observed fields. The
 * constructor maps five view slots, hands four of them to the parent binding, clears their tags
 * and marks the binding dirty. A pass only clears that mark.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.renmetix.tzorg.databinding.FragmentGroupConversationParticipantsBinding;

/**
 * Binding of fragment_group_conversation_participants: a root holding the ComposeView (slot 1),
 * the wizard bar (slot 2) in its app bar (slot 4) and the profile list (slot 3); it has no variables, the fragment's setup binds them.
 */
public final class GroupParticipantsBinding extends FragmentGroupConversationParticipantsBinding {
    public long mDirtyFlags = -1L;

    public GroupParticipantsBinding(View root) {
        // Five slots: the root (0) and the four views that are passed to the superclass.
        this(root, S1.GeneratedBindingBase.mapBindings(root, 5, null, null));
    }

    private GroupParticipantsBinding(View root, Object[] bindings) {
        // The component is null. The casts expect the layout's view types in slots 1 to 4, and a
        // different type throws ClassCastException.
        super(null, root, (ComposeView) bindings[1], (Toolbar) bindings[2], (RecyclerView) bindings[3], (AppBarLayout) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Tags used to find the views while mapping are cleared once the views are held as fields.
        composeView.setTag(null);
        toolbar.setTag(null);
        participantsList.setTag(null);
        appBar.setTag(null);
        setRootTag(root);
        // Leaves bit 1 set, so hasPendingBindings is true until the first binding pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }
}
