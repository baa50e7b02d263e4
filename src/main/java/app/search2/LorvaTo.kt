package app.search2

import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.PopupMenu
import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable
import com.renmetix.androidcore.engine.media.mediaItems.MediaItemType
import com.renmetix.androidcore.engine.timeline.ArticleDetail
import java.util.Locale
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.time4j.ClockUnit
import net.time4j.PrettyTime
import net.time4j.format.TextWidth
import app.article.metadata.ArticleBookmarkFeature
import app.article.metadata.ArticleViewMode
import app.article.metadata.ArticleModeContent
import app.search2.ArticleStateLambda
import app.article.metadata.CommentsContent
import app.article.metadata.UploadConfig
import app.article.metadata.ArticleMetadata
import app.article.toolbar.ActionType
import app.article.toolbar.IconButton
import app.article.toolbar.ToggleButton2
import app.article.toolbar.ToolbarItem
import app.article3.ArticleWebStyle
import app.article3.WebResourceScheme
import lorvato.LorvaTo as LorvaToRenderer
import app.lorvato.LorvaToType
import lorvato.ArticleListRow
import lorvato.BoxLorvaTo
import lorvato.CompactLorvaTo
import lorvato.ComposeLorvaTo
import lorvato.FlexLorvaTo
import lorvato.ThumbLorvaTo
import app.articles.ArticleBrickItem
import cards.ArticleItem
import app.carousel.CarouselItem
import app.channel.card.ArticleBoxCard
import app.config.AppUtils
import font.FontRegistry
import app.html.TextFormatter
import app.media4.TextUtilsKt
import i18n.StringKey
import app.comments5.CommentRepository
import app.json3.valueAtPath
import app.layout.LorvaToLayout
import app.layout.ChannelFilter
import app.decoration.GridLayoutBase
import app.gallery.LayoutType
import app.lifecycle.CellLifecycle
import app.main.AppComponent
import markup.ElementType
import markup.MarkupElement
import app.network.ObservableValue
import app.prefs.PreferenceStore
import app.profiles2.ProfileField
import app.shared.util.MapConverter
import app.state.StateStore
import app.style.DimensionKey
import app.style.IconSource
import app.style.image
import app.style.LocalImageResource
import app.style.StyleKey
import app.stylekeys.StyleKeys
import app.style.StyleResolver
import app.channel.SectionKey
import utils.DrawableUtils

/**
 * A child in the context chain which represents a certain article detail.
 */
