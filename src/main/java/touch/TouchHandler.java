package touch;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * A view's touch listener, by kind: 2 is the media viewer page's image (target, its page item),
 * where a touch of two or more fingers (a pinch) is kept from the pager around it, so that it is
 * not taken for a swipe; the image itself still gets every touch.
 */
public final class TouchHandler implements View.OnTouchListener {
    public final int kind;
    public Object target;

    public TouchHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (kind != 2) {
            throw new IllegalStateException("TouchHandler kind " + kind);
        }
        ViewParent parent = view.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(event.getPointerCount() > 1);
        }
        return false;
    }
}
