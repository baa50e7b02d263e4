/*
 * Stores a nullable string, wrapped in a MessageEntity, through the view model's navigator.
 */
package app.main

internal suspend fun fetchStringJob(viewModel: MainViewModel, messageValue: String?) {
    viewModel.navigator.store(MessageEntity(messageValue))
}
