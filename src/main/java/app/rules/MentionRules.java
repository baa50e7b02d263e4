package app.rules;

import android.text.Editable;

import com.linkedin.android.spyglass.mentions.MentionsEditable;

/**
 * Finds the mention token around the cursor in the text being written: where the search for a
 * token ends, where the token starts, and whether a mention ('@' at a word start) lies before a
 * position.
 */
public interface MentionRules {
    int findSearchEnd(Editable editable, int tokenStart);

    int findTokenStart(Editable editable, int searchEnd);

    boolean isMentionBefore(MentionsEditable editable, int idx);
}
