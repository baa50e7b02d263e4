/*
 * Reads pending in-app alerts from the outbox cache as JSON, turns them into InAppAlert objects,
 * drops those the current user profile has already seen, and hands the last remaining one on for
 * presentation. presentAlerts does the parsing and filtering, then calls presentNext. presentNext
 * builds a ResultCallback and a BottomNavigationHandler for the chosen alert and passes the
 * handler to DrawableUtils.setValue on the channel source's owner.
 */
package app.alerts;

import com.squareup.moshi.Types;
import Ba.UncheckedJsonAdapter;

import app.actions.UserProfile;
import app.analytics.AnalyticsEventRepository;
import app.article2.ChannelSourceDao;
import app.article2.StateManager;
import app.attachments.BottomNavigationHandler;
import app.callbacks.ResultCallback;
import app.channel.AppConfig;
import app.json3.JsonCodec;
import app.json3.JsonMaps;
import app.network.ConstantState;
import app.outbox.OutboxCache;
import app.shared.util.MapConverter;
import utils.DrawableUtils;
import i18n.Translator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class InAppAlertManager {
    public final OutboxCache outboxCache;
    public final StateManager stateManager;
    public final ChannelSourceDao channelSourceDao;
    public final UncheckedJsonAdapter listAdapter;

    public InAppAlertManager(OutboxCache outboxCache, StateManager stateManager, ChannelSourceDao channelSourceDao) {
        Intrinsics.checkNotNullParameter(outboxCache, "outboxCache");
        this.outboxCache = outboxCache;
        this.stateManager = stateManager;
        this.channelSourceDao = channelSourceDao;
        // Moshi adapter for List<Map>, used to parse each message's btns string, which holds a
        // second, nested JSON array.
        this.listAdapter = JsonCodec.get().adapter(Types.newParameterizedType(List.class, Map.class));
    }

    public final void presentNext(ArrayList<InAppAlert> alerts, AnalyticsEventRepository analytics, AppConfig appConfig, ConstantState coreNavigation) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(coreNavigation, "coreNavigation");
        // The last alert in list order is chosen, and an empty list shows nothing.
        InAppAlert alert = (InAppAlert) CollectionsKt.lastOrNull(alerts);
        if (alert != null) {
            Translator translator;
            // Without an AppConfig the handler gets a null translator.
            if (appConfig != null) {
                translator = appConfig.getThemeConfig();
            } else {
                translator = null;
            }

            // The callback receives this manager, the chosen alert and the whole list, along with
            // analytics, config and navigation.
            ResultCallback callback = new ResultCallback(this, alert, analytics, alerts, appConfig, coreNavigation, 1);
            DrawableUtils.setValue((ConstantState) this.channelSourceDao.owner, new BottomNavigationHandler(alert, translator, callback, 1));
        }
    }

    public final void presentAlerts(AnalyticsEventRepository analytics, AppConfig appConfig, ConstantState coreNavigation) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(coreNavigation, "coreNavigation");
        // A missing cache entry and JSON that parses to null both yield an empty alert list, so
        // presentNext then does nothing.
        String json = this.outboxCache.read();
        EmptyList emptyList = EmptyList.INSTANCE;
        Map root;
        Iterable alerts;
        if (json != null && (root = MapConverter.parse(json)) != null) {
            // Messages sit under the top-level msgs key, each as a map.
            Iterable messages = JsonMaps.valueAtPath("msgs", root, true).asListOf(Map.class);
            ArrayList<InAppAlert> parsed = new ArrayList<>();
            for (Map message : (Iterable<Map>) messages) {
                String id = (String) JsonMaps.valueAtPath("id", message, true).valueAs(String.class, true);
                String text = (String) JsonMaps.valueAtPath("msg", message, true).valueAs(String.class, true);
                String type = (String) JsonMaps.valueAtPath("type", message, true).valueAs(String.class, true);
                String buttonsJson = (String) JsonMaps.valueAtPath("btns", message, true).valueAs(String.class, true);
                List buttonMaps;
                List buttons;
                // Buttons come from btns as a JSON string that is parsed a second time. A missing
                // btns, or one that parses to null, leaves the alert with no buttons.
                if (buttonsJson != null && (buttonMaps = (List) this.listAdapter.parse(buttonsJson)) != null) {
                    ArrayList<AlertButton> parsedButtons = new ArrayList<>();
                    for (Map buttonMap : (Iterable<Map>) buttonMaps) {
                        String label = (String) JsonMaps.valueAtPath("label", buttonMap, true).valueAs(String.class, true);
                        String action = (String) JsonMaps.valueAtPath("action", buttonMap, true).valueAs(String.class, true);
                        String url = (String) JsonMaps.valueAtPath("url", buttonMap, true).valueAs(String.class, true);
                        AlertButton button;
                        // Buttons need label and action, while url may be absent. For example,
                        // btns [{label: OK, action: close}, {label: Go}] yields one button,
                        // OK/close with a null url.
                        if (label != null && action != null) {
                            button = new AlertButton(label, action, url);
                        } else {
                            button = null;
                        }

                        if (button != null) {
                            parsedButtons.add(button);
                        }
                    }

                    buttons = parsedButtons;
                } else {
                    buttons = emptyList;
                }

                InAppAlert alert;
                // An alert needs id, msg and type; title is optional and type is not stored.
                // Messages that fail this check are skipped silently.
                if (id != null && text != null && type != null) {
                    alert = new InAppAlert(id, type, (String) JsonMaps.valueAtPath("title", message, true).valueAs(String.class, true), text, buttons);
                } else {
                    alert = null;
                }

                if (alert != null) {
                    parsed.add(alert);
                }
            }

            alerts = parsed;
        } else {
            alerts = emptyList;
        }

        ArrayList<InAppAlert> unseen = new ArrayList<>();
        for (Object item : alerts) {
            InAppAlert alert = (InAppAlert) item;
            // The profile is read again for each alert, and with no profile every alert counts as
            // unseen.
            UserProfile profile = (UserProfile) this.stateManager.getLazyInstance().getValue();
            boolean notSeen;
            if (profile != null) {
                notSeen = !profile.didSeeInAppAlertId(alert.id);
            } else {
                notSeen = true;
            }

            if (notSeen) {
                unseen.add(alert);
            }
        }

        // For example, three parsed alerts where the profile has seen the third leave two, and
        // presentNext shows the second of them.
        this.presentNext(unseen, analytics, appConfig, coreNavigation);
    }
}
