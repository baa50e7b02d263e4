package compat;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatToggleButton;

/**
 * AppCompat's toggle button under the name that the article toolbar uses for checkable icons.
 */
public class CheckableIconButton extends AppCompatToggleButton {
    public CheckableIconButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
