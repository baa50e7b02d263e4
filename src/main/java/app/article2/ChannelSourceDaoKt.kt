package app.article2

import app.channel.model.ChannelSource
import com.renmetix.androidcore.engine.database.entity.Source
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Kotlin callers call ChannelSourceDao's queries as suspend functions; the Java methods take the
// Continuation as their last argument and return the result or COROUTINE_SUSPENDED.

suspend fun ChannelSourceDao.getAllSources(): List<Source> =
    suspendCoroutineUninterceptedOrReturn { getAllSources(it) }

suspend fun ChannelSourceDao.countChannelSources(channelId: Long, channelCategory: String): Int =
    suspendCoroutineUninterceptedOrReturn { countChannelSources(channelId, channelCategory, it) }

suspend fun ChannelSourceDao.getChannelSources(channelId: Long, channelCategory: String): List<ChannelSource> =
    suspendCoroutineUninterceptedOrReturn { getChannelSources(channelId, channelCategory, it) }

suspend fun ChannelSourceDao.getChannelSourceSummaries(channelId: Long, channelCategory: String): List<Source> =
    suspendCoroutineUninterceptedOrReturn { getChannelSourceSummaries(channelId, channelCategory, it) }

suspend fun ChannelSourceDao.getSourcesByType(channelId: Long, channelCategory: String, rawType: String): List<Source> =
    suspendCoroutineUninterceptedOrReturn { getSourcesByType(channelId, channelCategory, rawType, it) }
