/*
 * Drives both quiz page layouts from one class: the constructor that ran decides the views, and
 * executeBindings tells the two apart by whether primaryView is a TableView. setVariable marks
 * bits for the page, theme and view model. On the question page, three live values are registered
 * in observed slots 0 to 2: the view model's title and progress, and the page's answer sections.
 * onFieldChange turns their changes into bits 0x1 to 0x4. Each pass takes and clears the bits,
 * then reapplies only the groups whose mask they hit; 0x40 is in every mask, so a full rebind
 * covers everything.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import app.databinding.BindingBase;
import app.databinding.BindingComponent;
import app.forms.ResultTheme;
import app.quiz.QuizOptInPage;
import app.quiz.QuizPage;
import app.quiz.QuizQuestionPage;
import app.quiz.SingleChoiceViewModel;
import app.style.StyleKey;
import app.ui.util.ViewUtils;
import app.widget.Bits;
import i18n.StringKey;
import quiz.QuizViewModel;

import com.renmetix.androidcore.engine.table.TableView;

import java.util.List;

/**
 * Binds the quiz's opt-in page (quiz_optin_page, seven views) and question page
 * (quiz_question_page, eight views, headerLayout set) to the page (variable 1), the quiz's
 * ResultTheme (variable 6) and the QuizViewModel (variable 2), in the form of the results page's
 * binding. Opt-in: the title and text in the header, the accept (primaryView) and reject
 * (buttonView) buttons with the page's labels; either records the answer and goes on. Question:
 * the progress title and bar in the header, the question, its answers table (primaryView) and the
 * footer button, which goes on. Bits: 0x1 title, 0x2 progress, 0x4 answers (observed values), 0x8
 * view model, 0x10 page, 0x20 theme, 0x40 everything.
 */
public final class SectionDataBinding extends BindingBase {
    public final View primaryView;
    public final View footerLayout;
    public final View rootLayout;
    public final View buttonView;
    public final TextView titleView;
    public final View secondaryView;
    public final TextView textView;
    public final View headerLayout;
    public QuizPage page;
    public ResultTheme theme;
    public QuizViewModel viewModel;
    public StyleResolverListener primaryListener;
    public StyleResolverListener buttonListener;
    public long mDirtyFlags;

    /** The opt-in page: accept (6), footer (4), root (0), reject (5), text (3), header (1), title (2). */
    public SectionDataBinding(BindingComponent bindingComponent, View root, Button primaryView, ConstraintLayout footerLayout,
            ConstraintLayout rootLayout, Button buttonView, TextView titleView, ConstraintLayout secondaryView, TextView textView) {
        // Three observed slots, matching the title, progress and answers registrations; only the
        // question page registers anything in them.
        super(3, root, bindingComponent);
        this.primaryView = primaryView;
        this.footerLayout = footerLayout;
        this.rootLayout = rootLayout;
        this.buttonView = buttonView;
        this.titleView = titleView;
        this.secondaryView = secondaryView;
        this.textView = textView;
        // The opt-in page has no separate header view, so its secondaryView container also serves
        // as headerLayout and gets the header background colour.
        this.headerLayout = secondaryView;
    }

