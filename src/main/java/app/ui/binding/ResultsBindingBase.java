package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import app.databinding.BindingBase;
import app.databinding.BindingComponent;
import app.forms.ResultTheme;
import app.quiz.QuizResultsPage;

import com.renmetix.androidcore.engine.table.TableView;

import quiz.QuizViewModel;

/**
 * Base of the quiz results page binding (layout quiz_results_page): the bound views in the order
 * QuizResultsBindingImpl hands them on, and its three variables. In the layout: the header card
 * (answersLayout) holds titleView, progressBar and passedView; the correct-answers card (rootView)
 * holds correctCountView and incorrectCountView; the wrong-answers card (wrongLayout) holds
 * resultText, answersText2 and sectionView; then resultsTable, and the footer (iconView) with
 * footerButton; dividerView is the root. Data binding's hooks stand in the form that binding
 * writes them (field change with the field id before the object; registration of live values).
 */
public abstract class ResultsBindingBase extends BindingBase {
    public final TableView resultsTable;
    public final Button footerButton;
    public final ConstraintLayout rootView;
    public final TextView incorrectCountView;
    public final TextView correctCountView;
    public final ConstraintLayout iconView;
    public final ProgressBar progressBar;
    public final TextView titleView;
    public final ConstraintLayout dividerView;
    public final TextView sectionView;
    public final ConstraintLayout answersLayout;
    public final TextView passedView;
    public final ConstraintLayout wrongLayout;
    public final TextView answersText2;
    public final TextView resultText;

    public QuizViewModel quizViewModel;
    public QuizResultsPage quizResultsPage;
    public ResultTheme resultTheme;

    public ResultsBindingBase(BindingComponent bindingComponent, View root, TableView resultsTable, Button footerButton,
            ConstraintLayout rootView, TextView incorrectCountView, TextView correctCountView, ConstraintLayout iconView,
            ProgressBar progressBar, TextView titleView, ConstraintLayout dividerView, TextView sectionView,
            ConstraintLayout answersLayout, TextView passedView, ConstraintLayout wrongLayout, TextView answersText2,
            TextView resultText) {
        // Three observed slots: the title, the sections and the progress.
        super(3, root, bindingComponent);
        this.resultsTable = resultsTable;
        this.footerButton = footerButton;
        this.rootView = rootView;
        this.incorrectCountView = incorrectCountView;
        this.correctCountView = correctCountView;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.dividerView = dividerView;
        this.sectionView = sectionView;
        this.answersLayout = answersLayout;
        this.passedView = passedView;
        this.wrongLayout = wrongLayout;
        this.answersText2 = answersText2;
        this.resultText = resultText;
    }

    public abstract boolean onFieldChange(int localFieldId, int fieldId, Object object);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return onFieldChange(localFieldId, fieldId, object);
    }

    protected boolean updateRegistration(int localFieldId, LiveData<?> liveData) {
        return updateLiveDataRegistration(localFieldId, liveData);
    }
}
