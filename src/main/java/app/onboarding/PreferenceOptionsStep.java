/*
 * Wizard step for the preference options layout, offering the TAXONOMY and PROFILE item types. Its
 * work goes through a lazily built ChecklistSettingsSection: the step uses its validState for the
 * Next button, asks it to save on execute, and on re-entry reloads its sections from the lazily
 * built preference map. When the section can't be built, the step falls back to the base
 * nextEnabled and finishes without saving.
 */
package app.onboarding;

import app.lambda.SwitchLambda;
import app.search2.RootContext;
import app.settings2.ChecklistSettingsSection;
import app.survey.QuestionProperties;
import app.wizard.WizardStep;
import app.wizard.WizardStepType;
import app.work.CursorColumns;

import com.renmetix.tzorg.R;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public final class PreferenceOptionsStep extends WizardStep {
    /**
     * False until the step has been entered once; it tells a first entry apart from a return.
     */
    public boolean ready;
    public final Lazy preferenceMap;
    public final Lazy viewModel;
    public final List<WizardStepType> options;
    public final int layoutId;

    @Override
    public final int getStepType() {
        return layoutId;
    }

    @Override
    public final void onEnter() {
        // The first entry only sets ready and loads nothing. On the second and later entries the
        // checklist, if it exists, reloads its sections from preferenceMap.
        if (ready) {
            ChecklistSettingsSection checklistSettingsSection = (ChecklistSettingsSection) viewModel.getValue();
            if (checklistSettingsSection == null) {
                return;
            }
            checklistSettingsSection.loadSections((Map) this.preferenceMap.getValue());
            return;
        }
        ready = true;
    }

    @Override
    public final List<WizardStepType> getItems() {
        return this.options;
    }

    @Override
    public final LiveData getNextEnabled() {
        ChecklistSettingsSection checklistSettingsSection = (ChecklistSettingsSection) viewModel.getValue();
        MutableLiveData constantState = null;
        if (checklistSettingsSection != null) {
            constantState = checklistSettingsSection.validState;
        }
        return constantState == null ? this.nextEnabled : constantState;
    }

    @Override
    public final Object execute(Continuation continuation) {
        Object obj;
        ChecklistSettingsSection checklistSettingsSection = (ChecklistSettingsSection) viewModel.getValue();
        Unit unit = Unit.INSTANCE;
        // With no checklist the step finishes with Unit; otherwise the save's suspension marker is
        // passed through and any finished result becomes Unit.
        return (checklistSettingsSection == null || (obj = checklistSettingsSection.saveSettings(continuation)) != CoroutineSingletons.COROUTINE_SUSPENDED) ? unit : obj;
    }

    public PreferenceOptionsStep(RootContext context, Map<String, ? extends Object> parameters) {
        super(context, parameters);
        WizardStepType[] options = new WizardStepType[]{WizardStepType.TAXONOMY, WizardStepType.PROFILE};
        this.layoutId = R.layout.wizard_preference_options_step;
        this.preferenceMap = CursorColumns.lazy(new QuestionProperties(6, parameters));
        this.viewModel = CursorColumns.lazy(new SwitchLambda(this, 29, context));
        this.options = kotlin.collections.CollectionsKt.listOf(options);
    }
}
