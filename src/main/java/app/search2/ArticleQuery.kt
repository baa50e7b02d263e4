package app.search2

import androidx.lifecycle.LiveData
import app.article2.DatabaseCallTask
import app.shared.util.mapJsonToArticleDetail
import app.json3.valueAtPath
import app.lambda.SwitchLambda
import app.source.ArticleQuerySource
import com.renmetix.androidcore.engine.database.CoreDatabase_Impl
import com.renmetix.androidcore.engine.database.entity.Channel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import query.PlaceholderTransform
import query.SelectBuilder

/** A filter's id as the served JSON gives it, a number or its text; null for anything else. */
internal fun idOf(value: Any?): Long? = (value as? Number)?.toLong() ?: (value as? String)?.toLongOrNull()

class ArticleQuery(
  json: Map<*, *>,
  owner: ChildContext
) : ActionConfig(0, json) {

  private val queryLazy: Lazy<ChannelRepository?>

  val owner: ChildContext
  val cache: RootContext

  suspend fun getChannel(): Channel?
  {
    val presenter = this.queryLazy.value ?: return null
    val channelContext = presenter.findFirstChannel()
    return if (channelContext == null) null else channelContext.channel
  }

  suspend fun getArticleItem(): LorvaTo? {
    val query = buildSortedQuery()
    query.setLimit(1)
    val compiled = query.build()
    val result = withContext(Dispatchers.IO, FirstArticleLoad(this, compiled)) ?: return null
    return mapJsonToArticleDetail(result, owner)
  }

  suspend fun getChildChannelIds(limit: Int): LiveData<*> {
    var query = buildSortedQuery()
    query.groupByArticle()
    query.setLimit(limit)
    var query1 = query.build()

    val dao = owner.database.articleDao()
    val db = dao.database as CoreDatabase_Impl
    return db.invalidationTracker.createLiveData(arrayOf("Profile", "Tag", "Source", "article"), true, DatabaseCallTask(dao, 1, query1))
  }

  suspend fun buildArticleQuery(): SelectBuilder {
    val builder = SelectBuilder("article")
    // Any failure while reading the filters, but cancellation, leaves the builder as far as it
    // got.
    try {
      var channel = getChannel()
      if (channel == null) {
        channel = (owner as? ChannelContext)?.channel
      }
      if (channel != null) {
        builder.innerJoin("channel", "article.channelId=channel.id")
        builder.whereValue(channel.id, "channel.id=?")
      }
      builder.whereValue("platform_channel", "channelCategory = ?")
      val include = valueAtPath("include", data, true).asType(Map::class.java, true) as Map<*, *>?
      val exclude = valueAtPath("exclude", data, true).asType(Map::class.java, true) as Map<*, *>?

      var sourceJoined = false
      if (include != null) {
        val kinds = nonEmptyList("kind", include)
        val types = nonEmptyList("type", include)
        val sourceIds = nonEmptyList("sourceId", include)
        val hasMedia = valueAtPath("hasMedia", include, true).asType(Boolean::class.java, true) as Boolean?
        if (hasMedia != null) {
          builder.whereValue(hasMedia, "coverMedia = ?")
        }
        val ids = nonEmptyList("id", include)
        if (ids != null) {
          val parsedIds = ArrayList<Long>()
          for (value in ids) {
            val id = idOf(value)
            if (id != null) {
              parsedIds.add(id)
            }
          }
          if (parsedIds.isNotEmpty()) {
            builder.whereIn("id", parsedIds)
          }
        }
        if (kinds != null || types != null || sourceIds != null) {
          builder.innerJoin("source", "source.id=article.sourceId")
          if (kinds != null) {
            builder.whereIn("source.kind", kinds)
          } else if (types != null) {
            builder.whereIn("source.rawType", types)
          } else if (sourceIds != null) {
            builder.whereIn("source.id", sourceIds)
          }
          sourceJoined = true
        }
        val contentSpecTags = nonEmptyList("contentSpecTag", include)
        if (contentSpecTags != null) {
          builder.whereIn("contentSpecTag", contentSpecTags)
        }
        val tags = nonEmptyList("tags", include)
        if (tags != null) {
          val tagQuery = SelectBuilder("tag", "DISTINCT articleId")
          tagQuery.whereIn("tag", tags)
          builder.whereSubquery("article.id" + " IN", tagQuery)
        }
      }

      if (exclude != null) {
        val kinds = nonEmptyList("kind", exclude)
        val types = nonEmptyList("type", exclude)
        val sourceIds = nonEmptyList("sourceId", exclude)
        val hasMedia = valueAtPath("hasMedia", exclude, true).asType(Boolean::class.java, true) as Boolean?
        if (hasMedia != null) {
          builder.whereValue(hasMedia, "coverMedia != ?")
        }
        val ids = nonEmptyList("id", exclude)
        if (ids != null) {
          val parsedIds = ArrayList<Long>()
          for (value in ids) {
            val id = idOf(value)
            if (id != null) {
              parsedIds.add(id)
            }
          }
          if (parsedIds.isNotEmpty()) {
            builder.whereNotIn("id", parsedIds)
          }
        }
        if (kinds != null || types != null || sourceIds != null) {
          if (!sourceJoined) {
            builder.innerJoin("source", "source.id=article.sourceId")
          }
          if (kinds != null) {
            builder.whereNotIn("source.kind", kinds)
          } else if (types != null) {
            builder.whereNotIn("source.rawType", types)
          } else if (sourceIds != null) {
            builder.whereNotIn("source.id", sourceIds)
          }
        }
        val contentSpecTags = nonEmptyList("contentSpecTag", exclude)
        if (contentSpecTags != null) {
          builder.addWhere("(contentSpecTag IS NULL OR contentSpecTag NOT IN ("
              + contentSpecTags.joinToString(",", transform = PlaceholderTransform.NOT_IN_PLACEHOLDER as (Any?) -> CharSequence) + "))", contentSpecTags)
        }
        val tags = nonEmptyList("tags", exclude)
        if (tags != null) {
          val tagQuery = SelectBuilder("tag", "DISTINCT articleId")
          tagQuery.whereIn("tag", tags)
          builder.whereSubquery("article.id" + " NOT IN", tagQuery)
        }
      }
      builder.addWhere("article.sort IS NOT NULL", null)
    } catch (throwable: Throwable) {
      if (throwable is CancellationException) throw throwable
    }
    return builder
  }

  // Reads a list from the filter map; an empty list counts as absent.
  private fun nonEmptyList(key: String, map: Map<*, *>): List<*>? {
    val list = valueAtPath(key, map, true).asType(List::class.java, true) as? List<*>
    return if (list == null || list.isEmpty()) null else list
  }

  suspend fun buildArticleSource(): ArticleQuerySource {
    val builder = buildSortedQuery()
    builder.groupByArticle()
    val query = builder.build()
    val dao = owner.database.articleDao()
    return ArticleQuerySource(dao, 1, query)
  }

  suspend fun buildSortedQuery(): SelectBuilder {
    val builder = buildArticleQuery()
    builder.orderBy("sort", true)
    builder.orderBy("cdate", false)
    builder.orderBy("id", false)
    return builder
  }

  init {
    this.owner = owner
    this.cache = owner.rootContext
    this.queryLazy = lazy(SwitchLambda(json, 4, this) as () -> ChannelRepository?)
  }

}
