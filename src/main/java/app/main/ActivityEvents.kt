package app.main

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import app.article2.ChannelSourceDao
import app.media4.ActivityResultHandler
import app.media4.PermissionResultHandler
import app.media4.ResultCallback
import app.media4.UriCallback
import app.network.ConstantState

/*
 * The activity events of the app (the ChannelSourceDao of kind 5 that CoreApplication builds and
 * the component holds): four queues of work that needs the activity showing, the same four that
 * ChannelSourceDao names owner (actions), holder (result handlers), state (permission handlers) and
 * extra (uri handlers). Anything may post to them; CoreActivity observes them, runs each action
 * with itself as host and keeps each handler until the result it waits for arrives. Each posted
 * item is taken once.
 */

@Suppress("UNCHECKED_CAST")
val ChannelSourceDao.actions: ConstantState<ResultCallback?> get() = primary as ConstantState<ResultCallback?>

@Suppress("UNCHECKED_CAST")
val ChannelSourceDao.uriHandlers: ConstantState<UriCallback?> get() = quaternary as ConstantState<UriCallback?>

@Suppress("UNCHECKED_CAST")
val ChannelSourceDao.activityResultHandlers: ConstantState<ActivityResultHandler?> get() = secondary as ConstantState<ActivityResultHandler?>

@Suppress("UNCHECKED_CAST")
val ChannelSourceDao.permissionResultHandlers: ConstantState<PermissionResultHandler?> get() = tertiary as ConstantState<PermissionResultHandler?>

private fun <T> ConstantState<T?>.takeEach(owner: LifecycleOwner, handler: (T) -> Unit) =
    observe(owner) { item ->
        if (item != null) {
            value = null
            handler(item)
        }
    }

/** Runs each posted action with [activity] as host. */
fun ChannelSourceDao.observeDeviceId(activity: AppCompatActivity) = actions.takeEach(activity) { it.onResult(activity) }

fun ChannelSourceDao.observeWebViewResolver(owner: LifecycleOwner, handler: (UriCallback) -> Unit) = uriHandlers.takeEach(owner, handler)

fun ChannelSourceDao.observeMessageResolver(owner: LifecycleOwner, handler: (ActivityResultHandler) -> Unit) =
    activityResultHandlers.takeEach(owner, handler)

fun ChannelSourceDao.observeActionResolver(owner: LifecycleOwner, handler: (PermissionResultHandler) -> Unit) =
    permissionResultHandlers.takeEach(owner, handler)
