package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import app.settings.TableStyle;
import app.style.LocalImageResource;
import app.table.items.UserProfileMenuItem;
import app.ui.binding.ClickHandler;
import app.ui.util.ViewUtils;

/**
 * Binds the settings menu's row of the signed-in user (table_user_profile_menu_item) to its
 * UserProfileMenuItem (variable 1, as the table section hands its rows their item): the user's
 * picture, followed as the profile changes (the fallback avatar while there is none), the row's
 * title (warnings) in the table's style, and a click on the row handed to the table
 * (ClickHandler 27). Bits: 0x1 the picture, 0x2 the title, 0x4 the item, 0x8 full rebind.
 */
public final class TableUserProfileMenuBinding extends S1.q_2 {
    public final LinearLayout rootLayout;
    public final ImageView avatarView;
    public final TextView titleView;
    public UserProfileMenuItem item;
    private ClickHandler clickHandler;

    public long dirtyFlags = -1L;

    public TableUserProfileMenuBinding(View root) {
        this(root, S1.q_2.p(root, 3, null, null));
    }

    private TableUserProfileMenuBinding(View root, Object[] bindings) {
        super(2, root, null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        x(root);
        n();
    }

    @Override
    public final void j() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        UserProfileMenuItem item = this.item;
        if ((flags & 0xDL) != 0L) {
            LiveData avatar = item != null ? (LiveData) item.avatarSupplier.getValue() : null;
            z(0, avatar);
            String url = avatar != null ? (String) avatar.getValue() : null;
            LocalImageResource fallback = item != null ? (LocalImageResource) item.fallbackAvatar.getValue() : null;
            ViewUtils.loadImageUrl(this.avatarView, url, fallback, null, true, null, true, false);
            this.avatarView.setContentDescription(item != null ? item.avatarDescription : null);
        }
        if ((flags & 0xEL) != 0L) {
            A(1, item != null ? item.warnings : null);
            this.titleView.setText(item != null ? item.warnings.get() : null);
        }
        if ((flags & 0xCL) != 0L) {
            TableStyle style = item != null ? item.table.getSections() : null;
            ViewUtils.applyTextStyle(this.titleView, style != null ? style.getTextStyle() : null);
            ClickHandler click = null;
            if (item != null) {
                if (this.clickHandler == null) {
                    this.clickHandler = new ClickHandler(27);
                }
                this.clickHandler.impl = item;
                click = this.clickHandler;
            }
            this.rootLayout.setOnClickListener(click);
        }
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void n() {
        synchronized (this) {
            this.dirtyFlags = 0x8L;
        }
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        if (localFieldId < 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public final boolean y(int variableId, Object value) {
        if (variableId != 1) {
            return false;
        }
        this.item = (UserProfileMenuItem) value;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        i(variableId);
        s();
        return true;
    }
}
