/*
 * A base ViewModel for screens that report page views: subclasses override getPageInfo and
 * getContent, and trackPageView turns them into a page_view event text that it saves through the
 * given repository. It also holds the page state, which is one observable object exposed under two
 * field types, and a lazily created boolean LiveData that starts false.
 */
package app.media4;

import java.util.Map;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.analytics.AnalyticsEventFactory;
import app.analytics.AnalyticsEventRepository;
import app.analytics.PageInfo;
import app.analytics.PageViewEventData;
import app.collections.MapUtils;
import app.search2.ChildContext;
import app.shared.util.MapConverter;
import app.table.settings.DispatchingInvoker;
import app.work.CursorColumns;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.text.StringsKt;

public abstract class BaseAnalyticsViewModel extends ViewModel {
    public boolean hasPendingView;
    /**
     * Null when the ViewModel is built with the no-argument constructor.
     */
    public final ChildContext analyticsTracker;
    public final app.network.MutableObservableValue pageState;
    public final MutableLiveData pageStateLive;
    public final Lazy pageStateLazy;
    public final Lazy pageStateLazyValue;
    /** pageStateLazy under the name the blocked content's binding (PickerItemBinding) reads it by. */
    public final Lazy loadingState;

    public BaseAnalyticsViewModel() {
        this(null);
    }

    public BaseAnalyticsViewModel(ChildContext childContext) {
        this.analyticsTracker = childContext;
        app.network.MutableObservableValue constantState = new app.network.MutableObservableValue();
        this.pageState = constantState;
        // Both fields point to the same object, so a write through pageState is seen by observers
        // of pageStateLive.
        this.pageStateLive = constantState;
        // Built on first access from SharedFactory kind 0, which returns a new MutableLiveData
        // holding false.
        this.pageStateLazy = CursorColumns.lazy(SharedFactory.falseValueFactory);
        this.loadingState = this.pageStateLazy;
        this.pageStateLazyValue = CursorColumns.lazy(new DispatchingInvoker(this, 12));
    }

    public final MutableLiveData getPageStateValue() {
        return (MutableLiveData) this.pageStateLazy.getValue();
    }

    public PageViewEventData getContent() {
        return null;
    }

    /**
     * Null by default; trackPageView then saves nothing and returns Unit.
     */
    public PageInfo getPageInfo() {
        return null;
    }

    public androidx.lifecycle.LiveData getPageStateLive() {
        return this.pageState;
    }

    public final Object trackPageView(AnalyticsEventRepository analyticsEventRepository, Continuation continuation) {
        PageInfo pageInfo = getPageInfo();
        Unit unit = Unit.INSTANCE;
        if (pageInfo != null) {
            PageViewEventData content = getContent();
            // The event text has a type of page_view and, as its data, the JSON of the map built
            // below; trimIndent then drops the blank first and last lines and strips the shared
            // leading spaces.
            StringBuilder builder = new StringBuilder("\n      \"type\": \"page_view\",\n      \"data\": ");
            Map map = MapUtils.mutableMapOf(new Pair[]{new Pair("pageType", pageInfo.pageType)});
            // contentId and contentType are added only when getContent returns a value; otherwise
            // the data holds pageType alone.
            if (content != null) {
                map.put("contentId", content.contentId);
                map.put("contentType", content.contentType.value);
            }
            String eventJson = StringsKt.trimIndent(builder.append(MapConverter.toJson(map)).append("\n      ").toString());
            Object saveEvent = analyticsEventRepository.saveEvent(AnalyticsEventFactory.createEvent(eventJson, "event"), false, continuation);
            // COROUTINE_SUSPENDED is passed up so the caller suspends until saveEvent resumes it;
            // any other result means the save has finished, and Unit is returned.
            return saveEvent == CoroutineSingletons.COROUTINE_SUSPENDED ? saveEvent : unit;
        }
        return unit;
    }
}
