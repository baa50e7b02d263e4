package drafts

import com.renmetix.androidcore.content.reporter.EditPostViewModel.ReporterLocalDraft

/**
 * An editor that keeps the draft it started from (the reporter's post form): a draft equal to it
 * has no changes to save (SwitchLambda kind 10).
 */
interface DraftTracker {
    val localDraft: ReporterLocalDraft?
}
