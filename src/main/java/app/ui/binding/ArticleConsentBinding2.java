package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.article3.ConsentManager;
import app.onboarding.ArticleStep;
import app.style.StyleKey;
import app.style.StyleResolver;
import app.ui.util.ViewUtils;
import app.widget.Bits;
import app.wizard.WizardController;
import com.renmetix.androidcore.engine.article.ArticleWebView;
import com.renmetix.tzorg.R;

/** Binding implementation for article consent step layouts. */
public final class ArticleConsentBinding2 extends ArticleStepBindingBase {
    /**
     * Passed along with the root in the public constructor; it describes which layout is included
     * at which slot.
     */
    public static final S1.GeneratedBindingBase.Includes INCLUDES;
    /**
     * Every bit is set until the constructor's invalidateAll() call replaces it with 0x20. Bits: 1 consent
     * row, 2 opinion, 4 state, 8 visibility, 0x10 step, 0x20 full rebind.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout consentLayout;
    public final ProgressBar progressBar;

    /** Registers the included consent row layout. */
    static {
        INCLUDES = new S1.GeneratedBindingBase.Includes(4);
        // Slot 3 must stay in step with bindings[3], which the private constructor casts to
        // SwitchRowBinding.
        INCLUDES.setIncludes(0, new String[]{"consent_item"}, new int[]{3}, new int[]{R.layout.consent_item});
    }

    /** @param root the inflated root view for the layout */
    public ArticleConsentBinding2(View root) {
        // The count 4 covers the slots the private constructor reads, indices 0 through 3.
        this(root, S1.GeneratedBindingBase.mapBindings(root, 4, INCLUDES, null));
    }

    private ArticleConsentBinding2(View root, Object[] bindings) {
        super(null, root, (ArticleWebView) bindings[1], (SwitchRowBinding) bindings[3]);
        ((ArticleWebView) webView).setTag(null);
        S1.GeneratedBindingBase consent = (SwitchRowBinding) consentBinding;
        if (consent != null) {
            consent.containingBinding = this;
        }
        consentLayout = (ConstraintLayout) bindings[0];
        consentLayout.setTag(null);
        progressBar = (ProgressBar) bindings[2];
        progressBar.setTag(null);
        // invalidateAll() runs last so every field above is set before the first rebind is flagged.
        setRootTag(root);
        invalidateAll();
    }

