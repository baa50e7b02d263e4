/*
 * Each instance plays one of five roles chosen by its constructor, with the four Object fields
 * cast to what that role stored. Built from a controller, it assembles a deep-link launch intent:
 * createTaskStackBuilder and validateDestinations resolve each queued destination id through
 * findDestination's breadth-first walk of the graph. Built from four providers, a_4 combines their
 * values; built from a Context and an ActionMode.Callback, it caches a wrapper per action mode and
 * per menu before calling the callback. The notification constructor copies a builder's state onto
 * a platform Notification.Builder by SDK level, and the view-node constructor files entry lists
 * under a route key.
 */
package app.article2;

import android.app.Activity;
import android.app.Notification;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import androidx.core.graphics.drawable.IconCompat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/*
 * Members of library classes that the recovered ProfileStore carried beside the app's tag DAO,
 * moved here unchanged: Navigation's NavDeepLinkBuilder, appcompat's support action-mode wrapper,
 * the notification builder's style, a view-node state and a Play Core value bundle (a_4). They
 * reach library internals under shrunk names that the real libraries keep private; no project file
 * calls them. This file does not compile and stays out of the build (README).
 */
public final class ProfileStoreLibraryParts implements N5.r_2 {

    /**
     * By constructor: context holds a Context, a provider, an ActionMode.Callback or the route
     * key; intent the launch Intent, a provider, a Context, the platform Notification.Builder or
     * an entry list; graph the graph, a provider, the wrapper list, the source builder or the
     * view-node state; destinations the deep-link entries, a provider, the menu map, an extras
     * Bundle or that same state.
     */
    public final Object context;
    public final Object intent;
    public final Object graph;
    public final Object destinations;

    /**
     * Holds four providers in the order a_4 reads them.
     */
    public ProfileStoreLibraryParts(Object context, Object intent, Object graph, Object destinations) {
        this.context = context;
        this.intent = intent;
        this.graph = graph;
        this.destinations = destinations;
    }

    /**
     * An Activity context gets an explicit intent to its own class; any other context uses the
     * package's launch intent, or an empty Intent when the package manager returns none. The
     * destination list starts empty, so createTaskStackBuilder throws until entries are queued,
     * and the graph from the controller is checked there as well.
     */
    public ProfileStoreLibraryParts(B2.s_2 navController) {
        Context navContext = navController.a;
        this.context = navContext;
        Intent launchIntent;
        if (this.context instanceof Activity) {
            launchIntent = new Intent((Context) this.context, this.context.getClass());
        } else {
            launchIntent = ((Context) this.context).getPackageManager().getLaunchIntentForPackage(((Context) this.context).getPackageName());
            if (launchIntent == null) {
                launchIntent = new Intent();
            }
        }
        // addFlags ORs the mask in, so flags already on the launch intent stay set.
        launchIntent.addFlags(268468224);
        this.intent = launchIntent;
        this.destinations = new ArrayList<>();
        this.graph = navController.h();
    }

    /**
     * Calls a_4 on each stored provider and passes the four results, in field order, to a new
     * M5.d_2; each field must implement N5.r_2 or the cast fails.
     */
    @Override
    public Object a_4() {
        return new M5.d_2((M5.i_2) ((N5.r_2) context).a_4(), (M5.t_2) ((N5.r_2) intent).a_4(), (M5.q_2) ((N5.r_2) graph).a_4(), (M5.j) ((N5.r_2) destinations).a_4());
    }

