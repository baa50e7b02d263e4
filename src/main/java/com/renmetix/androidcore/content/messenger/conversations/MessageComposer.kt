package com.renmetix.androidcore.content.messenger.conversations

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.conversation3.ConversationScreen
import app.style.IconSource
import app.style.StyleKey
import icons.StyledIcon
import style.LocalGridStyle

/**
 * The conversation screen's bottom: the footer (banners, reply and attachment previews, attachment
 * options) above the composer, under the conversation's grid style, in the binding's compose view.
 */
internal fun ConversationFragment.showFooter(composeView: ComposeView) {
  composeView.setContent {
    CompositionLocalProvider(LocalGridStyle provides viewModel.styleConfig) {
      val controller = remember { FocusRequester() }
      Column {
        ConversationFooter(controller)
        MessageComposer(controller, viewModel.styleConfig)
      }
    }
  }
}

/**
 * The message field with the add-attachment button at its end, and the send button, which is
 * enabled while there is text or an attachment to send (canSendMessage), and drawn faded while not.
 */
@Composable
internal fun ConversationFragment.MessageComposer(controller: FocusRequester, style: ConversationScreen) {
  val draft = viewModel.draftText.observeAsState().value ?: TextFieldValue("")
  val canSend = viewModel.canSendMessage.observeAsState().value ?: false
  val tint = Color(style.color(StyleKey.THEME_COLOR))
  FooterSection {
    TextField(
      draft,
      viewModel::onMessageTextFieldValueChange,
      Modifier.weight(1f).focusRequester(controller),
      enabled = style.isEnabled,
      placeholder = { Text(style.messageHintLabel) },
      trailingIcon = {
        IconButton(onClick = viewModel::onAddAttachmentButtonClick) {
          StyledIcon(IconSource.ADD_IMAGE, style.addMediaLabel, tint = tint)
        }
      },
      shape = RoundedCornerShape(4.dp),
    )
    IconButton(onClick = viewModel::onSendButtonClicked, enabled = canSend) {
      StyledIcon(IconSource.SEND, style.sendLabel, tint = if (canSend) tint else tint.copy(alpha = 0.38f))
    }
  }
}
