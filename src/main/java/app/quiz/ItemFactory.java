package app.quiz;

import app.json3.JsonMaps;
import app.search2.ChildContext;

import java.util.LinkedHashMap;
import java.util.Map;

import forms.QuizForm;

/**
 * Builds the quiz page for one JSON item: its "id" is the page index, its "title" and
 * "subtitle" the texts. A result page also gets the quiz and the answers given, from which it
 * counts the correct ones; question pages are built with neither.
 */
public class ItemFactory {

    public static QuizPage create(Map data, ItemType type, ChildContext context, Object form, Object answers) {
        Integer id = JsonMaps.valueAtPath("id", data, true).asInt();
        int pageIndex = id == null ? 0 : id.intValue();
        String title = (String) JsonMaps.valueAtPath("title", data, true).getAs(String.class, true);
        String subtitle = (String) JsonMaps.valueAtPath("subtitle", data, true).getAs(String.class, true);
        switch (type) {
            case TEXT:
                return new QuizTextPage(pageIndex, type, title, subtitle, data, context);
            case QUESTION:
                return new QuizQuestionPage(pageIndex, type, title, subtitle, data, context);
            case OPT_IN:
                return new QuizOptInPage(pageIndex, type, title, subtitle, data, context);
            default:
                return new QuizResultsPage(pageIndex, type, title, subtitle, data, context, (QuizForm) form,
                    (LinkedHashMap) answers);
        }
    }
}
