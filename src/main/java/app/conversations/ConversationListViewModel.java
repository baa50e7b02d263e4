/*
 * Drives a conversation list that shows either active or archived conversations, chosen by the
 * showArchived argument. The constructor reads style, the archive flag and tablet mode, then
 * builds Room-backed data for the newest matching conversation and a paged list of all of them
 * under the same filter. refresh() performs the screen setup once while hasPendingView is unset:
 * top bar, sync, driving state, the activity permission prompt, the preference listener, cleared
 * notifications and a background load. refresh() and the ActivityPreferenceListener both call
 * updateVisibility, which sets the shared drivingState; unregisterAppPreferenceListener removes
 * the listener that refresh() registered.
 */
package app.conversations;

import com.renmetix.androidcore.engine.database.entity.Conversation;

import app.gallery.SwipeDeleteCallback;

import app.chat.ui.SwipeRemoveLambda;

import app.chat.ui2.CaptureDispatcher;

import app.crashlytics.internal.DispatchAdapter;

import app.search2.ChildContext;
import app.search2.DialogClickHandler;

import app.article2.ConversationObservableFactory;
import app.article2.ConversationDao;
import app.article2.ConversationQuery;

import app.style.IconSource;
import app.style.StyleKey;

import app.theme.DecorationStyle;

import app.navbar.IconButton;
import app.navbar.NavigationBarConfig;

import app.wizard.TopBarPage;

import app.analytics.PageInfo;

import app.alerts.AlertParams;

import app.version2.DialogHelper;

import app.main.AppComponent;
import app.main.Permissions;

import app.media4.BaseAnalyticsViewModel;
import app.media4.TrackedLiveData;

import click.ClickHandler;

import utils.DrawableUtils;

import app.sync3.ConversationRepository;

import app.json3.JsonMaps;

import app.shared.util.MapConverter;

import i18n.StringKey;
import i18n.Translator;

import notifications.NotificationsManager;

import kotlin.Lazy;

import kotlin.LazyKt;

import app.transaction.SqlQuery;
import statements.RoomStatementFactory;

import androidx.paging.DataSource;
import androidx.paging.PagedList;
import binding.ArgumentBinder;
import app.network.g0_2;

import android.content.Context;
import android.content.SharedPreferences;

import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;
import com.renmetix.tzorg.R;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import androidx.room.RoomDatabase;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.core.content.ContextCompat;
import app.network.MutableObservableValue;

public final class ConversationListViewModel extends BaseAnalyticsViewModel
{
  /** The conversation list's pages: 20 rows a page, loaded ahead as paging does by default. */
  public static final PagedList.Config PAGING_CONFIG = new PagedList.Config.Builder().setPageSize(20).build();

  /**
   * Set by onClick to the tapped conversation.
   */
  public final TrackedLiveData selection;

  /** Set (true) when a swipe removes a conversation from the list (SwipeRemoveLambda kind 16). */
  public final TrackedLiveData conversationRemoved = new TrackedLiveData();

  public final ChildContext host;

  public final Map arguments;

  /**
   * Read once from the isTablet resource; clickHandler is built only on tablets.
   */
  public final boolean tablet;

  public final DecorationStyle styleResolver;

  /**
   * False unless the showArchivedConversations argument yields a Boolean true. It picks the
   * isArchivedByUser filter of every query and decides whether the top bar gets the archive
   * button.
   */
  public final boolean showArchived;

  public final MutableLiveData archivedVisible;

  public final MutableLiveData archivedCount;

  public final MutableLiveData titleFlow;

  public final MutableLiveData title;

  /**
   * Null on phones; on tablets it carries onClick's name and JVM signature, which must stay in
   * step with that method.
   */
  public final ClickHandler clickHandler;

  public final ArrayList<Conversation> items;

  public Job job;

  /**
   * At most one row: the newest matching conversation by latestMessageDate, then mdate, then
   * cdate.
   */
  public final MediatorLiveData conversations;

  /** The newest stored conversation as a list, empty without one, that the empty view tests (RowCardBinding). */
  public final LiveData empty;

  /**
   * All matching conversations in the same order, each row mapped through DispatchAdapter kind 14
   * and paged by PAGING_CONFIG.
   */
  public final LiveData conversationList;

  public final PageInfo type;

  public final ConversationRepository settings;

  /**
   * Lazy, so the archived unread query starts only when refresh() builds the archive button, which
   * the archived list never does.
   */
  public final Lazy archivedEntry;

  /**
   * Swipe-to-delete handling drawn in the style's error colour; a finished swipe runs
   * SwipeRemoveLambda kind 16.
   */
  public final SwipeDeleteCallback menu;

  /**
   * A single lazily built instance, so registration and unregistration pass the same object.
   * SharedPreferences holds listeners only weakly, and this field keeps the listener reachable.
   */
  public final Lazy listener;

