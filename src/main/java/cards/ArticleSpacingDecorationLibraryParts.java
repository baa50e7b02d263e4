package cards;

import android.graphics.Canvas;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.datepicker.v_2;
import com.google.android.material.datepicker.x_2;

/**
 * Members of Material's date picker that the recovered ArticleSpacingDecoration carried beside the
 * app's item spacing, moved here unchanged: the year grid's decoration (constructor from the
 * calendar, kind 1, and its onDraw over the year adapter). They reach Material's package-private
 * MaterialCalendar, UtcDates and YearGridAdapter under shrunk names (k, v_2, x_2); no project file
 * calls them (only the no-argument constructor is used). This file does not compile and stays out
 * of the build.
 */
final class ArticleSpacingDecorationLibraryParts {

  /** The decoration's members of the year grid, in a class of their own name. */
  static final class ArticleSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int kind;

    public ArticleSpacingDecoration(com.google.android.material.datepicker.k calendar) {
        super();
        // Kind 1 is set only by this constructor.
        this.kind = 1;
        v_2.c(null);
        v_2.c(null);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent) {

        switch (kind) {

            default:

                // Kind 0 draws nothing.
                return;
            case 1:
                if (parent.getAdapter() instanceof x_2 && parent.getLayoutManager() instanceof GridLayoutManager) {
                    final x_2 adapter = (x_2) parent.getAdapter();
                    final GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
                    throw null;
                }
                return;
        }

    }
}
}
