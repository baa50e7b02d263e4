package app.comments

import app.main.AppComponent

/** Syncs the profiles of the pending comment authors with the stored profile collection. */
internal suspend fun profileSyncCoroutine(viewModel: CommentsViewModel) {
    (viewModel.context.rootContext.root.component as AppComponent).profileRepository.syncProfiles(
            viewModel.pendingCommentIds,
            viewModel.context.database.profileCollectionDao().getMainCollection()
    )
}
