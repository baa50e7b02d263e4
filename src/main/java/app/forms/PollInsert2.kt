package app.forms

/** The poll form under the name that the poll block, the navigator and the article forms use. */
internal typealias PollInsert2 = PollForm
