package handlers

import android.view.View
import app.message.compose.MessageRow
import com.renmetix.androidcore.engine.media.mediaItems.MediaItem

/** A message row's click on one of its media items: the row opens it (MessageRow.onMediaClick). */
class ItemClickHandler(private val row: MessageRow) : (MediaItem, View) -> Unit {
    override fun invoke(item: MediaItem, view: View) = row.onMediaClick(item, view)
}
