package app.quizitems;

/** The quiz view model's name for app.quiz.ItemFactory, whose create builds the result pages. */
public final class ItemFactory extends app.quiz.ItemFactory {
}
