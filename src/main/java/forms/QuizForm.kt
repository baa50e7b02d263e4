package forms

/** A quiz as its result pages read it: the question pages and the quiz's settings. */
interface QuizForm {
    fun pages(): List<*>

    fun settings(): Map<*, *>?
}
