package app.birthdays

import app.main.AppComponent
import app.search2.ProfileCollectionContext

suspend fun ProfileCollectionContext.save() {
    // Any failure, including a failed AppComponent cast, is silently discarded.
    runCatching {
        val root = getRootContext().root
        (root.component as AppComponent).profileRepository.saveProfileMap(
                collection,
                getAppConfig().getSettings().buildMap(getAppConfig(), getImageLoader(), null))
    }
}
