package text;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * One match that a Matcher found in its input, read as Kotlin's MatchResult gives it: the group
 * values, the whole match first, an unmatched group as "".
 */
public final class RegexMatch {
    public final Matcher matcher;
    public final CharSequence input;

    public RegexMatch(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }

    public List<String> getGroupValues() {
        List<String> values = new ArrayList<>(matcher.groupCount() + 1);
        for (int group = 0; group <= matcher.groupCount(); group++) {
            String value = matcher.group(group);
            values.add(value == null ? "" : value);
        }
        return values;
    }
}
