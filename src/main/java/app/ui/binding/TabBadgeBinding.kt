package app.ui.binding

/** The binding of a badge's layout (context_badge: a Badge as its view model), under the name the bottom bar's tab badges inflate it by. */
typealias TabBadgeBinding = CardBindingBase
