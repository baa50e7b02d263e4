package com.renmetix.androidcore.content.plugin

/** The controller of the pushed plugin page, which performs the navigation that the page asks for. */
fun PluginFragment.getPushedController() = viewModel