  /**
   * NotificationsManager on the app context, created on first use by refresh().
   */
  public final Lazy activityTracker;

  /** True while the user is taken to be driving (activity recognition), see updateVisibility. */
  public final MutableLiveData drivingState = new MutableObservableValue(Boolean.FALSE);

  public  ConversationListViewModel(ChildContext host,

    Map arguments)
  {
    super(host);

    this.host = host;

    this.arguments = arguments;

    this.tablet = ((AppComponent) host.getRootContext().root.component).context.getResources().

      getBoolean(R.bool.isTablet);

    Map style = null;

    if (arguments != null) {

      // The style map is optional; without arguments, DecorationStyle receives null.
      style = (Map) JsonMaps.valueAtPath("style",
        arguments, true).asType(Map.class, true);
    }

    this.styleResolver = new DecorationStyle(host, style);

    boolean showArchived = false;

    if (arguments != null) {

      Boolean token =
        JsonMaps.valueAtPath("showArchivedConversations", arguments,

          true).asBoolean();

      if (token != null) {

        showArchived = token.booleanValue();
      }
    }

    this.showArchived = showArchived;

    MutableLiveData properties = new MutableObservableValue(Boolean.FALSE);

    this.archivedVisible = properties;

    // archivedVisible always starts as FALSE, and count aliases it unless it is replaced below.
    MutableLiveData count = properties;

    // Before the host is initialized, archivedCount is g0_2.l of the router's connectionState with
    // BOOLEAN_MAPPER; otherwise it is the same object as archivedVisible.
    if (!host.initialized) {

      count = g0_2.l(host.getRouter().connectionState,

      BadgeMapper.BOOLEAN_MAPPER);
    }

    this.archivedCount = count;

    this.selection = new TrackedLiveData();

    this.titleFlow = new MutableObservableValue(null);

    // title and titleFlow are one object, so a value set through either shows through both.
    this.title = titleFlow;

    ClickHandler clickHandler = null;

    if (tablet) {

      clickHandler = new ClickHandler(2, this,

      ConversationListViewModel.class, "onClick",

        "onClick(Landroid/view/View;Lcom/renmetix/androidcore/engine/context/Context;)V", 0, 4);
    }

    this.clickHandler = clickHandler;

    this.settings = host.getRouter().getConversationRepository();

    this.activityTracker =

      LazyKt.lazy(new LazyFactory(this, 1));

    this.items = new ArrayList<>();

    MediatorLiveData entities = null;

    if (showArchived) {

      ConversationDao dao = this.host.getDatabase().conversationDao();
      // Throws NullPointerException here if conversationDao() returned null.
      dao.getClass();

      TreeMap queryPool = SqlQuery.queryPool;

      // The two branches differ only in isArchivedByUser (1 here, 0 below) and the
      // ConversationQuery kind (2 here, 1 below). Each query re-runs when the conversation table
      // changes.
      SqlQuery query = RoomStatementFactory.acquire(0,
        "SELECT * FROM conversation WHERE isRemovedByUser=0 AND isArchivedByUser=1 ORDER BY latestMessageDate DESC, mdate DESC, cdate DESC LIMIT 1");

      RoomDatabase database = (CoreDatabase_Impl) dao.database;
      String[] tableNames = {"conversation"};
      ConversationQuery callback =

      new ConversationQuery(dao, query, 2);

      entities = g0_2.e(database.getInvalidationTracker().createLiveData(tableNames, true, callback));

    } else {

      ConversationDao dao2 = this.host.getDatabase().conversationDao();
      dao2.getClass();

      TreeMap queryPool2 = SqlQuery.queryPool;

      SqlQuery query2 = RoomStatementFactory.acquire(0,
        "SELECT * FROM conversation WHERE isRemovedByUser=0 AND isArchivedByUser=0 ORDER BY latestMessageDate DESC, mdate DESC, cdate DESC LIMIT 1");

      RoomDatabase database2 = (CoreDatabase_Impl) dao2.database;
      String[] tableNames2 = {"conversation"};
      ConversationQuery callback2 =

      new ConversationQuery(dao2, query2, 1);

      entities = g0_2.e(database2.getInvalidationTracker().createLiveData(tableNames2, true, callback2));
    }

    this.conversations = entities;
    this.empty = g0_2.l(entities, newest -> new app.androidcore.DataList(newest == null ? java.util.Collections.emptyList() : java.util.Collections.singletonList(newest)));

    DataSource.Factory factory = null;

    if (showArchived) {

      ConversationDao dao3 = this.host.getDatabase().conversationDao();
      dao3.getClass();

      // Same filter and order as the LIMIT 1 query above, without the limit; the factory kind is 1
      // for archived and 0 for active.
      SqlQuery query3 = RoomStatementFactory.acquire(0,
        "SELECT * FROM conversation WHERE isRemovedByUser=0 AND isArchivedByUser=1 ORDER BY latestMessageDate DESC, mdate DESC, cdate DESC");

      factory = new ConversationObservableFactory(dao3, query3, 1);

    } else {

      ConversationDao dao4 = this.host.getDatabase().conversationDao();
      dao4.getClass();

      SqlQuery query4 = RoomStatementFactory.acquire(0,
        "SELECT * FROM conversation WHERE isRemovedByUser=0 AND isArchivedByUser=0 ORDER BY latestMessageDate DESC, mdate DESC, cdate DESC");

      factory = new ConversationObservableFactory(dao4, query4, 0);
    }

    this.conversationList = ArgumentBinder.createPagingFlow(factory.map(

      new DispatchAdapter(this, 14)), PAGING_CONFIG, null, 10);

    this.type = PageInfo.MESSENGER;

    this.listener =

      LazyKt.lazy(new LazyFactory(this, 2));

    this.archivedEntry = LazyKt.lazy(new LazyFactory(this, 0));

    IconSource entries = IconSource.ENTRIES;

    // The error colour comes from styleResolver, so styleResolver must be built before this line.
    int color = styleResolver.getColorProperty(StyleKey.ERROR_COLOR);

    Context app = ((AppComponent) this.host.getRootContext().root.component).context;

    this.menu = new SwipeDeleteCallback(app, color, new SwipeRemoveLambda(this, 16));
  }

