/*
 * Binds a PostTagsViewModel to a collapsing-navbar screen: an icon button, a text input, a header,
 * two grid sections each with a title and separator, and an included navbar binding.
 * setViewModel(), reached directly or through setVariable() id 2, sets dirty bit 8.
 * onFieldChange() sets bits 1, 2 and 4 for the icon-enabled, second-cells and first-cells
 * LiveData, and invalidateAll() sets 16. executeBindings() takes and clears the flags, recomputes
 * the values whose masks meet them, writes them to the views, and then runs the included binding.
 * Invalidation, pending checks and the lifecycle owner are all passed on to the included binding
 * so both stay in step.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.grid.GridStyle;
import app.posttags.PostTagsViewModel;
import app.style.IconSource;
import app.style.StyleKey;
import app.style.StyleResolver;
import app.style.TextStyle;
import app.ui.util.ViewUtils;
import app.posttags.TagInputHandler;
import app.widget.Bits;

import com.renmetix.androidcore.grid.StandardGridView;

import java.util.List;

public final class DefaultCollapsingNavbarBinding extends GridScreenBinding2 {

    /**
     * Describes a single include: the default_collapsing_navbar layout, mapped into binding index
     * 12 out of 13 views. The constructor reads that index as navbarBinding.
     */
    public static final S1.GeneratedBindingBase.Includes INCLUDED_LAYOUTS;
    public final ConstraintLayout contentLayout;
    /**
     * Created on the first bind that has a view model and reused afterwards; each such bind sets
     * its impl to the current view model.
     */
    public ClickHandler iconClickListener;
    /**
     * Reused the same way, with its target set to the current view model on each such bind.
     */
    public TagInputHandler inputListener;
    /**
     * Starts with every bit set; the constructor's closing invalidateAll() call replaces this with 16 (full
     * rebind).
     */
    public long dirtyFlags = -1L;
    /**
     * The included layout's binding. This class hands it the view model, the lifecycle owner,
     * invalidations and an execute call on every pass.
     */
    public final ArticleMagazinePagerView navbarBinding;

    static {

        String[] names = {"default_collapsing_navbar"};
        INCLUDED_LAYOUTS = new S1.GeneratedBindingBase.Includes(13);
        INCLUDED_LAYOUTS.setIncludes(
                1, names, new int[] {12}, new int[] {com.renmetix.tzorg.R.layout.default_collapsing_navbar});
    }

    private static Object[] bindings(View itemView) {
        // The 13 matches the count given to INCLUDED_LAYOUTS, so index 12 is mapped as the
        // included binding rather than a plain view.
        return S1.GeneratedBindingBase.mapBindings(itemView, 13, INCLUDED_LAYOUTS, null);
    }

    @Override
    public final void setViewModel(final PostTagsViewModel model) {
        viewModel = model;
        synchronized (this) {
            // Bit 8 marks the view model as changed; executeBindings() reads every view-model field and listener
            // when bit 8 or 16 is set.
            dirtyFlags |= 8L;
        }
        // 2 is the same variable id that setVariable() routes to this setter.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void executeBindings() {

        long dirty;
        // Reading and zeroing the flags under one lock keeps changes that arrive during binding
        // for the next pass.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Flags 1, 2 and 4 mark the observed LiveData fields, 8 the view model, 16 a full rebind.
        PostTagsViewModel viewModelState = this.viewModel;
        String secondTitle = null;
        String headerTitle = null;
        GridStyle gridStyle = null;
        TagInputHandler inputHandler = null;
        int separatorColor = 0;
        int textBackgroundColor = 0;
        TextStyle labelStyle = null;
        int lightTextColor = 0;
        List firstCells = null;
        ClickHandler iconHandler = null;
        float iconAlpha = 0.0f;
        TextStyle inputStyle = null;
        List secondCells = null;
        IconSource icon = null;
        String firstTitle = null;
        String iconDescription = null;
        int themeColor = 0;
        // 31 covers bits 1 to 16, so any input change enters this block.
        if ((dirty & 31L) != 0L) {
            // 24 = 16|8. These fields, titles and style colours are read only for a new view model
            // or a full rebind. The three title LiveData values are read but not registered, so
            // only bit 8 or 16 refreshes them.
            if ((dirty & 24L) != 0L) {
                StyleResolver style = null;
                if (viewModelState != null) {
                    secondTitle = viewModelState.secondTitle.getValue();
                    style = viewModelState.style;
                    icon = viewModelState.icon;
                    headerTitle = viewModelState.headerTitle.getValue();
                    gridStyle = viewModelState.gridStyle;
                    iconHandler = this.iconClickListener;
                    if (iconHandler == null) {
                        iconHandler = new ClickHandler(4);
                        this.iconClickListener = iconHandler;
                    }
                    iconHandler.impl = viewModelState;
                    inputHandler = this.inputListener;
                    if (inputHandler == null) {
                        inputHandler = new TagInputHandler(10);
                        this.inputListener = inputHandler;
                    }
                    inputHandler.target = viewModelState;
                    iconDescription = viewModelState.iconDescription;
                    firstTitle = viewModelState.firstTitle.getValue();
                }
                // Without a style, every colour stays 0 and the label and input styles stay null.
                if (style != null) {
                    labelStyle = style.labelStyle();
                    separatorColor = style.getColorProperty(StyleKey.SEPARATOR_COLOR);
                    textBackgroundColor = style.getColorProperty(StyleKey.TEXT_BACKGROUND_COLOR);
                    lightTextColor = style.getColorProperty(StyleKey.LIGHT_TEXT_COLOR);
                    themeColor = style.getColorProperty(StyleKey.THEME_COLOR);
                    inputStyle = style.inputStyle();
                }
            }
            // 25 = 16|8|1, so icon-enabled is registered again at slot 0 and read again whenever
            // it fires or the view model changes.
            if ((dirty & 25L) != 0L) {
                androidx.lifecycle.LiveData enabledData = viewModelState != null ? viewModelState.iconEnabled : null;
                // Slot 0 here must match case 0 in onFieldChange(), which sets bit 1.
                updateLiveDataRegistration(0, enabledData);
                boolean enabled = S1.GeneratedBindingBase.safeUnbox(enabledData != null ? (Boolean) enabledData.getValue() : null);
                if ((dirty & 25L) != 0L) {
                    dirty |= enabled ? 64L : 32L;
                }
                // For example, enabled false gives an alpha of 0.5, so the icon button is drawn
                // half transparent.
                iconAlpha = enabled ? 1.0f : 0.5f;
            }
            // 26 = 16|8|2; slot 1 maps to bit 2 in onFieldChange().
            if ((dirty & 26L) != 0L) {
                androidx.lifecycle.LiveData secondCellsData = viewModelState != null ? viewModelState.secondCells : null;
                updateLiveDataRegistration(1, secondCellsData);
                secondCells = secondCellsData != null ? (List) secondCellsData.getValue() : null;
            }
            // 28 = 16|8|4; slot 2 maps to bit 4 in onFieldChange().
            if ((dirty & 28L) != 0L) {
                androidx.lifecycle.LiveData firstCellsData = viewModelState != null ? viewModelState.firstCells : null;
                updateLiveDataRegistration(2, firstCellsData);
                firstCells = firstCellsData != null ? (List) firstCellsData.getValue() : null;
            }
        }
        // This writes every value computed in the 24 block, plus the view model for the included
        // binding, under the same mask.
        if ((dirty & 24L) != 0L) {
            this.iconButton.setBackgroundColor(themeColor);
            ViewUtils.setClickListenerIfNotNull(this.iconButton, iconHandler);
            ViewUtils.setIconImage(this.iconButton, icon, null, lightTextColor);
            this.navbarBinding.setViewModel(viewModelState);
            Bits.applyBackgroundColor(textBackgroundColor, this.contentLayout);
            ViewUtils.applyTextStyle(this.inputField, inputStyle);
            ViewUtils.setSelectionColor(this.inputField, themeColor);
            // Installs inputHandler as the text watcher. Without a view model it stays null here.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, null, inputHandler, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, headerTitle);
            ViewUtils.applyTextStyle(this.headerText, labelStyle);
            this.firstSectionGrid.setStyle(gridStyle);
            Bits.applySeparatorColor(this.firstSectionSeparator, separatorColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstSectionTitle, firstTitle);
            ViewUtils.applyTextStyle(this.firstSectionTitle, labelStyle);
            this.secondSectionGrid.setStyle(gridStyle);
            Bits.applySeparatorColor(this.secondSectionSeparator, separatorColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondSectionTitle, secondTitle);
            ViewUtils.applyTextStyle(this.secondSectionTitle, labelStyle);
            // The SDK guards at 4 and 11 gate the content description and the alpha.
            if (S1.GeneratedBindingBase.SDK_INT >= 4) {
                this.iconButton.setContentDescription(iconDescription);
            }
        }
        if ((dirty & 25L) != 0L && S1.GeneratedBindingBase.SDK_INT >= 11) {
            this.iconButton.setAlpha(iconAlpha);
        }
        // Each grid receives its cells only when its own LiveData bit, the view model or a full
        // rebind is dirty.
        if ((dirty & 28L) != 0L) {
            this.firstSectionGrid.setCells(firstCells);
        }
        if ((dirty & 26L) != 0L) {
            this.secondSectionGrid.setCells(secondCells);
        }
        // This runs on every pass, whatever the dirty bits, so the included binding applies its
        // own pending changes in the same frame.
        this.navbarBinding.executeBindingsInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.navbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16L;
        }
        this.navbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int variableId, final int flags, final Object info) {
        switch (variableId) {
            case 0:

                final androidx.lifecycle.LiveData enabledData = (androidx.lifecycle.LiveData) info;
                if (flags == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                final androidx.lifecycle.LiveData secondCellsData = (androidx.lifecycle.LiveData) info;
                if (flags == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            case 2:
                final androidx.lifecycle.LiveData firstCellsData = (androidx.lifecycle.LiveData) info;
                if (flags == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.navbarBinding.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        boolean handled;
        if (2 == variableId) {
            setViewModel((PostTagsViewModel) value);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    public DefaultCollapsingNavbarBinding(final View itemView) {
        this(itemView, bindings(itemView));
    }

    private DefaultCollapsingNavbarBinding(final View itemView, final Object[] views) {
        // Views are handed to the superclass by mapped index. Index 2 and index 12 are kept here
        // as contentLayout and the included binding.
        super(null, itemView, (CoordinatorLayout) views[1], (ConstraintLayout) views[0], (ImageButton) views[11], (EditText) views[10], (TextView) views[9], (StandardGridView) views[4], (View) views[5], (TextView) views[3], (StandardGridView) views[7], (View) views[8], (TextView) views[6]);
        (this.coordinator).setTag(null);
        (this.rootLayout).setTag(null);
        (this.iconButton).setTag(null);
        this.navbarBinding = (ArticleMagazinePagerView) views[12];
        // setContainedBinding() is called only when the include was actually mapped to a binding.
        if (this.navbarBinding != null) {
            setContainedBinding(this.navbarBinding);
        }
        this.contentLayout = (ConstraintLayout) views[2];
        (this.contentLayout).setTag(null);
        (this.inputField).setTag(null);
        (this.headerText).setTag(null);
        (this.firstSectionGrid).setTag(null);
        (this.firstSectionSeparator).setTag(null);
        (this.firstSectionTitle).setTag(null);
        (this.secondSectionGrid).setTag(null);
        (this.secondSectionSeparator).setTag(null);
        (this.secondSectionTitle).setTag(null);
        this.setRootTag(itemView);
        this.invalidateAll();
    }
}
