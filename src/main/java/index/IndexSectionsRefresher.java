/*
 * Coroutine step that rechecks the session's inserts and republishes the view model's item list
 * only when their data has changed. It fetches the current inserts and turns each one's data into
 * a key-sorted map, or null when the insert or its data is missing. It then hashes the string form
 * of that list with MD5 and compares the result with the view model's lastKey, which the
 * constructor seeds with the same recipe.
 */
package index;

import kotlin.jvm.functions.Function2;

import utils.DrawableUtils;

import app.config.AppUtils;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import insert.InsertBase;

import results.DbUtil;

import suspendable.SuspendBlock;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import collections.MapsKt;

public final class IndexSectionsRefresher extends SuspendBlock implements Function2<Object, Object, Object> {
	public final IndexViewModel viewModel;

	public IndexSectionsRefresher(IndexViewModel indexViewModel, Continuation continuation) {
		super(2, continuation);
		this.viewModel = indexViewModel;
	}

	@Override
	public final Continuation create(Object obj, Continuation completion) {
		return new IndexSectionsRefresher(this.viewModel, completion);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		IndexSectionsRefresher refresher = (IndexSectionsRefresher) create((CoroutineScope) obj, (Continuation) obj2);
		Unit unit = Unit.INSTANCE;
		refresher.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		DbUtil.throwIfFailure(obj);
		IndexViewModel indexViewModel = this.viewModel;
		// Locking the view model keeps concurrent runs of this step, launched on the background
		// dispatcher, from interleaving their compare and update of lastKey and rawSections.
		synchronized (indexViewModel) {
		ArrayList analytics = indexViewModel.session.getInsertProvider().getInserts(indexViewModel.session);
		ArrayList collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(analytics, 10));
		for (InsertBase wVar : (ArrayList<InsertBase>) analytics) {
			Map map2;
			TreeMap map;
			if (wVar != null && (map2 = wVar.data) != null) {
				// Sorting by key makes equal data give the same string whatever order the source
				// map iterates in.
				map = MapsKt.toSortedMap(map2);
			} else {
				map = null;
			}
			collection.add(map);
		}
		// only rebuild the list when the inserts' data actually changed
		String hash = AppUtils.md5Hex(collection.toString());
		if (!hash.equals(indexViewModel.lastKey)) {
			indexViewModel.lastKey = hash;
			indexViewModel.rawSections = analytics;
			// If channelsSource has not emitted yet, only lastKey and rawSections change; the next
			// channel emission rebuilds the list from the new rawSections.
			List list = (List) indexViewModel.channelsSource.getValue();
			if (list != null) {
				DrawableUtils.setValue(indexViewModel.result, IndexViewModel.buildListItems(indexViewModel, list));
			}
		}
		}
		return Unit.INSTANCE;
	}
}
