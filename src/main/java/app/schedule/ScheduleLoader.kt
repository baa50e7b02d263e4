/*
 * Turns the repository's loaded schedule map into insert objects for a ChildContext. Entries come
 * from the "schedule.inserts" and "schedule.ads" paths, and each is built by
 * BaseTextUtils.createInsert. Each lookup then filters the built inserts in its own way. Every
 * lookup calls repository.load() again; loadActiveInserts calls it twice.
 */
package app.schedule

import app.formlookup.FormTypeLookup
import app.forms.InsertForm
import app.json3.JsonMaps
import app.network.ConstantState
import app.search2.ChildContext
import app.text.BaseTextUtils
import insert.IdInsert
import insert.InsertBase

class ScheduleLoader(
    val repository: ScheduleRepository,
) {
    val settings: ConstantState<*> = repository.state

    /** The schedule as last read, under the name the article lists watch it by. */
    val updates get() = repository.state

    /** loadActiveInserts under the name the article lists call it by. */
    fun getInserts(context: ChildContext) = loadActiveInserts(context)

    /**
     * Scheduled inserts come before ads in the result. Entries that createInsert returns as null
     * are dropped, then inserts whose title2 is false, then forms whose formId is in
     * dismissedForms. With no user profile, nothing counts as dismissed.
     */
    fun loadActiveInserts(context: ChildContext): ArrayList<InsertBase> {
        val userProfile = context.userProfile
        val dismissedForms = userProfile?.dismissedForms ?: emptyList()
        val scheduledInserts = readScheduledInserts() ?: emptyList()
        val data = repository.load()
        // A null result here is treated as an empty ad list.
        val ads = JsonMaps.valueAtPath("schedule.ads", data ?: emptyMap(), true)
            .castTo(List::class.java, true) as List<Map<String, Any?>>?
        val combined = scheduledInserts + (ads ?: emptyList())
        val allInserts = ArrayList<InsertBase>()
        for (item in combined) {
            val ad = BaseTextUtils.createInsert(context, item)
            if (ad != null) {
                allInserts.add(ad)
            }
        }
        val active = ArrayList<InsertBase>()
        for (ad in allInserts) {
            if (!ad.title2) {
                continue
            }
            val isForm = ad is InsertForm
            if (isForm && dismissedForms.contains(ad.formId)) {
                continue
            }
            active.add(ad)
        }
        return active
    }

    /**
     * Only entries under schedule.inserts whose "type" string FormTypeLookup.fromValue recognises
     * are built. The first with a matching formId is returned, or null if none matches. Dismissed
     * forms are not excluded.
     */
    internal fun findFormById(
        id: Int,
        context: ChildContext,
    ): InsertForm? {
        val userProfile = context.userProfile
        userProfile?.dismissedForms
        val scheduledInserts = readScheduledInserts() ?: emptyList()
        val matching = ArrayList<Map<String, Any?>>()
        for (item in scheduledInserts) {
            val type = JsonMaps.valueAtPath("type", item, true)
                .castTo(String::class.java, true) as String?
            val form = if (type != null) FormTypeLookup.fromValue(type) else null
            if (form != null) {
                matching.add(item)
            }
        }
        val candidates = ArrayList<InsertForm>()
        // Every item whose type is recognised by FormTypeLookup.fromValue must build an InsertForm, or this cast
        // throws.
        for (item in matching) {
            candidates.add(BaseTextUtils.createInsert(context, item) as InsertForm)
        }
        return candidates.firstOrNull { it.formId == id }
    }

    /**
     * Returns the raw list at schedule.inserts, or null; a null load is read as an empty map.
     */
    fun readScheduledInserts(): List<Map<String, Any?>>? {
        val data = repository.load()
        val rawList = JsonMaps.valueAtPath("schedule.inserts", data ?: emptyMap(), true)
            .castTo(List::class.java, true) as List<Map<String, Any?>>?
        return rawList
    }

    /** [findMatchingInsert] under the name the poll's vote reads its poll's newest version by. */
    fun latest(insert: IdInsert) = findMatchingInsert(insert)

    /**
     * Builds each scheduled insert with the given insert's context and returns the first IdInsert
     * whose key equals the given key. Returns null when there is no list or no match. Ads are not
     * searched.
     */
    fun findMatchingInsert(insert: IdInsert): IdInsert? {
        val scheduledInserts = readScheduledInserts() ?: return null
        val ids = ArrayList<IdInsert>()
        for (item in scheduledInserts) {
            val ad = BaseTextUtils.createInsert(insert.context, item)
            if (ad is IdInsert) {
                ids.add(ad)
            }
        }
        for (item in ids) {
            if (item.key == insert.key) {
                return item
            }
        }
        return null
    }
}
