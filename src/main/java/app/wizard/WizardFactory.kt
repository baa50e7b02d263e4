package app.wizard

import androidx.lifecycle.ViewModelProvider
import com.renmetix.androidcore.engine.wizard.WizardFragment
import com.renmetix.androidcore.engine.wizard.WizardStepFragment

/** Creates the [WizardViewModel] that [WizardFragment] uses. */
fun WizardFragment.createWizardViewModel(): WizardViewModel =
    ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[WizardViewModel::class]

/** Creates the [WizardStepViewModel] that [WizardStepFragment] uses. */
fun WizardStepFragment.createStepViewModel(): WizardStepViewModel =
    ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[WizardStepViewModel::class]
