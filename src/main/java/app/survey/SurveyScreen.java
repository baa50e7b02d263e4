/*
 * Lays out a survey as a settings table. The constructor parses each raw question map into a
 * SurveyQuestion subtype, then walks the survey's sections, adding title and intro headers and
 * each referenced question's rendered page, and ends with a submit section. Finally it launches
 * SurveyScreenCoroutine on the IO dispatcher in the given scope. onItemBound toggles check boxes
 * and, for radio boxes, turns off the rest of their section. handleTap submits the answers, and
 * the static helpers run single-step coroutines for error alerts and the thank-you dialog.
 */
package app.survey;

import android.view.View;

import app.channel.ActionDispatcher;
import app.forms.SurveyInsert;
import app.alerts.AlertParams;
import app.json3.JsonMaps;
import scopes.CloseableScope;
import app.search2.RootContext;
import app.settings.SettingsTable;
import app.settings.TableItem;
import app.settings.TableSection;
import app.settings2.PreferenceOption;
import app.table.items.ButtonRowItem;
import app.table.items.CheckBoxItem;

import utils.DrawableUtils;


import i18n.StringKey;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Collections;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SurveyScreen extends SettingsTable {
    public final SurveyInsert surveyData;
    /**
     * Parsed questions in input order. A question with no type, no id or an unhandled type is left
     * out; sections look questions up here by index.
     */
    public final List<SurveyQuestion> items;
    public final CloseableScope scope;

    public SurveyScreen(SurveyInsert surveyData, RootContext rootContext, CloseableScope scope) {
        super(surveyData.createViewState(), rootContext);
        Object questions;
        SurveyQuestion question;
        TableSection renderedPage;
        this.surveyData = surveyData;
        this.scope = scope;
        Iterable questionList = surveyData.getQuestions();
        List emptyList = CollectionsKt.emptyList();
        // With no question list, items becomes the shared CollectionsKt.emptyList() value rather than a new list, so
        // the section lookup below finds nothing.
        if (questionList == null) {
            questions = emptyList;
        } else {
            ArrayList parsedQuestions = new ArrayList();
            for (Map questionData : (Iterable<Map>) questionList) {
                SurveyQuestion parsed = null;

                Intrinsics.checkNotNullParameter(questionData, "data");
                // JSON numbers arrive as Double and are truncated to int, so 3.0 gives 3. A null
                // result leaves typeCode null, and the question is dropped.
                Double typeValue = (Double) JsonMaps.valueAtPath("type", questionData, true).valueAs(Double.class, true);
                Integer typeCode = typeValue == null ? null : Integer.valueOf((int) typeValue.doubleValue());
                // Look up the question type whose code matches the parsed value
                QuestionType questionType = null;
                if (typeCode != null) {
                    int code = typeCode.intValue();
                    // The first value with a matching code wins; no match leaves questionType
                    // null.
                    for (QuestionType candidate : QuestionType.values()) {
                        if (candidate.code == code) {
                            questionType = candidate;
                            break;
                        }
                    }
                }
                Double idValue = (Double) JsonMaps.valueAtPath("id", questionData, true).valueAs(Double.class, true);
                // The id is truncated the same way and becomes the question's index, which
                // sections refer to.
                Integer questionIndex = idValue == null ? null : Integer.valueOf((int) idValue.doubleValue());
                if (questionType != null && questionIndex != null) {
                    // Branches on the enum's declaration position, not its code. Positions 1, 2,
                    // 3, 4 and 8 build a question; positions 2 and 3, and 4 and 8, share a class
                    // and differ only in the last argument. Any other position, 0 included, builds
                    // nothing.
                    int ordinal = questionType.ordinal();
                    if (ordinal == 1) {
                        parsed = new CheckBoxQuestion(questionIndex.intValue(), questionData, questionType, this);
                    } else if (ordinal == 2) {
                        parsed = new ChoiceQuestion(questionIndex.intValue(), questionData, questionType, this, 0);
                    } else if (ordinal == 3) {
                        parsed = new ChoiceQuestion(questionIndex.intValue(), questionData, questionType, this, 1);
                    } else if (ordinal == 4) {
                        parsed = new VisualQuestion(questionIndex.intValue(), questionData, questionType, this, 1);
                    } else if (ordinal == 8) {
                        parsed = new VisualQuestion(questionIndex.intValue(), questionData, questionType, this, 0);
                    } else {
                        String unused = questionType.toString();
                    }
                }
                if (parsed != null) {
                    parsedQuestions.add(parsed);
                }
            }
            questions = parsedQuestions;
        }
        this.items = (List<SurveyQuestion>) questions;
        ArrayList rows = new ArrayList();
        // Sections are read after items is set, because each section resolves its question ids
        // against items.
        Object surveySections = this.surveyData.sections;
        if (surveySections != null) {
            Iterator sectionIterator = ((Iterable) surveySections).iterator();
            while (sectionIterator.hasNext()) {
                Map sectionData = (Map) sectionIterator.next();
                String title = (String) JsonMaps.valueAtPath("title", sectionData, true).valueAs(String.class, false);
                String intro = (String) JsonMaps.valueAtPath("intro", sectionData, true).valueAs(String.class, false);
                // A header section with no items is added only when a title or intro is present.
                if (title != null || intro != null) {
                    rows.add(new TableSection(emptyList, title, intro, null, this, 96));
                }
                // Each listed id is matched against items by index, and the first question with
                // that index is used. An id with no parsed question or no rendered page adds
                // nothing; for example, ids [2, 5] with only question 2 parsed add one page.
                List<Number> questionIds = (List) JsonMaps.valueAtPath("questions", sectionData, true).valueAs(List.class, true);
                if (questionIds != null) {
                    for (Number questionId : questionIds) {
                        Object match = null;
                        // intValue truncates, so an id given as 2.0 matches index 2.
                        int targetId = questionId.intValue();
                        Iterator questionIterator = ((Iterable) this.items).iterator();
                        while (true) {
                            if (!questionIterator.hasNext()) {
                                break;
                            }
                            Object next = questionIterator.next();
                            if (((SurveyQuestion) next).index == targetId) {
                                match = next;
                                break;
                            }
                        }
                        question = (SurveyQuestion) match;
                        if (question != null && (renderedPage = question.getRenderedPage()) != null) {
                            rows.add(renderedPage);
                        }
                    }
                }
            }
        }
        // The submit section is added and sections are published only when at least one row
        // exists; an empty survey leaves sectionsSource unchanged here.
        if (!rows.isEmpty()) {
            // The dispatcher names handleTap with its JVM signature, and these strings must stay
            // in line with the method below.
            TableItem submitButton = new ButtonRowItem(ButtonAction.SUBMIT, this, new ActionDispatcher(1, this, SurveyScreen.class, "handleTap", "handleTap(Landroid/view/View;)V", 0, 7));
            // The button's label is the translated SURVEY_SUBMIT_BUTTON text, stored in its
            // warnings field.
            submitButton.warnings.set(rootContext.getSettingsManager().translateKey(StringKey.SURVEY_SUBMIT_BUTTON));
            rows.add(new TableSection(Collections.singletonList(submitButton), null, null, null, this, 110));
            // A copy of rows is published, so later changes to rows don't reach the table.
            DrawableUtils.setValue(sectionsSource, CollectionsKt.toList(rows));
        }
        CloseableScope scopeHolder = this.scope;
        // Launched last, once items and sections exist, on the scope's context with the IO
        // dispatcher added; the coroutine receives this screen and rootContext.
        BuildersKt.launch(scopeHolder, scopeHolder.coroutineContext.plus(Dispatchers.getIO()), CoroutineStart.DEFAULT, new SurveyScreenCoroutine(this, rootContext, null));
    }

    @Override
    public final void onItemBound(TableItem item, View onView, boolean dataUpdated) {
        TableSection section;
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(onView, "onView");
        if (item instanceof CheckBoxItem) {
            // Each call flips visibleState, so binding the same box twice restores its earlier
            // value.
            item.visibleState.set(!item.visibleState.get());
            PreferenceOption state = ((CheckBoxItem) item).checkBoxState;
            // Only a box whose preferenceField is "radio" affects its neighbours, and nothing more
            // happens when findSection returns null.
            if (Intrinsics.areEqual(state.preferenceField, "radio") && (section = findSection(item)) != null) {
                Iterable sectionItems = section.items;
                Collection otherItems = new ArrayList();
                for (Object element : sectionItems) {
                    TableItem it = (TableItem) element;
                    CheckBoxItem checkBox = it instanceof CheckBoxItem ? (CheckBoxItem) it : null;
                    String tag = null;
                    if (checkBox != null && checkBox.checkBoxState != null) {
                        tag = checkBox.checkBoxState.tag;
                    }
                    // Collects every item whose tag differs from the bound box's tag, which
                    // includes items that are not check boxes (tag null) when that tag is set.
                    // Items sharing the tag, the bound box among them, are left as they are; with
                    // tags a, b and c and b bound, a and c are set to false.
                    if (!Intrinsics.areEqual(tag, state.tag)) {
                        otherItems.add(element);
                    }
                }
                Iterator iterator = ((ArrayList) otherItems).iterator();
                while (iterator.hasNext()) {
                    TableItem other = (TableItem) iterator.next();
                    other.visibleState.set(false);
                }
            }
        }
    }

    /** The submit button's tap (handleTap, named by the button's ActionDispatcher): submits the answers. */
    public final void handleTap(View view) {
        FormSubmitterKt.submitSurvey(this, view);
    }

    /**
     * Shows the first question error; dismissing it marks the question and scrolls to it
     * (AnswerSaveCoroutine, which finishes in one step).
     */
    public static void showAlertForQuestion(SurveyScreen screen, AlertParams params, SurveyQuestion question, String message) {
        // invokeSuspend runs directly on the caller's thread, with Unit as the resume value and a
        // null completion, instead of being launched in scope.
        new AnswerSaveCoroutine(screen, params, question, message, null).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /** Shows the thank-you dialog once the answers are saved (ThankYouCoroutine, one step). */
    public static void showThankYou(SurveyScreen screen, View view) {
        // Run the same direct way as the alert helper above.
        new ThankYouCoroutine(screen, view, null).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
