package app.forms

import insert.IdInsert
import app.json3.valueAtPath
import app.search2.ChannelContext
import app.search2.ChildContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal abstract class InsertForm(data: Map<*, *>, context: ChildContext) :
  IdInsert("inserts", data, context) {

  // The configured position for the current channel; without a "positions" list the single "position" is used.
  fun position(): Map<*, *>? {
    // Without a channel context the id becomes the text "null", so only an entry whose channel is
    // "*" or literally "null" can match.
    val id = (this.context as? ChannelContext)?.channel?.id.toString()
    val positions = config()?.let { config ->
      valueAtPath("positions", config, true).asType(
        List::class.java,
        true
      ) as List<*>?
    }
    if (positions != null) {
      // The first match wins, so list order decides between a specific channel and "*".
      for (position in positions) {
        val channel = valueAtPath("channel", position as Map<*, *>, true).asType(
          String::class.java,
          false
        ) as String?
        if (channel != null && (id == channel || channel == "*")) {
          return position
        }
      }
      // A positions list with no match means no position; the single "position" is not consulted
      // then.
      return null
    }
    return config()?.let { config ->
      valueAtPath("position", config, true).asType(Map::class.java, false) as Map<*, *>?
    }
  }

  override fun getIndex(): Int? {
    return position()?.let {
      // Configured indexes are 1-based: index 3 gives 2, and 0 or negatives are clamped to 0.
      valueAtPath("index", it, true).asInt()?.toInt()?.minus(1)
    }?.coerceAtLeast(0)
  }

  override fun createViewState(): String? {
    return valueAtPath("title", data, true).asType(
      String::class.java,
      false
    ) as String?
  }

  /**
   * Unlike position(), a missing channel context never matches, even for "*", and neither does a
   * position without a channel.
   */
  override fun getTitle2(): Boolean {
    val channelId = (this.context as? ChannelContext)?.channel?.id?.toString()
    val channel = position()?.let {
      valueAtPath("channel", it, true)
    }?.asType(
      String::class.java,
      false
    ) as String?

    return !(channelId == null ||
        channel == null ||
        (channelId != channel && channel != "*"))
  }

  /** The form's id (the insert's numeric id), as the schedule and the completed-form search read it. */
  val formId: Int? get() = numericId

  fun config(): Map<*, *>? {
    return valueAtPath("config", data, true).asType(
      Map::class.java,
      false
    ) as Map<*, *>?
  }

  /** questions() under the getter name that the survey screen calls. */
  val questions: List<*>? get() = questions()

  fun questions(): List<*>? {
    return valueAtPath(
      "questions",
      data, true
    ).asType(List::class.java, true) as List<*>?
  }

  /**
   * Repeat submissions need the config flag to be exactly true; otherwise submitting is allowed
   * only if not yet completed.
   */
  suspend fun checkCanSubmit(): Boolean {
    val config = config()
    return if (config != null &&
      valueAtPath("allowMultipleSubmissions", config, true).asType(
        Boolean::class.javaObjectType,
        false
      ) == true) {
      true
    } else !checkAlreadyCompleted()
  }

  suspend fun checkAlreadyCompleted(): Boolean {
    // A true flag in the data skips the lookup; any other value runs FormMessageSearch on the
    // Dispatchers.IO context.
    val alreadyCompleted = valueAtPath("alreadyCompleted", data, true).asBoolean()
    if (alreadyCompleted != true) {
      return withContext(Dispatchers.IO) {
        FormMessageSearch(
          this@InsertForm, null
        ).invokeSuspend(Unit) as Boolean
      }
    }
    return true
  }

  /** Whether the form can still be filled in (checkCanSubmit), as the router asks before opening it. */
  suspend fun isFillable(): Boolean = checkCanSubmit()

  /** The form as the parcelable insert (hasTitle) that the form screens are opened with. */
  fun toParcelable() = hasTitle()

  /** The form's title translated through its context, as the form cards show it. */
  fun resolve(): String? = createViewState()?.let { context.settingsManager.resolve(it) }

  abstract fun hasFooter(): FormType
}
