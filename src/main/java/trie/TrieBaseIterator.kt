package trie

// Walks a trie depth-first, keeping one node iterator per level in path;
// currentIndex is the level whose iterator yields the next entry.
internal abstract class TrieBaseIterator<K, V>(rootNode: TrieNode<K, V>, val path: Array<TrieNodeIterator>) : Iterator<Any?> {
  var hasNextValue = true
  var currentIndex = 0

  init {
    // Each set bitmap bit owns a key slot and a value slot, so a bitmap with 3 bits set gives 6
    // entry slots; child nodes follow them in the buffer.
    path[0].reset(rootNode.buffer, Integer.bitCount(rootNode.bitmap) * 2, 0)
    currentIndex = 0
    // Advancing up front makes hasNext correct at once: an empty root has no slots, so it is
    // false.
    advance()
  }

  // Moves on to the next entry. When the current level has no entries left, it tries the
  // following node on each level, popping up a level whenever one is used up,
  // and sets hasNextValue to false once nothing is left.
  private fun advance() {
    var levelIndex = currentIndex

    // first, check for any values, and return early if there are any.
    if (path[levelIndex].index >= path[levelIndex].dataSize) {
      while (levelIndex > -1) {
        // look for entries at or below this level
        var buffer = descend(levelIndex)

        // none found: move to the next node on this level and look again
        if (buffer == -1) {
          val it = path[levelIndex]
          if (it.index < it.buffer.size) {
            it.index++
            buffer = descend(levelIndex)
          }
        }

        if (buffer != -1) {
          // found next value
          currentIndex = buffer
          return
        } else {
          // step the parent level past this node
          if (levelIndex > 0) {
            val top = path[levelIndex - 1]
            top.index++
          }
          // clear previously emptied level
          path[levelIndex].reset(TrieNode.EMPTY.buffer, 0, 0)
          // pop up one level
          levelIndex -= 1
        }
      }
      // no values left
      hasNextValue = false
    }
  }

  private fun descend(index: Int): Int {
    val node = path[index]
    // this level still has entries
    if (node.index < node.dataSize) {
      return index
    }
    // otherwise descend into the node at the current position, if there is one
    if (node.index < node.buffer.size) {
      val obj = node.buffer[node.index] as TrieNode<K, V>
      // at level 6 the child's whole buffer is taken, elsewhere only its entry part
      if (index == 6) {
        // Level 7 takes its whole buffer as entries, so descent stops there; path needs at least 8
        // iterators.
        path[index + 1].reset(obj.buffer, obj.buffer.size, 0)
      } else {
        path[index + 1].reset(obj.buffer, Integer.bitCount(obj.bitmap) * 2, 0)
      }
      return descend(index + 1)
    }
    // no entries below this level
    return -1
  }

  final override fun hasNext(): Boolean {
    return hasNextValue
  }

  override fun next(): Any? {
    if (!hasNextValue) throw NoSuchElementException()
    // The entry is read before advance moves on to the next one.
    val result: Any? = path[currentIndex].next()
    advance()
    return result
  }
}
