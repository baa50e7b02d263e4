package com.renmetix.androidcore.engine.taxonomy

/** One entry of the taxonomy file (taxonomy.json): its key, its display name and its kind. */
data class TaxonomyEntry(
    @JvmField val key: String,
    @JvmField val name: String,
    @JvmField val kind: String,
) {
    /** The key, under the name the checklist sections read an entry's id by. */
    val id: String get() = key
}
