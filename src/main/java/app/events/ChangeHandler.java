package app.events;

import kotlin.Function;

/** A function that handles each new value of what it observes. */
public interface ChangeHandler extends Function<kotlin.Unit> {
    void handle(Object value);
}
