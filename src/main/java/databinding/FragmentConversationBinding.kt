package databinding

/** The conversation screen's binding under the name its fragment inflates it by. */
typealias FragmentConversationBinding = app.ui.binding.ArticleScreenBinding
