package app.poll

import app.search2.RootContext
import app.settings.NavigationDestination

/**
 * The style of a poll's table (PollBlock.getSections): a navigation destination over the poll's
 * style map, which PollBlock leaves null, so the root's table style applies. The last argument of
 * the call form that PollBlock uses selects nothing.
 */
class PollDestination(context: RootContext, map: Map<*, *>?, @Suppress("UNUSED_PARAMETER") flags: Int) :
    NavigationDestination(context, map)
