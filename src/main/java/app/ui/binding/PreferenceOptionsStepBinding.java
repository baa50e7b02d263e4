/*
 * Binds the wizard's preference options step: it reads the step's checklist section from the
 * step's viewModel LiveData, observes that section's sections LiveData in slot 0, and hands the
 * list to the table. The background color comes from the style resolver on the step's flow.
 * setVariable(5), a change to the sections and invalidateAll only set bits and ask for a rebind.
 * executeBindings takes and clears those bits under the lock, then sets the table's sections on
 * every pass and the background only on a step change or a full refresh.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import app.onboarding.PreferenceOptionsStep;
import app.settings2.ChecklistSettingsSection;
import app.style.StyleKey;
import app.style.StyleResolver;
import app.wizard.WizardController;

import com.renmetix.androidcore.engine.table.TableView;

import java.util.List;

/**
 * Binding of wizard_preference_options_step (the mapper's SwitchRowBinding kind 7): the step's
 * checklist sections in a table, on the wizard's background. Bits: 1 the sections, 2 the step
 * (variable 5), 4 full refresh.
 */
public final class PreferenceOptionsStepBinding extends S1.GeneratedBindingBase {
    public final ConstraintLayout rootLayout;
    public final TableView table;
    public PreferenceOptionsStep step;
    public long dirtyFlags;

    public PreferenceOptionsStepBinding(View root) {
        // mapBindings with 2 collects the root layout at index 0 and the table at index 1 into the
        // array that the private constructor reads.
        this(root, S1.GeneratedBindingBase.mapBindings(root, 2, null, null));
    }

    private PreferenceOptionsStepBinding(View root, Object[] bindings) {
        super(1, root, null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.table = (TableView) bindings[1];
        this.table.setTag(null);
        setRootTag(root);
        // Sets bit 4, so the first pass sets both the background and the sections.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // The bits are read and cleared in one locked block, so a change that arrives during
            // the pass sets new bits for the next pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PreferenceOptionsStep step = this.step;
        // step.viewModel is read here but not observed, so a new value there is picked up only
        // when another bit causes a pass.
        ChecklistSettingsSection checklist = step != null ? (ChecklistSettingsSection) step.viewModel.getValue() : null;
        LiveData sections = checklist != null ? checklist.sections : null;
        // Registration runs on every pass, so after the step is replaced, slot 0 follows the new
        // sections LiveData. It gets null when there is no step or no checklist.
        updateLiveDataRegistration(0, sections);
        // Bits 6 are the step (2) and the full refresh (4). With dirty = 1, a sections change
        // alone, 1 & 6 = 0 and the background is left as it is.
        if ((dirty & 6L) != 0L) {
            WizardController flow = step != null ? step.flow : null;
            StyleResolver style = flow != null ? flow.stepRouter : null;
            // Gets color 0 when the step, its flow or the flow's router is missing.
            graphics.ColorUtils.setBackgroundColor(style != null ? style.getColorProperty(StyleKey.BACKGROUND_COLOR) : 0, this.rootLayout);
        }
        this.table.setSections(sections != null ? (List) sections.getValue() : null);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 4 instead of OR-ing it in, because a full refresh already covers the other
            // bits.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Only field 0 of slot 0, the sections LiveData, counts. It marks bit 1 and reports the
        // change as handled.
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (variableId != 5) {
            return false;
        }
        this.step = (PreferenceOptionsStep) value;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(variableId);
        requestRebind();
        return true;
    }
}
