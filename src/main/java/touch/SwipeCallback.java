package touch;

import androidx.recyclerview.widget.ItemTouchHelper;

/** The item touch callback with fixed drag and swipe directions (ItemTouchHelper.SimpleCallback), under the name that the code extends. */
public abstract class SwipeCallback extends ItemTouchHelper.SimpleCallback {
    public SwipeCallback(int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
    }
}
