package app.profiles2

/**
 * A profile value, read from the profile's preferences first and from its attributes under the
 * same key.
 */
enum class ProfileField(val key: String) : app.settings.ErrorMessageProvider {
    PREFIX("prefix"),
    FIRST_NAME("firstName"),
    MIDDLE_NAME("middleName"),
    LAST_NAME("lastName"),
    FULL_NAME("fullName"),
    JOB_TITLE("jobTitle"),
    COMPANY("company"),
    DEPARTMENT("department"),
    PICTURE("picture"),
    PHONE_MOBILE("phoneMobile"),
    PHONE_WORK("phoneWork"),
    EMAIL("email"),
    DATE_OF_BIRTH("dateOfBirth"),
    LANGUAGE("language"),
    VARIATION_LANGUAGE("variationLanguage"),
    NEWSLETTER_SUBSCRIBED("newsletterSubscribed"),
    BOOKMARKS("bookmarks"),
    BIOGRAPHY("biography"),
    AVAILABILITY_STATUS("availabilityStatus");

    val profileKey: String get() = key

    val attributeName: String get() = key

    fun preferenceKey(): String = key

    /** The field as a row's label: its key, which the profile form saves the row's value under. */
    override fun getText(): String = key

    /** The field's row label: the translation of its key, or the key shown as text. */
    fun getLabel(translator: i18n.Translator): String = translator.getLabel(key)
}
