package com.renmetix.androidcore.engine.analytics

/**
 * One upload of stored analytics events (MainViewModel.uploadAnalytics): the device's system and
 * model, the current profile's checksum and the batch of events as one JSON document.
 */
data class InboxUpdate(val os: String, val model: String, val checksum: String, val messages: String)
