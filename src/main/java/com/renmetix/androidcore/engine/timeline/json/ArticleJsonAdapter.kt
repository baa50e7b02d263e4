/*
 * Converts an Article to and from a flat JSON object with eighteen keys. fromJson collects each
 * key into a local variable and records in the int mask0 which keys at positions 3 to 17 were
 * read. It then picks a constructor. When all of those keys were present, it uses the primary
 * constructor. Otherwise it uses Kotlin's synthetic defaults constructor, which is looked up once
 * by reflection and cached, and which takes the mask so it can fill in the absent values. Only
 * "id" is required and must be non-null. toJson writes every key in a fixed order.
 */
package com.renmetix.androidcore.engine.timeline.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class ArticleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Article>() {
  /**
   * Each name's position here is both the selectName result and, for positions 3 to 17, the bit
   * that fromJson clears in mask0. Reordering this list changes both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "cdate",
      "mdate", "sources", "author", "authorUid", "title", "link", "descr", "media", "content",
      "meta", "tags", "numLikes", "numComments", "liked", "intro", "contentSpecTag")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
      emptySet(), "cdate")

  /**
   * javaObjectType gives java.lang.Long, the boxed element type that a List holds, rather than the
   * primitive long.
   */
  private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "sources")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "author")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "tags")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "numLikes")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "liked")

  @Volatile
  private var constructorRef: Constructor<Article>? = null

  override fun fromJson(reader: JsonReader): Article {
    reader.beginObject()
    var id: String? = null
    // One bit per property that has a default value; a cleared bit means it was read.
    var mask0 = -1
    var createdDate: Date? = null
    var modifiedDate: Date? = null
    var sources: List<Long>? = null
    var author: String? = null
    var authorUid: String? = null
    var title: String? = null
    var link: String? = null
    var description: String? = null
    var media: String? = null
    var content: String? = null
    var meta: String? = null
    var tags: List<String>? = null
    var numLikes: Int? = null
    var numComments: Int? = null
    var liked: Boolean? = null
    var intro: String? = null
    var contentSpecTag: String? = null
    // Keys may arrive in any order. A repeated key replaces the earlier value, and any name not in
    // options is skipped along with its value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null id fails at once. An absent id is detected only after the object has closed,
        // while the constructor arguments are being built.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        // cdate and mdate clear no bit in mask0, so an absent date reaches either constructor as
        // null rather than as a default.
        1 -> createdDate = nullableDateAdapter.fromJson(reader)
        2 -> modifiedDate = nullableDateAdapter.fromJson(reader)
        3 -> {
          sources = nullableListOfLongAdapter.fromJson(reader)
          // Clearing bit 3 marks "sources" as present even when its JSON value is null, so an
          // explicit null is passed on instead of the default. For example, mask0 goes from -1
          // (0xffffffff) to 0xfffffff7.
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          author = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          authorUid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          link = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          media = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          content = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          meta = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          tags = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          numLikes = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          numComments = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          liked = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          intro = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          contentSpecTag = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffc0007 is -1 with bits 3 through 17 cleared, which means every optional key was read. If
    // only "title" is absent, bit 6 stays set, mask0 is 0xfffc0047, and the else branch runs.
    if (mask0 == 0xfffc0007.toInt()) {
      // Every property with a default was present, so the primary constructor is enough.
      return Article(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          cdate = createdDate,
          mdate = modifiedDate,
          sources = sources,
          author = author,
          authorUid = authorUid,
          title = title,
          link = link,
          descr = description,
          media = media,
          content = content,
          meta = meta,
          tags = tags,
          numLikes = numLikes,
          numComments = numComments,
          liked = liked,
          intro = intro,
          contentSpecTag = contentSpecTag
      )
    } else {
      // The synthetic defaults constructor fills in the properties that were absent.
      val localConstructor: Constructor<Article> = this.constructorRef
          ?: Article::class.java.getDeclaredConstructor(String::class.java, Date::class.java,
          Date::class.java, List::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, List::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // These arguments mirror the constructor lookup above: the eighteen property values, then
      // mask0 as the primitive int whose set bits tell the constructor which parameters to replace
      // with their defaults, then null for the marker parameter. An absent id throws before the
      // constructor is called.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          createdDate,
          modifiedDate,
          sources,
          author,
          authorUid,
          title,
          link,
          description,
          media,
          content,
          meta,
          tags,
          numLikes,
          numComments,
          liked,
          intro,
          contentSpecTag,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Article?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The nullable adapters below write null property values as JSON null. Whether such a name
    // then appears in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("cdate")
    nullableDateAdapter.toJson(writer, value.cdate)
    writer.name("mdate")
    nullableDateAdapter.toJson(writer, value.mdate)
    writer.name("sources")
    nullableListOfLongAdapter.toJson(writer, value.sources)
    writer.name("author")
    nullableStringAdapter.toJson(writer, value.author)
    writer.name("authorUid")
    nullableStringAdapter.toJson(writer, value.authorUid)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value.link)
    writer.name("descr")
    nullableStringAdapter.toJson(writer, value.descr)
    writer.name("media")
    nullableStringAdapter.toJson(writer, value.media)
    writer.name("content")
    nullableStringAdapter.toJson(writer, value.content)
    writer.name("meta")
    nullableStringAdapter.toJson(writer, value.meta)
    writer.name("tags")
    nullableListOfStringAdapter.toJson(writer, value.tags)
    writer.name("numLikes")
    nullableIntAdapter.toJson(writer, value.numLikes)
    writer.name("numComments")
    nullableIntAdapter.toJson(writer, value.numComments)
    writer.name("liked")
    nullableBooleanAdapter.toJson(writer, value.liked)
    writer.name("intro")
    nullableStringAdapter.toJson(writer, value.intro)
    writer.name("contentSpecTag")
    nullableStringAdapter.toJson(writer, value.contentSpecTag)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Article)"
}
