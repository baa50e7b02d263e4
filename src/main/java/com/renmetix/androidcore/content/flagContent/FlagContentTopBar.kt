package com.renmetix.androidcore.content.flagContent

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import flagcontent.FlagContentAction

/** The parts of the flag screen's top bar: its title, the back button and the send action. */
enum class AppealContentScreenTopAppBarTypes { TITLE, BACK_BUTTON, GO_TO_STORIES }

/**
 * Draws one part of the flag screen's top bar through the screen's drawing parts
 * (flagcontent.FlagContentScreen: 0 title, 2 back button, 3 send icon). The send action is
 * enabled once a reason is typed.
 */
@Composable
fun FlagContentScreen(fragment: FlagUserGeneratedContentFragment, type: AppealContentScreenTopAppBarTypes) {
    when (type) {
        AppealContentScreenTopAppBarTypes.TITLE -> flagcontent.FlagContentScreen(fragment, 0).invoke(currentComposer, 0)
        AppealContentScreenTopAppBarTypes.BACK_BUTTON -> flagcontent.FlagContentScreen(fragment, 2).invoke(currentComposer, 0)
        AppealContentScreenTopAppBarTypes.GO_TO_STORIES -> IconButton(
            onClick = { FlagContentAction(fragment, 1).invoke() },
            enabled = fragment.viewModel.textState.value.isNotBlank(),
        ) {
            flagcontent.FlagContentScreen(fragment, 3).invoke(currentComposer, 0)
        }
    }
}
