package app.wizard

/** Loads whatever the steps require and is still missing, then prepares each step. */
suspend fun WizardController.checkSteps() {
    val stepsFlat = mutableListOf<WizardStepType>()
    steps.forEach { step -> stepsFlat.addAll(step.items ?: emptyList()) }
    // distinct() loads each requirement at most once, even when several steps list it.
    stepsFlat.distinct().forEach { item ->
        when (item.ordinal) {
            0 -> if (session.loadManifest() == null) {
                // A failed load is ignored; the remaining requirements are still checked.
                runCatching { session.services().profileLazy.value.sync() }
            }
            1 -> if (session.profile() == null) {
                runCatching {
                    session.services().preferencesRepository.load()
                    // Only reached when the profile load did not throw.
                    checksum = session.profile()?.calculateChecksum()
                }
            }
        }
    }
    // Runs for every step, visible or not, after loading.
    steps.forEach { step -> step.onEnter() }
}
