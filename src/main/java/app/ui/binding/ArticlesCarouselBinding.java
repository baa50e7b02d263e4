package app.ui.binding;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.carousel.ArticlesCarouselInsert;
import app.carousel.CarouselStyle;

import com.renmetix.androidcore.engine.inserts.carousel.ArticlesCarouselView;

import java.util.Collections;
import java.util.List;

/**
 * Binds an articles carousel insert (cell_articles_carousel_insert, kind 0, and its bulletin form
 * cell_bulletin_carousel_insert, kind 1: the same views) to its ArticlesCarouselInsert (variable
 * 1) and the insert's CarouselStyle (variable 6): the carousel shows the insert's loaded cells
 * (local field 0) in that style. Bits: 0x1 the cells, 0x2 the insert, 0x4 the style, 0x8 full
 * rebind.
 */
public final class ArticlesCarouselBinding extends S1.q_2 {
    public final ArticlesCarouselView carouselView;
    public ArticlesCarouselInsert item;
    public CarouselStyle style;
    public long mDirtyFlags;

    /** The mapper's form: the carousel at slot 1; kind only names which of the two layouts it is. */
    public ArticlesCarouselBinding(S1.f_2 bindingComponent, View root, ArticlesCarouselView carouselView, int kind) {
        super(1, root, bindingComponent);
        this.carouselView = carouselView;
    }

    @Override
    public final void j() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((flags & 0xbL) != 0L) {
            LiveData cells = this.item != null ? this.item.loadJob : null;
            z(0, cells);
            List value = cells != null ? (List) cells.getValue() : null;
            this.carouselView.setArticles(value != null ? value : Collections.emptyList());
        }
        if ((flags & 0xcL) != 0L) {
            this.carouselView.setStyle(this.style);
        }
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void n() {
        synchronized (this) {
            this.mDirtyFlags = 0x8L;
        }
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public final boolean y(int variableId, Object value) {
        if (variableId == 1) {
            this.item = (ArticlesCarouselInsert) value;
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
        } else if (variableId == 6) {
            this.style = (CarouselStyle) value;
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
        } else {
            return false;
        }
        i(variableId);
        s();
        return true;
    }
}
