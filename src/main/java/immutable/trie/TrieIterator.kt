/*
 * Walks a 32-way trie of nested arrays both forwards and backwards. path caches the node at each
 * level on the way to the current leaf, and each step refills only the levels whose 5-bit digit of
 * index has wrapped.
 */
package immutable.trie

import java.util.NoSuchElementException

class TrieIterator(
    root: Array<Any?>,
    index: Int,
    size: Int,
    var height: Int
) : TrieIteratorBase(index, size) {

    var path = arrayOfNulls<Any?>(height)
    var leafPending = false

    init {
        path[0] = root
        // When index equals size, the path is built for the last element and leafPending marks
        // that previous should return it without moving.
        val end = if (index == size) { leafPending = true; 1 } else 0
        fillPath(index - end, 1)
    }

    val currentValue: Any?
        get() {
            val i = index and 0x01F
            val array = path[height - 1] as Array<Any?>
            return array[i]
        }

    fun fillPath(index: Int, from: Int) {
        // For example, with height 3 and index 70, shifts 10 and 5 give digits 0 and 2, and the
        // leaf slot is 70 and 31 = 6.
        var shift = (height - from) * 5
        for (i in from until height) {
            val array = path[i - 1] as Array<Any?>
            path[i] = array[(index shr shift) and 0x1F]
            shift -= 5
        }
    }

    fun alignPath(from: Int) {
        var shift = 0
        // This counts the low digits equal to from. After next, reaching index 64 finds one zero
        // digit, so only the leaf is refilled.
        while ((index shr shift) and 0x1F == from) {
            shift += 5
        }
        if (shift > 0) {
            val i = height - 1 - shift / 5
            fillPath(index, i + 1)
        }
    }

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()

        val value = currentValue
        index++

        if (index == size) {
            leafPending = true
        } else {
            alignPath(0)
        }

        return value
    }

    override fun previous(): Any? {
        if (!hasPrevious()) throw NoSuchElementException()

        index--
        if (leafPending) {
            leafPending = false
            return currentValue
        } else {
            alignPath(0x01F)
            return currentValue
        }
    }
}