    /**
     * Needs a graph and at least one queued entry. For each entry the destination is found by id,
     * the ids from its q call with the previous entry's destination (null for the first) are
     * appended, and the entry's arguments once per id, so both lists stay the same length: an
     * entry yielding 3 ids adds its arguments 3 times.
     */
    public final u1.P_2 createTaskStackBuilder() {
        int index;
        B2.C_2 graph = (B2.C_2) this.graph;
        if (graph == null) {
            throw new IllegalStateException("You must call setGraph() before constructing the deep link".toString());
        }
        ArrayList destinations = (ArrayList) this.destinations;
        if (destinations.isEmpty()) {
            throw new IllegalStateException("You must call setDestination() or addDestination() before constructing the deep link".toString());
        }
        B2.A_2 currentDestination = null;
        ArrayList destinationIds = new ArrayList();
        ArrayList arguments = new ArrayList();
        Iterator it = destinations.iterator();
        Context context;
        while (true) {
            context = (Context) this.context;
            if (!it.hasNext()) {
                break;
            }
            B2.y_2 deepLinkEntry = (B2.y_2) it.next();
            int destinationId = deepLinkEntry.a;
            B2.A_2 destStack = findDestination(destinationId);
            if (destStack == null) {
                int idCounter = B2.A_2.r;
                throw new IllegalArgumentException("Navigation destination " + m6.l0_2.q(context, destinationId) + " cannot be found in the navigation graph " + graph);
            }
            int[] deepLinkIds = destStack.q(currentDestination);
            int length = deepLinkIds.length;
            for (int idIndex = 0; idIndex < length; idIndex++) {
                destinationIds.add(Integer.valueOf(deepLinkIds[idIndex]));
                arguments.add(deepLinkEntry.b);
            }
            currentDestination = destStack;
        }
        int[] idArray = kotlin.collections.CollectionsKt.toIntArray(destinationIds);
        Intent intent = (Intent) this.intent;
        intent.putExtra("android-support-nav:controller:deepLinkIds", idArray);
        intent.putParcelableArrayListExtra("android-support-nav:controller:deepLinkArgs", arguments);
        u1.P_2 taskStackBuilder = new u1.P_2(context);
        // Each intent the returned builder lists, skipping nulls, then gets the stored intent as
        // an extra; adding a copy keeps that extra off the stored intent itself.
        taskStackBuilder.f(new Intent(intent));
        ArrayList intents = taskStackBuilder.i;
        int size = intents.size();
        int position = 0;
        while (true) {
            if (position >= size) {
                return taskStackBuilder;
            }
            index = position + 1;
            Intent sIntent = (Intent) intents.get(position);
            if (sIntent != null) {
                sIntent.putExtra("android-support-nav:controller:deepLinkIntent", intent);
            }
            position = index;
        }
    }

    /**
     * Breadth-first from the root: the root itself can match, a shallower node wins over a deeper
     * one with the same id, and each B2.C_2 node has its children queued behind the nodes already
     * waiting. Returns null when no node's p equals the id.
     */
    public final B2.A_2 findDestination(int destinationId) {
        ob.l_2 queue = new ob.l_2();
        B2.C_2 graph = (B2.C_2) this.graph;
        queue.addLast(graph);
        while (!queue.isEmpty()) {
            B2.A_2 currentDest = (B2.A_2) queue.removeFirst();
            if (currentDest.p == destinationId) {
                return currentDest;
            }
            if (currentDest instanceof B2.C_2) {
                B2.B_2 it = new B2.B_2((B2.C_2) currentDest);
                while (it.hasNext()) {
                    queue.addLast((B2.A_2) it.next());
                }
            }
        }
        return null;
    }

    /**
     * Looks for the cached wrapper whose b is this very mode (identity, not equals), skipping null
     * slots; otherwise creates one with the stored Context and appends it, so repeated callbacks
     * for one mode get the same wrapper. Nothing is removed from the list here.
     */
    public final m.e_2 getActionMode(Pb.d0_2 mode) {
        ArrayList actionModes = (ArrayList) this.graph;
        int size = actionModes.size();
        for (int index = 0; index < size; index++) {
            m.e_2 wrapper = (m.e_2) actionModes.get(index);
            if (wrapper != null && wrapper.b == mode) {
                return wrapper;
            }
        }
        m.e_2 wrapper2 = new m.e_2((Context) this.intent, mode);
        actionModes.add(wrapper2);
        return wrapper2;
    }

    /**
     * The menu item gets a new wrapper on each click, while the mode wrapper is reused through
     * getActionMode.
     */
    public boolean onActionItemClicked2(Pb.d0_2 mode, MenuItem item) {
        m.e_2 wrapper = getActionMode(mode);
        n.s_2 menuItemWrapper = new n.s_2((Context) this.intent, (B1.a_2) item);
        return ((ActionMode.Callback) this.context).onActionItemClicked(wrapper, menuItemWrapper);
    }

