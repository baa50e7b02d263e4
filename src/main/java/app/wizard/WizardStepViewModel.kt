package app.wizard

/** The wizard step's holder (WizardStepHolder, the step fragment's view model) under the name WizardFactory creates it by. */
typealias WizardStepViewModel = WizardStepHolder
