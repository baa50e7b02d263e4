package settings

/** What a settings table's getSections returns, under the name UserProfileTable declares it by. */
typealias TableData = app.settings.NavigationDestination
