/*
 * View model for an index page that shows channels interleaved with inserts. The constructor reads
 * style settings from options and seeds the insert hash. It then picks channelsSource: either the
 * repository's channel stream or, when sections are on, a query rerun on table changes and grouped
 * into section and child channels. A mediator merges that stream and the session's insert updates
 * into result, with buildListItems producing every list it publishes. getContent and getPageInfo
 * supply the data for page-view analytics.
 */
package index;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.ContentType;
import app.analytics.PageInfo;
import app.analytics.PageViewEventData;
import app.article2.ChannelDao;
import app.article2.EntityQueryTask;
import app.channel.AppConfig;
import app.channel.ConfigRule;
import app.config.AppUtils;
import app.decoration.ChannelsGridLayout;
import app.gallery.ContentItem;
import app.json3.JsonMaps;
import app.media4.BaseAnalyticsViewModel;
import app.network.ConstantState;
import app.network.FlowBuildersKt;
import app.network.ObservableList;
import androidx.lifecycle.LiveData;
import app.search2.ChannelContext;
import app.search2.ChannelListMapper;
import app.search2.ChannelRepository;
import app.search2.ChildContext;
import app.sorting.SortComparator;
import app.style.StyleKey;
import app.style.StyleResolver;
import app.article.ui.ForwardingAdapter;
import channel.ChannelItem;
import channel.ChannelItemType;
import androidx.room.RoomDatabase;
import insert.InsertBase;
import lookup.ItemTypeLookup;
import app.transaction.SqlQuery;
import kotlin.Pair;

import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import collections.CollectionUtils;
import kotlin.collections.CollectionsKt;
import app.collections.MapUtils;
import collections.MapsKt;

public final class IndexViewModel extends BaseAnalyticsViewModel {
	public final ChildContext session;
	public final Map options;
	public final ChannelsGridLayout settings;
	/**
	 * Mirrors the router's toggle state through the pass-through Boolean mapping in ItemFunctions.
	 */
	public final ObservableList filteredState;
	/**
	 * Inserts last fetched from the session and read by buildListItems; IndexSectionsRefresher
	 * replaces them only when their hash changes.
	 */
	public ArrayList rawSections;
	/**
	 * MD5 of the key-sorted insert data, used to detect whether rawSections need replacing.
	 */
	public String lastKey;
	public final LiveData channelsSource;
	/**
	 * result and mediator refer to the same object; the sources added to the mediator write
	 * rebuilt item lists into it.
	 */
	public final ObservableList result;
	public final ObservableList mediator;
	public final PageInfo pageType;
	public final PageViewEventData channelKey;
	/**
	 * Section channels from the latest sectioned emission; it stays null when sections are off, so
	 * then no item becomes a section header.
	 */
	public ArrayList channelList;

