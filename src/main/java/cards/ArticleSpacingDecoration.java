package cards;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.datepicker.v_2;
import com.google.android.material.datepicker.x_2;
import app.ui.DpUtils;

/**
 * Item decoration; kind 0 adds horizontal spacing.
 */
public final class ArticleSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int kind;

    /**
     * The no-argument constructor gives kind 0, the only kind that adds spacing.
     */
    public ArticleSpacingDecoration() {
        super();
        this.kind = 0;
    }

    public ArticleSpacingDecoration(com.google.android.material.datepicker.k calendar) {
        super();
        // Kind 1 is set only by this constructor.
        this.kind = 1;
        v_2.c(null);
        v_2.c(null);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        switch (kind) {

            default:
                Bb.l_2.g(outRect, "outRect");
                Bb.l_2.g(view, "view");
                Bb.l_2.g(parent, "parent");
                Bb.l_2.g(state, "state");
                // Insets every item by 42 dp on the left and right; top and bottom stay as they
                // are.
                outRect.left = DpUtils.dpToPx(view, 42);
                outRect.right = DpUtils.dpToPx(view, 42);
                return;
            case 1:
                // Kind 1 keeps the base offsets.
                super.getItemOffsets(outRect, view, parent, state);
                return;
        }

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
