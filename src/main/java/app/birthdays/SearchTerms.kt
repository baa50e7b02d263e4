package app.birthdays

/**
 * The birthdays search term for the profiles' full-text MATCH: the [wildcard] character is taken
 * out of the typed [term], which is then wrapped in [wrapper] on both sides ("ann" gives "*ann*").
 */
fun escapeMySQLWildCharacterSearch(wildcard: Char, wrapper: String, term: String): String =
    wrapper + term.replace(wildcard.toString(), "") + wrapper