  @Override

  public final PageInfo getPageInfo()
  {
    return this.type;
  }

  public final void refresh()
  {

    // The flag is set before any work, so later calls skip all of this while it stays true.
    if (!hasPendingView) {

      hasPendingView = true;

      ChildContext host = this.host;

      boolean archived = showArchived;

      String title;

      // Archived lists always take the translated archived title. Otherwise the title argument is
      // used, falling back to the translated CONVERSATIONS key when the arguments or the title are
      // missing.
      if (archived) {

        Translator settings = host.getSettingsManager();

        StringKey key = StringKey.MESSAGING_ARCHIVED_CONVERSATIONS_TITLE;

        title = settings.translateKey(key);

      } else {

        Map info = this.arguments;

        if (info != null) {

          title = (String)

          JsonMaps.valueAtPath("title", info, true).asType(String.class, true);

          if (title == null) {

            Translator translator = host.getSettingsManager();

            StringKey key = StringKey.CONVERSATIONS;

            title = translator.translateKey(key);
          }

        } else {

          Translator settings = host.getSettingsManager();

          StringKey key = StringKey.CONVERSATIONS;

          title = settings.translateKey(key);
        }
      }

      // Built first so that the archive button below can be appended to its existing buttons
      // through copy().
      NavigationBarConfig bar = TopBarPage.build(styleResolver, title, !archived, null, false, 28);

      androidx.lifecycle.MutableLiveData pageStateLocal = this.pageState;

      if (!archived) {

        IconSource icon = IconSource.ARCHIVE;

        Translator settings = host.getSettingsManager();

        StringKey key = StringKey.MESSAGING_ARCHIVED_CONVERSATIONS_TITLE;

        String archivedTitle = settings.translateKey(key);

        // First access creates the ArchivedUnreadCount, which becomes the button's badge source.
        ArchivedUnreadCount count = (ArchivedUnreadCount) archivedEntry.getValue();

        IconButton item = new IconButton(icon, null, archivedTitle,
          null, count, new CaptureDispatcher(this, 28), 26);

        DrawableUtils.setValue(pageStateLocal, NavigationBarConfig.
          copy(bar, null, null, kotlin.collections.CollectionsKt.plus(bar.buttons, item), false, 2031));

      } else {

        DrawableUtils.setValue(pageStateLocal, bar);
      }

      // An initialized host resumes sync and an uninitialized one starts it; this is the same flag
      // that chose archivedCount in the constructor.
      if (host.initialized) {

        host.getRouter().resumeSync();

      } else {

        host.getRouter().startSync();
      }

      Boolean itemResult = null;

      SharedPreferences registry =

      ((AppComponent) host.getRootContext().root.component).preferences;

      // The current value is read directly because the listener, registered further down, reports
      // only later changes.
      String items = registry.getString("detectedActivities", null);

      if (items != null) {

        Map map = MapConverter.parseMap(items);

        if (map != null) itemResult = JsonMaps.valueAtPath(
          "IN_VEHICLE", map, true).asBoolean();
      }

      // A missing entry, a null map or a null IN_VEHICLE value all give false. A stored map whose
      // IN_VEHICLE reads true gives true, before updateVisibility applies its permission check.
      boolean lastStep = false;

      if (itemResult != null) {

        lastStep = itemResult.booleanValue();
      }

      updateVisibility(lastStep);

      // The prompt can only appear when activity recognition is enabled in the app config;
      // DialogClickHandler kind 5 receives the dialog's button choice.
      boolean active = host.getAppConfig().getActivityRecognition().isEnabled();

      if (active) {

        Context context = ((AppComponent) host.getRootContext().root.component).context;

        int score = ContextCompat.checkSelfPermission(context, Permissions.ACTIVITY_PERMISSION);

        // -1: the activity permission was denied, so point the user to the app settings.
        if (score == -1) {

          DialogHelper dialogHelper = host.getScheduler();

          Translator component = host.getSettingsManager();

          StringKey key2 = StringKey.PHYSICAL_ACTIVITY_TITLE;

          StringKey key3 = StringKey.DENIED_PHYSICAL_ACTIVITY_MESSAGE;

          StringKey key4 = StringKey.OPEN_APP_SETTINGS;

          StringKey key5 = StringKey.CANCEL;

          AlertParams text = new AlertParams(component.translateKey(key2),
            component.translateKey(key3),component.translateKey(key4),

            component.translateKey(key5),16);

          DialogClickHandler handler = new DialogClickHandler(this,5);

          DialogHelper.showDialog(dialogHelper, text, handler);
        }
      }

      boolean active2 = host.getAppConfig().getActivityRecognition().isEnabled();

      if (active2) {

        SharedPreferences prefs =

        ((AppComponent) host.getRootContext().root.component).preferences;

        // Registered only when activity recognition is enabled. From here on, each
        // detectedActivities change reaches updateVisibility through ActivityPreferenceListener
        // kind 0.
        prefs.registerOnSharedPreferenceChangeListener(
          (SharedPreferences.OnSharedPreferenceChangeListener) this.listener.getValue());
      }

      NotificationsManager manager =
        (NotificationsManager) activityTracker.getValue();

      manager.clearChatNotifications();

      CoroutineScope componentScope = g0_2.j(this);

      CoroutineScope scope = g0_2.j(this);

      CoroutineDispatcher dispatcher = Dispatchers.getIO();

      // The IO dispatcher is added to the view model scope's context, so ArticleDataHost runs on
      // the IO dispatcher within that scope.
      BuildersKt.launch(componentScope, scope.getCoroutineContext().plus(dispatcher), CoroutineStart.DEFAULT,

        new ArticleDataHost(this, null));
    }
  }

