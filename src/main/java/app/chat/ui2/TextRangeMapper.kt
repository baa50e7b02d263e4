/*
 * Provides shared single-argument functions as companion instances, each a TextRangeMapper with a
 * fixed kind that invoke switches on. Several kinds only check the argument type and return Unit.
 * One converts a number to Long, and one fills a keyframe config. Kinds 7 to 12 turn a text state
 * object into a DeleteSurroundingTextCommand measured from the cursor offset held in state.f. The
 * last instance rebuilds an x0_2 from a saved two-element list.
 */
package app.chat.ui2

import K.x0_2
import java.text.BreakIterator
import kotlin.jvm.internal.Lambda

/**
 * Merged single-argument lambdas; [kind] selects which body [m] runs.
 */
class TextRangeMapper(
    arity: Int,
    val kind: Int,
) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        val unit = Unit
        return when (kind) {
            // Kinds 0, 1, 3, 4 and 5 do nothing beyond the cast: a null or wrongly typed argument
            // throws, and anything else gives Unit.
            0 -> {
                input as T0.D_2
                unit
            }
            1 -> {
                input as T0.D_2
                unit
            }
            // Fractional inputs are truncated toward zero, so 3.7 becomes 3.
            2 -> (input as Number).toLong()
            3 -> {
                input as androidx.compose.ui.layout.Placeable.PlacementScope
                unit
            }
            4 -> {
                input as androidx.compose.ui.layout.Placeable.PlacementScope
                unit
            }
            5 -> {
                input as androidx.compose.ui.text.input.TextFieldValue
                unit
            }
            6 -> {
                // One-second cycle: value 1 for the first half, 0 for the second.
                val config = input as app.mutation.K_2
                config.a = 1000
                config.a(1.0f, 0)
                config.a(1.0f, 499)
                config.a(0.0f, 500)
                config.a(0.0f, 999)
                unit
            }
            7 -> {
                val state = input as O.i0_2
                // Only the low 32 bits of state.f are used as the offset, here and in kinds 8 to
                // 12.
                val position = state.f
                val iter = BreakIterator.getCharacterInstance()
                iter.setText(state.g.i)
                // preceding returns the start of the grapheme before the offset. For a base letter
                // plus a combining accent (two chars) with the cursor at 2, start is 0 and the
                // command deletes both chars before the cursor.
                val start = iter.preceding((position and 0xffffffffL).toInt())
                androidx.compose.ui.text.input.DeleteSurroundingTextCommand((position and 0xffffffffL).toInt() - start, 0)
            }
            8 -> {
                val state = input as O.i0_2
                val text = state.g.i
                val cursor = state.f
                val iter = BreakIterator.getCharacterInstance()
                iter.setText(text)
                val end = iter.following((cursor and 0xffffffffL).toInt())
                // following yields BreakIterator.DONE (-1) when no boundary follows the cursor,
                // for example when the cursor is at the end of the text; then null is returned
                // instead of a command.
                if (end == -1) null
                else androidx.compose.ui.text.input.DeleteSurroundingTextCommand(0, end - (state.f and 0xffffffffL).toInt())
            }
            9 -> {
                val state = input as O.i0_2
                // e(), d(), c() and b() each give a nullable offset, and null yields no command.
                // Kinds 9 and 11 delete from that offset back to the cursor, and kinds 10 and 12
                // delete from the cursor forward to it. For example, cursor 10 with e() = 4 gives
                // DeleteSurroundingTextCommand(6, 0).
                val start = state.e()
                if (start == null) null
                else androidx.compose.ui.text.input.DeleteSurroundingTextCommand((state.f and 0xffffffffL).toInt() - start.toInt(), 0)
            }
            10 -> {
                val state = input as O.i0_2
                val end = state.d()
                if (end == null) null
                else androidx.compose.ui.text.input.DeleteSurroundingTextCommand(0, end.toInt() - (state.f and 0xffffffffL).toInt())
            }
            11 -> {
                val state = input as O.i0_2
                val start = state.c()
                if (start == null) null
                else androidx.compose.ui.text.input.DeleteSurroundingTextCommand((state.f and 0xffffffffL).toInt() - start.toInt(), 0)
            }
            12 -> {
                val state = input as O.i0_2
                val end = state.b()
                if (end == null) null
                else androidx.compose.ui.text.input.DeleteSurroundingTextCommand(0, end.toInt() - (state.f and 0xffffffffL).toInt())
            }
            else -> {
                // Restores from a saved list: [offset, isVertical].
                val values = input as List<*>
                // A list with fewer than two elements, or with other types at these indexes, makes
                // this restore throw.
                val orientation = if (values[1] as Boolean) C.c0_2.Vertical else C.c0_2.Horizontal
                val offset = values[0] as Float
                x0_2(orientation, offset)
            }
        }
    }

    companion object {

        /**
         * Each instance uses arity 1 and a distinct kind from 0 to 13, matching the branch of
         * invoke it runs.
         */
        @JvmField
        val unitCallbackA = TextRangeMapper(1, 0)

        @JvmField
        val unitCallbackB = TextRangeMapper(1, 1)

        @JvmField
        val longConverter = TextRangeMapper(1, 2)

        @JvmField
        val unitQueryA = TextRangeMapper(1, 3)

        @JvmField
        val unitQueryB = TextRangeMapper(1, 4)

        @JvmField
        val unitListener = TextRangeMapper(1, 5)

        @JvmField
        val zoomSetup = TextRangeMapper(1, 6)

        @JvmField
        val graphemeRange = TextRangeMapper(1, 7)

        @JvmField
        val graphemeFollowing = TextRangeMapper(1, 8)

        @JvmField
        val precedingBoundary = TextRangeMapper(1, 9)

        @JvmField
        val followingBoundary = TextRangeMapper(1, 10)

        @JvmField
        val startBoundary = TextRangeMapper(1, 11)

        @JvmField
        val endBoundary = TextRangeMapper(1, 12)

        /**
         * Kind 13 has no case of its own, so this instance runs the else branch.
         */
        @JvmField
        val floatPairMapper = TextRangeMapper(1, 13)
    }
}
