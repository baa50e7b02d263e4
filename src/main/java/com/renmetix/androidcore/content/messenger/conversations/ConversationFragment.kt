/*
 * Drives the conversation screen: onCreateView inflates the data-bound layout and launches a setup
 * coroutine in the fragment's lifecycle scope, and the composables draw the footer from the view
 * model's LiveData. ConversationFooter stacks, top to bottom, the status banner, the hint banner,
 * the reply preview, the attachment preview and the attachment options, each wrapped in
 * FooterSection so it sits under a separator line. Footer actions call straight back into the view
 * model to dismiss banners, discard the reply or clear the attachment. The lifecycle overrides
 * write draft state into the view model's saved state, mark the conversation closed and in the
 * background on stop, store the last visible list position, and on destroy unregister the
 * preference listener and drop the list reference. The footer composables read viewModel with no
 * initialization check, so they must only compose after it has been assigned.
 */
package com.renmetix.androidcore.content.messenger.conversations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size as f
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import icons.AttachmentIcon as g
import com.renmetix.androidcore.engine.database.entity.Profile
import com.renmetix.androidcore.engine.media.mediaItems.MediaItem
import com.renmetix.androidcore.engine.media.mediaItems.MediaItemType
import com.renmetix.androidcore.grid.ReversePagedRowsView
import app.conversation.ConversationSetupCoroutine
import app.conversation.ConversationViewModel
import databinding.FragmentConversationBinding
import app.conversation3.ConversationScreen as ConversationGridStyle
import images.RemoteImage
import app.json3.JsonCodec.moshi
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import livedata.update
import app.article.media.FileMediaItem
import app.converter.Message
import app.main.AppComponent
import androidx.compose.ui.focus.FocusRequester as n_2
import style.FileTypeIcon
import style.LocalGridStyle
import app.style.StyleKey as StyleColor
import java.lang.ref.WeakReference

/**
 * Hosts the conversation message list and the footer above the
 * composer: status banners, the reply preview, the attachment
 * preview and the attachment options.
 */
internal class ConversationFragment internal constructor() : Fragment() {
  /** The id of the last message seen, so that the same message does not start another sync. */
  @JvmField var lastMessageId: String? = null

  /**
   * The lifecycle overrides check isInitialized before touching this, since they can run before it
   * is assigned; the composables do not check.
   */
  internal lateinit var viewModel: ConversationViewModel

  /**
   * Held weakly so this fragment does not keep the list view alive once the view is gone;
   * onDestroy clears it.
   */
  internal var listRef: WeakReference<ReversePagedRowsView>? = null

  internal var lastMessageText: String? = null

