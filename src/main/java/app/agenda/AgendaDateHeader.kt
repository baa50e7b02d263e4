package app.agenda

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** The date header that an agenda row draws above itself: the agenda list's own header cell. */
typealias AgendaDateHeader = AgendaHeaderCell

/** Draws the header cell inside the calling composable. */
@Composable
fun AgendaHeaderCell.render() = Content(0, currentComposer)
