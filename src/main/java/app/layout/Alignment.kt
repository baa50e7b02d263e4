/*
 * Holds horizontal and vertical alignment as integers, with equality checked per axis through a_2
 * and b_2 and a hash built from the raw values.
 */
package app.layout

class Alignment(val horizontal: Int, val vertical: Int) {
    companion object {
        val c = Alignment(0, 0)
        val d = Alignment(0, 1)
    }

    override fun toString() = "Alignment(" +
            "horizontal=${a_2.c(horizontal)}, " +
            "vertical=${b_2.c(vertical)})"

    override fun hashCode(): Int {
        // Uses a 31-multiplier hash, so horizontal 2 and vertical 3 give 31*2+3 = 65.
        var result = horizontal
        result = 31 * result + vertical
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != Alignment::class.java) return false
        other as Alignment

        if (!a_2.b(horizontal, other.horizontal)) return false
        if (!b_2.b(vertical, other.vertical)) return false

        return true
    }

}
