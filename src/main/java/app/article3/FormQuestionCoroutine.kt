/*
 * Builds a form's question HTML from a request map, returning null if the request, its formId or
 * the form is missing, or if the form isn't a PollInsert2.
 */
package app.article3

import app.forms.PollInsert2
import app.json3.JsonMaps
import app.search2.LorvaTo

internal suspend fun formQuestionHtml(request: Map<*, *>, repository: LorvaTo): String? {
    val params = JsonMaps.find("request", request, true).coerceToValue(Map::class.java, true) ?: return null
    val formId = JsonMaps.find("formId", params, true).asInt() ?: return null
    val insert = repository.scheduleLoader.findFormById(formId, repository) ?: return null
    // Without an explicit showQuestions flag, questions are shown only while the form isn't
    // already completed.
    val showQuestions = JsonMaps.find("showQuestions", params, true).asBoolean()
        ?: !insert.checkAlreadyCompleted()
    return (insert as? PollInsert2)?.buildHtml(showQuestions)
}
