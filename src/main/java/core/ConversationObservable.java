package core;

/** The state of a type check that a TypePolicy works within. */
public interface ConversationObservable {
}
