package quiz

/**
 * The repository is fetched from the host on each refresh instead of being held by the view model.
 */
suspend fun QuizViewModel.QuizStateRefresh() {
    val repository = env.analytics
    // Records the quiz's page view (PageInfo.QUIZ and the form's id), as the other screens' refreshes do.
    trackPageView(repository)
}
