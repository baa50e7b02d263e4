package app.json3

import Ba.UncheckedMoshi

/** The keys under which the app's JSON codecs are registered. */
enum class RegistryKey {
    /** The one Moshi instance that reads and writes the app's JSON (JsonCodec). */
    DEFAULT,
}

/**
 * The app's JSON codecs by key, which CoreApplication hands to the API client builder and the
 * config manager.
 */
class Registry private constructor() {

    /** The codec registered under [key]. */
    fun get(key: RegistryKey): UncheckedMoshi = when (key) {
        RegistryKey.DEFAULT -> JsonCodec.instance
    }

    companion object {
        private val instance = Registry()

        @JvmStatic
        fun getInstance(): Registry = instance
    }
}
