/*
 * Publishes the class names of the app widget providers that belong to this app. list asks the
 * repository's widget manager for every installed provider and keeps those whose component package
 * equals this app's package. It then emits their class names, wrapped in a LiveDataSource, through
 * the repository's flow.
 */
package app.widget

import android.appwidget.AppWidgetProviderInfo
import android.content.Context

class InstalledProviderLister(private val context: Context) {
    suspend fun list() {
        val repository: CollectionRepository = CollectionRepository( context )
        val packageName: String = context.packageName
        val installedProviders: MutableList<AppWidgetProviderInfo> =
            repository.appWidgetManager.getInstalledProviders()
        val list: MutableList<AppWidgetProviderInfo> = ArrayList()
        for (installedProviders: AppWidgetProviderInfo in installedProviders) {
            if ( installedProviders.provider.getPackageName() == packageName ) {
                list.add( installedProviders )
            }
        }

        val classNames: MutableList<String> = ArrayList<String>(
                list.size
            )
        for (info: AppWidgetProviderInfo in list) {
            classNames.add( info.provider.className )
        }
        // The set drops duplicate class names; with no matching providers an empty set is emitted.
        val installedProviderClassNames: Set<String> =
            classNames.toSet()
        val lazy = repository. mutableFlow
        val mutableStateFlow: LiveDataSource =
            LiveDataSource(installedProviderClassNames, null)
        lazy.emit(mutableStateFlow)
    }
}
