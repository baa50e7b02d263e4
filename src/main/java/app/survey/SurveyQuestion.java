/*
 * Base for survey questions: holds each question's attribute map, group and screen, reads the text
 * and required flags shared by all forms, and caches one rendered page per question. Subclasses
 * build the page and override the value and error hooks, whose defaults report no value and no
 * error.
 */
package app.survey;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import app.settings.TableSection;

import app.functions.PageBuilder;

import app.json3.JsonMaps;

import kotlin.LazyKt;

import java.util.Map;

/*
 ============
 SurveyQuestion
 ============
 */
public abstract class SurveyQuestion {

    public final int index;
    public final Map attributes;

    public final QuestionGroup group;
    public final SurveyScreen table;
    public final Lazy rendered;

    public SurveyQuestion(int index, Map attributes, QuestionGroup group, SurveyScreen table) {
        // A null screen fails here, before any field is set.
        Intrinsics.checkNotNullParameter(table, "table");
        this.index = index;
        this.attributes = attributes;
        this.group = group;
        this.table = table;

        // PageBuilder supplies the page on the first getRenderedPage; LazyKt.lazy computes it once
        // under synchronisation and returns the same section afterwards.
        this.rendered = LazyKt.lazy(new PageBuilder(this, 13));
    }

    /*
     ============================
     Getter(s)
     ============================
     */

    public final String getText() {
        return (String) JsonMaps.valueAtPath("text", attributes, true).castTo(String.class, false);
    }

    public final boolean isRequired() {
        final Boolean required = (Boolean) JsonMaps.valueAtPath("required", attributes, true).castTo(Boolean.class, false);
        // A missing required flag makes the question optional.
        return required != null ? required : false;
    }

    public final TableSection getRenderedPage() {
        return (TableSection) rendered.getValue();
    }

    /*
     ============================
     Block Builder
     ============================
     */

    public abstract TableSection buildPage();

    /*
     ============================
     Validation Methods
     ============================
     */

    public Object getDefaultValue() {
        // Null means no answer; subclasses that collect input override this.
        return null;
    }

    public String getErrorMessage() {
        return null;
    }
}
