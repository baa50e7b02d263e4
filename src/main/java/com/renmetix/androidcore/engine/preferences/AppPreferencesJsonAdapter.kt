/*
 * Reads and writes AppPreferences as a JSON object keyed by its field names. fromJson matches each
 * name against options and decodes the value with the adapter for its type. For each field that
 * has a default, reading it clears that field's bit in mask0; unknown names are skipped. When
 * every defaulted field was read it calls the primary constructor; otherwise it passes the values
 * and mask0 to the constructor taking a mask, looked up by reflection once and kept in
 * constructorRef. toJson writes all ten fields in declaration order.
 */
package com.renmetix.androidcore.engine.preferences

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("NAME_SHADOWING", "unused", "RedundantNullableReturnType", "UNCHECKED_CAST")
class AppPreferencesJsonAdapter(moshi: Moshi) : JsonAdapter<AppPreferences>() {

    /**
     * selectName returns the index in this list, so its order must match the when branches below
     * and the mask bit numbers in AppPreferences.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "resourcesChecksum",
        "numberOfAppStarts",
        "hasCompletedLogin",
        "hasLoggedInWithAlternativeClient",
        "hasLocalAuthenticationEnabled",
        "language",
        "airplaneModeEnabled",
        "airplaneModeOverCellular",
        "magazineConfiguration",
        "requestedNotificationsPermission"
    )

    /**
     * Each adapter is fetched from moshi once, when this adapter is built, and reused for every
     * read and write.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,  emptySet(), "resourcesChecksum")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,  emptySet(), "numberOfAppStarts")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "hasCompletedLogin")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "language")

    private val magazineConfigurationAdapter: JsonAdapter<MagazineConfiguration> = moshi.adapter(MagazineConfiguration::class.java, emptySet(), "magazineConfiguration")

    /**
     * Stays null until the first fromJson that needs the mask constructor; it is volatile so a
     * lookup made on one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<AppPreferences>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AppPreferences)"

    override fun fromJson(reader: JsonReader): AppPreferences {
        // All 32 bits start set, meaning "use the default"; reading a defaulted field clears its
        // bit, so reading language clears bit 5 (0x20).
        var mask0 = -1
        var resourcesChecksum: String? = null
        var numberOfAppStarts: Int? = null
        var hasCompletedLogin: Boolean? = null
        // Defaulted booleans start at their default false, while the required fields start null so
        // that a missing one can be detected.
        var hasLoggedInWithAlternativeClient = false
        var hasLocalAuthenticationEnabled: Boolean? = null
        var language: String? = null
        var airplaneModeEnabled = false
        var airplaneModeOverCellular = false
        var magazineConfiguration: MagazineConfiguration? = null
        var requestedNotificationsPermission = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null is accepted here and still clears bit 0; a repeated
                    // key overwrites the earlier value, as in every branch.
                    resourcesChecksum = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                // Required fields clear no bit; an explicit null throws unexpectedNull, and
                // absence is caught after the loop.
                1 -> numberOfAppStarts = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "numberOfAppStarts",
                    "numberOfAppStarts",
                    reader
                )

                2 -> hasCompletedLogin = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "hasCompletedLogin",
                    "hasCompletedLogin",
                    reader
                )

                3 -> {
                    hasLoggedInWithAlternativeClient = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hasLoggedInWithAlternativeClient",
                        "hasLoggedInWithAlternativeClient",
                        reader
                    )
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> hasLocalAuthenticationEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "hasLocalAuthenticationEnabled", "hasLocalAuthenticationEnabled",
                    reader
                )

                5 -> {
                    language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "language",
                        "language",
                        reader
                    )
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    airplaneModeEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "airplaneModeEnabled",
                        "airplaneModeEnabled",
                        reader
                    )
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    airplaneModeOverCellular = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "airplaneModeOverCellular",
                        "airplaneModeOverCellular", reader
                    )
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    magazineConfiguration = magazineConfigurationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "magazineConfiguration",
                        "magazineConfiguration", reader
                    )
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    requestedNotificationsPermission = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "requestedNotificationsPermission",
                        "requestedNotificationsPermission", reader
                    )
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffc16 is -1 with bits 0, 3, 5, 6, 7, 8 and 9 cleared (0x3e9), so it matches only
        // when all seven defaulted fields were read. If only airplaneModeEnabled is absent, bit 6
        // stays set, mask0 is 0xfffffc56 and the reflective path runs. On the direct path the
        // casts cannot fail, since bits 5 and 8 are cleared only after a non-null language and
        // magazineConfiguration were read.
        if (mask0 == 0xfffffc16.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return AppPreferences(
                resourcesChecksum = resourcesChecksum,
                numberOfAppStarts = numberOfAppStarts ?: throw Util.missingProperty(
                    "numberOfAppStarts",
                    "numberOfAppStarts", reader
                ),
                hasCompletedLogin = hasCompletedLogin ?: throw Util.missingProperty(
                    "hasCompletedLogin",
                    "hasCompletedLogin",
                    reader
                ),
                hasLoggedInWithAlternativeClient = hasLoggedInWithAlternativeClient,
                hasLocalAuthenticationEnabled = hasLocalAuthenticationEnabled ?: throw Util.missingProperty(
                    "hasLocalAuthenticationEnabled", "hasLocalAuthenticationEnabled",
                    reader
                ),
                language = language as String,
                airplaneModeEnabled = airplaneModeEnabled,
                airplaneModeOverCellular = airplaneModeOverCellular,
                magazineConfiguration = magazineConfiguration as MagazineConfiguration,
                requestedNotificationsPermission = requestedNotificationsPermission
            )
        } else {
            // Reflective access
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<AppPreferences> = this.constructorRef ?:
                AppPreferences::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    MagazineConfiguration::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Fields that were not read go in as null or false with their bits still set, so the
            // mask constructor puts in their defaults; a missing language, for example, is passed
            // as null with bit 5 set and becomes the locale's language. Bits 1, 2 and 4 also stay
            // set, but those fields have no default; an absent one throws missingProperty while
            // the arguments are built, after the constructor lookup.
            return localConstructor.newInstance(
                resourcesChecksum,
                numberOfAppStarts ?: throw Util.missingProperty(
                    "numberOfAppStarts",
                    "numberOfAppStarts", reader
                ),
                hasCompletedLogin ?: throw Util.missingProperty(
                    "hasCompletedLogin",
                    "hasCompletedLogin", reader
                ),
                hasLoggedInWithAlternativeClient,
                hasLocalAuthenticationEnabled ?: throw Util.missingProperty(
                    "hasLocalAuthenticationEnabled", "hasLocalAuthenticationEnabled",
                    reader
                ),
                language,
                airplaneModeEnabled,
                airplaneModeOverCellular,
                magazineConfiguration,
                requestedNotificationsPermission,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null; every field, including a null
     * resourcesChecksum, is handed to its adapter in declaration order.
     */
    override fun toJson(writer: JsonWriter, value_: AppPreferences?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("resourcesChecksum")
        nullableStringAdapter.toJson(writer, value_.resourcesChecksum)

        writer.name("numberOfAppStarts")
        intAdapter.toJson(writer, value_.numberOfAppStarts)

        writer.name("hasCompletedLogin")
        booleanAdapter.toJson(writer, value_.hasCompletedLogin)

        writer.name("hasLoggedInWithAlternativeClient")
        booleanAdapter.toJson(writer, value_.hasLoggedInWithAlternativeClient)

        writer.name("hasLocalAuthenticationEnabled")
        booleanAdapter.toJson(writer, value_.hasLocalAuthenticationEnabled)

        writer.name("language")
        stringAdapter.toJson(writer, value_.language)

        writer.name("airplaneModeEnabled")
        booleanAdapter.toJson(writer, value_.airplaneModeEnabled)

        writer.name("airplaneModeOverCellular")
        booleanAdapter.toJson(writer, value_.airplaneModeOverCellular)

        writer.name("magazineConfiguration")
        magazineConfigurationAdapter.toJson(writer, value_.magazineConfiguration)

        writer.name("requestedNotificationsPermission")
        booleanAdapter.toJson(writer, value_.requestedNotificationsPermission)

        writer.endObject()
    }
}
