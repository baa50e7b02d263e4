/*
 * Binds the new personal conversation fragment. The constructor maps the layout's five views,
 * clears their tags and requests a first rebind. setViewModel wires the create-group button's
 * click listener and label directly, so executeBindings has nothing to apply and only clears the
 * dirty flags.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;
import com.renmetix.tzorg.databinding.FragmentNewPersonalConversationBinding;

import app.ui.binding.ClickHandler;
import i18n.StringKey;
import profile2.NewPersonalConversationViewModel;

/**
 * Binding of fragment_new_personal_conversation: the profile list (slot 1), the fast scroller
 * (slot 2) and its thumb (slot 3), held for the fragment's code, and the create-group button (slot
 * 4), which opens the new group's picker (ClickHandler type 6) under its translated label.
 */
public final class NewPersonalConversationBinding extends FragmentNewPersonalConversationBinding {
    /**
     * -1 marks every flag dirty until invalidateAll sets 1 and executeBindings sets 0, so
     * hasPendingBindings is true until the first executeBindings.
     */
    public long mDirtyFlags = -1L;
    public final TextView createGroupButton;
    public ClickHandler mViewModelListener;

    public NewPersonalConversationBinding(View root) {
        // Five slots with no includes or view ids: slot 0 is the root view and slots 1 to 4 are
        // the views that the private constructor casts.
        this(root, S1.GeneratedBindingBase.mapBindings(root, 5, null, null));
    }

    private NewPersonalConversationBinding(View root, Object[] bindings) {
        super(null, root, (RecyclerView) bindings[1], (FastScrollerView) bindings[2], (FastScrollerThumbView) bindings[3]);
        createGroupButton = (TextView) bindings[4];
        createGroupButton.setTag(null);
        ((View) bindings[0]).setTag(null);
        profilesList.setTag(null);
        fastscroller.setTag(null);
        fastScrollerThumb.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setViewModel(NewPersonalConversationViewModel viewModel) {
        mViewModel = viewModel;
        // The listener is created once and then reused; a later view model only replaces its impl.
        if (mViewModelListener == null) {
            mViewModelListener = new ClickHandler(6);
        }
        mViewModelListener.impl = viewModel;
        // A null view model clears both the click listener and the label text.
        createGroupButton.setOnClickListener(viewModel != null ? mViewModelListener : null);
        createGroupButton.setText(viewModel != null ? viewModel.context.getSettingsManager().getString(StringKey.MESSAGING_NEW_GROUP_CONVERSATION) : null);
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
        // Schedules executeBindings, which drops the flag back to 0.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // The binding observes no fields, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // 2 is the viewModel variable, as in the other bindings.
        if (2 == variableId) {
            setViewModel((NewPersonalConversationViewModel) value);
            return true;
        }
        // Any other variable id is not handled here, and the false result reports that.
        return false;
    }
}
