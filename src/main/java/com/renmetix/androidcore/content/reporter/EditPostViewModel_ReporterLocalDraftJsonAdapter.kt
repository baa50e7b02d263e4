/*
 * Converts a ReporterLocalDraft to and from a JSON object with Moshi. fromJson reads the eight
 * known keys in any order through the per-type adapters built in the constructor, and records in
 * mask0 which defaulted fields appeared. It then calls either the primary constructor or the
 * reflective defaults constructor, which it caches in constructorRef for later calls. toJson
 * writes the same eight keys in declaration order. A null draft, or a missing or null author or
 * sources, makes the call throw instead of producing a partial result.
 */
package com.renmetix.androidcore.content.reporter

import com.renmetix.androidcore.engine.database.entity.Source
import com.renmetix.androidcore.engine.media.mediaItems.MediaItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.mentions.MetaEntity as ContentTextMetaEntity

public class EditPostViewModel_ReporterLocalDraftJsonAdapter(moshi: Moshi) :
    JsonAdapter<EditPostViewModel.ReporterLocalDraft>() {
  /**
   * The position of each name here is the branch number selectName returns in fromJson, so
   * reordering these strings would send values to the wrong fields; any key not listed gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "content", "contentType",
      "author", "media", "mentions", "sources", "tags")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "contentType")

  private val listOfMediaItemAdapter: JsonAdapter<List<MediaItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MediaItem::class.java),
      emptySet(), "media")

  private val nullableListOfContentTextMetaEntityAdapter:
      JsonAdapter<List<ContentTextMetaEntity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ContentTextMetaEntity::class.java),
      emptySet(), "mentions")

  private val listOfSourceAdapter: JsonAdapter<List<Source>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Source::class.java), emptySet(),
      "sources")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tags")

  @Volatile
  private var constructorRef: Constructor<EditPostViewModel.ReporterLocalDraft>? = null

  public override fun fromJson(reader: JsonReader): EditPostViewModel.ReporterLocalDraft {
    var title: String? = null
    var content: String? = null
    var contentType: String? = null
    var author: String? = null
    var media: List<MediaItem>? = null
    var mentions: List<ContentTextMetaEntity>? = null
    var sources: List<Source>? = null
    var tags: List<String>? = null
    // A cleared bit marks a parameter with a default value that was present in the JSON
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may arrive in any order, and a key seen twice is read twice, so the later value wins.
      when (reader.selectName(options)) {
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          content = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          // An explicit null for a non-null field fails here with a JsonDataException that names
          // the field and path; it does not fall back to the declared default.
          contentType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentType",
              "contentType", reader)
          mask0 = mask0 and 0x4.inv()
        }
        // author and sources have no default, so they clear no bit in mask0, and their absence is
        // only reported after the object has ended.
        3 -> author = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author", "author",
            reader)
        4 -> {
          media = listOfMediaItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("media",
              "media", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          mentions = nullableListOfContentTextMetaEntityAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> sources = listOfSourceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sources",
            "sources", reader)
        7 -> {
          tags = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        -1 -> {
          // An unknown key is discarded together with its whole value, nested objects included.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The six defaulted fields own bits 0x1, 0x2, 0x4, 0x10, 0x20 and 0x80, which sum to 183, and
    // -1 with those bits cleared is -184. If tags is absent, for example, 0x80 stays set, mask0 is
    // -56, and the else branch runs.
    if (mask0 == -184) {
      // Every parameter with a default value was read, so the primary constructor is used
      @Suppress("UNCHECKED_CAST")
      return EditPostViewModel.ReporterLocalDraft(
          title = title,
          content = content,
          contentType = contentType as String,
          author = author ?: throw Util.missingProperty("author", "author", reader),
          media = media as List<MediaItem>,
          mentions = mentions,
          sources = sources ?: throw Util.missingProperty("sources", "sources", reader),
          tags = tags
      )
    } else {
      // The synthetic defaults constructor fills in the missing parameters
      val localConstructor: Constructor<EditPostViewModel.ReporterLocalDraft> =
          this.constructorRef ?: EditPostViewModel.ReporterLocalDraft::class.java.getDeclaredConstructor(
              String::class.java, String::class.java, String::class.java, String::class.java,
              List::class.java, List::class.java, List::class.java, List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // The lookup needs the eight parameter types, then the Int mask and the constructor
            // marker, in exactly the order Kotlin gives the defaults constructor.
            this.constructorRef = it
          }
      // Each set bit in mask0 makes the constructor ignore the passed value (null here) and use
      // the declared default, such as "plain" for contentType; the final null fills the marker
      // slot.
      return localConstructor.newInstance(
          title,
          content,
          contentType,
          author ?: throw Util.missingProperty("author", "author", reader),
          media,
          mentions,
          sources ?: throw Util.missingProperty("sources", "sources", reader),
          tags,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all eight names in declaration order and passes null fields on to their nullable
   * adapters; a null draft throws at once, so callers with nullable values need nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value: EditPostViewModel.ReporterLocalDraft?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("content")
    nullableStringAdapter.toJson(writer, value.content)
    writer.name("contentType")
    stringAdapter.toJson(writer, value.contentType)
    writer.name("author")
    stringAdapter.toJson(writer, value.author)
    writer.name("media")
    listOfMediaItemAdapter.toJson(writer, value.media)
    writer.name("mentions")
    nullableListOfContentTextMetaEntityAdapter.toJson(writer, value.mentions)
    writer.name("sources")
    listOfSourceAdapter.toJson(writer, value.sources)
    writer.name("tags")
    nullableListOfStringAdapter.toJson(writer, value.tags)
    writer.endObject()
  }

  /**
   * The 58 is only the StringBuilder's starting capacity; the result names the adapted type.
   */
  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("EditPostViewModel.ReporterLocalDraft").append(')') }
}
