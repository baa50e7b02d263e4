package com.renmetix.androidcore.content.mentions.mentionable

/**
 * The kinds of meta entity marked within content text. [jsonValue] is the JSON form of the type,
 * and [label] the value of the "type" key that selects the meta entity's class when a list of
 * meta entities is read.
 */
enum class ContentTextMetaEntityType(val jsonValue: String) {
    USER_MENTION("user_mention"),
    USER_RUID_MENTION("user_ruid_mention"),
    URL("url");

    val label: String? get() = jsonValue

    companion object {
        fun all(): List<ContentTextMetaEntityType> = entries
    }
}
