/*
 * Binds a WebViewModel to an article web view, a consent switch row, a bottom bar and a navbar
 * included from the collapsing navbar layout. Setters and LiveData callbacks only OR bits into
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, recomputes only the values whose masks are hit, pushes them into the views, and then runs
 * the two included child bindings. The html LiveData is registered again on each pass that reads
 * it, so a new html value sets bit 0x2 and triggers another pass. The lifecycle owner and full
 * invalidation are passed on to both children.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import popup.WebViewModel;
import app.onboarding.ConsentOption;
import app.search2.LorvaTo;
import app.style.StyleKey;
import app.style.StyleResolver;
import app.article3.ArticleWebStyle;
import app.ui.util.ViewUtils;
import app.widget.Bits;
import com.renmetix.androidcore.engine.article.ArticleWebView;
import com.renmetix.tzorg.R;

public final class ArticleConsentBinding extends ArticleWebBinding2 {
    /**
     * Sized for the 5 slots that mapBindings fills. The private constructor reads slot 2 as the
     * web view, 3 as the navbar and 4 as the consent row.
     */
    public static final S1.GeneratedBindingBase.Includes INCLUDES = new S1.GeneratedBindingBase.Includes(5);
    // Bits: 0x1 consent item, 0x2 html, 0x4 view model, 0x8 full rebind
    public long dirtyFlags = -1L;
    /**
     * Navbar binding from slot 3, linked back to this binding through containingBinding.
     */
    public final ArticleMagazinePagerView navbar;
    
    static {
        // The consent row layout is included under slot 0, and its binding lands at slot 4, which
        // the constructor casts to SwitchRowBinding.
        INCLUDES.setIncludes(0, new String[] { "consent_item" }, new int[] { 4 }, new int[] { R.layout.consent_item });
        // The collapsing navbar layout is included under slot 1, and its binding lands at slot 3,
        // which is read into navbar.
        INCLUDES.setIncludes(1, new String[] { "default_collapsing_navbar" }, new int[] { 3 }, new int[] { R.layout.default_collapsing_navbar });
    }
    
    public ArticleConsentBinding(final View view) {
        // mapBindings walks the inflated tree into a 5-slot array of views and included child
        // bindings, which the private constructor unpacks by index.
        this(view, S1.GeneratedBindingBase.mapBindings(view, 5, INCLUDES, null));
    }

    private ArticleConsentBinding(final View view, final Object[] bindings) {
        // The slots are passed in this order: 2 web view, 4 consent row binding, 0 constraint
        // layout, 1 coordinator layout.
        super(null, view, (ArticleWebView) bindings[2], (SwitchRowBinding) bindings[4], (ConstraintLayout) bindings[0], (CoordinatorLayout) bindings[1]);
        // Once each view is captured, its layout tag is cleared.
        webView.setTag(null);
        // An included binding may be absent, hence the null check. When it is present,
        // containingBinding ties the child to this parent.
        if (consentItem != null) {
            consentItem.containingBinding = this;
        }
        bottomBar.setTag(null);
        coordinator.setTag(null);
        navbar = (ArticleMagazinePagerView) bindings[3];
        if (navbar != null) {
            navbar.containingBinding = this;
        }
        setRootTag(view);
        // Sets the full-rebind bit 0x8 here and in both children, and schedules the first pass.
        invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock, so bits set while this pass runs are
        // kept for the next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final WebViewModel viewModel = this.viewModel;
        // 0xE is html, view model or full rebind, and 0xC is view model or full rebind. Example:
        // after setViewModel only 0x4 is set, so both masks hit. After an html change only 0x2 is
        // set, so only the html is read again and pushed.
        final long htmlDirty = dirtyFlags & 0xEL;
        boolean hasConsentOption = false;
        int backgroundColor;
        ConsentOption consentOption;
        StyleResolver style;
        String html;
        LorvaTo article;
        if (htmlDirty != 0L) {
            if ((dirtyFlags & 0xCL) != 0L) {
                if (viewModel != null) {
                    final ArticleWebStyle themeStyle = viewModel.style;
                    // A consent option is built only when the style defines both the opt-in value
                    // and the opt-in label. Otherwise it stays null and the row is hidden below.
                    if (themeStyle.getProperty(StyleKey.OPT_IN_VALUE) != null && themeStyle.getProperty(StyleKey.OPT_IN_LABEL) != null) {
                        consentOption = new ConsentOption(viewModel.article, themeStyle);
                    } else {
                        consentOption = null;
                    }
                    style = viewModel.style;
                    article = viewModel.article;
                } else {
                    style = null;
                    consentOption = null;
                    article = null;
                }
                hasConsentOption = consentOption != null;
                if (style != null) {
                    // With no style, the background color falls back to 0.
                    backgroundColor = style.getColorProperty(StyleKey.BACKGROUND_COLOR);
                } else {
                    backgroundColor = 0;
                }
            } else {
                backgroundColor = 0;
                style = null;
                consentOption = null;
                article = null;
            }
            androidx.lifecycle.LiveData htmlData;
            if (viewModel != null) {
                htmlData = viewModel.html;
            } else {
                htmlData = null;
            }
            // Index 1 matches case 1 in onFieldChange(), which sets the html bit 0x2.
            updateLiveDataRegistration(1, htmlData);
            // A null LiveData leaves html null, and null is still passed to setHtml whenever the
            // html mask hits.
            if (htmlData != null) {
                html = (String) htmlData.getValue();
            } else {
                html = null;
            }
        } else {
            backgroundColor = 0;
            article = null;
            html = null;
            style = null;
            consentOption = null;
        }
        // These views depend on the view model. The navbar gets the whole model, while the consent
        // row gets the option and the style.
        if ((dirtyFlags & 0xCL) != 0L) {
            webView.setArticleContext(article);
            consentItem.setItem(consentOption);
            // The consent row is shown only when an option was built.
            ViewUtils.setVisible(consentItem.getRoot(), hasConsentOption);
            consentItem.setViewModel(style);
            Bits.setBackgroundColor(backgroundColor, bottomBar);
            navbar.setViewModel(viewModel);
        }
        if (htmlDirty != 0L) {
            webView.setHtml(html);
        }
        // The children run on every pass, even when no bit of this binding is set, so their own
        // pending changes are flushed.
        navbar.executeBindingsInternal();
        consentItem.executeBindingsInternal();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Bindings are pending when this binding or either child has unflushed bits.
        return navbar.hasPendingBindings() || consentItem.hasPendingBindings();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning instead of ORing is enough, because 0x8 alone hits both 0xE and 0xC.
            this.dirtyFlags = 8L;
        }
        navbar.invalidateAll();
        consentItem.invalidateAll();
        requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
        // The local field id is the registration index, and only field id 0 is acted on. Returning
        // true signals that a bit was set.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 1: {
                final androidx.lifecycle.LiveData htmlData = (androidx.lifecycle.LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 0: {
                final SwitchRowBinding switchRowBinding = (SwitchRowBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
    }
    
    @Override
    public final void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same lifecycle owner to both children so that their LiveData registrations
        // share it.
        super.setLifecycleOwner(lifecycleOwner);
        navbar.setLifecycleOwner(lifecycleOwner);
        consentItem.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public final void setViewModel(final WebViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 makes the next pass recompute the article, consent option, style, background
            // and html.
            this.dirtyFlags |= 0x4L;
        }
        // Notifies observers of variable id 2, the same id that setVariable routes here.
        notifyPropertyChanged(2);
        requestRebind();
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Only variable id 2 is handled. Any other id returns false to say it was not bound here.
        if (2 == variableId) {
            setViewModel((WebViewModel) value);
            return true;
        }
        return false;
    }
}