    /**
     * Menu wrappers are cached in the map keyed by menu, so one menu maps to one wrapper across
     * calls.
     */
    public boolean onCreateActionMode2(Pb.d0_2 mode, n.l_2 menu) {
        m.e_2 wrapper = getActionMode(mode);
        w.K_2 menus = (w.K_2) this.destinations;
        Menu orDefault = (Menu) menus.get(menu);
        if (orDefault == null) {
            orDefault = new n.B_2((Context) this.intent, menu);
            menus.put(menu, orDefault);
        }
        return ((ActionMode.Callback) this.context).onCreateActionMode(wrapper, orDefault);
    }

    /**
     * Runs the same lookup as createTaskStackBuilder without building anything, throwing on the
     * first queued id absent from the graph.
     */
    public void validateDestinations() {
        ArrayList destStack = (ArrayList) this.destinations;
        Iterator it = destStack.iterator();
        while (it.hasNext()) {
            B2.y_2 deepLinkEntry = (B2.y_2) it.next();
            int destinationId = deepLinkEntry.a;
            B2.A_2 foundDestination = findDestination(destinationId);
            if (foundDestination == null) {
                int idCounter = B2.A_2.r;
                String resourceNameOrId = m6.l0_2.q((Context) this.context, destinationId);
                throw new IllegalArgumentException("Navigation destination " + resourceNameOrId + " cannot be found in the navigation graph " + ((B2.C_2) this.graph));
            }
        }
    }

    /**
     * Stores the list itself, not a copy, under the route key in the state's k map, and only when
     * it has entries; an empty list leaves any earlier mapping for the key in place.
     */
    public void commitEntries() {
        Collection entries = (ArrayList) this.intent;
        if (!entries.isEmpty()) {
            ((HashMap) ((n3.d_2) this.graph).k).put((gc.n_2) this.context, entries);
        }
    }

    /**
     * With key a of "feed" and index 2 the list is stored under "feed@2"; it is created and
     * registered on first use, so later calls with the same index share it. C on the state's j is
     * then called with type, initializer and that list, and its result returned.
     */
    public IndexedEntry createIndexedEntry(int index, nc.b_2 type, Ub.a_2 initializer) {
        gc.n_2 key = (gc.n_2) this.context;
        // Entries for each index are kept under "<key>@<index>"
        gc.n_2 indexedKey = new gc.n_2(key.a + "@" + index);
        n3.d_2 holder = (n3.d_2) this.destinations;
        List entries = (List) ((HashMap) holder.k).get(indexedKey);
        if (entries == null) {
            entries = new ArrayList<>();
            ((HashMap) holder.k).put(indexedKey, entries);
        }
        return ((p6.b_2) holder.j).C(type, initializer, entries);
    }

