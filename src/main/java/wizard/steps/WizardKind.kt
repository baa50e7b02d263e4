package wizard.steps

/**
 * The step types a wizard configuration may list; the "type" value of a step is the lower-case
 * name of its kind.
 */
enum class WizardKind {
    WELCOME,
    ARTICLE,
    PLUGIN,
    PREFERENCE,
    NEWSLETTER,
    PROFILE;

    companion object {
        /** Null for a missing or unknown type, so that step is skipped. */
        @JvmStatic
        fun fromType(type: String?): WizardKind? = entries.firstOrNull { it.name.lowercase() == type }
    }
}
