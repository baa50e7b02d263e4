package profile

import app.json3.JsonMaps
import app.json3.JsonValue
import app.profiles2.ProfileField

/**
 * One row of the profile module's item list ("items" of the module's params): the value's key
 * ([tag]), its [itemType], the default of a switch, and whether the value names a group (shown by
 * its group label). A tag that is a ProfileField's key reads that field. The keys are an own
 * choice; the configuration names none that the code reads.
 */
class ItemConfig(
    @JvmField val tag: String,
    @JvmField val itemType: ItemType,
    @JvmField val defaultValue: JsonValue?,
    @JvmField val isGroup: Boolean,
) {
    @JvmField val profileField: ProfileField? = ProfileField.entries.firstOrNull { it.key == tag }

    companion object {
        /** The item configs of [params]; entries without a "key" are skipped. */
        @JvmStatic
        fun listOf(params: Map<*, *>?): List<ItemConfig> {
            val items = params?.let { JsonMaps.valueAtPath("items", it, true).castTo(List::class.java, true) }
                ?: return emptyList()
            return items.mapNotNull { item ->
                val map = item as? Map<*, *> ?: return@mapNotNull null
                val tag = JsonMaps.valueAtPath("key", map, true).castTo(String::class.java, true)
                    ?: return@mapNotNull null
                ItemConfig(
                    tag,
                    ItemType.fromKey(JsonMaps.valueAtPath("type", map, true).castTo(String::class.java, true)),
                    JsonMaps.valueAtPath("default", map, true).takeUnless { it.isNull },
                    JsonMaps.valueAtPath("group", map, true).asBoolean() ?: false,
                )
            }
        }
    }
}
