/*
 * Exposes a Chip to accessibility services as virtual views: id 0 for the chip body and id 1 for
 * its close icon. getVisibleVirtualViews reports which ids exist, and onPopulateNodeForVirtualView
 * fills each id's node, giving the close icon a label, touch bounds, a click action and the chip's
 * enabled state.
 */
package chip.ui;

import accessibility.AccessibilityActionCompat;
import accessibility.AccessibilityNodeInfoCompat;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;
import com.renmetix.tzorg.R;

import java.util.ArrayList;

import customview.ExploreByTouchHelper;

public final class ChipAccessibilityHelper extends ExploreByTouchHelper {
    public final Chip chip;

    /**
     * The chip read by the callbacks is kept in the field, while the second argument is the host
     * view handed to the base helper.
     */
    public ChipAccessibilityHelper(Chip chip, Chip chip2) {
        super(chip2);
        this.chip = chip;
    }

    @Override
    public final void getVisibleVirtualViews(ArrayList list) {
        list.add(0);
        Rect rect = Chip.EMPTY_BOUNDS;
        Chip chip = this.chip;
        if (chip.hasCloseIcon()) {
            ChannelDeleter chipDrawable = chip.chipDrawable;
            // The close icon is listed only when the drawable exists, shows the icon and a
            // close-icon click listener is set, so a node appears only where a tap has an effect.
            if (chipDrawable != null && chipDrawable.closeIconVisible && chip.onCloseIconClickListener != null) {
                list.add(1);
            }
        }
    }

    @Override
    public final void onPopulateNodeForVirtualView(int i, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        String string;
        AccessibilityNodeInfo accessibilityNodeInfo = accessibilityNodeInfoCompat.info;
        if (i == 1) {
            Chip chip = this.chip;
            CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            if (closeIconContentDescription != null) {
                accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
            } else {
                CharSequence text = chip.getText();
                Context context = chip.getContext();
                int i2 = R.string.mtrl_chip_close_icon_content_description;
                Object[] objArr = new Object[1];
                // Null or empty chip text becomes an empty string before formatting, and the
                // formatted label is then trimmed.
                if (TextUtils.isEmpty(text)) {
                    text = "";
                }
                objArr[0] = text;
                string = context.getString(i2, objArr).trim();
                accessibilityNodeInfo.setContentDescription(string);
            }
            accessibilityNodeInfo.setBoundsInParent(Chip.getCloseIconTouchBoundsInt(chip));
            accessibilityNodeInfoCompat.addAction(AccessibilityActionCompat.ACTION_CLICK);
            accessibilityNodeInfo.setEnabled(chip.isEnabled());
            return;
        }
        // Every id other than 1, including the body id 0, gets an empty description and the chip's
        // empty bounds.
        accessibilityNodeInfo.setContentDescription("");
        accessibilityNodeInfo.setBoundsInParent(Chip.EMPTY_BOUNDS);
    }
}
