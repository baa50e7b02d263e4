/*
 * Concrete card binding for a LatestReactionsViewModel: the card's image, title, subtitle and
 * their text styles come from the view model's styles object, and the root layout's visibility
 * follows the view model's refreshing LiveData. setViewModel, invalidateAll and onFieldChange set
 * dirty bits and request a rebind; executeBindings consumes them, re-reading styles only for
 * view-model or full-rebind bits and re-reading refreshing on any bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.comments.CommentsScreen;
import app.reactions.LatestReactionsViewModel;
import app.style.LocalImageResource;
import app.style.StyleKey;
import app.style.TextStyle;
import app.ui.util.ViewUtils;
import com.renmetix.tzorg.R;

public final class TopicItemBinding extends ArticleCardBinding3 {

    public final ConstraintLayout rootLayout;

    /**
     * Lists views found by id rather than by binding tag; innerLayout goes to slot 4.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x1 refreshing changed, 0x2 view model replaced, 0x4 full rebind. -1 stands until invalidateAll()
     * in the constructor replaces it.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.innerLayout, 4);
    }

    public TopicItemBinding(View view) {
        // Five slots: 0 the root layout, 1 the image, 2 the subtitle, 3 the title, 4 innerLayout;
        // there are no included layouts.
        this(view, S1.GeneratedBindingBase.mapBindings(view, 5, null,
                TopicItemBinding.sViewsWithIds));
    }

    private TopicItemBinding(View view, Object[] bindings) {
        // The superclass takes image, title, subtitle in that order, so slot 3 is passed as the
        // title and slot 2 as the subtitle.
        super(null, view, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        ConstraintLayout innerLayout = (ConstraintLayout) bindings[4];
        imageView.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag((Object) null);
        titleView.setTag((Object) null);
        subtitleView.setTag((Object) null);
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void setViewModel(LatestReactionsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        if (2 == variableId) {
            this.setViewModel((LatestReactionsViewModel) value);
        }
        else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int dataSet, Object dataObject) {
        // Slot 0 is the refreshing LiveData registered in executeBindings; only dataSet 0 sets bit
        // 0x1, and any other slot returns false.
        boolean objs = false;
        androidx.lifecycle.LiveData objs2;
        switch (localFieldId) {
            case 0:
                objs2 = (androidx.lifecycle.LiveData) dataObject;
                if (dataSet == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                        objs = true;
                    }
                }

                break;
        }

        return objs;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LatestReactionsViewModel vm = this.viewModel;
        long visibilityFlags = 7L & dirtyFlags;
        int themeColor = 0;
        String first;
        String second;
        TextStyle titleStyle;
        TextStyle textStyle;
        boolean valueForRefreshing;
        LocalImageResource localImageResource;

        if (visibilityFlags != 0L) {
            resolveStyles: {
                // Styles are re-read only for the view-model or full-rebind bits (mask 6); a pass
                // for 0x1 alone keeps the null placeholders, which the view updates below skip.
                if ((6L & dirtyFlags) != 0L) {
                    CommentsScreen styles;
                    if (vm != null) {
                        styles = vm.styles;
                    } else {
                        styles = null;
                    }
                    if (styles != null) {
                        // first and titleStyle hold the subtitle and its style, second and
                        // textStyle hold the title and its style; the view updates below pair them
                        // back correctly.
                        first = styles.getSubtitle();
                        second = styles.getTitle();
                        titleStyle = styles.getSubtitleStyle();
                        // The image LiveData's current value is read without registering for it,
                        // so a later change to it alone does not schedule a pass.
                        localImageResource = (LocalImageResource) styles.imageResource.getValue();
                        themeColor = styles.getColorProperty(StyleKey.THEME_COLOR);
                        textStyle = styles.getTitleStyle();
                        break resolveStyles;
                    }
                }
                // A null view model or null styles leaves everything null and the theme color 0,
                // and these are still applied to the views when mask 6 matches.
                themeColor = 0;
                textStyle = null;
                first = null;
                second = null;
                titleStyle = null;
                localImageResource = null;
            }
            androidx.lifecycle.LiveData observableValue;
            if (vm != null) {
                observableValue = vm.refreshing;
            } else {
                observableValue = null;
            }
            // Registering again on each pass points slot 0 at the current view model's refreshing
            // LiveData; a null value unboxes to false.
            this.updateLiveDataRegistration(0, observableValue);
            valueForRefreshing = S1.GeneratedBindingBase.safeUnbox(observableValue != null ? (Boolean) observableValue.getValue() : null);

        }
        else {
            valueForRefreshing = false;
            localImageResource = null;
            textStyle = null;
            first = null;
            second = null;
            titleStyle = null;
        }

        if ((6L & dirtyFlags) != 0L) {
            ViewUtils.loadImageDrawable(imageView, localImageResource, themeColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, second);
            ViewUtils.applyTextStyle(titleView, textStyle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleView, first);
            ViewUtils.applyTextStyle(subtitleView, titleStyle);
        }

        if (visibilityFlags != 0L) {
            // Example: refreshing posts TRUE, onFieldChange sets 0x1, and the next pass passes
            // true to setVisible for rootLayout without touching the texts or image; FALSE passes
            // false.
            ViewUtils.setVisible(rootLayout, valueForRefreshing);

        }
    }
}
