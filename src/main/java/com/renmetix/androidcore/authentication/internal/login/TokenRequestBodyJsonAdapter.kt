/*
 * Moshi adapter that reads and writes TokenRequestBody JSON by hand. fromJson walks the object
 * once and matches names through options by index. It records in a bitmask which defaulted fields
 * appeared, then builds the object with the primary constructor if both appeared, or with Kotlin's
 * synthetic defaults constructor otherwise. toJson writes all five fields in declaration order.
 */
package com.renmetix.androidcore.authentication.internal.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TokenRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<TokenRequestBody>() {

    /**
     * The index in this list is what selectName returns, so the when branches 0 to 4 depend on
     * this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("grant_type", "code", "redirectUrl", "magazine", "refreshToken")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "grantType")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "authorizationCode")

    /**
     * Filled by the first fromJson call that needs defaults; a race between threads only repeats
     * the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TokenRequestBody>? = null

    override fun fromJson(reader: JsonReader): TokenRequestBody {
        reader.beginObject()

        var grantType: String? = null
        var authorizationCode: String? = null
        var redirectUrl: String? = null
        var magazine: String? = null
        var refreshToken: String? = null
        // A cleared bit marks a parameter with a default value that was present in the JSON.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for grant_type is rejected here rather than left for the
                // missing check.
                0 -> grantType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "grantType", "grant_type", reader
                )
                1 -> {
                    authorizationCode = nullableStringAdapter.fromJson(reader)
                    // Bit 1 (value 2) matches authorizationCode's parameter index.
                    mask = mask and 2.inv()
                }
                2 -> redirectUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "redirectUrl", "redirectUrl", reader
                )
                // magazine has no default, so it sets no mask bit and stays null when absent.
                3 -> magazine = nullableStringAdapter.fromJson(reader)
                4 -> {
                    refreshToken = nullableStringAdapter.fromJson(reader)
                    // Bit 4 (0x10) matches refreshToken's parameter index.
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field that is absent from the object fails with missingProperty.
        val localGrantType = grantType ?: throw Util.missingProperty("grantType", "grant_type", reader)
        val localRedirectUrl = redirectUrl ?: throw Util.missingProperty("redirectUrl", "redirectUrl", reader)

        // -1 with bits 1 and 4 cleared is -19. For example, if only code is present the mask is
        // -3, which takes the reflective path below.
        if (mask == -19) {
            return TokenRequestBody(
                localGrantType, authorizationCode, localRedirectUrl, magazine, refreshToken
            )
        }
        // Some defaulted parameters are absent: use the synthetic constructor that applies the defaults.
        val localConstructor = constructorRef ?: TokenRequestBody::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The null fills the marker parameter, and the constructor applies defaults for the
        // arguments whose mask bits are still set.
        return localConstructor.newInstance(
            localGrantType, authorizationCode, localRedirectUrl, magazine, refreshToken, mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value: TokenRequestBody?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("grant_type")
        stringAdapter.toJson(writer, value.grantType)
        writer.name("code")
        // Null values go through the writer's null handling, so whether the key appears depends on
        // its serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.authorizationCode)
        writer.name("redirectUrl")
        stringAdapter.toJson(writer, value.redirectUrl)
        writer.name("magazine")
        nullableStringAdapter.toJson(writer, value.magazine)
        writer.name("refreshToken")
        nullableStringAdapter.toJson(writer, value.refreshToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TokenRequestBody)"
}
