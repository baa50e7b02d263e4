package app.birthdays

import app.main.AppComponent

internal suspend fun BirthdaysViewModel.sync() {
    // If saving throws, runCatching swallows it and isLoading stays true.
    runCatching {
        isLoading.value = true

        val root = collectionContext.getRootContext().root
        (root.component as AppComponent).profileRepository.saveProfileMap(
                collectionContext.collection,
                collectionContext.getAppConfig().getSettings().buildMap(collectionContext.getAppConfig(), collectionContext.getImageLoader(), null))

        isLoading.value = false
    }
}
