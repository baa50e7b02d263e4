/*
 * Two composables for the new group's properties screen: ParticipantRow draws one picked profile
 * as its avatar and full name, and GroupDetailsForm edits the group's image and name.
 * GroupDetailsForm reads the view model's groupName and its image picker's selectedImage as
 * Compose state, so each change to either recomposes the form. Taps and typing go back to the view
 * model through showAttachMenu and onNameChanged.
 */
package com.renmetix.androidcore.content.messenger.conversations.group.create

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import app.main.AppComponent
import app.messaging.participants.ParticipantsViewModel
import app.style.IconSource
import avatars.ProfileAvatar
import com.renmetix.androidcore.engine.database.entity.Profile
import i18n.StringKey
import icons.StyledIcon
import images.RemoteImage

/** A selected participant's row in the new group's list: the avatar and the full name. */
@Composable
fun ParticipantRow(profile: Profile) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ProfileAvatar(profile.picture, false, size = 40)
        // A profile with no full name still gets a row, with empty text.
        Text(profile.fullName.orEmpty(), color = MaterialTheme.colors.onSurface)
    }
}

/**
 * The new group's name and image: the image button opens the attach menu of the view model's image
 * picker and shows the picked image; the field edits the group's name.
 */
@Composable
fun GroupDetailsForm(viewModel: ParticipantsViewModel, modifier: Modifier) {
    val view = LocalView.current
    // Null until the LiveData holds a value; the field then shows an empty string through
    // orEmpty().
    val name by viewModel.groupName.observeAsState()
    val image by viewModel.imagePicker().selectedImage.observeAsState()
    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The attach menu is given the composition's host view, taken from LocalView.
        IconButton(onClick = { viewModel.imagePicker().showAttachMenu(view) }, modifier = Modifier.size(48.dp)) {
            // Copying the delegated state into a local lets the null check smart-cast it, which a
            // delegated property does not allow.
            val picked = image
            if (picked != null) {
                // The picked image is passed on as its string form and cropped to fill the 48 dp
                // circle.
                RemoteImage(picked.toString(), null, Modifier.size(48.dp).clip(CircleShape), contentScale = ContentScale.Crop)
            } else {
                StyledIcon(IconSource.ADD_IMAGE, null)
            }
        }
        // The shown text comes only from groupName, so a keystroke shows up once onNameChanged
        // changes that value.
        TextField(
            value = name.orEmpty(),
            onValueChange = { viewModel.onNameChanged(it) },
            modifier = Modifier.padding(start = 16.dp).fillMaxWidth(),
            placeholder = {
                Text(AppComponent.from(LocalContext.current).translator().translateKey(StringKey.MESSAGING_GROUP_NAME_PLACEHOLDER))
            },
        )
    }
}