    /** Updates the view tree to reflect the latest observable bound values. */
    @Override
    public final void executeBindings() {
        // Flags are copied and cleared under the lock, so a change flagged during this pass
        // survives for the next one.
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Null until setVariable() assigns variable 5; every value below then falls back to null, 0 or
        // false.
        ArticleStep currentStep = (ArticleStep) step;
        int themeColor;
        ConsentManager consentManager;
        String html;
        StyleResolver style;
        boolean progressVisible;
        int textBackgroundColor;
        boolean consentVisible;
        // 0x3E leaves out bit 1, so a change reported only by the consent row recomputes nothing
        // here. The row's own executeBindingsInternal() at the end still runs.
        if ((dirty & 0x3EL) != 0L) {
            // 0x30 means a new step (0x10) or a full rebind (0x20). Style is not refreshed on
            // opinion, state or visibility changes alone.
            if ((dirty & 0x30L) != 0L) {
                if (currentStep != null) {
                    WizardController wizard = currentStep.flow;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(wizard);
                    style = wizard.stepRouter;
                } else {
                    style = null;
                }
                if (style != null) {
                    textBackgroundColor = style.getColorProperty(StyleKey.TEXT_BACKGROUND_COLOR);
                    themeColor = style.getColorProperty(StyleKey.THEME_COLOR);
                } else {
                    themeColor = 0;
                    textBackgroundColor = 0;
                }
            } else {
                style = null;
                themeColor = 0;
                textBackgroundColor = 0;
            }

            if ((dirty & 0x32L) != 0L) {
                androidx.lifecycle.LiveData opinion = currentStep == null ? null : currentStep.mutableState;
                consentVisible = true;
                // Id 1 must match the case in onFieldChange() that routes to onChangeStepOpinion.
                updateLiveDataRegistration(1, opinion);
                if (opinion != null) {
                    consentManager = (ConsentManager) opinion.getValue();
                } else {
                    consentManager = null;
                }

                // The consent row is shown only when the opinion holds a non-null ConsentManager.
                if (consentManager == null) {
                    consentVisible = false;
                }
            } else {
                // Fallbacks in unmatched branches never reach the views, because each write below
                // is guarded by the same mask.
                consentManager = null;
                consentVisible = false;
            }

            if ((dirty & 0x34L) != 0L) {
                androidx.lifecycle.LiveData state = currentStep == null ? null : currentStep.state;
                // Id 2 pairs with case 2 in onFieldChange().
                updateLiveDataRegistration(2, state);
                if (state != null) {
                    html = (String) state.getValue();
                } else {
                    html = null;
                }
            } else {
                html = null;
            }

            if ((dirty & 0x38L) != 0L) {
                androidx.lifecycle.LiveData visibility = currentStep == null ? null : currentStep.loading;
                // Id 3 pairs with case 3 in onFieldChange().
                updateLiveDataRegistration(3, visibility);
                progressVisible = S1.GeneratedBindingBase.safeUnbox(visibility != null ? (Boolean) visibility.getValue() : null);
            } else {
                progressVisible = false;
            }
        } else {
            consentManager = null;
            textBackgroundColor = 0;
            progressVisible = false;
            themeColor = 0;
            consentVisible = false;
            html = null;
            style = null;
        }

        if ((dirty & 0x34L) != 0L) {
            ((ArticleWebView) webView).setHtml(html);
        }

        if ((dirty & 0x32L) != 0L) {
            ViewUtils.setVisible(((SwitchRowBinding) consentBinding).rootLayout, consentVisible);
            ((SwitchRowBinding) consentBinding).setItem(consentManager);
        }

        // Style, background and progress tint are applied together. With no style resolver, both
        // colors are 0.
        if ((dirty & 0x30L) != 0L) {
            ((SwitchRowBinding) consentBinding).setViewModel(style);
            Bits.setBackgroundColor(textBackgroundColor, ((View) consentLayout));
            ViewUtils.tintProgress(progressBar, themeColor);
        }

        if ((dirty & 0x38L) != 0L) {
            ViewUtils.setVisible(progressBar, progressVisible);
        }

        ((SwitchRowBinding) consentBinding).executeBindingsInternal();
    }

    /** Returns true when this binding or the consent row still has pending changes. */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending changes in the included consent row count as pending here too.
        if (((SwitchRowBinding) consentBinding).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /** Marks the binding as stale and requests a rebind pass. */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so other pending bits are dropped. 0x20 falls in every
            // mask executeBindings() tests, so nothing is lost.
            dirtyFlags = 0x20L;
        }

        ((SwitchRowBinding) consentBinding).invalidateAll();
        requestRebind();
    }

    /** Tracks observable field changes so the binding knows when to rebind. */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Ids 1 to 3 match the registrations in executeBindings(). Each handler reacts only to field id 0.
        switch (localFieldId) {
            case 0: {
                return this.onChangeConsentBinding(((SwitchRowBinding) object), fieldId);
            }
            case 1: {
                return this.onChangeStepOpinion(((androidx.lifecycle.LiveData) object), fieldId);
            }
            case 2: {
                return this.onChangeStepState(((androidx.lifecycle.LiveData) object), fieldId);
            }
            case 3: {
                return this.onChangeStepVisibility(((androidx.lifecycle.MutableLiveData) object), fieldId);
            }
        }

        return false;
    }

    private boolean onChangeConsentBinding(SwitchRowBinding value, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }

        return false;
    }

    private boolean onChangeStepOpinion(androidx.lifecycle.LiveData value, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }

        return false;
    }

    private boolean onChangeStepState(androidx.lifecycle.LiveData value, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }

        return false;
    }

    private boolean onChangeStepVisibility(androidx.lifecycle.MutableLiveData value, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
                return true;
            }
        }

        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is forwarded to the included consent row as well.
        super.setLifecycleOwner(lifecycleOwner);
        ((SwitchRowBinding) consentBinding).setLifecycleOwner(lifecycleOwner);
    }

    /** Assigns a binding variable and schedules a rebind. */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean status;
        // Only variable id 5 is accepted. 0x10 falls in every mask in executeBindings(), so a new step refreshes
        // style, consent, HTML and progress.
        if (5 == variableId) {
            status = true;
            step = (ArticleStep) value;
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }

            notifyPropertyChanged(5);
            requestRebind();
        }
        else {
            status = false;
        }

        return status;
    }
}
