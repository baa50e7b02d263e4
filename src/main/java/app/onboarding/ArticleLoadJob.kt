package app.onboarding

import app.html.ParcelHelper
import app.json3.JsonMaps
import app.navbar.WizardNavBarConfig
import app.network.StateCollector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun StateCollector.ArticleLoadJob(step: ArticleStep) {
  step.loading.value = true
  // Fetch only when no cell is cached, so a rerun reuses the earlier article.
  if (step.cell == null) {
    step.cell = withContext(Dispatchers.IO) { step.ArticleFetchJob() }
    step.article = step.cell?.articleDetail?.article
  }
  step.cell?.let { cell ->
    step.state.value = ParcelHelper.articleHtml(cell)
    step.flow?.navigator?.let {
      // 223 keeps every field of the bar but its default title (WizardNavBarConfig.copy's bits)
      it.value = WizardNavBarConfig.copy(it.value, null, null, null, null, step.getBarTitle(), null, 223)
    }
    step.article?.let { article ->
      val consentRequired =
        (step.getParams()?.let { JsonMaps.valueAtPath("showConsent", it, true).asBoolean() } ?: false) ||
          (step.getParams()?.let { JsonMaps.valueAtPath("consentRequired", it, true).valueAs(Boolean::class.java, true) } ?: false)
      if (consentRequired) {
        step.mutableState.value = ConsentOption(step, article)
      }
    }
  }
  step.loading.value = false
  // Follows the consent state when a ConsentOption was set, otherwise nextEnabled.
  emitSource(step.mutableState.value?.consentLiveData ?: step.nextEnabled)
}

/** The article step's loader block (ArticleStep.loader runs it as a liveData builder). */
class ArticleLoadJob(private val step: ArticleStep, continuation: kotlin.coroutines.Continuation<*>?) : suspend (StateCollector) -> Unit {
    override suspend fun invoke(scope: StateCollector) = scope.ArticleLoadJob(step)
}
