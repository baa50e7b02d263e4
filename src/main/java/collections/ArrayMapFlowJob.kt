/*
 * Lazily yields every key whose metadata slot is full by walking the map's metadata words, each
 * packing eight one-byte slots.
 */
package collections

internal class ArrayMapFlowJob(private val holder: MapHolder) {
    suspend fun SequenceScope<Any?>.run() {
        val map = holder.map
        val array = map.keys
        val metadata = map.metadata
        // The last metadata word is never read, and the word at this index is scanned for only
        // seven slots.
        val iteration = metadata.size - 2
        if (iteration >= 0) {
            var index = 0
            do {
                var slot = metadata[index]
                // Skip groups in which every slot is empty or deleted
                if (slot.inv() shl 7 and slot and -9187201950435737472L != -9187201950435737472L) {
                    // Byte position it in word index maps to key index*8+it, so word 2, byte 3
                    // yields keys[19].
                    val bitCount = if (index == iteration) 7 else 8
                    repeat(bitCount) {
                        // A full slot has its high bit clear
                        if (slot and 255L < 128L) {
                            yield(array[(index shl 3) + it])
                        }
                        slot = slot shr 8
                    }
                    // Only the final scanned group has fewer than eight slots, so it ends the
                    // walk.
                    if (bitCount != 8) return
                }
                index = index + 1
            } while (index <= iteration)
        }
    }
}
