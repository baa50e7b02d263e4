package com.renmetix.androidcore.content.appdebug

import androidx.lifecycle.MutableLiveData
import app.debug.DebugMenuScreen
import app.debug.DebugViewModel

/** The debug menu that the view model holds (its screenLiveData, which the binding reads), under the name the fragment reads it by. */
val DebugViewModel.debugScreen: MutableLiveData<DebugMenuScreen> get() = screenLiveData

/** The menu's table title, which the fragment's top bar shows; null before the menu is set. */
fun DebugMenuScreen?.debugTitle(): String? = this?.title

/** The bar's buttons (NavigationBarConfig.buttons), under the name the fragment adds the share button to. */
val app.navbar.NavigationBarConfig.rightButtons: List<*> get() = buttons

/** The same bar with other buttons: NavigationBarConfig.copy keeping every other field. */
fun app.navbar.NavigationBarConfig.copy(rightButtons: List<*>): app.navbar.NavigationBarConfig =
    app.navbar.NavigationBarConfig.copy(this, defaultTitle, configuredTitle, rightButtons, hideBar, 0)
