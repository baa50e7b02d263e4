package app.config;

import kotlin.text.RegexOption;

import java.util.Set;
import java.util.regex.Pattern;

/**
 * Compiles the hashtag and mention patterns when the class is loaded.
 */
public abstract class TextPatterns {

    /**
     * Zero is the value Pattern.compile treats as no flags.
     */
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
        RegexOption[] options = new RegexOption[2];
        RegexOption ignoreCase = options[0] = RegexOption.IGNORE_CASE;
        RegexOption multiline = options[1] = RegexOption.MULTILINE;
        int mentionFlags = 0;
        int hashtagFlags = 0;
        // Each RegexOption value is a java.util.regex.Pattern flag, so OR-ing them builds the int
        // Pattern.compile expects.
        for (RegexOption option : (Set<RegexOption>) kotlin.collections.ArraysKt.toSet(options)) {
            hashtagFlags |= option.getValue();
        }
        // Hashtag token at the start, after whitespace or at the end; the compiled
        // pattern is not stored. Case-insensitive flags also get UNICODE_CASE.
        Pattern.compile(
                "(?:^|\\s|$)#[\\p{L}0-9_]*",
                (hashtagFlags & 2) != 0 ? hashtagFlags | 0x40 : hashtagFlags);
        // Same two options as the hashtag pattern, gathered into their own flag set.
        for (RegexOption option : (Set<RegexOption>) kotlin.collections.ArraysKt.toSet(new RegexOption[]{ignoreCase, multiline})) {
            mentionFlags |= option.getValue();
        }
        // Mention token at the start, after whitespace, after a dot or at the end
        Pattern.compile(
                "(?:^|\\s|$|[.])@[\\p{L}0-9_]*",
                (mentionFlags & 2) != 0 ? mentionFlags | 0x40 : mentionFlags);
    }

}
