package agenda

/** The agenda's sync block under the name that AgendaSetup launches it by. */
typealias AgendaSyncTask = SessionSyncAction
