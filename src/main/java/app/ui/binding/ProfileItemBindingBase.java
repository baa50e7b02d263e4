package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.table.items.UserProfileMenuItem;
import com.renmetix.androidcore.android.CircularImageView;

/**
 * Base of the user profile row's binding (ProfileItemBinding): the avatar, the role and badge
 * views, the row bound, and data binding's hooks in the form that binding writes them. Two
 * observed fields: the row's user profile and its badge visibility.
 */
public abstract class ProfileItemBindingBase extends ViewDataBinding {
    public final CircularImageView avatarView;
    public final View roleView;
    public final View badgeView;
    public UserProfileMenuItem mItem;

    protected ProfileItemBindingBase(Object bindingComponent, View root, CircularImageView avatarView,
            View roleView, View badgeView) {
        super(bindingComponent, root, 2);
        this.avatarView = avatarView;
        this.roleView = roleView;
        this.badgeView = badgeView;
    }

    public abstract boolean onFieldChange(int localFieldId, int fieldId, Object object);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return onFieldChange(localFieldId, fieldId, object);
    }

    protected boolean updateRegistration(int localFieldId, LiveData<?> liveData) {
        return updateLiveDataRegistration(localFieldId, liveData);
    }
}
