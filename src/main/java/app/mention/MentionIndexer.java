/*
 * Finds the extent of a mention query in editable text for the Spyglass mentions classes through
 * the MentionRules methods. findTokenStart walks backward from the cursor and findSearchEnd walks
 * forward from the token start. Both stop at existing MentionSpan ranges and at
 * settings.mentionPrefix; the backward side finds its limit through findLastBoundary. A token
 * begins at an '@' at the text start or after one of the separator characters from settings. When
 * no such '@' is found, settings.maxWords caps how many separator-delimited words the query may
 * span.
 */
package app.mention;

import app.tokens.MentionSettings;
import app.rules.MentionRules;

import android.text.Editable;
import android.text.SpannableStringBuilder;

import com.linkedin.android.spyglass.mentions.MentionSpan;
import com.linkedin.android.spyglass.mentions.MentionsEditable;

public final class MentionIndexer implements MentionRules {

    private final MentionSettings settings;

    public MentionIndexer(MentionSettings settings) {
        this.settings = settings;
    }

    // true when the count characters starting at offset are all letters or digits
    public static boolean isAlphanumericRun(CharSequence input, int count, int offset) {
        // An offset equal to the length is accepted, so a count of 0 there returns true. In "ab1
        // c", a count of 3 from offset 0 gives true, and from offset 1 gives false because the
        // space fails isLetterOrDigit.
        if (offset < 0 || offset > input.length()) {
            return false;
        }
        for (int i = 0; i < count; i++) {
            int index = offset + i;
            if (index >= input.length()) {
                return false;
            }
            char c = input.charAt(index);
            if (!Character.isLetterOrDigit(c)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int findSearchEnd(Editable editable, int tokenStart) {
        int i = tokenStart;
        // An out-of-range token start is clamped to 0 only for finding the limit; the scan below
        // still starts at the raw tokenStart.
        boolean isWordStart = i >= 0 && i <= editable.length();
        int startRef = 0;
        if (!isWordStart) {
            i = 0;
        }
        startRef = i;
        int wordEnd = editable.length();
        // wordEnd becomes the start of the earliest mention span at or after the token, so the
        // search never runs into an existing mention.
        for (MentionSpan span : editable.getSpans(0, editable.length(), MentionSpan.class)) {
            int start = editable.getSpanStart(span);
            if (start < wordEnd && start >= startRef) {
                wordEnd = start;
            }
        }
        String substring = editable.toString().substring(startRef, editable.length());
        String prefix = (String) settings.mentionPrefix;
        // The limit is the nearer of that span start and the first prefix occurrence after the
        // token start, or the text length if neither exists.
        int next = Math.min(wordEnd, substring.contains(prefix) ? startRef + substring.indexOf(prefix) : editable.length());
        int i2 = tokenStart;
        // Returns the first separator before the limit, or else the limit itself. With space as a
        // separator, "@ann lee" from 0 returns 4.
        for (; i2 >= 0 && i2 < next; i2++) {
            if (isSeparatorChar(editable.charAt(i2))) {
                return i2;
            }
        }
        return i2;
    }

    @Override
    public int findTokenStart(Editable editable, int searchEnd) {
        int startRef = findLastBoundary(editable, searchEnd);
        boolean mentionFound = false;
        if (searchEnd >= 0 && searchEnd <= editable.length()) {
            int i = findLastBoundary(new SpannableStringBuilder(editable), searchEnd);
            int wordCount = 0;
            // The first pass stops at the first '@' it meets or once maxWords separators have been
            // passed. That '@' counts only at index 0 or after a separator.
            for (int i2 = searchEnd - 1; i2 >= i; i2--) {
                char c = editable.charAt(i2);
                if (isMentionChar(c)) {
                    if (i2 == 0 || isSeparatorChar(editable.charAt(i2 - 1))) {
                        mentionFound = true;
                    }
                    break;
                } else if (isSeparatorChar(c)) {
                    wordCount++;
                    if (wordCount == settings.maxWords) {
                        break;
                    }
                }
            }
        }
        if (mentionFound) {
            // Returns the nearest qualifying '@' at or after startRef, so the token includes the
            // '@' itself.
            for (int i3 = searchEnd - 1; i3 >= startRef; i3--) {
                if (isMentionChar(editable.charAt(i3)) && (i3 == 0 || isSeparatorChar(editable.charAt(i3 - 1)))) {
                    return i3;
                }
            }
            return -1;
        }
        // Without a mention, the code steps back to the start of the current word, then up to
        // maxWords - 1 more words, and stops early at two consecutive separators. With maxWords 2,
        // a space separator, "hi bob ca" and the cursor at 9, it steps to 7 and then to 3, and
        // returns 3, giving "bob ca".
        int wordCount2 = settings.maxWords;
        int index = searchEnd;
        while (index > startRef && !isSeparatorChar(editable.charAt(index - 1))) {
            index--;
        }
        for (int i4 = 0; i4 < wordCount2 - 1; i4++) {
            if (index > startRef && isSeparatorChar(editable.charAt(index - 1))) {
                index--;
            }
            if (index > startRef && isSeparatorChar(editable.charAt(index - 1))) {
                break;
            }
            while (index > startRef && !isSeparatorChar(editable.charAt(index - 1))) {
                index--;
            }
        }
        // Skips forward over leading separators and '@' characters without passing searchEnd.
        while (true) {
            if (index >= searchEnd) {
                break;
            } else if (!isSeparatorChar(editable.charAt(index)) && !isMentionChar(editable.charAt(index))) {
                break;
            } else {
                index++;
            }
        }
        return index;
    }

    public int findLastBoundary(Editable editable, int start) {
        boolean searchEndRef = start >= 0 && start <= editable.length();
        int end = 0;
        if (!searchEndRef) {
            start = 0;
        }
        for (MentionSpan span : editable.getSpans(0, editable.length(), MentionSpan.class)) {
            int spanEnd = editable.getSpanEnd(span);
            if (spanEnd > end && spanEnd <= start) {
                end = spanEnd;
            }
        }
        String prefix = (String) settings.mentionPrefix;
        // The result is the largest of 0, the end of the last mention span ending at or before
        // start, and the index just after the last prefix occurrence before start. An out-of-range
        // start is treated as 0.
        return Math.max(end, editable.toString().substring(0, start).contains(prefix) ? editable.toString().substring(0, start).lastIndexOf(prefix) + 1 : 0);
    }

    @Override
    public boolean isMentionBefore(MentionsEditable editable, int idx) {
        CharSequence mentionsText = editable.subSequence(0, idx);
        // The scan stops at the nearest '@' before idx whatever lies between. It returns true only
        // when that '@' is at index 0 or follows a separator, so "a@b" with idx 3 gives false.
        for (int i = idx - 1; i >= 0 && i < mentionsText.length(); i--) {
            if (isMentionChar(mentionsText.charAt(i))) {
                if (i == 0 || isSeparatorChar(mentionsText.charAt(i - 1))) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    public boolean isMentionChar(char c) {
        return c == "@".charAt(0);
    }

    public boolean isSeparatorChar(char c) {
        String separatorChars = (String) settings.separatorChars;
        for (int i = 0; i < separatorChars.length(); i++) {
            if (c == separatorChars.charAt(i)) {
                return true;
            }
        }
        return false;
    }
}
