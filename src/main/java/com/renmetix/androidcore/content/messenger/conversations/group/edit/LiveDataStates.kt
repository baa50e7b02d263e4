package com.renmetix.androidcore.content.messenger.conversations.group.edit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData

/**
 * The group screens read their view model's LiveData with collectAsState: the value as Compose
 * state, recomposing the reader on each change (runtime-livedata's observeAsState).
 */
@Composable
fun <T> LiveData<T>.collectAsState(): State<T?> = observeAsState()
