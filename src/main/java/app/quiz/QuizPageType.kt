package app.quiz

/** The kind of a quiz page under the name that the result page uses. */
typealias QuizPageType = ItemType
