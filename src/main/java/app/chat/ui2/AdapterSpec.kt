package app.chat.ui2

/** What the list adapters' setup blocks fill in (binder, layout key, diff checks): app.media4.DiffCallbackConfig. */
typealias AdapterSpec = app.media4.DiffCallbackConfig<Any?>