    /**
     * The platform builder is made through u1.C_2.a with the source builder's u field on SDK 26
     * and up; extras for the result gather in the Bundle kept in destinations.
     */
    public ProfileStoreLibraryParts(u1.q_2 notificationBuilder) {
        new ArrayList();
        this.destinations = new Bundle();
        this.graph = notificationBuilder;
        Context context = notificationBuilder.a;
        this.context = context;
        if (Build.VERSION.SDK_INT >= 26) {
            this.intent = u1.C_2.a((Context) this.context, notificationBuilder.u);
        } else {
            this.intent = new Notification.Builder(context);
        }
        // Base fields come from the source builder's Notification w; bits 2, 8, 16 and 128 of its
        // flags feed setOngoing, setOnlyAlertOnce, setAutoCancel and the full-screen flag, the
        // last with a null intent.
        Notification notification = notificationBuilder.w;
        ((Notification.Builder) this.intent).setWhen(notification.when).setSmallIcon(notification.icon, notification.iconLevel).setContent(notification.contentView).setTicker(notification.tickerText, null).setVibrate(notification.vibrate).setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS).setOngoing((notification.flags & 2) != 0).setOnlyAlertOnce((notification.flags & 8) != 0).setAutoCancel((notification.flags & 16) != 0).setDefaults(notification.defaults).setContentTitle(notificationBuilder.e).setContentText(notificationBuilder.f).setContentInfo(null).setContentIntent(notificationBuilder.g).setDeleteIntent(notification.deleteIntent).setFullScreenIntent(null, (notification.flags & 128) != 0).setNumber(notificationBuilder.i).setProgress(notificationBuilder.m, notificationBuilder.n, false);
        Notification.Builder builder = (Notification.Builder) this.intent;
        IconCompat iconCompat = notificationBuilder.h;
        // The icon in h goes through z1.c_2.f with the context, or null is passed when it is
        // missing.
        u1.A_2.b(builder, iconCompat == null ? null : z1.c_2.f(iconCompat, (Context) this.context));
        ((Notification.Builder) this.intent).setSubText(null).setUsesChronometer(false).setPriority(notificationBuilder.j);
        // For each action, a missing icon with a nonzero resource id f is made once with
        // IconCompat.c and stored back on the action; remote inputs are all mapped through
        // u1.O_2.a before any is added.
        for (u1.k notificationCompatBuilder : (ArrayList<u1.k>) notificationBuilder.b) {
            IconCompat actionIcon = notificationCompatBuilder.b;
            int iconResId;
            if (actionIcon == null && (iconResId = notificationCompatBuilder.f) != 0) {
                actionIcon = IconCompat.c(iconResId, "");
                notificationCompatBuilder.b = actionIcon;
            }
            Notification.Action.Builder actionBuilder = u1.A_2.a(actionIcon != null ? z1.c_2.f(actionIcon, null) : null, notificationCompatBuilder.g, notificationCompatBuilder.h);
            u1.O_2[] remoteInputs = notificationCompatBuilder.c;
            if (remoteInputs != null) {
                int length = remoteInputs.length;
                RemoteInput[] platformInputs = new RemoteInput[length];
                for (int index = 0; index < remoteInputs.length; index++) {
                    platformInputs[index] = u1.O_2.a(remoteInputs[index]);
                }
                for (int index = 0; index < length; index++) {
                    u1.y_2.c(actionBuilder, platformInputs[index]);
                }
            }
            Bundle actionExtras = notificationCompatBuilder.a;
            // The action's own extras are copied, so the keys added below leave its bundle
            // unchanged; the generated-replies flag goes both into the extras and onto the action
            // builder, and the semantic action is fixed at 0.
            Bundle extras = actionExtras != null ? new Bundle(actionExtras) : new Bundle();
            boolean allowGeneratedReplies = notificationCompatBuilder.d;
            extras.putBoolean("android.support.allowGeneratedReplies", allowGeneratedReplies);
            u1.B_2.a(actionBuilder, allowGeneratedReplies);
            extras.putInt("android.support.action.semanticAction", 0);
            if (Build.VERSION.SDK_INT >= 28) {
                u1.D_2.b(actionBuilder, 0);
            }
            if (Build.VERSION.SDK_INT >= 29) {
                u1.E_2.c(actionBuilder, false);
            }
            if (Build.VERSION.SDK_INT >= 31) {
                u1.F_2.a(actionBuilder, false);
            }
            extras.putBoolean("android.support.action.showsUserInterface", notificationCompatBuilder.e);
            u1.y_2.b(actionBuilder, extras);
            Notification.Builder platformBuilder = (Notification.Builder) this.intent;
            u1.y_2.a(platformBuilder, u1.y_2.d(actionBuilder));
        }
        Bundle builderExtras = notificationBuilder.r;
        if (builderExtras != null) {
            ((Bundle) this.destinations).putAll(builderExtras);
        }
        int sdkInt = Build.VERSION.SDK_INT;
        ((Notification.Builder) this.intent).setShowWhen(notificationBuilder.k);
        u1.y_2.i((Notification.Builder) this.intent, notificationBuilder.p);
        u1.y_2.g((Notification.Builder) this.intent, notificationBuilder.o);
        u1.y_2.j((Notification.Builder) this.intent, null);
        u1.y_2.h((Notification.Builder) this.intent, false);
        u1.z_2.b((Notification.Builder) this.intent, notificationBuilder.q);
        u1.z_2.c((Notification.Builder) this.intent, notificationBuilder.s);
        u1.z_2.f((Notification.Builder) this.intent, notificationBuilder.t);
        u1.z_2.d((Notification.Builder) this.intent, null);
        u1.z_2.e((Notification.Builder) this.intent, notification.sound, notification.audioAttributes);
        // Below SDK 28, persons become strings: the person's c key if set, otherwise "name:" plus
        // its name a, otherwise an empty string, so a person named X with no key gives "name:X".
        // These are combined with the x list through w.f_2.
        ArrayList persons = (ArrayList) notificationBuilder.c;
        ArrayList actionsCopy = (ArrayList) notificationBuilder.x;
        if (sdkInt < 28) {
            ArrayList personKeys;
            if (persons == null) {
                personKeys = null;
            } else {
                ArrayList keys = new ArrayList(persons.size());
                Iterator it = persons.iterator();
                while (it.hasNext()) {
                    u1.J_2 notificationPerson = (u1.J_2) it.next();
                    String key = notificationPerson.c;
                    String resolvedKey;
                    if (key == null) {
                        CharSequence charSequence = notificationPerson.a;
                        resolvedKey = charSequence != null ? "name:" + charSequence : "";
                    } else {
                        resolvedKey = key;
                    }
                    keys.add(resolvedKey);
                }
                personKeys = keys;
            }
            if (personKeys != null) {
                if (actionsCopy != null) {
                    w.f_2 merged = new w.f_2(personKeys.size() + actionsCopy.size());
                    merged.addAll(personKeys);
                    merged.addAll(actionsCopy);
                    actionsCopy = new ArrayList(merged);
                } else {
                    actionsCopy = personKeys;
                }
            }
        }
        // Each resulting string is handed to u1.z_2.a; a null or empty list adds none.
        if (actionsCopy != null && !actionsCopy.isEmpty()) {
            Iterator keyIterator = actionsCopy.iterator();
            while (keyIterator.hasNext()) {
                u1.z_2.a((Notification.Builder) this.intent, (String) keyIterator.next());
            }
        }
        // Invisible actions are written as bundles keyed by position as a decimal string, "0", "1"
        // and so on, under invisible_actions inside android.car.EXTENSIONS. The existing car
        // bundle is updated and put back into the source builder's r, while its copy goes into the
        // result extras; r is created first when null.
        ArrayList invisibleActions = notificationBuilder.d;
        if (invisibleActions.size() > 0) {
            if (notificationBuilder.r == null) {
                notificationBuilder.r = new Bundle();
            }
            Bundle carExtensions = notificationBuilder.r.getBundle("android.car.EXTENSIONS");
            if (carExtensions == null) {
                carExtensions = new Bundle();
            }
            Bundle carExtensionsCopy = new Bundle(carExtensions);
            Bundle actionsBundle = new Bundle();
            for (int actionIndex = 0; actionIndex < invisibleActions.size(); actionIndex++) {
                String string = Integer.toString(actionIndex);
                u1.k wearableAction = (u1.k) invisibleActions.get(actionIndex);
                Bundle actionExtrasBundle = new Bundle();
                IconCompat wearableIcon = wearableAction.b;
                int wearableIconResId;
                if (wearableIcon == null && (wearableIconResId = wearableAction.f) != 0) {
                    wearableIcon = IconCompat.c(wearableIconResId, "");
                    wearableAction.b = wearableIcon;
                }
                // The icon is stored as the int from d(), or 0 when there is no icon.
                actionExtrasBundle.putInt("icon", wearableIcon != null ? wearableIcon.d() : 0);
                actionExtrasBundle.putCharSequence("title", wearableAction.g);
                actionExtrasBundle.putParcelable("actionIntent", wearableAction.h);
                Bundle wearableExtras = wearableAction.a;
                Bundle wearableExtrasCopy = wearableExtras != null ? new Bundle(wearableExtras) : new Bundle();
                wearableExtrasCopy.putBoolean("android.support.allowGeneratedReplies", wearableAction.d);
                actionExtrasBundle.putBundle("extras", wearableExtrasCopy);
                u1.O_2[] wearableInputs = wearableAction.c;
                Bundle[] inputBundles;
                if (wearableInputs == null) {
                    inputBundles = null;
                } else {
                    // Each remote input becomes a bundle with a fixed result key, free-form input
                    // allowed and no choices; allowedDataTypes is written only when its set is
                    // non-empty.
                    inputBundles = new Bundle[wearableInputs.length];
                    for (int inputIndex = 0; inputIndex < wearableInputs.length; inputIndex++) {
                        u1.O_2 remoteInputCompat = wearableInputs[inputIndex];
                        Bundle inputBundle = new Bundle();
                        remoteInputCompat.getClass();
                        inputBundle.putString("resultKey", "key_text_reply");
                        inputBundle.putCharSequence("label", remoteInputCompat.a);
                        inputBundle.putCharSequenceArray("choices", null);
                        inputBundle.putBoolean("allowFreeFormInput", true);
                        inputBundle.putBundle("extras", remoteInputCompat.b);
                        HashSet set = remoteInputCompat.c;
                        if (!set.isEmpty()) {
                            ArrayList<String> dataTypes = new ArrayList<>(set.size());
                            Iterator<String> typeIterator = ((HashSet<String>) set).iterator();
                            while (typeIterator.hasNext()) {
                                dataTypes.add(typeIterator.next());
                            }
                            inputBundle.putStringArrayList("allowedDataTypes", dataTypes);
                        }
                        inputBundles[inputIndex] = inputBundle;
                    }
                }
                actionExtrasBundle.putParcelableArray("remoteInputs", inputBundles);
                actionExtrasBundle.putBoolean("showsUserInterface", wearableAction.e);
                actionExtrasBundle.putInt("semanticAction", 0);
                actionsBundle.putBundle(string, actionExtrasBundle);
            }
            carExtensions.putBundle("invisible_actions", actionsBundle);
            carExtensionsCopy.putBundle("invisible_actions", actionsBundle);
            if (notificationBuilder.r == null) {
                notificationBuilder.r = new Bundle();
            }
            notificationBuilder.r.putBundle("android.car.EXTENSIONS", carExtensions);
            ((Bundle) this.destinations).putBundle("android.car.EXTENSIONS", carExtensionsCopy);
        }
        int sdkVersion = Build.VERSION.SDK_INT;
        ((Notification.Builder) this.intent).setExtras(notificationBuilder.r);
        u1.B_2.e((Notification.Builder) this.intent, null);
        // On SDK 26 and up, a non-empty u clears sound, defaults, lights and vibration, overriding
        // what the earlier setters put on the builder.
        if (sdkVersion >= 26) {
            u1.C_2.b((Notification.Builder) this.intent, 0);
            u1.C_2.e((Notification.Builder) this.intent, null);
            u1.C_2.f((Notification.Builder) this.intent, null);
            u1.C_2.g((Notification.Builder) this.intent, 0L);
            u1.C_2.d((Notification.Builder) this.intent, 0);
            if (!TextUtils.isEmpty(notificationBuilder.u)) {
                ((Notification.Builder) this.intent).setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
            }
        }
        // From SDK 28 the persons are added to the builder directly instead of through the key
        // list built below 28.
        if (sdkVersion >= 28) {
            Iterator personIterator = persons.iterator();
            while (personIterator.hasNext()) {
                u1.D_2.a((Notification.Builder) this.intent, u1.I_2.b((u1.J_2) personIterator.next()));
            }
        }
        if (Build.VERSION.SDK_INT >= 29) {
            u1.E_2.a((Notification.Builder) this.intent, notificationBuilder.v);
            u1.E_2.b((Notification.Builder) this.intent, null);
        }
    }

    /**
     * graph and destinations hold the same state, so commitEntries and createIndexedEntry write
     * into one map; the entry list in intent starts empty, and commitEntries skips it until
     * filled.
     */
    public ProfileStoreLibraryParts(n3.d_2 viewNodeState, gc.n_2 routeKey) {
        this.context = routeKey;
        this.intent = new ArrayList();
        this.graph = viewNodeState;
        this.destinations = viewNodeState;
    }

    /**
     * The Context goes into intent and the callback into context; the wrapper list and menu map
     * start empty and fill through getActionMode and onCreateActionMode2.
     */
    public ProfileStoreLibraryParts(Context context, ActionMode.Callback callback) {
        this.intent = context;
        this.context = callback;
        this.graph = new ArrayList();
        this.destinations = new w.K_2(0);
    }

}
