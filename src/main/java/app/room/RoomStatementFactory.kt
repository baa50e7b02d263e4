package app.room

import java.io.File

/**
 * Whole-file text reads and writes (UTF-8) for the schedule cache.
 */
object RoomStatementFactory {
    fun readFile(file: File): String = file.readText()

    fun writeFile(file: File, text: String) = file.writeText(text)
}
