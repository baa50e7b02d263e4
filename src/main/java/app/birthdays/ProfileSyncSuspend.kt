package app.birthdays

import app.main.AppComponent

internal suspend fun BirthdaysViewModel.sync() {
    // If saving throws, runCatching swallows it and isLoading stays true.
    runCatching {
        isLoading.value = true

        val root = collectionContext.rootContext.root
        (root.component as AppComponent).profileRepository.saveProfileMap(
                collectionContext.collection,
                collectionContext.appConfig.getSettings().buildMap(collectionContext.appConfig, collectionContext.getImageLoader(), null))

        isLoading.value = false
    }
}