	public IndexViewModel(ChildContext context, Map options) {
		super(context);
		this.session = context;
		this.options = options;
		Map map = null;
		// Style settings come from the "style" entry of options when it resolves to a map; null
		// options give the layout a null style.
		this.settings = new ChannelsGridLayout(context, options != null ? (Map) JsonMaps.valueAtPath("style", options, true).asType(Map.class, true) : null);
		this.filteredState = FlowBuildersKt.map(context.getRouter().toggleState, ItemFunctions.IDENTITY_MAPPER);
		ArrayList temp = context.getInsertProvider().getInserts(context);
		this.rawSections = temp;
		// Hashing matches IndexSectionsRefresher: each insert's data is sorted by key, with null
		// for missing data. Both must stay in step, or the first schedule change rebuilds an
		// unchanged list.
		ArrayList collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(temp, 10));
		for (InsertBase wVar : (ArrayList<InsertBase>) temp) {
			Map map2;
			TreeMap sortedMap;
			if (wVar != null && (map2 = wVar.data) != null) {
				sortedMap = MapsKt.toSortedMap(map2);
			} else {
				sortedMap = null;
			}
			collection.add(sortedMap);
		}
		String hash = AppUtils.md5Hex(collection.toString());
		this.lastKey = hash;
		AppConfig appConfig = this.session.getAppConfig();
		ObservableList mediator = new ObservableList();
		this.result = mediator;
		this.mediator = mediator;
		this.pageType = PageInfo.INDEX;
		ChildContext childContext = this.session;
		ChannelContext channelContext;
		if (childContext instanceof ChannelContext) {
			channelContext = (ChannelContext) childContext;
		} else {
			channelContext = null;
		}
		// The channel id is stored as a string, so id 42 becomes "42".
		this.channelKey = channelContext != null ? new PageViewEventData(ContentType.CHANNEL, String.valueOf(channelContext.channel.getId())) : null;
		StyleResolver styleReader = this.settings;
		styleReader.getClass();
		String stringProperty = styleReader.getStringProperty(StyleKey.FILTER);
		// The FILTER style names a selector in the app config; a missing name or selector leaves
		// map null, and the repository then gets an empty map.
		if (stringProperty != null) {
			ConfigRule findSelector = appConfig.findSelector(stringProperty);
			if (findSelector != null) {
				map = findSelector.config;
			}
		}
		if (map == null) {
			map = kotlin.collections.MapsKt.emptyMap();
		}
		ChannelRepository repository = new ChannelRepository(map, this.session);
		StyleResolver sectionsReader = this.settings;
		sectionsReader.getClass();
		Boolean bool = sectionsReader.getBooleanProperty(StyleKey.USE_SECTIONS);
		LiveData observableList;
		// A missing USE_SECTIONS value counts as false, so only an explicit true takes the
		// sectioned path.
		if (bool != null ? !bool.booleanValue() : true) {
			observableList = repository.observeChannels();
		} else {
			// sections: watch the channel tables and group channels under their parents
			androidx.sqlite.db.SupportSQLiteQuery query = repository.buildChannelQuery().build();
			ChannelDao channelDao = repository.channelDao;
			RoomDatabase database = (CoreDatabase_Impl) channelDao.database;
			String[] tables = {"Channel", "ChannelChannel"};
			EntityQueryTask task = new EntityQueryTask(channelDao, query, 1);
			// Room's invalidation tracker reruns the query task, outside a transaction, whenever
			// Channel or ChannelChannel changes; IndexStateUpdater kind 0 then flattens the
			// mapper's pairs of section and child channels.
			observableList = FlowBuildersKt.map(FlowBuildersKt.switchMap(database.getInvalidationTracker().createLiveData(tables, false, task), new ChannelListMapper(repository, 1)), new IndexStateUpdater(this, 0));
		}
		this.channelsSource = observableList;
		IndexStateUpdater indexStateUpdater = new IndexStateUpdater(this, 1);
		// Every channel emission rebuilds the items, while a schedule change only triggers an
		// insert recheck.
		this.mediator.addSource(this.channelsSource, new ForwardingAdapter(indexStateUpdater, 3));
		ConstantState cstObserver = this.session.getInsertProvider().getUpdates();
		IndexStateUpdater indexStateUpdater2 = new IndexStateUpdater(this, 2);
		this.mediator.addSource(cstObserver, new ForwardingAdapter(indexStateUpdater2, 3));
		ChildContext childContext2 = this.session;
		if (childContext2.initialized) {
			childContext2.getRouter().refresh();
		} else {
			childContext2.getRouter().initialize();
		}
	}

	/**
	 * Builds the list shown on screen: one item per channel in contexts, then positioned inserts
	 * placed among them. It reads rawSections, settings and channelList from owner, and it runs
	 * both from mediator callbacks and inside the refresher's lock on owner.
	 */
	public static final ArrayList buildListItems(IndexViewModel owner, List contexts) {
		ChannelItemType cVar;
		ContentItem aVar;
		ChannelItem item;
		ChannelsGridLayout settings = owner.settings;
		List<InsertBase> list = CollectionUtils.plus(owner.rawSections, settings.getInserts());
		// inserts that carry a position in the channel list
		Collection counterMap = new ArrayList();
		for (Object obj2 : list) {
			InsertBase insert = (InsertBase) obj2;
			if (insert != null && insert.getIndex() != null) {
				counterMap.add(obj2);
			}
		}
		Iterable iterable = (Iterable) counterMap;
		Collection destination = new ArrayList();
		for (Object obj3 : iterable) {
			InsertBase wVar2 = (InsertBase) obj3;
			Pair bVar = null;
			// Inserts whose createItem returns null are dropped and take no position.
			if (!(wVar2 == null || (aVar = wVar2.createItem()) == null)) {
				bVar = new Pair(wVar2, aVar);
			}
			if (bVar != null) {
				destination.add(bVar);
			}
		}
		// The iteration order of this map's entries decides the final positions, because each
		// insertion shifts the items after it.
		Map map = MapUtils.toMap(CollectionUtils.sortedWith((Iterable) destination, new SortComparator(4)));
		Collection collection2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(contexts, 10));
		for (Object next : contexts) {
			ChannelContext channelContext = (ChannelContext) next;
			boolean isSection = false;
			item = null;
			// Without channelList, every channel gets the thumbnail layout and none becomes a
			// header.
			if (!(owner.channelList == null || owner.channelList.isEmpty())) {
				ArrayList arrayList = owner.channelList;
				Intrinsics.checkNotNull(arrayList);
				if (!arrayList.isEmpty()) {
					Iterator it = arrayList.iterator();
					while (it.hasNext()) {
						// Matching compares the channel objects with equals, so a different
						// context wrapping an equal channel still counts as a section.
						if (Intrinsics.areEqual(((ChannelContext) it.next()).channel, channelContext.channel)) {
							item = channelContext.createChannelItem(ChannelItemType.SECTION_HEADER, null);
							isSection = true;
							break;
						}
					}
				}
			}
			if (!isSection) {
				StyleResolver styleReader = owner.settings;
				// CHANNEL_THUMB_TYPE picks the item layout by key; an unknown key or no key falls
				// back to NORMAL.
				String stringProperty = styleReader.getStringProperty(StyleKey.CHANNEL_THUMB_TYPE);
				if (stringProperty != null) {
					ChannelItemType.Companion.getClass();
					cVar = ItemTypeLookup.findLayoutByKey(stringProperty);
					if (cVar == null) {
						cVar = ChannelItemType.NORMAL;
					}
				} else {
					cVar = ChannelItemType.NORMAL;
				}
				item = channelContext.createChannelItem(cVar, null);
			}
			collection2.add(item);
		}
		ArrayList arrayList2 = (ArrayList) collection2;
		ArrayList arrayList3 = new ArrayList(map.size() + arrayList2.size());
		arrayList3.addAll(arrayList2);

		// place each insert at its index, or at the end when the index is past the list
		for (Object o : map.entrySet()) {
			Map.Entry d = (Map.Entry) o;
			InsertBase insert = (InsertBase) d.getKey();
			ContentItem aVar2 = (ContentItem) d.getValue();
			Integer index = insert.getIndex();
			Intrinsics.checkNotNull(index);
			int counter2 = index;
			int size = arrayList3.size();
			// Example: with three channel items and inserts at 1 then 10, the first lands between
			// the first and second channels, making the size 4. The second is clamped to 4 and
			// lands last.
			if (counter2 > size) {
				counter2 = size;
			}
			arrayList3.add(counter2, aVar2);
		}
		return arrayList3;
	}

	@Override
	public final PageViewEventData getContent() {
		return this.channelKey;
	}

	@Override
	public final PageInfo getPageInfo() {
		return this.pageType;
	}
}
