package app.state

/**
 * The per-article state holder that LorvaTo creates with each context; no caller reads anything
 * from it yet.
 */
class StateStore