open class LorvaTo(
  /**
   * The article detail this wrapper is representing.
   */
  @JvmField var articleDetail: ArticleDetail,

  parent: ChildContext
) : ChildContext(parent) {
  val userProfileLazy: Lazy<Any?> = lazy(ArticleStateLambda(this, 11))
  val draftStateLazy: Lazy<Any?> = lazy(ArticleStateLambda(this, 4))
  val channelLazy: Lazy<Any?> = lazy(ArticleStateLambda(this, 5))
  val commentRepositoryLazy: Lazy<Any?> = lazy(ArticleStateLambda(this, 12))
  val articleStateLazy: Lazy<Any?> = lazy(ArticleStateLambda(this, 9))
  /**
   * The article's stored state under the names its readers use: the stored article row
   * (ArticleStateLambda kind 4, Room's live query, handed on as the observable that kind 9 maps)
   * and the author's stored profile (kind 5, null without one), and their checksums (kinds 9 and
   * 12), which the article detail re-renders its page on.
   */
  @JvmField val stateFlow: Lazy<Any?> = lazy { app.network.FlowBuildersKt.toObservable(draftStateLazy.value as androidx.lifecycle.LiveData<*>) }
  @JvmField val nullableStateFlow: Lazy<Any?> = channelLazy
  @JvmField val state: Lazy<Any?> = articleStateLazy
  @JvmField val headerState: Lazy<Any?> = commentRepositoryLazy
  val likeCountLazy: Lazy<Any?> = lazy(ArticleStateLambda(this, 2))
  val likedLazy: Lazy<Any?> = lazy(ArticleStateLambda(this, 0))
  val sentStateLazy: Lazy<Any?> = lazy(ArticleStateLambda(this, 1))
  /**
   * This must stay below sentStateLazy: property initializers run in declaration order, and the
   * lazy field is still null if this line runs first.
   */
  val sentState: ObservableValue<Int> = sentStateLiveData()
  val interactionsLazy: Lazy<Any?> = lazy(ArticleStateLambda(this, 8))
  val defaultType: ContextType = ContextType.ARTICLE_DETAIL

  /**
   * The style identifier.
   */
  open val style: String = "default"

  /**
   * The title as it was when this context was created.
   */
  open val cachedTitle: String? = tag

  val bookmarkFeatureLazy: Lazy<Any?> = lazy(ArticleStateLambda(this, 6))
  val likeFeatureLazy: Lazy<Any?> = lazy(ArticleStateLambda(this, 10))
  val commentsFeatureLazy: Lazy<Any?> = lazy(ArticleStateLambda(this, 7))
  val editFeatureLazy: Lazy<Any?> = lazy(ArticleStateLambda(this, 13))
  val shareFeatureLazy: Lazy<Any?> = lazy(ArticleStateLambda(this, 14))

  /**
   * @see StyleKey.ENABLE_FLAG_USER_CONTENT
   */
  val styleLazy: Lazy<Any?> = lazy(ArticleStateLambda(this, 3))
  val stateStore = StateStore()
  /** True while the delete of this post (DeleteItemCoroutine) runs; the post's cell shows dimmed meanwhile. */
  @JvmField val deleting = androidx.databinding.ObservableField<Boolean>()
  val textFormatter = TextFormatter()

  /**
   * The cell style.
   */
  open val cellType: LorvaToType
    get() {
      // Resolved again on every read. A missing key or one that matches no LorvaToType entry
      // falls back to NORMAL.
      val value = appConfig.findLayout(this, "lorvaToType").convert(String::class.java, true) as String?
      if (value != null) {
        LorvaToType.entries.firstOrNull { it.key == value }?.let { return it }
      }
      return LorvaToType.NORMAL
    }

  fun bookmarkFeature(): ArticleBookmarkFeature = bookmarkFeatureLazy.value as ArticleBookmarkFeature

  /** The bookmark feature and the liked state, in the getter form the article cells' bindings call. */
  fun getBookmarkFeature() = bookmarkFeature()
  fun getLiked() = likedLiveData()
  fun getLikedState() = likedLiveData()
  fun getLikeCountState() = likeCountLiveData()
  fun getLikeCount() = likeCountLiveData()
  fun getLikes() = likeCountLiveData()

  /** The comment count (sentState: ArticleStateLambda kind 1 is the stored number of comments), under the names the cells' bindings read. */
  @JvmField val commentCount: ObservableValue<Int> = sentState
  @JvmField val comments: ObservableValue<Int> = sentState
  @JvmField val commentCountState: ObservableValue<Int> = sentState
  /** Set by the magazine pager once it has built this article's page (ArticlePagerAdapter). */
  @JvmField var pageCreated: Boolean = false

  /** Posted when the article is gone (its deletion ended): the article page that shows it closes. */
  @JvmField val trackedLive = app.media4.TrackedLiveData()

  /** Whether the article's page shows full screen, as its meta's "fullScreen" asks; the page's setup tells the router. */
  @JvmField val fullScreen: Boolean = articleDetail.article.valueFromMeta("fullScreen") == true

  /**
   * Returns the nearest channel, or the channel it filters if it is a filtered channel.
   *
   * @return the channel which, optionally, is filtered.
   */
  val filteredChannel: ChannelContext?
    get() {
      val iterator = MultiIterator()
      iterator.source = parent
      // Only the nearest ChannelContext ancestor counts; further ancestors are ignored.
      val channelContext = iterator.asSequence().firstOrNull { it is ChannelContext } as ChannelContext?

      if (channelContext != null && channelContext.channel.category == "filtered_channel") {
        // A filtered channel must sit directly inside a ChannelContext, because this cast throws
        // otherwise.
        return channelContext.parent as ChannelContext
      }

      return channelContext
    }

  fun interactions(): CommentRepository = interactionsLazy.value as CommentRepository

  /**
   * An appropriate share link for this article.
   *
   * @return the share link.
   */
  val shareLink
    get() = articleDetail.article.valueFromMeta("shareurl", true)
      ?.let { link -> link as? String }
      ?: articleDetail.article.valueFromMeta("link", true)
        ?.let { link -> link as? String }
      ?: articleDetail.article.link

  /**
   * The title is HTML-escaped here, so cachedTitle and every other reader get the escaped form.
   */
  final override val tag: String?
    get() = articleDetail.article.title?.let { TextUtilsKt.htmlEscape(it) }

  /**
   * Returns the language of the original translatable text.
   *
   * @return language code to identify the original language, or null if the store options don't name one.
   */
  val translatedLanguage: String?
    get() {
      // Null when "_storeOptions" is missing or is not a map.
      val options = articleDetail.article.valueFromMeta("_storeOptions") as? Map<*, *>
      return if (options != null) {
        valueAtPath("translate_original", options, true).convert(String::class.java, false) as String?
      } else {
        null
      }
    }

  val type: ContextType
    get() {
      // A missing "type" property, or a value ContextType does not know, falls back to
      // defaultType.
      appConfig.findContextValue(this, "type")?.let { property ->
        (property.convert(String::class.java, true) as String?)?.let { value ->
          ContextType.fromValue(value)?.let { return it }
        }
      }

      return defaultType
    }

  /**
   * Open the options menu of the article
   *
   * @param view the view the menu will be anchored to
   */
  fun onMenuClick(view: View) {
    // Does nothing unless the direct parent is a ChannelContext.
    val chContext = parent as? ChannelContext ?: return
    createRouter().openChannelSections(
      chContext,
      listOf(articleDetail.source),
      view
    )
  }

  /**
   * Replaces placeholders for media elements in the article content.
   *
   * @return The content with placeholders replaced by the corresponding media HTML.
   */
  suspend fun replaceMediaPlaceholders(): String {
    val container = MarkupElement(ElementType.DIV, null, null, 6)
    // Null content still yields a rendered empty div, never an empty string.
    val content = articleDetail.article.content ?: return container.render()
    var content2 = content

    for (matchResult in MEDIA_PLACEHOLDER_PATTERN.findAll(content)) {
      // A number too large for Int gives null here, so that placeholder is removed.
      val mediaId = matchResult.groupValues[1].toIntOrNull()
      var mediaHtml = ""

      if (mediaId != null) {
        // Positions are matched against the number in the placeholder. For "[renmetix:media=2]" the
        // item with position() == 2 is used.
        val mediaItem = articleDetail.article.mediaItems.firstOrNull { it.position() == mediaId }
        if (mediaItem != null) {
          mediaHtml = mediaItem.resolveUrlAsync(this) ?: ""
        }
      }

      // An unknown id or a null render replaces the placeholder with "". replace() swaps every
      // copy of the same placeholder at once, so later matches of that placeholder change nothing.
      content2 = content2.replace(matchResult.value, mediaHtml)
    }

    container.addChild(MarkupElement(ElementType.DIV, content2))
    return container.render()
  }

  /**
   * @return html string for media files.
   */
  suspend fun collectMediaHtml(): String {
    // Only items with no position and that are not dynamic are listed here. Positioned items are
    // already placed by replaceMediaPlaceholders. Items whose render returns null are dropped.
    return articleDetail.article.mediaItems.filter {
      // non-positioned, non-dynamic items
      it.position() == null && !it.isDynamic()
    }.mapNotNull {
      it.resolveUrlAsync(this)
    }.joinToString(
      separator = "\n"
    )
  }

  /**
   * Builds the values for the article's HTML template according to the given style.
   *
   * @param style the style to build the values for.
   * @return the template values with all information from the article.
   */
  open suspend fun buildHtml(style: ArticleWebStyle): Map<String, Any?> {
    return mutableMapOf<String, Any?>().apply {
      // Intro defaults to shown; most other flags below default to hidden when unset.
      this["showIntro"] = (style.getBooleanProperty(StyleKey.SHOW_INTRO) ?: true)
      // Content is cleared in this copy because the placeholder-resolved body is passed separately
      // under "content".
      this["article"] = articleDetail.article.copy(
        title = articleDetail.article.title?.let(TextUtilsKt::htmlEscape),
        intro = articleDetail.article.intro?.let(TextUtilsKt::htmlEscape),
        content = null
      )
      this["content"] = replaceMediaPlaceholders()
      this["meta"] = articleDetail.article.meta?.let { MapConverter.fromJson(it) } ?: emptyMap<Any?, Any?>()
      this["head"] = buildHeadSection(style)
      this["expendables"] = collectMediaHtml()

      this["shareLink"] = shareLink ?: ""
      // The share link is appended as-is after "url=".
      this["externalLink"] = shareLink?.let { "o4c-external-link://?url=$it" } ?: ""
      this["showReadMoreButton"] = style.getBooleanProperty(StyleKey.SHOW_READ_MORE_BUTTON) ?: false
      this["readMoreButtonLabel"] = settingsManager.translateKey(StringKey.READ_MORE)
      this["showTags"] = style.getBooleanProperty(StyleKey.SHOW_TAGS) ?: false

      if (style.showDate()) {
        this["formattedDate"] = style.formatDate(articleDetail.article.cdate)
      }
      if (style.showAuthor()) {
        if (articleDetail.authorsProfile?.fullName != null || articleDetail.article.authorName != null) {

          this["authorName"] = (articleDetail.authorsProfile?.fullName
            ?: articleDetail.article.authorName)?.let { TextUtilsKt.htmlEscape(it) } ?: ""
        }
      }
      if (style.getBooleanProperty(StyleKey.SHOW_SOURCE) ?: false) {
        this["sourceTitle"] = articleDetail.source.localizedTitle(settingsManager)
      }

      if (style.getBooleanProperty(StyleKey.SHOW_READING_TIME) ?: false) {
        val readingTimeWords = 240.0f
        this["readingTime"] = PrettyTime.of(Locale.getDefault()).print(
          ceil(articleDetail.article.numberOfWords / readingTimeWords).toLong(),
          ClockUnit.MINUTES,
          TextWidth.WIDE
        )
      }
      // only an explicit false hides the featured media
      if (style.getBooleanProperty(StyleKey.SHOW_FEATURED_MEDIA) != false) {
        articleDetail.article.featuredMediaItem?.resolveUrl(this@LorvaTo)?.let {
          this["featuredMedia"] = it
        }
      }
      // The key is left out entirely when no meta fields are configured. Fields without text
      // produce no paragraph.
      if (style.metaFields().isNotEmpty()) {
        this["metaFields"] = style.metaFields().mapNotNull { field ->
          field.text?.let { text ->
            val escaped = TextUtilsKt.htmlEscape(text)
            "<p class=\"metaField\" style=\"background-image:url('o4c-icon://?name=" +
              field.icon?.iconName +
              "&color=" +
              String.format(
                "%06X",
                style.getColorProperty(StyleKey.ICON_COLOR) and 0xFFFFFF
              ) + // Mask to keep only RGB
              "')\">" + escaped + "</p>"
          }
        }.joinToString(separator = "\n")
      }

      // The indication is shown only when both "auto_translated" and "translated" are true.
      val storeOptions = articleDetail.article.valueFromMeta("_storeOptions") as? Map<*, *>
      val autoTranslated = if (storeOptions != null) {
        valueAtPath("auto_translated", storeOptions, true).asBoolean() == true &&
          valueAtPath("translated", storeOptions, true).asBoolean() == true
      } else {
        false
      }
      if (autoTranslated) {
        // The original is reached through the universal link plus a "lang" parameter. No web host,
        // or a parse failure, gives null, and then no indication is shown.
        val originalLink = translatedLanguage?.let { originalLanguage ->
          buildUniversalLink()?.let { link ->
            try {
              val builder = Uri.parse(link).buildUpon()
              builder.appendQueryParameter("lang", originalLanguage)
              builder.build().toString()
            } catch (e: Throwable) {
              null
            }
          }
        }
        if (originalLink != null) {
          val originalLanguage = translatedLanguage
          if (originalLanguage != null) {
            val displayLanguage = try {
              // If the tag cannot be resolved, the raw language code is shown instead.
              Locale.forLanguageTag(originalLanguage).getDisplayLanguage(Locale.getDefault())
            } catch (e: Throwable) {
              null
            }
            val indicationText = settingsManager.translateKey(StringKey.AUTO_TRANSLATED_FROM)
              .replace("%s", displayLanguage ?: originalLanguage)
            val translateIcon = LocalImageResource("icon_translate", null)
            val context = (rootContext.root.component as AppComponent).context
            // Lookup order is files, then assets, then resources. Any failure leaves the icon out
            // as "".
            val iconHtml = try {
              LocalImageResource.loadCachedImage(translateIcon, context)
                ?: LocalImageResource.loadSvgImage(translateIcon, context)
                ?: LocalImageResource.loadBuildSvgImage(translateIcon, context)
            } catch (e: Throwable) {
              null
            } ?: ""
            this["autoTranslatedIndication"] = MarkupElement(
              ElementType.DIV,
              linkedMapOf("class" to "auto-translated-container"),
              arrayListOf(
                iconHtml,
                MarkupElement(
                  ElementType.SPAN,
                  linkedMapOf("class" to "auto-translated"),
                  indicationText
                ),
                MarkupElement(
                  ElementType.ANCHOR,
                  linkedMapOf("class" to "show-original", "href" to originalLink),
                  settingsManager.translateKey(StringKey.AUTO_TRANSLATED_SHOW_ORIGINAL)
                )
              )
            ).render()
          }
        }
      }

      // The box needs both an author profile and a known web host; otherwise the key is not set.
      if (style.getBooleanProperty(StyleKey.SHOW_AUTHOR_DETAIL_BOX) ?: false) {
        val authorsProfile = articleDetail.authorsProfile
        val authorDetailBox = if (authorsProfile != null) {
          val picture = authorsProfile.picture
          val pictureUrl = if (picture != null) {
            // Requests a 50x50 image to match the width and height attributes below. If imageUrl
            // gives null, the fallback avatar icon is used.
            WebResourceScheme.imageUrl(Uri.encode(picture), 50, 50) ?: "o4c-icon://?name=avatar_fallback"
          } else {
            "o4c-icon://?name=avatar_fallback"
          }
          val imageDiv = MarkupElement(
            ElementType.DIV,
            linkedMapOf("class" to "author-img-div"),
            arrayListOf(
              MarkupElement(
                ElementType.IMAGE,
                linkedMapOf(
                  "class" to "author-img",
                  "src" to pictureUrl,
                  "alt" to "author-img",
                  "width" to "50",
                  "height" to "50"
                ),
                null,
                4
              )
            )
          )
          val primaryDetails = MarkupElement(ElementType.DIV, linkedMapOf("class" to "author-primary-details-div"), null, 4)
          authorsProfile.fullName?.let { fullName ->
            val nameElement = MarkupElement(ElementType.SPAN, TextUtilsKt.htmlEscape(fullName))
            nameElement.addClass("author-name")
            primaryDetails.addChild(nameElement)
          }
          authorsProfile.jobTitle?.let { jobTitle ->
            val jobElement = MarkupElement(ElementType.SPAN, TextUtilsKt.htmlEscape(jobTitle))
            jobElement.addClass("author-primary-details")
            primaryDetails.addChild(jobElement)
          }
          // The ProfileField.BIOGRAPHY entry wins over the "bio" key.
          val biography = authorsProfile.getProfileString(ProfileField.BIOGRAPHY)
            ?: authorsProfile.getProfileString("bio")
          val secondaryDetails = if (biography != null) {
            MarkupElement(ElementType.DIV, TextUtilsKt.htmlEscape(biography)).also {
              it.addClass("author-secondary-details-div")
            }
          } else {
            null
          }
          val detailsDiv = MarkupElement(ElementType.DIV, linkedMapOf("class" to "author-details-div"), null, 4)
          detailsDiv.addChild(primaryDetails)
          if (secondaryDetails != null) {
            detailsDiv.addChild(secondaryDetails)
          }
          val details = MarkupElement(
            ElementType.DIV,
            linkedMapOf("class" to "author-details"),
            arrayListOf(imageDiv, detailsDiv)
          )
          val host = AppUtils.getWildcardHost()
          if (host != null) {
            MarkupElement(
              ElementType.ANCHOR,
              linkedMapOf(
                "class" to "author-detail-box-link",
                "href" to "https://$host/people/${authorsProfile.uid}/"
              ),
              arrayListOf(details)
            ).render()
          } else {
            null
          }
        } else {
          null
        }
        if (authorDetailBox != null) {
          this["authorDetailBox"] = authorDetailBox
        }
      }

      // tags starting with an underscore are internal and not shown
      val visibleTags = articleDetail.tags.distinct()
        .filter { it.indexOf("_") != 0 }
        .sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it })
      // Example: tags ["b", "_x", "A", "b"] give ["A", "b"]. Duplicates are removed, internal tags
      // are dropped, and sorting ignores case.
      if ((style.getBooleanProperty(StyleKey.SHOW_TAGS) ?: false) && visibleTags.isNotEmpty()) {
        var tagsHtml = """<div id="tags-container"><img src="o4c-html-resource://?name=icon_tag&type=asset" """ +
          """class="tag"><ul class="tags">"""
        for (tagName in visibleTags) {
          val escaped = TextUtilsKt.htmlEscape(tagName)
          val host = AppUtils.getWildcardHost()
          // Without a web host the tags are shown as anchors without a link.
          tagsHtml += host?.let { "<li><a href=\"https://$it/tag?tag=${Uri.encode(tagName)}\">$escaped</a></li>" }
            ?: "<li><a>$escaped</a></li>"
        }
        this["tags"] = "$tagsHtml</ul></div>"
      }

      if (style.getBooleanProperty(StyleKey.SHOW_RELATED_ARTICLES) ?: false) {
        // Only an empty container is emitted here.
        this["relatedArticles"] = "<div id=\"related-articles\"></div>"
      }
    }.toMap()
  }

  /**
   * Builds the head section of the article HTML: resources, custom fonts, style variables and widgets.
   *
   * @param style the style applied to the article element
   * @return a string representing the HTML for the head section
   */
  private fun buildHeadSection(style: ArticleWebStyle): String {
    val appComponent = rootContext.root.component as AppComponent

    // Scripts run in document order, so intersection-observer and jQuery load before core.js.
    val resources = (
      "\n      <meta name=\"viewport\" content=\"height=device-height, width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0\"/>" +
        "\n      <meta charset=\"UTF-8\">" +
        "\n      <link rel=\"stylesheet\" href=\"o4c-html-resource://?name=core.css\">" +
        "\n      <link rel=\"stylesheet\" href=\"o4c-html-resource://?name=project.css\">" +
        "\n      <script type=\"text/javascript\" src=\"o4c-html-resource://?name=intersection-observer.js\"></script>" +
        "\n      <script type=\"text/javascript\" src=\"o4c-html-resource://?name=jquery-3.7.1.min.js\"></script>" +
        "\n      <script type=\"text/javascript\" src=\"o4c-html-resource://?name=core.js\"></script>\n    "
      ).trimIndent()

    val fontNames = (appComponent.settingsConfig.payload as FontRegistry).fonts.keys.map { it as String }
    val fonts = (
      "\n    <style>\n    /* Custom fonts */\n    " +
        fontNames.joinToString("\n    ", transform = TextTransformer.FONT_FACE as (String) -> CharSequence) +
        "\n    </style>\n  "
      ).trimIndent()

    val colorKeys = StyleKeys.colorKeys
    // The capacity matches the two colour lists, the value list and the two single entries added
    // below.
    val variables = ArrayList<String>(colorKeys.size * 2 + StyleKeys.valueKeys.size + 2)
    variables.addAll(colorKeys.map { styleKey ->
      val hex = Integer.toHexString(style.getColorProperty(styleKey) and 0xffffff).padStart(6, '0')
      "--${styleKey.key}: #$hex;"
    })
    variables.addAll(StyleKeys.colorKeys.map { styleKey ->
      val color = style.getColorProperty(styleKey)
      "--rgb-${styleKey.key}: ${(color and 0xff0000) ushr 16}, ${(color and 0xff00) ushr 8}, ${color and 0xff};"
    })
    variables.addAll(StyleKeys.valueKeys.map { styleKey ->
      "--${styleKey.key}: ${style.getStringProperty(styleKey)};"
    })
    variables.add("--htmlLineHeight: ${style.dimensions[DimensionKey.HTML_LINE_HEIGHT]};")
    variables.add("--cornerRadius: ${style.getCornerRadius()}px;")
    // trimMargin strips everything up to each "|", so the CSS lines have no leading indentation.
    val cssVariables = (
      "\n        |<style>\n        |:root {\n        |" +
        variables.joinToString("\n") +
        "\n        |}\n        |</style>\n        "
      ).trimMargin()

    // Widgets are off unless the "enableWidgets" setting is true.
    val enableWidgets = appConfig.getSection(SectionKey.SETTINGS)
      ?.let { valueAtPath("enableWidgets", it, true).asBoolean() } ?: false
    // Widget scripts are added only when the article actually contains widget media.
    val widgets = if (enableWidgets && articleDetail.article.hasMediaOfType(MediaItemType.WIDGET)) {
      val uid = userProfile?.uid
        ?: Settings.Secure.getString(appComponent.context.contentResolver, "android_id")
      val magazineId = appComponent.notificationHelper.getPreferencesOrDefault().magazineConfiguration.magazineId
      // The hashed input is "magazineId::uid::" followed by the fixed string, so the signature
      // changes whenever the magazine or the uid changes.
      val signature = AppUtils.sha256Hex(listOf(magazineId, uid, "<widget-signature-secret>").joinToString("::"))
      val profile = MapConverter.toJson(mapOf("mag" to magazineId, "uid" to uid, "sig" to signature))
      // If the profile cannot be serialized, the widget scripts are left out altogether.
      if (profile != null) {
        (
          "\n          <script type=\"application/json\" id=\"o4c-widget-profile\">" + profile +
            "</script>\n          <script type=\"text/javascript\" charset=\"utf-8\" src=\"" +
            "o4c-html-resource://?name=widgets.js" +
            "\"></script>\n        "
          ).trimIndent()
      } else {
        null
      }
    } else {
      null
    }

    return listOfNotNull(resources, fonts, cssVariables, widgets).joinToString("\n")
  }

  /**
   * Builds a universal link which navigates to this article.
   *
   * @return the universal link, or null if no host is known.
   */
  fun buildUniversalLink(): String? {
    // Path shape with all options on: /<magazineId>/c/<channelId>/s/<sourceId>/a/<articleId>. By
    // default only the magazine id and the article part are included.
    val hostname = AppUtils.getWildcardHost()
      ?.let { Uri.parse("https://$it/").buildUpon() } ?: return null

    val includeMagazineId = appConfig.getSection(SectionKey.SETTINGS)
      ?.let { valueAtPath("includeMagazineIdInUniversalLink", it, true).asBoolean() } ?: true
    if (includeMagazineId) {
      hostname.appendPath((rootContext.root.component as AppComponent).notificationHelper.getPreferencesOrDefault().magazineConfiguration.magazineId)
    }

    val includeChannelId = appConfig.getSection(SectionKey.SETTINGS)
      ?.let { valueAtPath("includeChannelIdInArticleUniversalLink", it, true).asBoolean() } ?: false
    if (includeChannelId) {
      hostname.appendPath("c").appendPath(
        articleDetail.article.channelId.toString()
      )
    }

    val includeSourceId = appConfig.getSection(SectionKey.SETTINGS)
      ?.let { valueAtPath("includeSourceIdInArticleUniversalLink", it, true).asBoolean() } ?: false
    if (includeSourceId) {
      hostname.appendPath("s").appendPath(
        articleDetail.source.id.toString()
      )
    }

    hostname.appendPath("a").appendPath((articleDetail.article.id).toString())
    return hostname.toString()
  }

  fun likedLiveData(): ObservableValue<Boolean?> = likedLazy.value as ObservableValue<Boolean?>

  fun sentStateLiveData(): ObservableValue<Int> = sentStateLazy.value as ObservableValue<Int>

  fun likeCountLiveData(): ObservableValue<Int> = likeCountLazy.value as ObservableValue<Int>

  fun hasWorkUuid() = articleDetail.article.workUUID != null

  /**
   * Mark the current article as read
   */
  fun markAsRead() {
    val store = (rootContext.root.component as AppComponent).packageVerifier
    val articleId = (articleDetail.article.id).toString()
    // A new mutable set is built and written, so the set read from the store is never changed in
    // place.
    val readArticles = (store.readArticles as Set<String>?)?.toMutableSet() ?: LinkedHashSet()
    // An already-read id causes no write and no update.
    if (!readArticles.contains(articleId)) {
      readArticles.add(articleId)
      val editor = (store.store as PreferenceStore).sharedPreferences.edit()
      editor.putStringSet("readArticles", readArticles)
      editor.apply()
      // The cache is cleared first so that readArticles() below reloads the value that was just
      // written.
      store.context = null
      DrawableUtils.setValue(store.holder as ObservableValue<*>, store.readArticles)
    }
  }

  fun showPopupMenu(view: View) {
    val popupMenu = PopupMenu(view.context, view)
    // Both items use item id 0; only the order argument differs, which puts Edit above Delete.
    popupMenu.menu.add(
      0, 0, 0, settingsManager.translateKey(StringKey.SOCIAL_WALL_EDIT_DIALOG_EDIT)
    )
    popupMenu.menu.add(
      0, 0, 1, settingsManager.translateKey(StringKey.SOCIAL_WALL_EDIT_DIALOG_DELETE)
    )
    popupMenu.setOnMenuItemClickListener(MenuItemClickHandler(this, view, 1))
    popupMenu.show()
  }

  /** A click on the toolbar's like button: toggles the like, which the button shows back through likedLiveData. */
  fun handleLikeClick(view: View) = toggleLike()

  /**
   * Toggle the like state of the article
   */
  fun toggleLike() {
    if ((likeFeatureLazy.value as ArticleModeContent).isEnabled()) {
      // The liked flag and the count are updated immediately, before the IO call. They are not
      // rolled back here if setLiked fails.
      if (likedLiveData().value == true) {
        DrawableUtils.setValue(likedLiveData(), false)
        // An unknown count becomes 0 when unliking and 1 when liking.
        DrawableUtils.setValue(likeCountLiveData(), likeCountLiveData().value?.minus(1) ?: 0)
        GlobalScope.launch(Dispatchers.IO) {
          toggleLikeJob(this@LorvaTo, false)
        }
      } else {
        DrawableUtils.setValue(likedLiveData(), true)
        DrawableUtils.setValue(likeCountLiveData(), likeCountLiveData().value?.plus(1) ?: 1)
        GlobalScope.launch(Dispatchers.IO) {
          toggleLikeJob(this@LorvaTo, true)
        }
      }
    }
  }

  /**
   * Validates whether a given item is available based on its type and state.
   *
   * @param itemType the type of the item to check availability for
   */
  fun isItemAvailable(itemType: ActionType): Boolean = when (itemType.ordinal) {
    // Share, bookmark, comments, like and edit are all hidden while the article has a work UUID.
    0 -> (shareFeatureLazy.value as ArticleMetadata).isEnabled() && hasWorkUuid().not()
    1 -> bookmarkFeature().isEnabled() && hasWorkUuid().not()
    2 -> (commentsFeatureLazy.value as CommentsContent).isEnabled() && hasWorkUuid().not()
    3, 4 -> (likeFeatureLazy.value as ArticleModeContent).isEnabled() && hasWorkUuid().not()
    5, 6, 7 -> true
    // Edit is offered only to the author, and only when the source is not read-only.
    8 -> articleDetail.article.authorId == userProfile?.uid &&
      UploadConfig.canWriteSource(articleDetail.source).not() &&
      hasWorkUuid().not()

    // The flag action is offered only to non-authors, and only when ENABLE_FLAG_USER_CONTENT is
    // set.
    9 -> articleDetail.article.authorId != userProfile?.uid &&
      ((styleLazy.value as ArticleWebStyle).getBooleanProperty(StyleKey.ENABLE_FLAG_USER_CONTENT) ?: false)

    else -> throw NoWhenBranchMatchedException()
  }

  /**
   * Two cells count as the same context when their articles are equal, whatever their parents.
   */
  final override fun isSameContext(other: ChildContext): Boolean =
    other is LorvaTo && articleDetail.article.isEqual(other.articleDetail.article)

  final override val parcelable: ContextParcelable
    get() = ContextParcelable(
      ContextType.ARTICLE,
      articleDetail,
      parent?.parcelable,
      initialized,
    )

  /**
   * Converts base actions to toolbar actions for rendering them
   */
  fun buildActionItems(base: List<ActionType>): ArrayList<ToolbarItem> {
    fun action(actionType: ActionType): ToolbarItem? {
      // Unavailable actions return null and are dropped. Ordinals 4–7 get no button even when
      // available.
      return takeIf { isItemAvailable(actionType) }?.let {
        when (actionType.ordinal) {
          0 -> IconButton(
            IconSource.SHARE.image,
            null,
            actionType
          )

          1 -> ToggleButton2(IconSource.ADD_TO_BOOKMARKS, actionType)

          2 -> IconButton(
            IconSource.COMMENTS.image,
            null,
            actionType
          )

          // A non-classic like style swaps the action type to LIKE_MODERN.
          3 -> if ((likeFeatureLazy.value as ArticleModeContent).viewMode == ArticleViewMode.CLASSIC) {
            ToggleButton2(IconSource.LIKE, actionType)
          } else {
            ToggleButton2(IconSource.LIKE, ActionType.LIKE_MODERN)
          }

          8 -> IconButton(
            IconSource.EDIT.image,
            null,
            actionType
          )

          9 -> IconButton(
            IconSource.MORE_VERTICAL.image,
            null,
            actionType
          )

          else -> null
        }
      }
    }

    return base.mapNotNull(::action).toCollection(ArrayList())
  }

  /**
   * Create an article cell renderer.
   *
   * @param style the style of the cell's container
   * @return the article cell renderer.
   */
  open fun createRenderer(
    style: StyleResolver, map: Map<String, Any?>? = null, lifecycle: CellLifecycle? = null
  ): LorvaToRenderer {
    // The first matching type wins, so a style that is also a GridLayoutBase still gets
    // ArticleListRow here.
    return when (style) {
      is LorvaToLayout, is ChannelFilter -> ArticleListRow(
        this, map as Map<Any?, Any?>?, lifecycle
      )

      // The grid's layout type picks the cell, as ArticlesBlock picks the section for it.
      is GridLayoutBase ->
        when (style.layoutType) {
          LayoutType.CAROUSEL -> CarouselItem(this, map)

          LayoutType.BRICKS_SECTION -> ArticleBrickItem(this)

          LayoutType.SECTION -> ThumbLorvaTo(this, map)

          LayoutType.ARTICLES_CAROUSEL -> {
            // A copy is made so the caller's map never gets the "isCarouselItem" flag.
            val options = map?.toMutableMap() ?: linkedMapOf<String, Any?>()
            options["isCarouselItem"] = true
            ArticleItem(this, options, null)
          }

          LayoutType.BULLETIN_CAROUSEL -> ComposeLorvaTo(this, map, null)

          else -> createDefaultRenderer(map, lifecycle)
        }

      is ArticleBoxCard -> BoxLorvaTo(this, map)

      else -> createDefaultRenderer(map, lifecycle)
    }
  }

  fun createDefaultRenderer(
    map: Map<String, Any?>?,
    lifecycle: CellLifecycle?
  ): LorvaToRenderer = when {
    // A CARD cell whose article has no cover media falls through to FlexLorvaTo.
    cellType == LorvaToType.CARD && articleDetail.article.coverMedia -> {
      ArticleItem(
        this, map, lifecycle
      )
    }

    cellType == LorvaToType.COMPACT -> {
      CompactLorvaTo(
        this, map, lifecycle
      )
    }

    cellType == LorvaToType.BULLETIN -> {
      ComposeLorvaTo(
        this, map, lifecycle
      )
    }

    else -> {
      FlexLorvaTo(
        this, map as Map<Any?, Any?>?, lifecycle
      )
    }
  }

  companion object {
    /**
     * Matches "[renmetix:media=12]" and captures "12". Only digits are accepted.
     */
    @JvmField val MEDIA_PLACEHOLDER_PATTERN = Regex("\\[imgzine:media=(\\d+)]")

    /** The context of an article [detail] under [parent], as the navigator opens it. */
    @JvmStatic
    fun fromDetail(detail: ArticleDetail, parent: ChildContext) = LorvaTo(detail, parent)

    /** The context of a stored article with its source and tags under [parent], of its source's kind. */
    @JvmStatic
    fun fromArticle(article: app.channelfilter.ArticleBase, parent: ChildContext) =
      app.shared.util.buildArticleDetailWithoutProfile(article, parent)

    /** The context of a stored article under [parent], its source and tags read as stored. */
    suspend fun fromArticleEntity(article: com.renmetix.androidcore.engine.database.entity.Article, parent: ChildContext) =
      fromArticle(parent.database.articleDao().withRelations(article), parent)
  }
}
