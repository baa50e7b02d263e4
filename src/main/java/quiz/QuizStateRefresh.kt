package quiz

/**
 * The repository is fetched from the host on each refresh instead of being held by the view model.
 */
suspend fun QuizViewModel.QuizStateRefresh() {
    val repository = env.analytics
    loadQuizState(repository)
}
