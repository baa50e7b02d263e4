/*
 * Lays out the media as 96 dp tiles in a row that scrolls sideways, with a row of text buttons
 * underneath. The composable keeps no state of its own beyond that row's scroll position: every
 * tap goes out through a callback, and the caller passes a changed media list to redraw.
 */
package media

import android.widget.ImageView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.main.getAppComponent
import com.bumptech.glide.Glide
import com.renmetix.androidcore.engine.media.mediaItems.MediaItem
import i18n.StringKey

/**
 * The post form's media: a row of the draft's items, each showing what [thumbnail] gives for it,
 * tapped to edit and with a button that deletes it, then the buttons that add images and a video
 * where the upload config allows them.
 */
@Composable
fun ScMediaItemWidget(
    media: List<MediaItem>,
    thumbnail: (MediaItem) -> Any?,
    onAddImages: () -> Unit,
    onAddVideo: () -> Unit,
    onDelete: (MediaItem) -> Unit,
    onEdit: (MediaItem) -> Unit,
    modifier: Modifier,
    allowImages: Boolean,
    allowVideo: Boolean,
) {
    // Button labels come from translateKey of the app component's searchEngine.
    val strings = getAppComponent(LocalContext.current).searchEngine
    Column(modifier = modifier) {
        Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
            media.forEach { item ->
                Box(modifier = Modifier.padding(end = 8.dp).size(96.dp).clickable { onEdit(item) }) {
                    // The ImageView is made once per tile; update runs again on recomposition and
                    // has Glide load whatever thumbnail returns for the item into it.
                    AndroidView(
                        factory = { ImageView(it).apply { scaleType = ImageView.ScaleType.CENTER_CROP } },
                        update = { Glide.with(it).load(thumbnail(item)).into(it) },
                        modifier = Modifier.size(96.dp),
                    )
                    // Placed after the image in the Box, the close button is drawn over its
                    // top-right corner and takes its own tap, so tapping it deletes rather than
                    // edits.
                    IconButton(onClick = { onDelete(item) }, modifier = Modifier.align(Alignment.TopEnd)) {
                        Icon(Icons.Filled.Close, contentDescription = null)
                    }
                }
            }
        }
        Row {
            // A false flag hides its button; with both false this row is empty.
            if (allowImages) TextButton(onClick = onAddImages) { Text(strings.translateKey(StringKey.PHOTOS)) }
            if (allowVideo) TextButton(onClick = onAddVideo) { Text(strings.translateKey(StringKey.MEDIA_PICKER_VIDEO)) }
        }
    }
}
