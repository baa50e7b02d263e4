/*
 * Fills an icon and a text label from a metadata field and a style, and hides the whole row when
 * the field has no value. Nothing is observed, so changes arrive only through setVariable and
 * invalidateAll, which set bits and request a rebind; executeBindings applies whatever bits are
 * pending in one pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.article3.ArticleMetaField;
import cell.BylineItem;
import app.style.IconSource;
import app.style.StyleKey;
import app.style.StyleResolver;
import app.style.TextStyle;
import app.ui.util.ViewUtils;

/**
 * Binds an icon and a label from one ArticleMetaField and one BylineItem style. Bits: 1 field set, 2
 * style set, 4 full refresh. The icon uses both inputs (7 = 4+2+1), the text only the field (5 =
 * 4+1) and the text style only the style (6 = 4+2).
 */
public final class IconLabelBinding extends S1.GeneratedBindingBase {
    public final ImageView icon;
    public final ConstraintLayout root;
    public final TextView label;
    /**
     * Pending change bits; outside the constructor it is read and written only inside synchronized
     * (this).
     */
    public long dirtyFlags;
    public ArticleMetaField iconModel;
    public BylineItem labelModel;

    public IconLabelBinding(View root) {
        // There are no observed states: 0 is passed up and q always returns false. Only the two
        // setters and invalidateAll() mark this binding dirty.
        super(0, root, null);
        // Three views come back: index 0 is the root, 1 the icon and 2 the label.
        Object[] bindings = S1.GeneratedBindingBase.mapBindings(root, 3, null, null);
        ImageView iconView = (ImageView) bindings[1];
        this.icon = iconView;
        // Narrowed to 4 by invalidateAll() below, and 4 is in all three masks, so the first pass
        // sets each view.
        this.dirtyFlags = -1L;
        this.icon.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.label = (TextView) bindings[2];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        boolean hasLabel;
        String itemLabel;
        int iconColor;
        IconSource itemIcon;
        TextStyle textStyle;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ArticleMetaField field = this.iconModel;
        StyleResolver style = this.labelModel;
        long iconFlags = flags & 7;
        // Masks 5 and 6 are subsets of 7, so the label and text style are always computed inside
        // this branch when they are applied.
        if (iconFlags != 0) {
            if (field != null) {
                itemIcon = field.getKind();
            } else {
                itemIcon = null;
            }
            if (style != null) {
                // Without a style, color 0 is passed to setIcon.
                iconColor = style.getColorProperty(StyleKey.ICON_COLOR);
            } else {
                iconColor = 0;
            }
            if ((flags & 5) != 0) {
                if (field != null) {
                    itemLabel = field.getValue();
                } else {
                    itemLabel = null;
                }
                // A null field or value gives a null label, which hides the row in the 5 block.
                hasLabel = itemLabel != null;
            } else {
                itemLabel = null;
                hasLabel = false;
            }
            if ((flags & 6) != 0 && style != null) {
                textStyle = style.getMetaStyle();
            } else {
                textStyle = null;
            }
        } else {
            itemIcon = null;
            itemLabel = null;
            textStyle = null;
            hasLabel = false;
            iconColor = 0;
        }
        if (iconFlags != 0) {
            ViewUtils.setIcon(this.icon, itemIcon, null, iconColor);
        }
        if ((flags & 5) != 0) {
            // Visibility is set on the root, so the icon disappears together with the label.
            ViewUtils.setVisible(this.root, hasLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, itemLabel);
        }
        if ((flags & 6) != 0) {
            ViewUtils.setTextStyle(this.label, textStyle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 4 outright, which every mask contains.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Id 1 stores the field and sets bit 1, id 6 stores the style and sets bit 2; any other id
        // returns false and changes nothing.
        boolean didSet = true;
        if (1 == variableId) {
            this.iconModel = (ArticleMetaField) value;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else if (6 == variableId) {
            this.labelModel = (BylineItem) value;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            didSet = false;
        }
        return didSet;
    }
}
