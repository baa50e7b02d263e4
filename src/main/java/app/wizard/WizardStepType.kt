package app.wizard

/**
 * What a wizard step needs loaded before it can be shown; WizardController.checkSteps loads each
 * at most once, by ordinal: the app settings (taxonomy) first, then the user's profile.
 */
enum class WizardStepType {
    TAXONOMY,
    PROFILE,
}
