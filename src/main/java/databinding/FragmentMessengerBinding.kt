package databinding

/** The messenger screen's binding under the name its fragment inflates it by. */
typealias FragmentMessengerBinding = app.ui.binding.ViewModelBinding
