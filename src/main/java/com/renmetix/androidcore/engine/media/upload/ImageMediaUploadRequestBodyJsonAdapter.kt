/*
 * Reads and writes ImageMediaUploadRequestBody as a JSON object with the string keys "image" and
 * "mimeType". Both keys are required: a null value throws unexpectedNull, and a key still absent
 * when the object ends throws missingProperty. Unknown keys are skipped, and toJson writes image
 * first, then mimeType.
 */
package com.renmetix.androidcore.engine.media.upload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ImageMediaUploadRequestBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<ImageMediaUploadRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("image", "mimeType")

  /**
   * Both properties are non-null strings, so one adapter reads and writes both keys.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "image")

  public override fun toString(): String = "GeneratedJsonAdapter(ImageMediaUploadRequestBody)"

  public override fun fromJson(reader: JsonReader): ImageMediaUploadRequestBody {
    var image: String? = null
    var mimeType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
            reader)
        1 -> mimeType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mimeType",
            "mimeType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checking for absence only after endObject lets the keys arrive in any order, for example
    // mimeType before image.
    return ImageMediaUploadRequestBody(
        image = image ?: throw Util.missingProperty("image", "image", reader),
        mimeType = mimeType ?: throw Util.missingProperty("mimeType", "mimeType", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ImageMediaUploadRequestBody?) {
    // A null body throws instead of writing JSON null, unless the adapter is wrapped with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("mimeType")
    stringAdapter.toJson(writer, value_.mimeType)
    writer.endObject()
  }
}
