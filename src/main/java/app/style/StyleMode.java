package app.style;

/** How a section's style is chosen; NONE leaves it to the section's own settings. */
public enum StyleMode {
    NONE
}