  /** trackPageView (the list's page view, once a refresh) under the name that its load step calls. */
  public final Object loadConversations(app.analytics.AnalyticsEventRepository analytics, kotlin.coroutines.Continuation continuation)
  {
    return trackPageView(analytics, continuation);
  }

  /**
   * A conversation row tapped in the tablet layout (the rows' binder there): the conversation is
   * selected, and the messenger screen opens it in its detail pane.
   */
  public final void onClick(android.view.View view, ChildContext context)
  {
    // A context that is not a ConversationDetail throws ClassCastException here.
    this.selection.setValue(((app.search2.ConversationDetail) context).conversation);
  }

  public final MutableLiveData getDrivingState()
  {
    return drivingState;
  }

  /** Stops following the detected activities that refresh() began to follow. */
  public final void unregisterAppPreferenceListener()
  {
    SharedPreferences prefs =

    ((AppComponent) host.getRootContext().root.component).preferences;

    // Passes the same lazily built listener that refresh() registered. If refresh() never ran,
    // this call first creates the listener, and removing an unregistered one has no effect.
    prefs.unregisterOnSharedPreferenceChangeListener(
      (SharedPreferences.OnSharedPreferenceChangeListener) this.listener.getValue());
  }

  /**
   * Sets drivingState to FALSE when activity recognition is off, to TRUE whenever the permission
   * is not granted whatever enabled says, and otherwise to enabled with null as false. For
   * example, recognition on, permission granted and enabled null gives false.
   */
  public final void updateVisibility(Boolean enabled)
  {
    ChildContext host = this.host;

    if (host.getAppConfig().getActivityRecognition().isEnabled()) {

      Context context = ((AppComponent) host.getRootContext().root.component).context;

      int status = ContextCompat.checkSelfPermission(context, Permissions.ACTIVITY_PERMISSION);

      // checkSelfPermission returns 0 only when the permission is granted, so any other result is
      // treated as denied.
      if (status != 0) {

        DrawableUtils.setValue(getDrivingState(), Boolean.TRUE);

      } else {

        DrawableUtils.setValue(getDrivingState(), enabled != null ? enabled.booleanValue() : false);
      }

    } else {

      DrawableUtils.setValue(getDrivingState(), Boolean.FALSE);
    }
  }
}
