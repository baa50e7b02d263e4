package com.renmetix.androidcore.content.messenger.conversations

import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import app.attachments.CameraCaptureAction
import app.attachments.PickedImageHandler
import app.conversation3.ConversationScreen
import app.plugin.PluginHelper
import i18n.StringKey

/**
 * The footer's attachment options, which the add-attachment button opens: a photo from the camera
 * (asking for the camera permission first) or an image from the photo library, as the group image
 * picker offers them. Choosing one closes the options; the picked image becomes the pending
 * attachment and focus goes back to the message input that [controller] requests focus for.
 */
@Composable
internal fun ConversationFragment.AttachmentPicker(controller: FocusRequester, style: ConversationScreen) {
    val context = LocalContext.current
    val translator = viewModel.session.translator()
    TextButton(onClick = {
        viewModel.showAttachmentOptions = false
        PluginHelper.runWithCameraPermission(CameraCaptureAction(context, PickedImageHandler(viewModel, true)), context)
    }) {
        Text(translator.get(StringKey.IMAGE_PICKER_USE_CAMERA), style = style.bannerFont.textStyle)
    }
    TextButton(onClick = {
        viewModel.showAttachmentOptions = false
        PluginHelper.registerCameraCallbacks(context, true, false, PickedImageHandler(viewModel, false))
    }) {
        Text(translator.get(StringKey.IMAGE_PICKER_USE_PHOTO_LIBRARY), style = style.bannerFont.textStyle)
    }
}
