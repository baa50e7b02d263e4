package app.article3;

/** What an agenda link of the article page asks for, by its "type" parameter. */
public enum AgendaAction {
    ADD_TO_CALENDAR("addAgendaItemToCalendar");

    public final String type;

    AgendaAction(String type) {
        this.type = type;
    }
}
