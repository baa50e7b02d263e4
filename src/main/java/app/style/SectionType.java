package app.style;

import java.util.Locale;

/**
 * A kind of screen section, with its own style settings in the app config. value is the section's
 * name there: the constant's name in camel case (CHANNEL_THUMB is "channelThumb").
 */
public enum SectionType {
    AD, AGENDA, AGENDA_LIST_HEADER, AGENDA_ROW, ARTICLE_BRICK_CELL, ARTICLE_CELL, BLOCK_CONTENT,
    BULLETIN_CAROUSEL, CAROUSEL, CAROUSEL_ITEM, CHANNELS_GRID, CHANNELS_SECTION_HEADER,
    CHANNEL_FRAMED_TITLE_THUMB, CHANNEL_ICON_THUMB, CHANNEL_THUMB, CHANNEL_TITLE_THUMB,
    COMMENTS_VIEW, COMMENT_CELL, CONVERSATION_ROW, DETAIL_MAGAZINE, EVENT_CHANNEL_THUMB, EVENT_HEADER, EVENT_TICKET,
    IMAGE_CELL_ITEM, LIST, LOGIN_BUTTON, MAGAZINE_VIEW, MISC, NAVIGATION_BAR, NIKOS_BOX, NONE,
    PIN_CODE, PROFILES_LIST, PROFILE_ROW, QUIZ, SEARCH_RESULT_CELL, SECTION_HEADER,
    SETTINGS_HEADER, TAB_BAR, TOOL_BAR, WELCOME_STEP, WELCOME_VIEW, WIZARD;

    public final String value;

    SectionType() {
        StringBuilder camel = new StringBuilder();
        for (String word : name().split("_")) {
            camel.append(camel.length() == 0 ? word.toLowerCase(Locale.ROOT) : word.charAt(0) + word.substring(1).toLowerCase(Locale.ROOT));
        }
        value = camel.toString();
    }
}
