/*
 * Keeps a carousel view in step with an insert's loaded cells and a style. Setting either
 * variable, or a change in the observed cell LiveData, sets a dirty bit and requests a rebind.
 * Each pass clears the bits, re-registers the insert's loadJob as local field 0, and pushes the
 * style and the article list to the view, whichever bit was set.
 */
package binding;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.carousel.ArticlesCarouselInsert;
import app.carousel.CarouselStyle;
import com.renmetix.androidcore.engine.inserts.carousel.ArticlesCarouselView;

import java.util.List;

/**
 * Binding of the carousel inserts (kind 0 cell_articles_carousel_insert, kind 1
 * cell_bulletin_carousel_insert): the insert's loaded cells (local field 0) fill the carousel, and its
 * view state (variable 6) styles it. Dirty bits: 1 cells changed, 2 insert set, 4 style set, 8 full
 * rebind.
 */
public final class ArticlesCarouselBinding extends S1.GeneratedBindingBase {
    public final ArticlesCarouselView carouselView;
    public final int kind;
    public long mDirtyFlags;
    public ArticlesCarouselInsert item;
    public CarouselStyle style;

    public ArticlesCarouselBinding(androidx.databinding.DataBindingComponent component, View root, ArticlesCarouselView carouselView, int kind) {
        // One local field slot, which holds the insert's cell LiveData.
        super(1, root, component);
        this.carouselView = carouselView;
        this.kind = kind;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Any variable id other than 1 or 6 returns false without marking anything dirty or
        // requesting a rebind.
        if (variableId == 1) {
            this.item = (ArticlesCarouselInsert) value;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
        } else if (variableId == 6) {
            this.style = (CarouselStyle) value;
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
        } else {
            return false;
        }
        requestRebind();
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Any field id on local field 0 counts as a change of the cells. Other local fields are
        // unhandled.
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        ArticlesCarouselInsert insert = this.item;
        LiveData cells = insert != null ? insert.loadJob : null;
        // Registering on every pass moves observation to the current insert's loadJob. With no
        // insert, a null is registered in that slot.
        updateLiveDataRegistration(0, cells);
        List articles = cells != null ? (List) cells.getValue() : null;
        // The style is applied even when it is null, for example before variable 6 has been set.
        this.carouselView.setStyle(this.style);
        // With no insert, or cells not loaded yet, the carousel gets an empty list rather than
        // null.
        this.carouselView.setArticles(articles != null ? articles : java.util.Collections.emptyList());
    }
}
