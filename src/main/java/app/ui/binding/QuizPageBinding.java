package app.ui.binding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import app.forms.ResultTheme;
import app.quiz.QuizOptInPage;
import app.quiz.QuizPage;
import app.quiz.QuizQuestionPage;
import app.settings.SettingsTable;
import app.ui.util.ViewUtils;

import com.renmetix.androidcore.engine.table.TableView;

import i18n.StringKey;

import java.util.List;

import quiz.QuizViewModel;

/**
 * Binds a quiz page to its QuizPage (variable 1), the quiz's ResultTheme (variable 6) and the
 * QuizViewModel (variable 2). Kind 0 is quiz_text_page (the page's title and text, a footer
 * button), kind 1 quiz_optin_page (title and text, accept and reject buttons with the page's
 * labels: the answer is the view model's isCompleted) and kind 2 quiz_question_page (the quiz's
 * header title and progress, local fields 0 and 1, the question and its answers' table, local
 * field 2, a footer button). Each footer button hands the tap to the view model (attachView), which
 * records the answer and goes on. Bits: 0x1-0x4 the live values, 0x8 the page, 0x10 the theme,
 * 0x20 the view model, 0x40 full rebind.
 */
public final class QuizPageBinding extends S1.q_2 {
    public final int kind;
    public final View rootLayout;
    public final View headerLayout;
    public final TextView titleView;
    public final TextView textView;
    /** The quiz's progress; question pages only. */
    public final ProgressBar progressBar;
    /** The question's answers; question pages only. */
    public final TableView answersTable;
    public final View footerLayout;
    public final Button buttonView;
    /** The reject button; opt-in pages only. */
    public final Button secondButtonView;
    public QuizPage page;
    public ResultTheme theme;
    public QuizViewModel viewModel;
    public StyleResolverListener footerListener;
    public long dirtyFlags = -1L;

    public QuizPageBinding(View root, int kind) {
        this(root, kind, S1.q_2.p(root, kind == 2 ? 8 : kind == 1 ? 7 : 6, null, null));
    }

    private QuizPageBinding(View root, int kind, Object[] bindings) {
        super(3, root, null);
        this.kind = kind;
        this.rootLayout = (View) bindings[0];
        this.headerLayout = (View) bindings[1];
        this.titleView = (TextView) bindings[2];
        this.progressBar = kind == 2 ? (ProgressBar) bindings[3] : null;
        this.textView = (TextView) bindings[kind == 2 ? 4 : 3];
        this.answersTable = kind == 2 ? (TableView) bindings[5] : null;
        this.footerLayout = (View) bindings[kind == 2 ? 6 : 4];
        this.buttonView = (Button) bindings[kind == 2 ? 7 : 5];
        this.secondButtonView = kind == 1 ? (Button) bindings[6] : null;
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
        x(root);
        n();
    }

    @Override
    public final void j() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        QuizPage page = this.page;
        ResultTheme theme = this.theme;
        QuizViewModel viewModel = this.viewModel;
        if ((flags & 0x48L) != 0L) {
            this.textView.setText(page != null ? (this.kind == 2 ? page.title : page.subtitle) : null);
            if (this.kind != 2) {
                this.titleView.setText(page != null ? page.title : null);
            }
            String label = page instanceof QuizOptInPage ? ((QuizOptInPage) page).acceptLabel
                    : page != null ? page.environment.getSettingsManager().getString(StringKey.OK) : null;
            this.buttonView.setText(label);
            if (this.secondButtonView != null) {
                this.secondButtonView.setText(page instanceof QuizOptInPage ? ((QuizOptInPage) page).rejectLabel : null);
            }
        }
        if (this.kind == 2 && (flags & 0x61L) != 0L) {
            LiveData title = viewModel != null ? viewModel.title : null;
            z(0, title);
            this.titleView.setText(title != null ? (CharSequence) title.getValue() : null);
        }
        if (this.kind == 2 && (flags & 0x62L) != 0L) {
            LiveData progress = viewModel != null ? viewModel.progress : null;
            z(1, progress);
            this.progressBar.setProgress(progress != null && progress.getValue() != null ? ((Number) progress.getValue()).intValue() : 0);
        }
        if (this.kind == 2 && (flags & 0x4cL) != 0L) {
            SettingsTable answers = page instanceof QuizQuestionPage ? ((QuizQuestionPage) page).questionItems.getValue() : null;
            LiveData sections = answers != null ? answers.getSectionLiveData() : null;
            z(2, sections);
            this.answersTable.setSections(sections != null ? (List) sections.getValue() : null);
        }
        if ((flags & 0x60L) != 0L) {
            if (viewModel != null && this.footerListener == null) {
                this.footerListener = new StyleResolverListener(3);
            }
            if (this.footerListener != null) {
                this.footerListener.viewModel = viewModel;
            }
            if (this.kind == 1) {
                this.buttonView.setOnClickListener(viewModel != null ? view -> answerOptIn(viewModel, view, true) : null);
                this.secondButtonView.setOnClickListener(viewModel != null ? view -> answerOptIn(viewModel, view, false) : null);
            } else {
                this.buttonView.setOnClickListener(viewModel != null ? this.footerListener : null);
            }
        }
        if ((flags & 0x50L) != 0L && theme != null) {
            this.rootLayout.setBackgroundColor(theme.getBackgroundColor());
            this.headerLayout.setBackgroundColor(theme.headerBackgroundColor);
            ViewUtils.applyTextStyle(this.titleView, theme.getTitleStyle());
            ViewUtils.applyTextStyle(this.textView, theme.getBodyStyle());
            for (Button button : new Button[]{this.buttonView, this.secondButtonView}) {
                if (button != null) {
                    ViewUtils.applyTextStyle(button, theme.getFooterStyle());
                    button.setTextColor(theme.footerButtonTextColor);
                    button.setBackgroundTintList(ColorStateList.valueOf(theme.footerButtonBackgroundColor));
                }
            }
        }
    }

    /** The opt-in page's answer, which the submitted form event carries, then on to the next page. */
    private void answerOptIn(QuizViewModel viewModel, View view, boolean accepted) {
        viewModel.isCompleted = accepted;
        this.footerListener.onClick(view);
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void n() {
        synchronized (this) {
            this.dirtyFlags = 0x40L;
        }
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        if (localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public final boolean y(int variableId, Object value) {
        if (variableId == 1) {
            this.page = (QuizPage) value;
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
        } else if (variableId == 6) {
            this.theme = (ResultTheme) value;
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
        } else if (variableId == 2) {
            this.viewModel = (QuizViewModel) value;
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
        } else {
            return false;
        }
        i(variableId);
        s();
        return true;
    }
}
