package app.birthdays

import app.main.AppComponent
import app.search2.ProfileCollectionContext

suspend fun ProfileCollectionContext.save() {
    // Any failure, including a failed AppComponent cast, is silently discarded.
    runCatching {
        val root = rootContext.root
        (root.component as AppComponent).profileRepository.saveProfileMap(
                collection,
                appConfig.getSettings().buildMap(appConfig, getImageLoader(), null))
    }
}
