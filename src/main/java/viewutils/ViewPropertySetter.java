package viewutils;

import android.view.View;

/**
 * Sets the view properties that transitions animate, through the framework's own setters.
 */
public class ViewPropertySetter {
    public void setTransitionAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }
}
