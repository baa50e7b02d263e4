@file:JvmName("TextSpans")

package app.media4

import android.text.SpannableString

// The Kotlin forms under which Kotlin callers import TextUtilsKt's boldSubstring and truncate.

fun SpannableString.boldSubstring(text: String) = TextUtilsKt.boldSubstring(this, text)

@JvmName("boldSubstringOf")
fun boldSubstring(spannable: SpannableString, text: String) = TextUtilsKt.boldSubstring(spannable, text)

fun truncate(length: Int, text: String): String = TextUtilsKt.truncate(length, text)

fun String.htmlEscape(): String = TextUtilsKt.htmlEscape(this)

fun String?.nullIfEmpty(): String? = TextUtilsKt.nullIfEmpty(this)
