package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renmetix.androidcore.android.CircularImageView;

import app.grid.cell.ProfileCell;
import app.ui.util.ViewUtils;

/**
 * Binding of cell_birthday_profile: a birthday list's profile cell (BirthdayProfileCell), bound as
 * a profile cell (ProfileCellBinding) in cell_profile's slots, and above it the day's header (the
 * profile's birthday), shown where the cell heads its day (its header state).
 */
public final class BirthdayProfileBinding extends ProfileCellBinding {
    public final TextView headerView;

    public BirthdayProfileBinding(View root) {
        this(root, S1.GeneratedBindingBase.mapBindings(root, 8, null, null));
    }

    private BirthdayProfileBinding(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[5], (ImageView) bindings[6], (CircularImageView) bindings[1], (TextView) bindings[4], (ConstraintLayout) bindings[0], (View) bindings[2], (View) bindings[3]);
        this.mDirtyFlags = -1L;
        this.titleView.setTag(null);
        this.contentView.setTag(null);
        this.primaryView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout.setTag(null);
        this.dividerView.setTag(null);
        this.footerView.setTag(null);
        this.headerView = (TextView) bindings[7];
        this.headerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        ProfileCell item = this.item;
        super.executeBindings();
        boolean header = item != null && Boolean.TRUE.equals(item.headerState.getValue());
        this.headerView.setText(header ? item.profile.getFormattedBirthday() : null);
        ViewUtils.setVisible(this.headerView, header);
    }
}
