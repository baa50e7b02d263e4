/*
 * Gives each item in the cards carousel side spacing. ProviderFactory kind 1 creates one for
 * CarouselItem. The constructor fixes kind at 0, so getItemOffsets takes the default branch: it
 * sets the left and right offsets to 42 dp converted to pixels for the view. It leaves the top and
 * bottom offsets as the caller passed them.
 */
package cards;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.DpUtils;

public final class ArticleSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int kind;

    public ArticleSpacingDecoration() {
        super();
        this.kind = 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        switch (kind) {

            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(outRect, "outRect");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
                // Both sides get the same 42 dp, so the item stays centred with equal margins.
                outRect.left = DpUtils.dpToPx(view, 42);
                outRect.right = DpUtils.dpToPx(view, 42);
                return;
            case 1:
                super.getItemOffsets(outRect, view, parent, state);
                return;
        }

    }
}
