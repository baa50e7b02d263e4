/*
 * Makes sure the view model holds the main profile collection, loading it from the database only
 * on first use, then asks the app's profile repository to sync the selected profile ids against
 * it.
 */
package app.search.ui

import app.main.AppComponent

internal class ProfilesLoader(private val viewModel: SearchViewModel) {

    suspend fun invoke() {
        if (viewModel.profilesMainCollection == null) {
            viewModel.profilesMainCollection =
                viewModel.engineContext.database.profileCollectionDao().getMainCollection()
        }
        ((viewModel.engineContext.appContainer().componentHolder.component as AppComponent).profileRepository).syncProfiles(viewModel.selectedProfileIds,
            viewModel.profilesMainCollection
                ?: throw UninitializedPropertyAccessException("lateinit property profilesMainCollection has not been initialized"))
    }
}
