package app.media

/** The temp-token requester under the name that the article pages' token lookup uses. */
typealias MediaStore = app.tokens.TokenRequester
