/*
 * Binds the welcome step's intro text and the included consent row to a WelcomeStep.
 * setVariable(5) stores the step and sets 0x2, and onFieldChange sets 0x1 for the consent row's
 * slot. executeBindings reapplies the text, alignment, style and consent data only for 0x2 or a
 * full rebind, then always runs the include's pending bindings. invalidateAll and
 * hasPendingBindings both extend to the included binding, so parent and include refresh together.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.onboarding.WelcomeConsentOption;
import app.onboarding.WelcomeStep;
import app.style.StyleResolver;
import app.ui.util.ViewUtils;

import com.renmetix.tzorg.R;

/**
 * Binds the wizard's welcome step (wizard_welcome_step) to its WelcomeStep (variable 5, as the
 * step fragment hands every step its step): the intro text in the step's alignment, and the
 * included consent row (SwitchRowBinding) showing the step's consent option, or hidden when the
 * step has none, styled by the step's context. Bits: 0x1 the consent row, 0x2 the step, 0x4 full
 * rebind.
 */
public final class WizardWelcomeStepBinding extends S1.GeneratedBindingBase {
    private static final S1.GeneratedBindingBase.Includes INCLUDES;

    static {
        INCLUDES = new S1.GeneratedBindingBase.Includes(3);
        // The include sits in layout slot 0; its binding lands at index 2 of the mapped views and
        // is inflated from consent_item.
        INCLUDES.setIncludes(0, new String[]{"consent_item"}, new int[]{2}, new int[]{R.layout.consent_item});
    }

    public final LinearLayout rootLayout;
    public final TextView introView;
    public final SwitchRowBinding consentBinding;
    public WelcomeStep step;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4.
     */
    public long dirtyFlags = -1L;

    public WizardWelcomeStepBinding(View root) {
        this(root, S1.GeneratedBindingBase.mapBindings(root, 3, INCLUDES, null));
    }

    private WizardWelcomeStepBinding(View root, Object[] bindings) {
        super(1, root, null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.introView = (TextView) bindings[1];
        this.introView.setTag(null);
        this.consentBinding = (SwitchRowBinding) bindings[2];
        // Links the include to this binding as its container.
        this.consentBinding.containingBinding = this;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WelcomeStep step = this.step;
        // 0x6 is the step bit plus the full-rebind bit; 0x1 alone skips this block, leaving only
        // the include's own pass at the end.
        if ((flags & 0x6L) != 0L) {
            // The consent option's current value is read here, once per pass.
            WelcomeConsentOption consent = step != null ? (WelcomeConsentOption) step.consentOption.getValue() : null;
            // A new resolver is built from the step's context on each pass.
            StyleResolver style = step != null ? new StyleResolver(step.context, null, null) : null;
            this.introView.setText(step != null ? step.intro : null);
            // With no step, the text's gravity keeps its previous value.
            if (step != null) {
                ViewUtils.setGravityFromAlign(this.introView, step.textAlign);
            }
            ViewUtils.applyTextStyle(this.introView, style != null ? style.getBodyTextStyle() : null);
            // The consent row hides when the step has no option, yet it still receives the null
            // item and the style.
            ViewUtils.setVisible(this.consentBinding.rootLayout, consent != null);
            this.consentBinding.setItem(consent);
            this.consentBinding.setViewModel(style);
        }
        // This runs on every pass regardless of the flags, so changes pending in the include are
        // flushed along with the parent.
        this.consentBinding.executeBindingsInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The binding counts as pending if either its own bits or the include's are set.
        return this.consentBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        // The full refresh reaches the include too, so its views are rebuilt as well.
        this.consentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Only slot 0 with field id 0 is handled; anything else is declined.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // The step's only variable id is 5.
        if (variableId != 5) {
            return false;
        }
        this.step = (WelcomeStep) value;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(variableId);
        requestRebind();
        return true;
    }
}