    /** The question page: answers (5), button (7), footer (6), progress (3), title (2), root (0), header (1), question (4). */
    public SectionDataBinding(BindingComponent bindingComponent, View root, TableView primaryView, Button buttonView,
            ConstraintLayout footerLayout, ProgressBar secondaryView, TextView titleView, ConstraintLayout rootLayout,
            ConstraintLayout headerLayout, TextView textView) {
        super(3, root, bindingComponent);
        this.primaryView = primaryView;
        this.buttonView = buttonView;
        this.footerLayout = footerLayout;
        this.secondaryView = secondaryView;
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.textView = textView;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are snapshotted and cleared under the lock, so changes that arrive mid-pass
            // schedule a new pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        QuizPage page = this.page;
        ResultTheme theme = this.theme;
        QuizViewModel viewModel = this.viewModel;
        // Only the question constructor stores a TableView in primaryView, so this picks the
        // layout. For example, the opt-in constructor stores a Button there, making question
        // false.
        boolean question = this.primaryView instanceof TableView;
        // 0x58 is the view model, the page or a full rebind. With no view model the block is
        // skipped and the buttons keep their current listeners.
        if ((dirtyFlags & 0x58L) != 0L && viewModel != null) {
            // The listeners are made once and keep following the view model.
            if (primaryListener == null) {
                // Kinds follow StyleResolverListener. On the question page both listeners get kind
                // 3, which goes on. On the opt-in page accept is 4 and reject 5; these set the
                // view model's isCompleted to true or false before going on.
                primaryListener = new StyleResolverListener(question ? 3 : 4);
                buttonListener = new StyleResolverListener(question ? 3 : 5);
            }
            primaryListener.viewModel = viewModel;
            buttonListener.viewModel = viewModel;
            if (!question) {
                // On the question page primaryView is the answers table, so only the footer button
                // gets a listener there.
                primaryView.setOnClickListener(primaryListener);
            }
            buttonView.setOnClickListener(buttonListener);
        }
        // 0x50 is the page or a full rebind. The opt-in branch needs the page to be a
        // QuizOptInPage or null, since it casts it.
        if ((dirtyFlags & 0x50L) != 0L) {
            if (question) {
                // The question page puts the page title in the question text and the translated
                // submit label on the footer button. Its header title comes from the view model in
                // the next block.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(textView, page != null ? page.title : null);
                androidx.databinding.adapters.TextViewBindingAdapter.setText((Button) buttonView,
                        page != null ? page.environment.getSettingsManager().translateKey(StringKey.SURVEY_SUBMIT_BUTTON) : null);
            } else {
                QuizOptInPage optIn = (QuizOptInPage) page;
                androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, optIn != null ? optIn.title : null);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(textView, optIn != null ? optIn.subtitle : null);
                androidx.databinding.adapters.TextViewBindingAdapter.setText((Button) primaryView, optIn != null ? optIn.acceptLabel : null);
                androidx.databinding.adapters.TextViewBindingAdapter.setText((Button) buttonView, optIn != null ? optIn.rejectLabel : null);
            }
        }
        // 0x49 is the title value, the view model or a full rebind. Registering slot 0 on the view
        // model's current title LiveData makes its later changes arrive at onFieldChange as bit
        // 0x1. A null view model registers nothing and clears the title.
        if (question && (dirtyFlags & 0x49L) != 0L) {
            LiveData titleData = viewModel != null ? viewModel.title : null;
            updateLiveDataRegistration(0, titleData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, titleData != null ? (String) titleData.getValue() : null);
        }
        if (question && (dirtyFlags & 0x4aL) != 0L) {
            LiveData progressData = viewModel != null ? viewModel.progress : null;
            updateLiveDataRegistration(1, progressData);
            // A missing LiveData or value gives progress 0. For example, the bar stays empty until
            // the view model's progress LiveData holds a value.
            Integer progress = progressData != null ? (Integer) progressData.getValue() : null;
            ((ProgressBar) secondaryView).setProgress(progress != null ? progress : 0);
        }
        // 0x54 is the answers value, the page or a full rebind. The page's questionItems holds a
        // SingleChoiceViewModel whose sections LiveData is observed in slot 2 and handed to the
        // table. With no page or no answers, the table gets null.
        if (question && (dirtyFlags & 0x54L) != 0L) {
            SingleChoiceViewModel answers = page != null ? ((QuizQuestionPage) page).questionItems.getValue() : null;
            LiveData sectionsData = answers != null ? answers.sections : null;
            updateLiveDataRegistration(2, sectionsData);
            ((TableView) primaryView).setSections(sectionsData != null ? (List) sectionsData.getValue() : null);
        }
        // 0x60 is the theme or a full rebind. A null theme leaves the earlier colours and text
        // styles in place.
        if ((dirtyFlags & 0x60L) != 0L && theme != null) {
            int textBackgroundColor = theme.getColorProperty(StyleKey.TEXT_BACKGROUND_COLOR);
            Bits.setViewColor(theme.getColorProperty(StyleKey.BACKGROUND_COLOR), rootLayout);
            Bits.setViewColor(theme.headerBackgroundColor, headerLayout);
            Bits.setViewColor(textBackgroundColor, footerLayout);
            ViewUtils.applyTextStyle(titleView, theme.getFontStyle(StyleKey.HEADER_BACKGROUND_TITLE_FONT, StyleKey.HEADER_BACKGROUND_TEXT_COLOR));
            ViewUtils.applyTextStyle(textView, theme.getFooterStyle());
            // The question page has one themed button; the opt-in page has two, accept and reject.
            for (View button : question ? new View[]{buttonView} : new View[]{primaryView, buttonView}) {
                ((Button) button).setTextColor(theme.footerButtonTextColor);
                ((Button) button).setBackgroundTintList(ColorStateList.valueOf(theme.footerButtonBackgroundColor));
            }
            if (question) {
                // The bar's tint is the colour of the font style built from the progress title
                // font and header text colour keys.
                ViewUtils.tintProgress((ProgressBar) secondaryView, theme.getFontStyle(StyleKey.PROGRESSBAR_TITLE_FONT, StyleKey.HEADER_BACKGROUND_TEXT_COLOR).color);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /** Observed slots 0, 1 and 2 (title, progress, answers) mark bits 0x1, 0x2 and 0x4. */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Only whole-value changes (field id 0) on slots 0 to 2 count. For example, slot 1 sets 1L
        // << 1 = 0x2, the progress bit, and returns true so a rebind follows.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    /** Variable ids 1, 6 and 2 set the page, theme and view model with bits 0x10, 0x20 and 0x8. */
    @Override
    public final boolean setVariable(int variableId, Object variableValue) {
        long bit;
        if (variableId == 1) {
            page = (QuizPage) variableValue;
            bit = 0x10L;
        } else if (variableId == 6) {
            theme = (ResultTheme) variableValue;
            bit = 0x20L;
        } else if (variableId == 2) {
            viewModel = (QuizViewModel) variableValue;
            bit = 0x8L;
        } else {
            // Unknown ids return false and change nothing.
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= bit;
        }
        notifyPropertyChanged(variableId);
        requestRebind();
        return true;
    }
}
