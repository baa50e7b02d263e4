/*
 * Binds a quiz results screen from three inputs set through setVariable: a QuizViewModel, a
 * QuizResultsPage and a ResultTheme. Each input and each observed value owns a dirty bit: 0x1
 * title, 0x2 sections, 0x4 progress, 0x8 view model, 0x10 page, 0x20 theme, and 0x40 from
 * invalidateAll. executeBindings swaps the bits out under the lock and computes values in stages:
 * view-model values, page values, theme values, then outcome styling. It then writes to the views
 * only the groups whose masks intersect the bits. Observed values report changes through
 * onFieldChange, which sets their bit for the next pass.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.BindingBase;
import app.databinding.BindingComponent;
import app.forms.InsertForm;
import app.forms.ResultTheme;
import app.json3.JsonMaps;
import kotlin.jvm.internal.Intrinsics;
import app.network.ObservableValue;
import androidx.lifecycle.LiveData;
import app.quiz.QuizResultsPage;
import app.quiz.QuizResultsSections;
import app.settings.SettingsTable;
import app.style.StyleKey;
import app.style.TextStyle;
import app.ui.util.ViewUtils;
import app.widget.Bits;
import i18n.StringKey;
import quiz.QuizViewModel;

import com.renmetix.androidcore.engine.table.TableView;
import com.renmetix.tzorg.R;

import java.util.List;
import java.util.Map;

public final class QuizResultsBindingImpl extends ResultsBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Cached click listener, created on first need and then reused; its viewModel field is updated
     * on each pass that rebinds the view model.
     */
    public StyleResolverListener mCallback;
    public long mDirtyFlags;

    static {
        // The results layout is found by its id and recorded under slot 15.
        sViewsWithIds.put(R.id.resultsLayout, 15);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The three inputs are cast back from the superclass fields. Each may be null, and each is
        // checked for null before it is used below.
        QuizViewModel viewModel = (QuizViewModel) quizViewModel;
        QuizResultsPage page = (QuizResultsPage) quizResultsPage;
        ResultTheme theme = (ResultTheme) resultTheme;
        StyleResolverListener clickListener;
        int progress;
        String title;
        // Mask 0x4d is 0x40|0x8|0x4|0x1, so the view-model group runs after invalidation, after a
        // new model, or after a change to the observed progress or title.
        if ((0x4dL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x49L) != 0L) {
                ObservableValue titleData;
                if (viewModel != null) {
                    titleData = viewModel.title;
                } else {
                    titleData = null;
                }
                // Registration id 0 pairs with the localFieldId 0 branch of onFieldChange. A later
                // change of the title value therefore sets bit 0x1 and only the title is
                // recomputed and written.
                updateRegistration(0, titleData);
                if (titleData != null) {
                    title = (String) titleData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x4cL) != 0L) {
                ObservableValue progressData;
                if (viewModel != null) {
                    progressData = viewModel.progress;
                } else {
                    progressData = null;
                }
                updateRegistration(2, progressData);
                // Registered as id 2, which matches the progress branch of onFieldChange (bit
                // 0x4). The boxed Integer, which may be null, is unboxed with safeUnbox.
                progress = BindingBase.safeUnbox(progressData != null ? (Integer) progressData.getValue() : null);
            } else {
                progress = 0;
            }
            // The listener is built only when a model exists; with no model, the listener passed
            // on below is null.
            if ((dirtyFlags & 0x48L) != 0L && viewModel != null) {
                clickListener = mCallback;
                if (clickListener == null) {
                    clickListener = new StyleResolverListener(3);
                    mCallback = clickListener;
                }
                clickListener.viewModel = viewModel;
            } else {
                clickListener = null;
            }
        } else {
            progress = 0;
            title = null;
            clickListener = null;
        }
        float noElevation = 0.0F;
        int passed;
        String incorrectCountText;
        String wrongAnswersLabel;
        List sections;
        float wrongElevation;
        String passedText;
        String resultsTitle;
        boolean hasSubtitle;
        boolean hasAnswers;
        String correctCountText;
        String correctAnswersLabel;
        float correctElevation;
        String buttonText;
        // Mask 0x72 is 0x40|0x20|0x10|0x2, so page values, sections and the outcome are computed
        // after invalidation, a new page, a new theme or a sections change.
        if ((0x72L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x50L) != 0L) {
                String subtitle;
                Object answers;
                if (page != null) {
                    InsertForm form = (InsertForm) page.form;
                    StringKey buttonKey;
                    if (form != null) {
                        Map properties = form.config();
                        // The button offers a restart only when the form's config holds
                        // allowMultipleSubmissions equal to true. A missing form, a missing
                        // config, or a value read as false (the default passed to getAs) falls
                        // back to the done label.
                        if (properties != null
                                ? Intrinsics.areEqual(JsonMaps.valueAtPath("allowMultipleSubmissions", properties, true).getAs(Boolean.class, false),
                                Boolean.TRUE) : false) {
                            buttonKey = StringKey.QUIZ_RESTART_BUTTON;
                        } else {
                            buttonKey = StringKey.QUIZ_DONE_BUTTON;
                        }
                    } else {
                        buttonKey = StringKey.QUIZ_DONE_BUTTON;
                    }
                    // Every label is translated through the page's settings manager; the counts
                    // are plain numbers turned into text, e.g. a correctCount of 7 becomes "7".
                    buttonText = page.environment.getSettingsManager().translateKey(buttonKey);
                    wrongAnswersLabel = page.environment.getSettingsManager().translateKey(StringKey.QUIZ_WRONG_ANSWERS);
                    StringKey passedKey = page.passed ? StringKey.QUIZ_PASSED : StringKey.QUIZ_FAILED;
                    passedText = page.environment.getSettingsManager().translateKey(passedKey);
                    correctCountText = String.valueOf(page.correctCount);
                    correctAnswersLabel = page.environment.getSettingsManager().translateKey(StringKey.QUIZ_CORRECT_ANSWERS);
                    incorrectCountText = String.valueOf(page.incorrectCount);
                    answers = page.answers;
                    resultsTitle = page.environment.getSettingsManager().translateKey(StringKey.QUIZ_RESULTS_TITLE);
                    subtitle = page.subtitle;
                } else {
                    buttonText = null;
                    resultsTitle = null;
                    answers = null;
                    subtitle = null;
                    wrongAnswersLabel = null;
                    correctAnswersLabel = null;
                    passedText = null;
                    correctCountText = null;
                    incorrectCountText = null;
                }
                // hasAnswers and hasSubtitle only test for null, so any non-null value counts as
                // present.
                if (answers != null) {
                    hasAnswers = true;
                } else {
                    hasAnswers = false;
                }
                if (subtitle != null) {
                    hasSubtitle = true;
                } else {
                    hasSubtitle = false;
                }
            } else {
                buttonText = null;
                resultsTitle = null;
                wrongAnswersLabel = null;
                correctAnswersLabel = null;
                passedText = null;
                correctCountText = null;
                incorrectCountText = null;
                hasAnswers = false;
                // Without bit 0x40 or 0x10, the page texts stay null and are not written, because
                // the matching write below is gated by the same 0x50 mask.
                hasSubtitle = false;
            }
            if ((dirtyFlags & 0x52L) != 0L) {
                SettingsTable model;
                if (page != null) {
                    // The sections list is two levels deep: the page's sectionsModel holds a
                    // QuizResultsSections, and its sections LiveData is registered as id 1. A new
                    // list then sets bit 0x2 through onFieldChange, and only the table's sections
                    // are reset.
                    model = (QuizResultsSections) page.sectionsModel.getValue();
                } else {
                    model = null;
                }
                LiveData sectionsData;
                if (model != null) {
                    sectionsData = model.sections;
                } else {
                    sectionsData = null;
                }
                updateRegistration(1, sectionsData);
                if (sectionsData != null) {
                    sections = (List) sectionsData.getValue();
                } else {
                    sections = null;
                }
            } else {
                sections = null;
            }
            // Mask 0x70 is 0x40|0x20|0x10, so the outcome is recomputed when the page or the theme
            // changes. passed is 1 only for a non-null page whose passed flag is true; a null page
            // counts as failed.
            long passedFlags = dirtyFlags & 0x70L;
            if (passedFlags != 0L) {
                boolean isPassed;
                if (page != null) {
                    isPassed = page.passed;
                    passed = 1;
                } else {
                    passed = 1;
                    isPassed = false;
                }
                if (!isPassed) {
                    passed = 0;
                }
                if (passedFlags != 0L) {
                    // The outcome then adds derived bits to the local dirty value: one set for a
                    // pass and another for a fail. The theme lookups below test these bits, so
                    // only the styles the current outcome uses are read. For instance,
                    // SUCCESS_COLOR (0x400) is read only on a pass and ERROR_COLOR (0x2000000)
                    // only on a fail.
                    dirtyFlags |= passed != 0 ? 68506880L : 34253440L;
                }
                if ((dirtyFlags & 0x50L) != 0L) {
                    dirtyFlags |= passed != 0 ? 20971520L : 10485760L;
                }
                if ((dirtyFlags & 0x50L) != 0L) {
                    // The side that matches the outcome is raised: a pass gives rootView Z 1 and
                    // wrongLayout Z 0, and a fail does the reverse.
                    wrongElevation = passed == 0 ? 1.0F : noElevation;
                    correctElevation = passed != 0 ? 1.0F : 0.0F;
                } else {
                    correctElevation = 0.0F;
                    wrongElevation = 0.0F;
                }
            } else {
                // Without the outcome group, passed defaults to 0, but nothing that reads it is
                // written, because resultFlags uses the same 0x70 mask.
                passed = 0;
                correctElevation = 0.0F;
                wrongElevation = 0.0F;
            }
        } else {
            buttonText = null;
            sections = null;
            resultsTitle = null;
            correctAnswersLabel = null;
            passedText = null;
            wrongAnswersLabel = null;
            incorrectCountText = null;
            wrongElevation = 0.0F;
            correctElevation = 0.0F;
            passed = 0;
            hasAnswers = false;
            hasSubtitle = false;
            correctCountText = null;
        }
        long themeFlags = dirtyFlags & 0x60L;
        TextStyle progressTitleStyle;
        int progressColor;
        int backgroundColor;
        int headerBackgroundColor;
        int buttonBackgroundColor;
        int buttonTextColor;
        TextStyle footerStyle;
        TextStyle headerTitleStyle;
        int textBackgroundColor;
        // Mask 0x60 is 0x40|0x20, so these colours and fonts are re-read only when the theme
        // changes or everything is invalidated. The progress tint is taken from the progress title
        // font's colour, or 0 if there is no font.
        if (themeFlags != 0L) {
            if (theme != null) {
                StyleKey progressTitleFont = StyleKey.PROGRESSBAR_TITLE_FONT;
                StyleKey headerTextColor = StyleKey.HEADER_BACKGROUND_TEXT_COLOR;
                progressTitleStyle = theme.getFontStyle(progressTitleFont, headerTextColor);
                headerBackgroundColor = theme.headerBackgroundColor;
                backgroundColor = theme.getColorProperty(StyleKey.BACKGROUND_COLOR);
                headerTitleStyle = theme.getFontStyle(StyleKey.HEADER_BACKGROUND_TITLE_FONT, headerTextColor);
                buttonBackgroundColor = theme.footerButtonBackgroundColor;
                textBackgroundColor = theme.getColorProperty(StyleKey.TEXT_BACKGROUND_COLOR);
                footerStyle = theme.getFooterStyle();
                buttonTextColor = theme.footerButtonTextColor;
            } else {
                progressTitleStyle = null;
                headerTitleStyle = null;
                footerStyle = null;
                buttonTextColor = 0;
                buttonBackgroundColor = 0;
                headerBackgroundColor = 0;
                backgroundColor = 0;
                textBackgroundColor = 0;
            }
            progressColor = progressTitleStyle != null ? progressTitleStyle.color : 0;
        } else {
            footerStyle = null;
            progressTitleStyle = null;
            headerTitleStyle = null;
            backgroundColor = 0;
            buttonTextColor = 0;
            headerBackgroundColor = 0;
            progressColor = 0;
            buttonBackgroundColor = 0;
            textBackgroundColor = 0;
        }
        TextStyle resultTitleStyle;
        int errorColor;
        TextStyle selectedResultCountStyle;
        TextStyle resultCountStyle;
        TextStyle selectedResultStyle;
        int correctColor;
        int borderColor;
        // These theme reads are gated on the derived outcome bits, so they run even when the theme
        // itself is not dirty. Example: after only a new page (0x10) with passed true, the pass
        // bits are set and theme is read from its field. textBackgroundColor, which the 0x60 block
        // left at 0, is fetched again here because bit 0x100 is set.
        if ((dirtyFlags & 0x61fff80L) != 0L) {
            if ((dirtyFlags & 0x400L) != 0L && theme != null) {
                correctColor = theme.getColorProperty(StyleKey.SUCCESS_COLOR);
            } else {
                correctColor = 0;
            }
            if ((dirtyFlags & 0x21000L) != 0L && theme != null) {
                resultTitleStyle = theme.getFontStyle(StyleKey.RESULT_TITLE_FONT, StyleKey.RESULT_TEXT_COLOR);
            } else {
                resultTitleStyle = null;
            }
            if ((dirtyFlags & 0x84000L) != 0L && theme != null) {
                resultCountStyle = theme.resultCountFont;
            } else {
                resultCountStyle = null;
            }
            if ((dirtyFlags & 0x2000000L) != 0L && theme != null) {
                errorColor = theme.getColorProperty(StyleKey.ERROR_COLOR);
            } else {
                errorColor = 0;
            }
            if ((dirtyFlags & 0x10080L) != 0L && theme != null) {
                borderColor = theme.borderColor;
            } else {
                borderColor = 0;
            }
            if ((dirtyFlags & 0x102000L) != 0L && theme != null) {
                selectedResultCountStyle = theme.selectedResultCountFont;
            } else {
                selectedResultCountStyle = null;
            }
            if ((dirtyFlags & 0x4008300L) != 0L && theme != null) {
                textBackgroundColor = theme.getColorProperty(StyleKey.TEXT_BACKGROUND_COLOR);
            }
            if ((dirtyFlags & 0x40800L) != 0L && theme != null) {
                selectedResultStyle = theme.getFontStyle(StyleKey.SELECTED_RESULT_FONT, StyleKey.SELECTED_RESULT_TEXT_COLOR);
            } else {
                selectedResultStyle = null;
            }
        } else {
            selectedResultStyle = null;
            resultTitleStyle = null;
            selectedResultCountStyle = null;
            resultCountStyle = null;
            correctColor = 0;
            borderColor = 0;
            errorColor = 0;
        }
        long resultFlags = dirtyFlags & 0x70L;
        int wrongStrokeColor;
        TextStyle wrongLabelStyle;
        TextStyle incorrectCountStyle;
        TextStyle correctLabelStyle;
        int wrongFillColor;
        TextStyle correctCountStyle;
        int correctStrokeColor;
        if (resultFlags != 0L) {
            // On a pass, correctColor keeps SUCCESS_COLOR and correctStrokeColor is borderColor,
            // while both wrong-side colours are the text background. The correct-side texts take
            // the selected fonts and the wrong-side texts the plain result fonts. On a fail every
            // pair swaps: both correct-side colours become the text background, wrongFillColor is
            // ERROR_COLOR with borderColor as its stroke, and the wrong-side texts take the
            // selected fonts.
            wrongStrokeColor = passed != 0 ? textBackgroundColor : borderColor;
            if (passed == 0) {
                correctColor = textBackgroundColor;
            }
            wrongLabelStyle = passed != 0 ? resultTitleStyle : selectedResultStyle;
            correctStrokeColor = passed == 0 ? textBackgroundColor : borderColor;
            incorrectCountStyle = passed != 0 ? resultCountStyle : selectedResultCountStyle;
            correctLabelStyle = passed != 0 ? selectedResultStyle : resultTitleStyle;
            wrongFillColor = passed != 0 ? textBackgroundColor : errorColor;
            correctCountStyle = passed == 0 ? resultCountStyle : selectedResultCountStyle;
        } else {
            correctCountStyle = null;
            correctLabelStyle = null;
            incorrectCountStyle = null;
            wrongLabelStyle = null;
            correctStrokeColor = 0;
            correctColor = 0;
            wrongFillColor = 0;
            wrongStrokeColor = 0;
        }
        // Writes that depend only on the theme. The button tint needs API 21, where
        // View.setBackgroundTintList was added, hence the SDK check.
        if (themeFlags != 0L) {
            ((TableView) resultsTable).setBackground(new ColorDrawable(backgroundColor));
            ((Button) footerButton).setTextColor(buttonTextColor);
            Bits.setViewColor(textBackgroundColor, iconView);
            ViewUtils.tintProgress((ProgressBar) progressBar, progressColor);
            ViewUtils.applyTextStyle(titleView, progressTitleStyle);
            Bits.setViewColor(backgroundColor, dividerView);
            ViewUtils.applyTextStyle(sectionView, footerStyle);
            Bits.setViewColor(headerBackgroundColor, (ConstraintLayout) answersLayout);
            ViewUtils.applyTextStyle(passedView, headerTitleStyle);
            if (BindingBase.SDK_INT >= 21) {
                ((Button) footerButton).setBackgroundTintList(ColorStateList.valueOf(buttonBackgroundColor));
            }
        }
        if ((dirtyFlags & 0x52L) != 0L) {
            ((TableView) resultsTable).setSections(sections);
        }
        // Uses the listener computed above, which is null when there is no view model.
        if ((0x48L & dirtyFlags) != 0L) {
            ViewUtils.setClickListenerIfNotNull((Button) footerButton, clickListener);
        }
        // Page texts (mask 0x50). The views receive the labels as assigned here: e.g.
        // incorrectCountView shows correctAnswersLabel and resultText shows incorrectCountText.
        // sectionView shows resultsTitle but is visible only when the page has a subtitle.
        if ((dirtyFlags & 0x50L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText((Button) footerButton, buttonText);
            View view = rootView;
            Intrinsics.checkNotNullParameter(view, "view");
            view.setZ(correctElevation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(correctCountView, correctCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(incorrectCountView, correctAnswersLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(sectionView, resultsTitle);
            ViewUtils.setVisible(sectionView, hasSubtitle);
            ViewUtils.setVisible((ConstraintLayout) answersLayout, hasAnswers);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(passedView, passedText);
            View wrongView = (ConstraintLayout) wrongLayout;
            Intrinsics.checkNotNullParameter(wrongView, "view");
            wrongView.setZ(wrongElevation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(resultText, incorrectCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) answersText2, wrongAnswersLabel);
        }
        if (resultFlags != 0L) {
            // Both result boxes are redrawn with the outcome colours; 4 and 16.0F are passed as
            // fixed arguments to setPaddingDp.
            ViewUtils.setPaddingDp(rootView, correctColor, 4, correctStrokeColor, 16.0F);
            ViewUtils.applyTextStyle(correctCountView, correctCountStyle);
            ViewUtils.applyTextStyle(incorrectCountView, correctLabelStyle);
            ViewUtils.setPaddingDp((ConstraintLayout) wrongLayout, wrongFillColor, 4, wrongStrokeColor, 16.0F);
            ViewUtils.applyTextStyle(resultText, incorrectCountStyle);
            ViewUtils.applyTextStyle((TextView) answersText2, wrongLabelStyle);
        }
        // Progress and title are each written only for their own bits, so a progress update (0x4)
        // does not rewrite the title, and vice versa.
        if ((0x4cL & dirtyFlags) != 0L) {
            ((ProgressBar) progressBar).setProgress(progress);
        }
        if ((0x49L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own bits count; it has no includes to ask.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x40 appears in every group mask, so the next pass recomputes and writes every view;
            // the outcome bits are added again during that pass.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Local ids follow the updateRegistration calls: 0 is the title (bit 0x1), 1 the sections
        // (bit 0x2) and 2 the progress (bit 0x4). Any other id, or a fieldId other than 0, reports
        // no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                ObservableValue progressData = (ObservableValue) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            LiveData sectionsData = (LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        ObservableValue titleData = (ObservableValue) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object variableValue) {
        boolean variableSet = true;
        // Variable ids map to bits: 2 is the view model (0x8), 1 the page (0x10) and 6 the theme
        // (0x20). Each sets its bit, notifies the property and requests a rebind. An unknown id
        // returns false, and a value of the wrong type fails the cast before any bit is set.
        if (2 == variableId) {
            quizViewModel = (QuizViewModel) variableValue;
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (1 == variableId) {
            quizResultsPage = (QuizResultsPage) variableValue;
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else if (6 == variableId) {
            resultTheme = (ResultTheme) variableValue;
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public QuizResultsBindingImpl(BindingComponent bindingComponent, View root, TableView table, Button button,
            ConstraintLayout layout, TextView text, TextView text1, ConstraintLayout layout1, ProgressBar bar,
            TextView text2, ConstraintLayout layout2, TextView text3, ConstraintLayout layout3, TextView text4,
            ConstraintLayout layout4, TextView text5, TextView text6) {
        // All views are handed to ResultsBindingBase unchanged; this class keeps only the cached
        // callback and the dirty bits.
        super(bindingComponent, root, table, button, layout, text, text1, layout1, bar, text2, layout2, text3,
                layout3, text4, layout4, text5, text6);
    }
}
