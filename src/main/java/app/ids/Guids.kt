package app.ids

import java.util.UUID

/** A stable id for this text: the high half of its name-based UUID, so the same key always gives the same id. */
fun String.hashGuid(): Long = UUID.nameUUIDFromBytes(toByteArray()).mostSignificantBits
