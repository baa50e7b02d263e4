package app.tokens;

/**
 * The settings of the mention tokenizer: mentionPrefix is the text that bounds a search (the line
 * separator), maxWords the most words a token spans, and separatorChars the characters that end a
 * word.
 */
public class MentionSettings {
    public final Object mentionPrefix;
    public final int maxWords;
    public final Object separatorChars;

    public MentionSettings(String mentionPrefix, int maxWords, String separatorChars) {
        this.mentionPrefix = mentionPrefix;
        this.maxWords = maxWords;
        this.separatorChars = separatorChars;
    }
}
