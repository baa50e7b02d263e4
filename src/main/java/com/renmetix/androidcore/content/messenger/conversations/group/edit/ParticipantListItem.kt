package com.renmetix.androidcore.content.messenger.conversations.group.edit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.search2.ProfileContext2
import avatars.ProfileAvatar

/**
 * A member's row in the group's properties: the avatar, the display name (the context's tag) and
 * the job title, with a divider below unless it is the last row. The editable row adds a checked
 * box whose change removes the member. The language is the translator's, which the screen hands on.
 */
class ParticipantListItem(private val context: ProfileContext2, val targetLanguageId: String?) {
    @Composable
    fun Item(remaining: Boolean) = Row(remaining, null)

    @Composable
    fun EditableItem(remaining: Boolean, onCheckedChanged: (Boolean) -> Unit) = Row(remaining, onCheckedChanged)

    @Composable
    private fun Row(remaining: Boolean, onCheckedChanged: ((Boolean) -> Unit)?) {
        Column(Modifier.fillMaxWidth()) {
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ProfileAvatar(context.profile.picture, false, size = 40)
                Column(Modifier.weight(1f)) {
                    Text(context.tag.orEmpty(), color = MaterialTheme.colors.onSurface, style = MaterialTheme.typography.body1)
                    context.profile.jobTitle?.let {
                        Text(it, color = MaterialTheme.colors.onSurface, style = MaterialTheme.typography.caption)
                    }
                }
                if (onCheckedChanged != null) Checkbox(checked = true, onCheckedChange = onCheckedChanged)
            }
            if (remaining) Divider(Modifier.padding(start = 68.dp))
        }
    }
}

/** The member's row in the group's properties. */
fun ProfileContext2.listItem(targetLanguageId: String?) = ParticipantListItem(this, targetLanguageId)