  @Composable
  fun FileAttachmentRow(
    file: FileMediaItem,
    modifier: Modifier,
    removeLabel: String,
    onRemove: ((FileMediaItem) -> Unit)?,
  ) {
    val context = LocalContext.current
    // Every composable here casts the current grid style this way, so the composition must provide
    // a ConversationGridStyle or the cast throws.
    val style = LocalGridStyle.current as ConversationGridStyle
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
      val iconName = file.extension
      // The type icon is drawn only when the file has an extension; without one the row starts
      // with the name.
      if (iconName != null) {
        g(FileTypeIcon.forName(iconName).icon, null, null)
      }
      val fileName = file.fileName
      if (fileName != null) {
        // The name takes the remaining width through weight(1f), which pushes the remove button to
        // the end of the row.
        Text(
          fileName,
          Modifier.weight(1f),
          color = MaterialTheme.colorScheme.onSurface,
          style = style.fileNameFont.textStyle,
        )
      }
      // Passing null for onRemove gives a read-only row with no close button.
      if (onRemove != null) {
        IconButton(onClick = { onRemove(file) }) {
          Icon(Icons.Default.Close, contentDescription = removeLabel)
        }
      }
    }
  }

  @Composable
  fun ImageAttachment(
    item: MediaItem,
    modifier: Modifier = Modifier,
    removeLabel: String? = null,
    onRemove: ((MediaItem) -> Unit)? = null,
  ) {
    // Corner radius for the preview image, in pixels.
    val cornerRadiusPx = with(LocalDensity.current) { 4.dp.toPx() }.toInt()
    Box(modifier) {
      RemoteImage(
        item.url,
        null,
        Modifier.f(80.dp),
        Alignment.TopEnd,
        ContentScale.Crop,
        null,
        { request -> request.roundedCorners(cornerRadiusPx) },
      )
      if (onRemove != null) {
        // The close button is aligned to the top end of the Box, so it overlays the image's
        // corner.
        IconButton(
          onClick = { onRemove(item) },
          modifier = Modifier.align(Alignment.TopEnd),
        ) {
          Icon(Icons.Default.Close, contentDescription = removeLabel)
        }
      }
    }
  }

  @Composable
  fun ConversationFooter(controller: n_2, modifier: Modifier = Modifier) {
    Column(modifier.fillMaxWidth()) {
      val view = LocalView.current
      val style = LocalGridStyle.current as ConversationGridStyle
      // observeAsState yields null until the LiveData has a value, so each section below stays
      // hidden until then.
      val attachment = viewModel.selectedMediaState.observeAsState()
      val showStatusBanner = viewModel.showStatusBanner.observeAsState()
      val statusBannerText = viewModel.statusBannerText.observeAsState()
      // Comparing with true treats a null flag as hidden; the banner also needs non-null text
      // before it is drawn.
      if (showStatusBanner.value == true) {
        val text = statusBannerText.value
        if (text != null) {
          Banner(
            text,
            textStyle = style.bannerFont.textStyle,
            dismissLabel = style.dismissLabel,
            onDismiss = { viewModel.dismissStatusBanner() },
          )
        }
      }
      val showHintBanner = viewModel.showHintBanner.observeAsState()
      if (showHintBanner.value == true) {
        Banner(
          viewModel.hintBannerText,
          Modifier.clickable { viewModel.onHintBannerClick(view) },
          style.bannerFont.textStyle,
          style.dismissLabel,
          { viewModel.dismissHintBanner() },
        )
      }
      val replyTarget = viewModel.replyTarget.observeAsState().value
      if (replyTarget != null) {
        // The reply target is destructured into the message being answered and its author's
        // profile.
        val (message, profile) = replyTarget
        ReplyPreview(
          message,
          profile,
          dismissLabel = style.dismissLabel,
          onDiscard = viewModel::discardReply,
        )
      }
      val selectedAttachment = attachment.value
      if (selectedAttachment != null) {
        AttachmentPreview(selectedAttachment)
      }
      // This flag is read as a plain property rather than observed LiveData.
      if (viewModel.showAttachmentOptions) {
        // The controller is passed through to AttachmentPicker unchanged.
        AttachmentOptions(controller)
      }
    }
  }

  /**
   * Keeps the typed message text (when not blank) and the selected
   * attachment, as JSON, in the view model's saved state.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    if (this::viewModel.isInitialized) {
      val draftText = viewModel.draftTextLive.value?.text
      val savedState = viewModel.savedState
      // A blank or whitespace-only draft skips the write, so whatever was stored under this key
      // before stays in place.
      if (!draftText.isNullOrBlank()) {
        savedState["messageText"] = viewModel.draftTextLive.value?.text
      }
      val attachment = viewModel.selectedMediaState.value
      if (attachment != null) {
        // The attachment is stored as a JSON string built by the shared Moshi adapter for
        // MediaItem.
        savedState["attachmentMediaItem"] =
          moshi().adapter(MediaItem::class.java).toJson(attachment)
      }
    }
  }

  override fun onStop() {
    super.onStop()
    if (this::viewModel.isInitialized) {
      // Clearing the open conversation and the foreground flag tells the rest of the app that this
      // conversation is no longer on screen.
      viewModel.session.conversationState().openConversation.update { null }
      viewModel.isInForeground = false
    }
    // Remember the list position so it can be restored later.
    listRef?.get()?.let { recycler ->
      viewModel.lastVisiblePosition =
        (recycler.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
    }
  }

  @Composable
  fun AttachmentPreview(item: MediaItem) {
    val style = LocalGridStyle.current as ConversationGridStyle
    // Only IMAGE and FILE_ATTACHMENT items get a preview; any other type draws nothing.
    when (item.type) {
      MediaItemType.IMAGE -> {
        FooterSection(Modifier) {
          ImageAttachment(
            item,
            removeLabel = style.dismissLabel,
            onRemove = { viewModel.clearAttachment(item) },
          )
        }
      }
      MediaItemType.FILE_ATTACHMENT -> {
        // A FILE_ATTACHMENT item that is not a FileMediaItem draws nothing rather than failing.
        val file = item as? FileMediaItem
        if (file != null) {
          FooterSection(Modifier) {
            FileAttachmentRow(
              file,
              Modifier.weight(1f),
              style.dismissLabel,
              { viewModel.clearAttachment(item) },
            )
          }
        }
      }
      else -> {}
    }
  }

  @Composable
  fun AttachmentOptions(controller: n_2) {
    val style = LocalGridStyle.current as ConversationGridStyle
    FooterSection(Modifier) {
      AttachmentPicker(controller, style)
    }
  }

  @Composable
  fun ReplyPreview(
    message: Message,
    profile: Profile,
    modifier: Modifier = Modifier,
    dismissLabel: String,
    onDiscard: () -> Unit,
  ) {
    // The caller's modifier comes first, so its padding sits outside the background and border;
    // FooterSection then adds its own inner padding, putting the text 16 + 16 = 32dp from the
    // start edge.
    val style = LocalGridStyle.current as ConversationGridStyle
    FooterSection(
      rowModifier =
        modifier
          .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
          .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(4.dp))
          .border(
            1.dp,
            Color(style.color(StyleColor.SEPARATOR_COLOR)),
            RoundedCornerShape(4.dp),
          ),
    ) {
      Column(Modifier.weight(1f)) {
        Text(profile.fullName.orEmpty(), style = style.bannerFont.textStyle)
        // The message is cut to one line, and null name or text shows as empty.
        Text(message.message.orEmpty(), maxLines = 1)
      }
      IconButton(onClick = onDiscard) {
        Icon(Icons.Default.Close, contentDescription = dismissLabel)
      }
    }
  }

  /** Full-width footer block: a separator line above a single row. */
  @Composable
  fun FooterSection(
    modifier: Modifier = Modifier,
    rowModifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
  ) {
    val style = LocalGridStyle.current as ConversationGridStyle
    Column(modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface)) {
      Divider(color = Color(style.color(StyleColor.SEPARATOR_COLOR)))
      Row(
        rowModifier.padding(start = 16.dp, top = 8.dp, end = 4.dp, bottom = 8.dp).fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        content()
      }
    }
  }

  @Composable
  fun Banner(
    text: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle,
    dismissLabel: String,
    onDismiss: () -> Unit,
  ) {
    FooterSection(modifier) {
      // The text takes all free width, which keeps the dismiss button at the end of the row.
      Text(text, Modifier.weight(1f), style = textStyle)
      IconButton(onClick = onDismiss) {
        Icon(Icons.Default.Close, contentDescription = dismissLabel)
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val binding =
      FragmentConversationBinding.inflate(
        inflater,
        container,
        false,
      )
    // Binding to the view lifecycle makes LiveData bindings stop when the view is destroyed, even
    // if the fragment lives on.
    binding.lifecycleOwner = viewLifecycleOwner
    // The setup runs in the fragment's lifecycle scope, so it is cancelled on destroy, and the
    // view is returned before it finishes.
    lifecycleScope.launch(
      block =
        ConversationSetupCoroutine(
          this@ConversationFragment,
          binding,
          null,
        ),
    )

    return binding.root
  }

  override fun onDestroy() {
    super.onDestroy()
    // The listener is unregistered only when settings sync is enabled, and only if the view model
    // was ever assigned.
    if (this::viewModel.isInitialized && viewModel.settingsSync().isEnabled) {
      (viewModel.session.rootContext.root.component as AppComponent).scopeProvider
        .sharedPreferences
        .unregisterOnSharedPreferenceChangeListener(viewModel.preferenceListener.value as android.content.SharedPreferences.OnSharedPreferenceChangeListener?)
    }
    // Clearing the weak reference means onStop can no longer reach the list through it.
    listRef?.clear()
  }
}
