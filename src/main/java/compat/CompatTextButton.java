package compat;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * AppCompat's button under the name that the toolbar views use.
 */
public class CompatTextButton extends AppCompatButton {
    public CompatTextButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
